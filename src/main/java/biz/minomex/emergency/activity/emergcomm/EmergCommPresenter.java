/*
 * Presenter for the communication screen, adding nothing beyond BasePresenterImpl and the
 * contract.
 */
package biz.minomex.emergency.activity.emergcomm;

import biz.minomex.emergency.base.mvp.BasePresenterImpl;

public class EmergCommPresenter extends BasePresenterImpl<EmergCommContract.View> implements EmergCommContract.Presenter {

}
