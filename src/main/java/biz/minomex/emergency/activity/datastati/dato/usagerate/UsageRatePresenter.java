/*
 * Requests station usage data and hands it to the view. UsageRatePresenter stores the view and
 * starts countSite, which shows loading and sends a request with empty parameters and the app
 * token. Either callback hides loading, and success parses the JSON and forwards the list only
 * when its code is 100.
 */
package biz.minomex.emergency.activity.datastati.dato.usagerate;

import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;

import java.util.HashMap;
import java.util.List;

public class UsageRatePresenter extends BasePresenterImpl<UsageRateContract.View> implements UsageRateContract.Presenter {

    private UsageRateContract.View mView;
    private static final String TAG = "UsageRatePresenter";

    public void UsageRatePresenter(UsageRateContract.View view) {
        // mView must be set before countSite runs, since the request start and both callbacks use
        // it.
        this.mView = view;
        countSite();
    }

    /**
     * 站体使用率
     */
    public void countSite() {
        mView.showLoading();
        String url = "http://203.0.113.10:8080/count/site";
        LogUtil.e(TAG, url);

        HashMap<String, String> params1 = new HashMap<>();
        httpNetRequest(url, params1);
    }


    private void httpNetRequest(String url, HashMap mParams) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, mParams, new ApiCallBack() {
            @Override
            public void onFailure(String msg) {
                // Failure only hides loading, and the view gets no list.
                mView.hideLoading();

            }

            @Override
            public void onSuccess(String result) {
                mView.hideLoading();
                Log.d(TAG, "站体使用率："+result);


                UsageRateBean usageRateBean=GsonUtil.GsonToBean(result, UsageRateBean.class);
                // Any other code ends the call with loading hidden and nothing shown.
                if (usageRateBean.getCode()==100){
                    List<UsageRateBean.DataBean> data = usageRateBean.getData();

                    mView.countSite(data);
                }

            }
        });
    }
}
