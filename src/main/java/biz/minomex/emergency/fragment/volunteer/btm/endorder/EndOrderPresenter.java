/*
 * Adds no behaviour; the end-order screen relies on BasePresenterImpl alone.
 */
package biz.minomex.emergency.fragment.volunteer.btm.endorder;

import biz.minomex.emergency.base.mvp.BasePresenterImpl;

public class EndOrderPresenter extends BasePresenterImpl<EndOrderContract.View> implements EndOrderContract.Presenter {

}
