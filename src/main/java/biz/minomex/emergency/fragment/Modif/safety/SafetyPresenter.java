/*
 * Loads the safety entry list from the server's /dicts endpoint and pushes it to the view. The
 * view must first be stored through SafetyPresenter(view), a plain method that also triggers
 * dicts(), because every later step dereferences mView. Loading is shown before the request and
 * hidden on both success and failure. Only a response whose code is 100 reaches showDicts.
 */
package biz.minomex.emergency.fragment.Modif.safety;

import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;

import java.util.HashMap;
import java.util.List;

public class SafetyPresenter extends BasePresenterImpl<SafetyContract.View> implements SafetyContract.Presenter {

    private static final String TAG = "SafetyPresenter";
    private SafetyContract.View mView;

    public void SafetyPresenter(SafetyContract.View view) {
        this.mView = view;

        dicts();
    }

    @Override
    public void dicts() {

        mView.showLoading();

        //请求网络数据
        String url = String.format("%s/dicts", "http://203.0.113.10:8080");
        Log.e("MallPresenter", url);

        // The request sends no parameters; the map stays empty.
        HashMap<String, String> params = new HashMap<>();

        httpNetRequest(url, params);
    }

    private void httpNetRequest(String edUrl, HashMap params) {
        // Sends the application-wide token with the request; the result comes back through this
        // callback, not as a return value.
        HttpUtil.doApiReQuest(AppApplication.TOKEN, edUrl, params, new ApiCallBack() {
            @Override
            public void onFailure(String msg) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(String json) {
                mView.hideLoading();
                // The JSON is parsed into SafetyBean with Gson. Codes other than 100 are only
                // logged and leave the view unchanged.
                SafetyBean bean = GsonUtil.GsonToBean(json, SafetyBean.class);
                if (bean.getCode() == 100) {
                    List<SafetyBean.DataBean> mBeans = bean.getData();
                    mView.showDicts(mBeans);
                }

                Log.d(TAG, "安全隐患排查：" + json);
            }
        });

    }
}
