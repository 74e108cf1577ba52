/*
 * Adds no behaviour of its own; all of it comes from BasePresenterImpl, typed for the station info
 * view.
 */
package biz.minomex.emergency.fragment.Modif.stainfo;

import biz.minomex.emergency.base.mvp.BasePresenterImpl;

public class StaInfoPresenter extends BasePresenterImpl<StaInfoContract.View> implements StaInfoContract.Presenter {

}
