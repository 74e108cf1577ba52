/*
 * Requests one page of response records and hands it to the view. The view is registered through
 * the ResponseTimePresenter method, which only stores it, so that method must run before
 * countUser. Each request shows the loading indicator, sends the page number as its only
 * parameter, and hides the indicator on success and failure alike. Records reach the view only
 * when the response code is 100.
 */
package biz.minomex.emergency.activity.datastati.dato.responsetime;

import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;

import java.util.HashMap;
import java.util.List;

public class ResponseTimePresenter extends BasePresenterImpl<ResponseTimeContract.View> implements ResponseTimeContract.Presenter {

    /**
     * 查询应答时间
     *
     */

    private static final String TAG = "ResponseTimePresenter";
    private ResponseTimeContract.View mView;

    /**
     * A plain void method that shares the class name; unlike NumberOfPresenter, it starts no
     * request.
     */
    public void ResponseTimePresenter(ResponseTimeContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void countUser(int page) {
        mView.showLoading();
        final String url = "http://203.0.113.10:8080/count/seek";
        LogUtil.e(TAG, url);

        final HashMap<String, Object> ms = new HashMap<>();
        // The zero-based page index kept by the activity.
        ms.put("page", page);
        httpNetRequest(url, ms);

    }

    private void httpNetRequest(String url, HashMap hashMap) {

        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, hashMap, new ApiCallBack() {
            @Override
            public void onFailure(String error) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                mView.hideLoading();
                Log.d(TAG, "救助查询：" + result);

                ResponseTimeBean responseTimeBean = GsonUtil.GsonToBean(result, ResponseTimeBean.class);
                // Other codes leave the displayed list and the activity's load-more flag
                // unchanged.
                if (responseTimeBean.getCode() == 100) {

                    List<ResponseTimeBean.DataBean> responseTime = responseTimeBean.getData();
                    mView.countUser(responseTime);

                }

            }
        });

    }
}
