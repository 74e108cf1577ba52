/*
 * Declares the order screen's MVP pair. The presenter's mallOrder takes no arguments and starts
 * the load; the view's mallOrder receives the parsed order rows.
 */
package biz.minomex.emergency.activity.order;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import java.util.List;

public class OrderContract {
    public interface Presenter extends BasePresenter<View> {
        void mallOrder();
    }

    public interface View extends BaseView {
        void mallOrder(List<OrderBean.DataBean> list);
    }
}
