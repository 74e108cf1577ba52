/*
 * Requests station data for the report screen and hands it to the view. getLocation builds a fixed
 * parameter map and sends it with the app token through HttpUtil. On success, the JSON text is
 * parsed into AidStationBean and its data list goes to drawMapSite. The view must first be stored
 * through the ReportInspecPresenter method, because the callback reports through mView.
 */
package biz.minomex.emergency.fragment.Modif.reportinspec;

import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.activity.main.model.AidStationBean;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;

import java.util.HashMap;

public class ReportInspecPresenter extends BasePresenterImpl<ReportInspecContract.View>
        implements ReportInspecContract.Presenter {

    /**
     * Set only by the ReportInspecPresenter method and read in the success callback.
     */
    private ReportInspecContract.View mView;

    public void ReportInspecPresenter(ReportInspecContract.View view){
        this.mView = view;
    }

    @Override
    public void getLocation() {
        String url = APICommon.getApiWebUrl("seekHelp/Location");
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("latitude", "");                       //纬度
        mParams.put("longitude", "");                      //经度
        mParams.put("distance", 0);                         //距离
        mParams.put("type", 1);                          //类型
        mParams.put("status", "3");                     //状态
        httpNetRequest(url, mParams);
    }

    private void httpNetRequest(String url, HashMap mParams) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, mParams, new ApiCallBack() {
            @Override
            public void onSuccess(String t) {
                Log.d("CameraStatusPresenter",t);
                // The whole response text is parsed, but only getData() is passed on to the view.
                AidStationBean data = GsonUtil.GsonToBean(t, AidStationBean.class);
                mView.drawMapSite(data.getData());
            }
            // Empty, so a failed request shows no dialog and leaves the screen unchanged.
            @Override
            public void onFailure(String message) { }
        });
    }
}
