package biz.minomex.emergency.activity.orderdetail;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

/**
 * Pairs the order-detail presenter, which requests one order's data by id and type, with the view
 * that receives the parsed result in showData.
 */
public class OrderDetailContract {

    public interface Presenter extends BasePresenter<View> {
        void countSeekuser(String id, String type);
    }

    public interface View extends BaseView {

        void showData(OrderDatailBean.DataBean dataBean);
    }
}
