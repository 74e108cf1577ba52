/*
 * Fetches the hazard items for a category code from the dicts endpoint and hands them to the view.
 * The RiskInvePresenter method stores the view and has to run before dicts. dicts shows loading
 * and sends the code as a request parameter, and both callbacks hide loading again.
 */
package biz.minomex.emergency.activity.riskinve;

import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.fragment.Modif.safety.SafetyBean;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;

import java.util.HashMap;
import java.util.List;

public class RiskInvePresenter extends BasePresenterImpl<RiskInveContract.View> implements RiskInveContract.Presenter {
    private RiskInveContract.View mView;
    private static final String TAG = "RiskInvePresenter";


    /**
     * This is a plain method, not a constructor; it records the view that dicts and the callbacks
     * report to.
     */
    public void RiskInvePresenter(RiskInveContract.View view){
        this.mView = view;

    }
    @Override
    public void dicts(String code) {
        mView.showLoading();
        String dictsUrl = String.format("%s/dicts", "http://203.0.113.10:8080");
        Log.e("MallPresenter",dictsUrl);
        HashMap<String, String> params = new HashMap<>();
        params.put("code",code);
        httpNetRequest(dictsUrl,params);
    }

    private void httpNetRequest(String val,HashMap params) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, val, params, new ApiCallBack() {
            @Override
            public void onFailure(String message) {
                // On failure only the loading indicator is cleared; no adapter is set, so submit
                // on the screen does nothing.
                mView.hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                mView.hideLoading();
                SafetyBean safetyBean = GsonUtil.GsonToBean(result, SafetyBean.class);
                // The list reaches the view only when the parsed response code is 100; any other
                // code leaves the screen without an adapter.
                if (safetyBean.getCode()==100){
                    List<SafetyBean.DataBean> data = safetyBean.getData();
                    mView.showDicts(data);
                }
                Log.d(TAG, "安全隐患排查："+result);
            }
        });
    }
}
