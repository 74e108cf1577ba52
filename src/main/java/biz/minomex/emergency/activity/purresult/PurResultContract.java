/*
 * Declares the calls between the purchase screen and its presenter: the presenter fetches an item,
 * starts WeChat or mall payment, and reports results back through the view methods.
 */
package biz.minomex.emergency.activity.purresult;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class PurResultContract {
    public interface View extends BaseView {

        void showCommodity(MallPayBean.DataBean.CommodityBean commodityBean,int max);


        void wxPay(WxPayBean.DataBean wxPayBean);

        void showEmpty(String msg);

        void mallPay(MallPayBean.DataBean mallPayDataBean);
    }

    public interface Presenter extends BasePresenter<View> {

        void info(String id);

        void wxPay(String id, int num);

        void  mallPay(String id);

    }
}
