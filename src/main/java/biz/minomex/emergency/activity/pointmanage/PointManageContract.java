/*
 * Defines the two callbacks PointManagePresenter uses to send results to the screen: the record
 * list to userJifen and the total to userSum. The Presenter interface adds nothing to
 * BasePresenter.
 */
package biz.minomex.emergency.activity.pointmanage;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import java.util.List;

public class PointManageContract {
    public interface View extends BaseView {
        void userJifen(List<PointManageBean.DataBean.ListBean> mBeans);
        void userSum(double sum);
    }

    public interface Presenter extends BasePresenter<View> {

    }
}
