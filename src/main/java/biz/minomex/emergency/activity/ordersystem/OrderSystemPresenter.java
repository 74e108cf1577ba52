/*
 * Presenter for the order system menu, relying only on behaviour inherited from BasePresenterImpl.
 */
package biz.minomex.emergency.activity.ordersystem;

import biz.minomex.emergency.base.mvp.BasePresenterImpl;

public class OrderSystemPresenter extends BasePresenterImpl<OrderSystemContract.View> implements OrderSystemContract.Presenter {
}
