/*
 * Fetches the aid station list for the camera status screen and passes it to the view. The view
 * registers itself through the CameraStatusPresenter method, which stores it and starts the
 * request. The success callback parses the JSON into AidStationBean and calls drawMapSite.
 * onFailure does nothing, so after a failed request no adapter is set.
 */
package biz.minomex.emergency.activity.datastati.dato.camerastatus;

import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.activity.main.model.AidStationBean;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;

import java.util.HashMap;

public class CameraStatusPresenter extends BasePresenterImpl<CameraStatusContract.View>
    implements CameraStatusContract.Presenter {
    /**
     * Set by CameraStatusPresenter and read in the success callback, so that method must run
     * before any response is handled.
     */
    CameraStatusContract.View mView;

    public void CameraStatusPresenter(CameraStatusContract.View mView) {
        this.mView = mView;

        // Requests with fixed arguments: type 1 and status "3". The tag is passed through
        // unchanged to HttpUtil.
        getLocation(1, "3", "rescuedtation");
    }

    /**
     * 获取站点位置列表
     */
    private void getLocation(
        int type,
        String status,
        String tag) {
        String url =APICommon.getApiWebUrl("seekHelp/Location");

        HashMap<String, Object> params = new HashMap<>();
        // Coordinates are sent empty and distance as 0; only type and status come from the caller.
        params.put("latitude",  "");
        params.put("longitude",  "");
        params.put("distance", 0);
        params.put("type",   type);
        params.put("status",    status);
        httpNetRequest(url, params, tag);
    }
    /**
     * 网路请求
     */
    private void httpNetRequest(
        String url,
        HashMap params,
        String tag) {
        // Sends the application-wide token with the request.
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, params,
            new ApiCallBack() {
                @Override public void onSuccess(String json) {
                    Log.d("CameraStatusPresenter",json);
                    AidStationBean bean =
                        GsonUtil.GsonToBean(json, AidStationBean.class);

                    // The parsed data list goes straight to the view, which builds a new adapter
                    // from it.
                    mView.drawMapSite(bean.getData());
                }

                @Override public void onFailure(String msg) {
                }
            });
    }

}
