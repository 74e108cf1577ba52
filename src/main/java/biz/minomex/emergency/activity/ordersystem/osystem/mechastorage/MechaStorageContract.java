/*
 * Defines the two sides of the mechanical-storage screen's MVP pair. The View accepts results such
 * as a cropped photo, map sites, an image URL and a success signal. The Presenter takes a record
 * id, a start and end time and a photo path to change status. It also fetches location, uploads
 * images and receives activity results passed on from the screen.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.mechastorage;

import android.content.Intent;
import android.net.Uri;

import biz.minomex.emergency.activity.main.model.AidStationBean;
import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import java.util.List;

public class MechaStorageContract {
    /**
     * The interface is nested and named View, so inside this package it is separate from
     * android.view.View.
     */
    public interface View extends BaseView {
        /**
         * 裁剪图片
         */
        public void cropPhoto(Uri uri);

        /**
         * 画地图
         */
        public void drawMapSite(List<AidStationBean.DataBean> data);

        /**
         * 设置ImageView
         */
        public void setImageView(String url);

        /**
         * 修改状态成功
         */
        void success();
    }

    /**
     * Bound to the nested View type through BasePresenter's type parameter.
     */
    public interface Presenter extends BasePresenter<View> {
        /**
         * 修改状态
         */
        public void wosWarehousing(String id, String timeStart, String timeEnd, String photoPath);

        /**
         * 获取定位信息
         */
        public void getLocation();

        /**
         * ActivityResult
         */
        public void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * 上传图片
         */
        void UploadImage(String photoPath);
    }
}
