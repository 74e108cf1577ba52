/*
 * Sends location, warehousing and image-upload requests through one shared HTTP helper and routes
 * each JSON reply to the view by a type tag. It also turns picked, photographed or cropped images
 * into uploads. The view and context must be stored through the MechaStoragePresenter method
 * before any request or result handling, because the callbacks and onActivityResult dereference
 * them. onActivityResult drives the image path: request codes 1 and 2 pass a Uri to the view's
 * crop step, and code 3 reads the cropped file, Base64-encodes it, uploads it and saves a copy
 * under path.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.mechastorage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.activity.main.model.AidStationBean;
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

public class MechaStoragePresenter extends BasePresenterImpl<MechaStorageContract.View> implements MechaStorageContract.Presenter {
    private MechaStorageContract.View mView;
    private Context mContext;
    /**
     * Last encoded image, set in onActivityResult just before it is uploaded.
     */
    private String imgBase64;
    /**
     * Folder that setPicToView creates and writes head.jpg into.
     */
    private static String path = "/sdcard/myHead/";
    private static final String TAG = "MechaStoragePresenter";
    /**
     * Declared void, so this is a plain method rather than a constructor. It has to be called
     * after creation to set mView and mContext, which UploadImage, the HTTP callback and
     * onActivityResult all use.
     */
    public void MechaStoragePresenter(MechaStorageContract.View view, Context context){
        this.mView=view;
        this.mContext=context;
    }


    @Override
    public void getLocation() {
        // The request sends empty latitude and longitude, distance 0, type 1 and status "3" as
        // fixed values. The "location" tag makes onSuccess parse the reply as AidStationBean and
        // pass its data to drawMapSite.
        String api = APICommon.getApiWebUrl("seekHelp/Location");
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("latitude", "");
        jsonMap.put("longitude","");
        jsonMap.put("distance", 0);
        jsonMap.put("type", 1);
        jsonMap.put("status", "3");
        httpNetRequest(api, jsonMap, "location");
    }

    @Override
    public void wosWarehousing(String startTime, String endTime, String site, String good) {
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("startTime", startTime);
        jsonMap.put("endTime", endTime);
        jsonMap.put("site", site);
        jsonMap.put("good", good);
        jsonMap.put("founder",AppApplication.USERID);
        Log.d(TAG,"http://203.0.113.10:8080/wos/warehousing");
        jsonMap.entrySet().iterator();
        httpNetRequest("http://203.0.113.10:8080/wos/warehousing", jsonMap, "site");
    }

    @Override
    public void UploadImage(String base64Data) {
        // The loading indicator is shown before the request starts. A reply with code 100 sends
        // its data to setImageView.
        mView.showLoading();
        HashMap<String, Object> jsonMap = new HashMap<>();
        Log.d(TAG,"http://203.0.113.10:8080/wos/Upload");
        jsonMap.put("base64Data", base64Data);
        httpNetRequest("http://203.0.113.10:8080/wos/Upload", jsonMap, "upload");
    }

    /**
     * Single request path for all three calls. It sends jsonMap with AppApplication.TOKEN, and the
     * final type tag captured by the callback chooses which bean class the JSON result is parsed
     * into. A tag other than the three cases falls through the switch with no effect.
     */
    private void httpNetRequest(String api, HashMap<String, Object> jsonMap, final String type) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, api, jsonMap, new ApiCallBack() {
            @Override
            public void onSuccess(String result) {
                Log.d("CameraStatusPresenter", result);
                switch (type) {
                    case "location":
                        AidStationBean aidStationBean = GsonUtil.GsonToBean(result, AidStationBean.class);
                        mView.drawMapSite(aidStationBean.getData());
                        break;
                    case "site":
                        MechastorageBean mechastorageBean =GsonUtil.GsonToBean(result, MechastorageBean.class);
                        // Only code 100 reaches the view; any other code leaves it unchanged.
                        if (mechastorageBean.getCode()==100){
                            mView.success();
                        }
                        break;

                    case "upload":
                        ImageMechaBean imageMechaBean = GsonUtil.GsonToBean(result, ImageMechaBean.class);
                        if (imageMechaBean.getCode()==100){
                            mView.setImageView(imageMechaBean.getData());
                        }
                        break;

                }


            }


            @Override
            public void onFailure(String error) {

            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1 and 2 both end in the view's cropPhoto, so the cropped result comes back later
        // as code 3. A non-OK result or any other code does nothing.
        switch (requestCode) {
            // 如果是直接从相册获取
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    mView.cropPhoto(data.getData());
                }
                break;
            // 如果是调用相机拍照时
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    // The photo is read from head.jpg in the external storage root, the same file
                    // that case 3 decodes after cropping.
                    File temp = new File(Environment.getExternalStorageDirectory() + "/head.jpg");
                    mView.cropPhoto(Uri.fromFile(temp));
                }
                break;
            // 取得裁剪后的图片
            case 3:
                // 放弃裁剪时 data 为空
                if (data != null) {
                    data.getExtras();

                    // The cropped image is read back from the file rather than from the intent
                    // extras, so the crop step must write to this same head.jpg.
                    Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                            "head.jpg"));
                    try {
                        InputStream in = mContext.getContentResolver().openInputStream(uri);
                        Bitmap image;
                        // The inner finally closes the stream even if decoding throws. The outer
                        // catch only logs I/O errors, so a failed read uploads and saves nothing.
                        try {
                            image = BitmapFactory.decodeStream(in);
                        } finally {
                            in.close();
                        }
                        //处理得到的图片
                        if (image != null) {
                            // If decoding returns null, both the upload and the save are skipped.
                            // Encoding happens before the upload is sent, and the asynchronous
                            // request can still be running while the file is written.
                            imgBase64 = Base64BitmapUtil.bitmapToBase64(image);
                            UploadImage(imgBase64);
                            setPicToView(image);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;

        }
    }

    /**
     * 保存裁剪之后的图片数据
     */
    private void setPicToView(Bitmap mBitmap) {
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
            // Returns without saving when external storage is not mounted.
            return;
        }
        FileOutputStream b = null;
        File file = new File(path);
        file.mkdirs();// 创建文件夹
        String fileName = path + "head.jpg";//图片名字
        try {
            b = new FileOutputStream(fileName);
            // JPEG quality 100 is the highest setting. Each call overwrites the same head.jpg.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);// 把数据写入文件
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Flush and close run in finally, so the file handle is released whether or not
            // compress succeeded.
            try {
                // 关闭流
                if (b != null) {
                    b.flush();
                    b.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }
}
