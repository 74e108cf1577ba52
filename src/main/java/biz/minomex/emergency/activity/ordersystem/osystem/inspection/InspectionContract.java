/*
 * Declares the inspection screen's MVP pair: the view must accept a list of inspection records
 * through showData, while the presenter interface adds nothing beyond BasePresenter.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.inspection;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import java.util.List;

public class InspectionContract {
    public interface View extends BaseView {
        void showData(List<InspectionBean.DataBean> dataBeans);
    }

    public interface Presenter extends BasePresenter<View> {

    }
}
