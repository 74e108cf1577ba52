/*
 * Defines the purchase screen contract: the presenter offers mallPay for an order id, and the view
 * receives the commodity and order parts of the response through two callbacks.
 */
package biz.minomex.emergency.activity.purchase;

import biz.minomex.emergency.activity.purresult.MallPayBean;
import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class PurchaseContract {

    public interface View extends BaseView {
        void showCommodity(MallPayBean.DataBean.CommodityBean commodity);
        void showOrder(MallPayBean.DataBean.OrderBean order);
    }

    public interface Presenter extends BasePresenter<View> {
        void mallPay(String id);

    }

}
