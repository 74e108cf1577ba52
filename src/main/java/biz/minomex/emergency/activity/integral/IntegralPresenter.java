/*
 * Fetches the current user's info for the points screen and hands the parsed data to the view. The
 * method named IntegralPresenter stores the view and at once calls AppInfor. AppInfor posts the
 * user id to the "seekHelp/info" endpoint with the app token and, on success, parses the JSON into
 * AppInfoBean. The loading indicator is shown before the request and hidden on both success and
 * failure.
 */
package biz.minomex.emergency.activity.integral;

import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.fragment.Modif.btm.appinfor.AppInfoBean;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;

import java.util.HashMap;

public class IntegralPresenter extends BasePresenterImpl<IntegralContract.View> implements IntegralContract.Presenter {
    private static final String TAG = "IntegralPresenter";
    /**
     * Set only by IntegralPresenter(view); every other method dereferences it, so that call must
     * come first.
     */
    private IntegralContract.View mView;

    public void IntegralPresenter(IntegralContract.View view) {
        mView = view;
        // The request starts as soon as the view is attached.
        AppInfor();
    }

    //app用户信息
    private void AppInfor() {
        mView.showLoading();
        String url = APICommon.getApiWebUrl("seekHelp/info");
        LogUtil.e(TAG,url);
        HashMap map = new HashMap();
        // The user id and the token are read from AppApplication's static fields at the moment of
        // the call.
        map.put("id", AppApplication.USERID);
        httpNetRequest(url, map);
    }

    private void httpNetRequest(String urlStr, HashMap map) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, urlStr, map, new ApiCallBack() {

            @Override
            public void onFailure(String errorRep) {
                Log.d(TAG, errorRep);
                mView.hideLoading();
            }

            @Override
            public void onSuccess(String responseString) {
                // The indicator is hidden before parsing, so it closes even if parsing or the view
                // update throws.
                mView.hideLoading();
                Log.d(TAG, "onSuccess:" + responseString);
                AppInfoBean _infoBean = GsonUtil.GsonToBean(responseString, AppInfoBean.class);
                mView.AppInfor(_infoBean.getData());
            }
        });
    }
}
