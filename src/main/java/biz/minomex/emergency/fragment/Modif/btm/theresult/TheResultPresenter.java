/*
 * Sends the leave request for the result screen. offlineLocation posts the stored user id and cid
 * to seekHelp/leave with the stored token, and the shared callback only hides loading and logs the
 * reply. The view must be set through the TheResultPresenter method before a reply arrives.
 */
package biz.minomex.emergency.fragment.Modif.btm.theresult;

import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.LogUtil;

import java.util.HashMap;

public class TheResultPresenter extends BasePresenterImpl<TheResultContract.View> implements TheResultContract.Presenter {
    private static final String TAG = "TheResultPresenter";
    private TheResultContract.View mView;

    /**
     * An ordinary void method, not a constructor, and the only place mView is set.
     */
    public void TheResultPresenter(TheResultContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void offlineLocation() {
        String url = APICommon.getApiWebUrl("seekHelp/leave");
        //下线操作
        LogUtil.e("MainPresenter", url);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", AppApplication.USERID);
        map.put("cid", AppApplication.CID);
        httpNetRequest(url, map, "api_leave");
    }
    private void httpNetRequest(String url, HashMap hashMap, final String type) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, hashMap, new ApiCallBack() {
            @Override
            public void onFailure(String e) {
                Log.d(TAG, e);
                mView.hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                mView.hideLoading();
                Log.d(TAG, "onSuccess:" + result);
                switch (type) {
                    // The leave reply is logged but not parsed, so success and error bodies are
                    // handled the same way.
                    case "api_leave":

                        break;
                    default:
                }
            }
        });
    }

}
