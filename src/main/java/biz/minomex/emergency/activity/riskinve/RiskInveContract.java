/*
 * Defines the calls between the hazard-check screen and its presenter: the presenter is asked for
 * items by a category code and answers through showDicts.
 */
package biz.minomex.emergency.activity.riskinve;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;
import biz.minomex.emergency.fragment.Modif.safety.SafetyBean;

import java.util.List;

public class RiskInveContract {
    public interface View extends BaseView {
        void showDicts(List<SafetyBean.DataBean> dataBeans);
    }

    public interface Presenter extends BasePresenter<RiskInveContract.View> {
        void dicts(String code);
    }
}
