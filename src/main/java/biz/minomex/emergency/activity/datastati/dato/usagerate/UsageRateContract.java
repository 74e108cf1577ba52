/*
 * Declares the presenter and view contract for the station-usage screen; the view receives the
 * station list through countSite.
 */
package biz.minomex.emergency.activity.datastati.dato.usagerate;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import java.util.List;

public class UsageRateContract {

    public interface Presenter extends BasePresenter<View> {
    }

    public interface View extends BaseView {

        void countSite(List<UsageRateBean.DataBean> data);
    }
}
