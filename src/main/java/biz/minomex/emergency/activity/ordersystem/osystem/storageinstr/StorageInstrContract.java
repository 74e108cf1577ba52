/*
 * Declares the MVP pair for the storage screen. The view receives item lists, aid-station map
 * points and a success signal; the presenter offers a location query and a request that loads
 * items.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.storageinstr;

import biz.minomex.emergency.activity.main.model.AidStationBean;
import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import java.util.List;

public class StorageInstrContract {
    public interface View extends BaseView {
        void showStrBean(List<StorageInStrBean.DataBean> data);

        void drawMapSite(List<AidStationBean.DataBean> data);

        void success();

    }

    public interface Presenter extends BasePresenter<StorageInstrContract.View> {
        void getLocation();

        void UploadImage();
    }
}
