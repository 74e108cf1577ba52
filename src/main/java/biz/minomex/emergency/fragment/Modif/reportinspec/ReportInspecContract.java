/*
 * Declares the report screen's contract. The presenter's getLocation fetches station data, and the
 * view receives the resulting list through drawMapSite.
 */
package biz.minomex.emergency.fragment.Modif.reportinspec;

import biz.minomex.emergency.activity.main.model.AidStationBean;
import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import java.util.List;

public class ReportInspecContract {

    public interface View extends BaseView {
        void drawMapSite(List<AidStationBean.DataBean> site);
    }

    public interface Presenter extends BasePresenter<View> {
        void getLocation();
    }
}
