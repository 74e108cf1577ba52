/*
 * Lets the presenter hand the camera status view the parsed aid station list through drawMapSite;
 * the presenter interface adds nothing.
 */
package biz.minomex.emergency.activity.datastati.dato.camerastatus;

import biz.minomex.emergency.activity.main.model.AidStationBean;
import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import java.util.List;

public class CameraStatusContract {
    public interface View extends BaseView {
        void drawMapSite(List<AidStationBean.DataBean> list);
    }

    public interface Presenter extends BasePresenter<View> {
    }
}
