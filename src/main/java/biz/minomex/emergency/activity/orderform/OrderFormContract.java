/*
 * Pairs the order-list presenter, whose countSeekuser requests the current user's orders, with the
 * view that receives them in showData.
 */
package biz.minomex.emergency.activity.orderform;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import java.util.List;

public class OrderFormContract {

    public interface Presenter extends BasePresenter<View> {
        void countSeekuser();
    }

    public interface View extends BaseView {

        void showData(List<OrderFormBean.DataBean> data);
    }
}
