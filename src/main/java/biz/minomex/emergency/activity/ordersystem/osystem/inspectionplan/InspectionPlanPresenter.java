/*
 * Sends requests to the inspection plan backend and turns their JSON replies into calls on the
 * view. Each public request method builds a HashMap body and passes it to httpNetRequest with a
 * type tag. The shared success callback switches on that tag to pick a bean class and the view
 * method to call. onActivityResult handles photos: a picked or captured image is handed to the
 * view for cropping, and the cropped file is decoded, Base64 encoded, uploaded, then saved under a
 * fixed folder. The view and context come from fields set by the InspectionPlanPresenter method,
 * so that method must run before any request or result handling.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.inspectionplan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.activity.main.model.AidStationBean;
import biz.minomex.emergency.activity.ordersystem.osystem.mechastorage.ImageMechaBean;
import biz.minomex.emergency.activity.ordersystem.osystem.storageinstr.StorageInStrBean;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.Base64BitmapUtil;
import biz.minomex.emergency.util.GsonUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class InspectionPlanPresenter extends BasePresenterImpl<InspectionPlanContract.View> implements InspectionPlanContract.Presenter {


    private static final String TAG = "InspectionPlanPresenter";
    /**
     * Set only by the void InspectionPlanPresenter method below; every request and callback that
     * reaches the view needs that method to have run first.
     */
    private   InspectionPlanContract.View mView;
    /**
     * Holds the last Base64 string built from the cropped image in onActivityResult.
     */
    private String imgBase64;
    /**
     * Used only to open the cropped image file through its content resolver.
     */
    private Context mContext;

    public void InspectionPlanPresenter(InspectionPlanContract.View mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;

    }

    @Override
    public void getLocation(
    ) {
        // Sends empty coordinates and a zero distance, with type 1 and status "3" passed as given;
        // the reply is parsed as AidStationBean and its data goes to drawMapSite with no code
        // check.
        String url = APICommon.getApiWebUrl("seekHelp/Location");
        HashMap hashMap = new HashMap();
        hashMap.put("latitude", "");
        hashMap.put("longitude", "");
        hashMap.put("distance", 0);
        hashMap.put("type", 1);
        hashMap.put("status", "3");
        httpNetRequest(url, hashMap, "Location");
    }

    /**
     * 上传图片
     *
     * @param mHead
     */
    @Override
    public void UploadImage(String mHead) {
        mView.showLoading();
        HashMap hashMap = new HashMap();
        String url = "http://203.0.113.10:8080/wos/Upload";
        Log.d(TAG, url);
        // The whole Base64 image travels in one field; only a reply with code 100 passes its data
        // to setImageView.
        hashMap.put("base64Data", mHead);
        httpNetRequest(url, hashMap, "upload");
    }

    @Override
    public void UploadImage() {
        mView.showLoading();
        HashMap hashMap = new HashMap();
        String url = "http://203.0.113.10:8080/wos/good";
        // Sends an empty body; the reply is parsed as StorageInStrBean and its data goes to
        // showStrBean with no code check.
        httpNetRequest(url, hashMap, "UploadImage");
    }

    /**
     * 保存提交结构
     *
     * @param hashMap
     */
    @Override
    public void wosAdd(HashMap hashMap) {
        mView.showLoading();
        String url = "http://203.0.113.10:8080/wos/add";
        Log.d(TAG, url);
        // Changes the caller's map in place by adding the logged-in user id as founder; success()
        // runs only when the reply code is 100.
        hashMap.put("founder",  AppApplication.USERID);
        httpNetRequest(url, hashMap, "add");
    }

    public void getExtract(HashMap hashMap) {
        String url = String.format("%s/wos/save", "http://203.0.113.10:8080");
        Log.d(TAG, "getExtract: url:" + url);
        Log.d(TAG, "getExtract: url:" +  AppApplication.USERID);
        // Puts the user id under "id", replacing any id the caller already put in the map;
        // showSuccess runs only on reply code 100.
        hashMap.put("id",  AppApplication.USERID);

        httpNetRequest(url, hashMap, "getExtract");
    }

    /**
     * Every request goes through here with the shared token, and type decides how the reply is
     * parsed; a type with no matching case is only logged.
     */
    private void httpNetRequest(String url, HashMap hashMap, final String type) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, hashMap, new ApiCallBack() {
            @Override
            public void onFailure(String msg) {
                // Failures are only logged and the view is not notified.
                Log.d(TAG, msg);
            }

            @Override
            public void onSuccess(String msg) {
                Log.d(TAG, msg);
                // These strings must match the request methods' tags exactly; for example "upload"
                // and "UploadImage" are separate branches with different bean classes.
                switch (type) {
                    case "add":
                        AddBean mAddBean = GsonUtil.GsonToBean(msg, AddBean.class);
                        if (mAddBean.getCode() == 100) {
                            mView.success();
                        }
                        break;
                    case "Location":
                        AidStationBean mBean = GsonUtil.GsonToBean(msg, AidStationBean.class);
                        mView.drawMapSite(mBean.getData());
                        break;
                    case "upload":
                        ImageMechaBean mImageBean = GsonUtil.GsonToBean(msg, ImageMechaBean.class);
                        if (mImageBean.getCode() == 100) {
                            mView.setImageView(mImageBean.getData());

                        }
                        break;
                    case "UploadImage":
                        StorageInStrBean mStrBean = GsonUtil.GsonToBean(msg, StorageInStrBean.class);
                        mView.showStrBean(mStrBean.getData());
                        break;
                    case "getExtract":
                        Bean mUserBeans = GsonUtil.GsonToBean(msg, Bean.class);
                        if (mUserBeans.getCode() == 100){
                            mView.showSuccess();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Minimal reply shape for the save call; Gson fills code and status from the JSON, and only
     * code is read.
     */
    class Bean {

        private int code;
        private int status;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1 and 2 hand an image Uri to the view's cropPhoto; code 3 reads the cropped result
        // back from storage.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {

                    // Uri of the image chosen in the picker, taken from the returned intent.
                    Uri uri = data.getData();
                    mView.cropPhoto(uri);

                }
                break;
            case 2:   //调用照相机返回图片文件
                if (resultCode == Activity.RESULT_OK) {

                    File tempFile = new File(Environment.getExternalStorageDirectory() + "/head.jpg");
                    mView.cropPhoto(Uri.fromFile(tempFile));

                }
                break;

            case 3:    //取得裁剪后的图片
                // The result code is not checked here; a non-null intent is enough, and the image
                // is read from head.jpg on external storage rather than from the extras.
                if (data != null) {
                    Bundle extras = data.getExtras();
                    Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head.jpg"));


                    // try-with-resources closes the stream; if the file cannot be decoded the
                    // bitmap is null and both upload and save are skipped.
                    try (InputStream in = mContext.getContentResolver().openInputStream(uri)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        if (bitmap != null) {
                            imgBase64 = Base64BitmapUtil.bitmapToBase64(bitmap);
                            // The upload starts before the local copy is written; both use the
                            // same bitmap.
                            UploadImage(imgBase64);
                            setPicToView(bitmap);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                break;


        }

    }

    // 保存裁剪的头像
    private static String path = "/sdcard/myHead/";

    /**
     * Writes the bitmap as JPEG at quality 100 to head.jpg inside path, replacing any earlier
     * file; returns at once when external storage is not mounted.
     */
    private void setPicToView(Bitmap mBitmap) {

        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }


        FileOutputStream b = null;
        File file = new File(path);
        // The result of mkdirs is not checked; if the folder is missing the open below throws
        // FileNotFoundException, which is only printed.
        file.mkdirs();// 创建文件夹
        String fileName = path + "head.jpg";// 图片名字
        try {
            b = new FileOutputStream(fileName);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);// 把数据写入文件
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                // 关闭流
                if (b != null) {
                    // Flush and close sit in finally so the stream is released even when writing
                    // fails.
                    b.flush();
                    b.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


}
