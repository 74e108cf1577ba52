/*
 * Handles the network calls and the profile-photo flow for the personal-information screen. Each
 * public request shows loading and builds a parameter map keyed by AppApplication.USERID, then
 * passes it to httpNetRequest with a tag. The shared callback hides loading and uses the tag to
 * choose how to parse the reply and which View method to call. onActivityResult drives the photo
 * path: a picked or captured image goes to the View for cropping. The cropped head.jpg is then
 * decoded, uploaded as Base64, saved under path and shown in the View's ImageView.
 */
package biz.minomex.emergency.activity.personinfor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.activity.modifynow.ListenerEvent;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.fragment.Modif.btm.appinfor.AddBean;
import biz.minomex.emergency.fragment.Modif.btm.appinfor.AppInfoBean;
import biz.minomex.emergency.fragment.Modif.btm.appinfor.AppInforPresenter;
import biz.minomex.emergency.fragment.Modif.btm.appinfor.RequestBean;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.Base64BitmapUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;
import biz.minomex.emergency.util.ToastWUtils;

import com.tencent.qcloud.tim.uikit.utils.Tool;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PersonInforPresenter extends BasePresenterImpl<PersonInforContract.View> implements PersonInforContract.Presenter {

    private static final String TAG = "PersonInforPresenter";

    /**
     * Set only by the PersonInforPresenter method below, which must run before any other method
     * here.
     */
    private PersonInforContract.View mView;

    private Context mContext;

    private Bitmap head;

    /**
     * setPicToView writes its copy here; this file differs from the head.jpg that onActivityResult
     * reads at the external storage root.
     */
    private static String path = "/sdcard/myHead/";

    private String imgBase64;

    /**
     * Declared with a void return, so this is an ordinary method, not a constructor, and must be
     * called explicitly after creation.
     */
    public void PersonInforPresenter(PersonInforContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void AppInfor() {
        mView.showLoading();
        String url = APICommon.getApiWebUrl("seekHelp/info");
        LogUtil.e(TAG, url);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", AppApplication.USERID);
        httpNetRequest(url, map, 0, "AppInfo");
    }


    @Override
    public void provLevel(String api, int type, int code) {
        mView.showLoading();
        String url = APICommon.getApiWebUrl(api);
        LogUtil.e(TAG, url);
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("userId", AppApplication.USERID);
        // type passes through httpNetRequest and comes back with the parsed list in showListData.
        httpNetRequest(url, map, type, "provL");
    }

    @Override
    public void upApply(RequestBean requestBean) {
        mView.showLoading();
        String url = APICommon.getApiWebUrl("seekHelp/upApply");
        HashMap<String, Object> map = new HashMap<>();
        Log.d(TAG, url);
        map.put("id", AppApplication.USERID);
        map.put("workcity", requestBean.getWorkcity());
        map.put("workad", requestBean.getWorkad());

        map.put("housecity", requestBean.getHousecity());
        map.put("housead", requestBean.getHousead());
        map.put("occupation", requestBean.getOccupation());
        // HashMap iteration order is unspecified, so the logged order can differ from the put
        // order.
        Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Log.d(TAG, "next:" + iterator.next());
        }
        httpNetRequest(url, map, 0, "APPLY");
    }

    @Override
    public void UploadImage(String imgBase64) {
        mView.showLoading();
        String url = APICommon.getApiWebUrl("UploadForbase64");
        HashMap<String, Object> map = new HashMap<>();
        Log.d(TAG, url);
        map.put("userId", AppApplication.USERID);
        map.put("base64Data", imgBase64);
        httpNetRequest(url, map, 0, "upload");
    }

    @Override
    public void exitUser(String name, String sex) {
        mView.showLoading();
        String url = APICommon.getApiWebUrl("seekHelp/exitUser");
        HashMap<String, Object> map = new HashMap<>();
        Log.d(TAG, url);
        map.put("id", AppApplication.USERID);
        map.put("accountName", name);
        // Only the exact string "男" maps to "1" and any other text maps to "2"; a null sex throws
        // NullPointerException before anything is sent.
        map.put("sex", sex.equals("男") ? "1" : "2");
        Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Log.d(TAG, "iterator.next():" + iterator.next());
        }
        httpNetRequest(url, map, 0, "exitUser");
    }

    /**
     * Every request shares this callback. Only the "provL" branch reads type, which is why the
     * other callers pass 0. A tag with no matching case only hides loading.
     */
    private void httpNetRequest(String url, HashMap map, int type, String requestType) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, map, new ApiCallBack() {
            @Override
            public void onSuccess(String result) {
                mView.hideLoading();
                Log.d(TAG, result);
                switch (requestType) {
                    case "AppInfo":
                        AppInfoBean apInfo = GsonUtil.GsonToBean(result, AppInfoBean.class);
                        mView.AppInfor(apInfo.getData());
                        break;
                    case "APPLY":
                    case "exitUser":
                        AppInforPresenter.Bean bean = GsonUtil.GsonToBean(result, AppInforPresenter.Bean.class);
                        // For "APPLY" and "exitUser", a code of 100 calls nextActivity; any other
                        // code shows the reply's error text.
                        if (bean.code == 100) {
                            mView.nextActivity();
                        } else {
                            mView.showError(bean.error);
                        }
                        break;
                    case "provL":
                        List<AddBean.DataBean> data = GsonUtil.GsonToBean(result, AddBean.class).getData();
                        mView.showListData(data, type);
                        break;
                    case "upload":
                        Log.d(TAG, "图片上传情况：" + result);
                        ImageBean imgBean = GsonUtil.GsonToBean(result, ImageBean.class);
                        // Success is signalled by storing the returned data under "titleImage" and
                        // posting a ListenerEvent on the default EventBus, not through the View;
                        // failure only shows a toast.
                        if (imgBean.getCode() == 100) {
                            Tool.commit(mContext, "titleImage", imgBean.getData());
                            EventBus.getDefault().post(new ListenerEvent(6));
                        } else {
                            ToastWUtils.showShortMessage(mContext, "上传失败");
                        }
                        break;
                }
            }


            @Override
            public void onFailure(String error) {
                mView.hideLoading();
                // Every tag reports failure the same way, through showError.
                mView.showError(error);
            }
        });
    }

    /**
     * resultCode -1 is Activity.RESULT_OK, so a cancelled result under code 1 or 2 does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == -1) {
                    // Code 1 crops the Uri returned in the result Intent.
                    Uri uri = data.getData();
                    mView.cropPhoto(uri);
                }
                break;
            case 2:
                if (resultCode == -1) {
                    // Code 2 ignores the Intent and crops the fixed head.jpg at the external
                    // storage root.
                    File temp = new File(Environment
                            .getExternalStorageDirectory() + "/head.jpg");
                    mView.cropPhoto(Uri.fromFile(temp));
                }
                break;
            case 3:
                // Code 3 runs whenever an Intent came back, without checking resultCode, and reads
                // the cropped image from that same head.jpg.
                if (data != null) {
                    data.getExtras();
                    Uri imageUri = Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(), "head.jpg"));

                    // try-with-resources closes the stream. An IOException, including a missing
                    // file, is printed and the flow stops without telling the View.
                    try (InputStream in = mContext.getContentResolver().openInputStream(imageUri)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        if (bitmap != null) {
                            imgBase64 = Base64BitmapUtil.bitmapToBase64(bitmap);
                            // The upload starts before the local save and display, and those two
                            // run whatever the upload's later outcome; an undecodable file skips
                            // all three.
                            UploadImage(imgBase64);
                            setPicToView(bitmap);                          //保存在SD卡中
                            mView.getImg().setImageBitmap(bitmap);        //用ImageView显示出来
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

                break;
        }

    }

    //保存在SD卡中
    private void setPicToView(Bitmap mBitmap) {
        // Returns without writing if external storage is not mounted.
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        FileOutputStream b = null;
        File dirs = new File(path);
        // The result of mkdirs is not checked; if the directory is missing, opening the stream
        // throws FileNotFoundException, which is caught below.
        dirs.mkdirs();
        String cover = path + "head.jpg";
        try {
            b = new FileOutputStream(cover);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);// 把数据写入文件
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The finally block releases the stream after a successful write; on the
            // FileNotFoundException path b stays null and is skipped.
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
