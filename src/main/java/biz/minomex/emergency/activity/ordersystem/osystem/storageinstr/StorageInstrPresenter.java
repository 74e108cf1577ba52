/*
 * Builds request parameter maps, sends them through HttpUtil with the app token, and routes each
 * JSON reply by a type tag. "Location" parses aid stations for drawMapSite, "upload" parses
 * storage items for showStrBean, and "site" parses a code/status reply. warehousingUp and
 * wosWarehousing both use the "site" tag, so either one reports through the same success callback.
 * mView is set only by calling the void method named StorageInstrPresenter, and UploadImage and
 * every reply handler read it.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.storageinstr;

import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.activity.main.model.AidStationBean;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;

import java.util.HashMap;

public class StorageInstrPresenter extends BasePresenterImpl<StorageInstrContract.View> implements StorageInstrContract.Presenter {
    StorageInstrContract.View mView;

    public void StorageInstrPresenter(StorageInstrContract.View view) {
        mView = view;
    }

    @Override
    public void getLocation() {

        // Sends empty latitude and longitude strings with distance 0; type and status are fixed
        // values.
        String urlPath = APICommon.getApiWebUrl("seekHelp/Location");
        HashMap hashMap = new HashMap();
        hashMap.put("latitude", "" );//纬度
        hashMap.put("longitude", "");//经度

        hashMap.put("distance", 0);
        hashMap.put("type", 1);
        hashMap.put("status", "3");

        httpNetRequest(urlPath, hashMap, "Location");

    }

    @Override
    public void UploadImage() {
        mView.showLoading();
        String urlPath = "http://203.0.113.10:8080/wos/good";

        HashMap hashMap = new HashMap();

        // Sends an empty parameter map; the reply is parsed as the storage item list.
        httpNetRequest(urlPath, hashMap, "upload");
    }


    private void httpNetRequest(String urlPath, HashMap hashMap, final String type) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, urlPath, hashMap, new ApiCallBack() {
            @Override
            public void onSuccess(String result) {
                // A tag with no matching case skips parsing but still reaches the log line below.
                switch (type) {
                    case "Location":
                        AidStationBean aidStationBean = GsonUtil.GsonToBean(result, AidStationBean.class);

                        mView.drawMapSite(aidStationBean.getData());

                        break;
                    case "site":
                        Bean bean = GsonUtil.GsonToBean(result, Bean.class);
                        // Only code 100 reaches the view; any other code produces no callback.
                        if (bean.getCode() == 100) {
                            mView.success();
                        }
                        break;
                    case "upload":
                        StorageInStrBean storageInStrBean = GsonUtil.GsonToBean(result, StorageInStrBean.class);
                        mView.showStrBean(storageInStrBean.getData());
                        break;
                }
                Log.d("CameraStatusPresenter", result);

            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * Update request: sends the record id along with site, good and detailed, plus the current
     * user id as founder.
     */
    public void warehousingUp(String site, String good, String detailed, String id) {
        HashMap hashMap = new HashMap();

        hashMap.put("detailed", detailed);
        hashMap.put("good", good);
        hashMap.put("id", id);
        hashMap.put("site", site);
        hashMap.put("founder", AppApplication.USERID);

        String urlPath = "http://203.0.113.10:8080/wos/warehousingUp";
        Log.d("MechaStoragePresenter", urlPath);

        httpNetRequest(urlPath, hashMap, "site");
    }

    /**
     * Same parameters as warehousingUp minus the id, posted to the warehousing endpoint.
     */
    public void wosWarehousing(String site, String good, String detailed) {
        HashMap hashMap = new HashMap();

        hashMap.put("detailed", detailed);
        hashMap.put("good", good);
        hashMap.put("site", site);
        hashMap.put("founder", AppApplication.USERID);

        String urlPath = "http://203.0.113.10:8080/wos/warehousing";
        Log.d("MechaStoragePresenter", urlPath);
        httpNetRequest(urlPath, hashMap, "site");
    }


    /**
     * Minimal reply shape for the "site" requests; Gson fills code and status by matching field
     * names.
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
}
