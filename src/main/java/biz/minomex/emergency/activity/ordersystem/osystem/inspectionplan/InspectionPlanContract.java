/*
 * Declares the two-way contract for the inspection plan screen. View lists the callbacks a
 * presenter can make on the screen, and Presenter lists the requests the screen makes, tied to
 * this View through BasePresenter.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.inspectionplan;

import android.content.Intent;
import android.net.Uri;

import biz.minomex.emergency.activity.main.model.AidStationBean;
import biz.minomex.emergency.activity.ordersystem.osystem.storageinstr.StorageInStrBean;
import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import java.util.HashMap;
import java.util.List;

public class InspectionPlanContract {
    public interface View extends BaseView {
        void showSuccess();

        void cropPhoto(Uri uri);

        void setImageView(String imgPath);

        void drawMapSite(List<AidStationBean.DataBean> beans);

        void success();


        void showStrBean(List<StorageInStrBean.DataBean> strBeans);

    }

    public interface Presenter extends BasePresenter<View> {

        void UploadImage();

        void UploadImage(String url);

        void getLocation();

        void wosAdd(HashMap hashMap);

        /**
         * Lets the screen hand its activity results to the presenter with the same three
         * arguments.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
