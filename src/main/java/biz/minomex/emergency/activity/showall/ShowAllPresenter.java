/*
 * Presenter for the volunteer grid, with no behaviour beyond its base class.
 */
package biz.minomex.emergency.activity.showall;

import biz.minomex.emergency.base.mvp.BasePresenterImpl;

public class ShowAllPresenter extends BasePresenterImpl<ShowAllContract.View> implements ShowAllContract.Presenter {
}
