/*
 * Sends the settings screen's server requests, at present only the offline call used at sign-out.
 * offlineLocation builds a form map from static application fields and passes it to
 * httpNetRequest. That callback hides the view's loading state on both success and failure, and
 * logs the reply.
 */
package biz.minomex.emergency.activity.setting;

import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.LogUtil;

import java.util.HashMap;

public class SettingPresenter extends BasePresenterImpl<SettingContract.View>
        implements SettingContract.Presenter{
    private static final String TAG = "SettingPresenter";
    private SettingContract.View mView;


    /**
     * An ordinary method, not a constructor, despite its name. mView stays null until the activity
     * calls it.
     */
    public void SettingPresenter(SettingContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void offlineLocation() {
        String api_Offline = APICommon.getApiWebUrl("seekHelp/leave");
        LogUtil.e("MainPresenter",api_Offline);
        // Raw map holding the user id and cid, posted to the seekHelp/leave endpoint together with
        // the current token.
        HashMap map = new HashMap();
        map.put("id", AppApplication.USERID);
        map.put("cid",AppApplication.CID);
        // The type tag selects the branch in onSuccess; "api_leave" currently only logs.
        httpNetRequest(api_Offline, map, "api_leave");
    }

    private void httpNetRequest(String api_, HashMap map, final String type) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, api_, map, new ApiCallBack() {
            @Override
            public void onFailure(String msg) {
                Log.d(TAG, msg);
                mView.hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                mView.hideLoading();
                Log.d(TAG, "onSuccess:" + data);
                switch (type) {
                    case "api_leave"://人员下线
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
