/*
 * Handles a repair report: it receives photo results from the activity, turns the final photo into
 * Base64, uploads it and saves a local copy. It then submits the repair record with the image URL.
 * Results go back through the view: setImageView after an upload, success or Failure after a
 * repair. RepairSituPresenter(...) must run first, since every request callback uses mView and the
 * photo step uses mContext.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.repairsitu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.activity.ordersystem.osystem.mechastorage.ImageMechaBean;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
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

public class RepairSituPresenter extends BasePresenterImpl<RepairSituContract.View> implements RepairSituContract.Presenter {
    private RepairSituContract.View mView;
    private static final String TAG = "RepairSituPresenter";
    private Context mContext;
    private String imgBase64;
    /**
     * Acts as the initialiser; the class has no constructor that stores these values.
     */
    public void RepairSituPresenter(RepairSituContract.View view, Context mContext) {
        this.mView = view;
        this.mContext = mContext;
    }

    @Override
    public void wosRepair(String idRepair, String content, String imageUrl) {
        mView.showLoading();
        HashMap<String, Object> map = new HashMap<>();
        Log.d(TAG, "http://203.0.113.10:8080/wos/repair");
        map.put("id", idRepair);
        map.put("repairUser", AppApplication.USERID);
        map.put("repair", content);
        map.put("repairImg", imageUrl);
        // Logs every key and value pair before sending, including the current user id taken from
        // AppApplication.
        for (Object key : map.keySet()) {
            Log.d(TAG, key + "---" + map.get(key));
        }
        httpNetRequest("http://203.0.113.10:8080/wos/repair", map,"wosRepair");
    }
    @Override
    public void UploadImage(String imageBase64) {
        mView.showLoading();
        HashMap<String, Object> map = new HashMap<>();
        Log.d(TAG, "http://203.0.113.10:8080/wos/Upload");
        map.put("base64Data", imageBase64);
        httpNetRequest("http://203.0.113.10:8080/wos/Upload", map, "upload");
    }
    private void httpNetRequest(String url, HashMap params, String type) {
        HttpUtil.doApiReQuest( AppApplication.TOKEN, url, params, new ApiCallBack() {
            @Override
            public void onFailure(String errnoMsg) {
                mView.Failure(errnoMsg);
            }
            @Override
            public void onSuccess(String json) {
                Log.d(TAG, json);
                // Code 100 means success for both request types; an upload failure shows a fixed
                // message, while a repair failure shows the server's error text.
                switch (type) {
                    case "upload":
                        ImageMechaBean bean = GsonUtil.GsonToBean(json, ImageMechaBean.class);
                        if(bean.getCode()==100){
                            mView.setImageView(bean.getData());
                        } else {
                            mView.Failure("上传失败");
                        }
                        break;
                    case "wosRepair":
                        RepairSituBean bean1 = GsonUtil.GsonToBean(json, RepairSituBean.class);
                        if (bean1.getCode() == 100) {
                            mView.success();
                        } else {
                            mView.Failure(bean1.getError());
                        }
                        break;
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 crops the URI returned by the picker, and request 2 crops the fixed file
        // head.jpg in external storage; both require RESULT_OK.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    mView.cropPhoto(data.getData());
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    File temp = new File(Environment.getExternalStorageDirectory() + "/head.jpg");
                    Uri uri = Uri.fromFile(temp);
                    mView.cropPhoto(uri);
                }
                break;
            case 3:
                // Request 3 runs whenever data is not null, whatever the result code. It reads
                // head.jpg back from external storage, so it expects the crop to have written
                // there.
                if (data != null) {
                    data.getExtras();
                    Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head.jpg"));
                    // try-with-resources closes the stream even when decoding throws.
                    try (InputStream in = mContext.getContentResolver().openInputStream(
                                uri)) {
                        Bitmap bit = BitmapFactory.decodeStream(in);
                        // A file that cannot be decoded gives null, and then nothing is uploaded
                        // or saved.
                        if (bit != null) {
                            // The Base64 form is kept in imgBase64, and the same value is
                            // uploaded.
                            imgBase64 = Base64BitmapUtil.bitmapToBase64(bit);
                            UploadImage(imgBase64);
                            setPicToView(bit);
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Fixed directory for the saved copy; each save overwrites myHead/head.jpg.
     */
    private static String path = "/sdcard/myHead/";
    private void setPicToView(Bitmap mBitmap) {
        String sdStatus = Environment.getExternalStorageState();
        // Saving is skipped unless external storage is mounted.
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        FileOutputStream b = null;
        File file = new File(path);
        file.mkdirs();
        String fileName = path + "head.jpg";
        try {
            b = new FileOutputStream(fileName);
            // JPEG at quality 100; the finally block flushes and closes even if opening or writing
            // fails.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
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
