/*
 * Fetches one page of unlock records from the "lock/info" endpoint using the id and page number,
 * showing the loading indicator on the stored view and hiding it when the request ends either way.
 * A response is parsed into UnlockBean, and its list goes to showList only when the code is 100;
 * otherwise it is only logged.
 */
package biz.minomex.emergency.activity.unlockrecord;

import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;

import java.util.HashMap;
import java.util.List;


public class UnlockRecordPresenter extends BasePresenterImpl<UnlockRecordContract.View> implements UnlockRecordContract.Presenter {

    private static final String TAG = "UnlockRecordPresenter";
    private UnlockRecordContract.View mView;

    /**
     * A void return type makes this an ordinary method, not a constructor; it must be called
     * before lockInfo or mView stays null.
     */
    public void UnlockRecordPresenter(UnlockRecordContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void lockInfo(String id, int number) {
        mView.showLoading();
        String apiUrl = APICommon.getApiWebUrl("lock/info");
        LogUtil.e(TAG, apiUrl);
        LogUtil.e(TAG, "page:" + number);
        // The raw map holds a String id alongside an Integer page under the keys the endpoint is
        // sent.
        HashMap paramMap = new HashMap<>();
        paramMap.put("id", id);
        paramMap.put("page", number);
        httpNetRequest(apiUrl, paramMap);
    }

    private void httpNetRequest(String apiUrl, HashMap paramMap) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, apiUrl, paramMap, new ApiCallBack() {
            @Override
            public void onFailure(String errorMsg) {
                // A failed request only hides the loading indicator, so the view keeps whatever
                // list it showed before.
                mView.hideLoading();
            }

            @Override
            public void onSuccess(String response) {
                mView.hideLoading();
                UnlockBean unlockBean = GsonUtil.GsonToBean(response, UnlockBean.class);
                // Any code other than 100 leaves the list unchanged; the response is still logged
                // below.
                if (unlockBean.getCode() == 100) {
                    List<UnlockBean.DataBean.ListBean> list = unlockBean.getData().getList();
                    mView.showList(list);
                }
                Log.d(TAG, "站体信息：" + response);
            }
        });
    }

}
