/*
 * Pairs the work-order view, which receives fetched orders through wosWo, with a presenter that
 * adds no methods.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.workorder;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import java.util.List;

public class WorkOrderContract {

    public interface View extends BaseView {
        void wosWo(List<WorkOrderBean.DataBean> beans);
    }

    public interface Presenter extends BasePresenter<View> {
    }
}
