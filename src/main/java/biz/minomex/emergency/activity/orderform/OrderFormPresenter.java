/*
 * Loads the current user's order list and hands it to the list view. Calling OrderFormPresenter
 * stores the view and at once calls countSeekuser. That call shows loading and posts the global
 * user id with page 0. The JSON reply is parsed, and its data reaches showData only when the
 * response code is 100.
 */
package biz.minomex.emergency.activity.orderform;

import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;

import java.util.HashMap;

public class OrderFormPresenter extends BasePresenterImpl<OrderFormContract.View> implements OrderFormContract.Presenter {
    private static final String TAG = "OrderFormPresenter";
    private OrderFormContract.View mView;


    /**
     * This is a plain method, not a constructor; it must run before countSeekuser, which needs
     * mView for showLoading.
     */
    public void OrderFormPresenter(OrderFormContract.View mView) {
        this.mView = mView;
        countSeekuser();
    }

    @Override
    public void countSeekuser() {
        mView.showLoading();
        HashMap<String, Object> hashMap = new HashMap<>();
        String url = "http://203.0.113.10:8080/count/seekUser";
        Log.d(TAG, url);
        Log.d(TAG, AppApplication.USERID);
        hashMap.put("id", AppApplication.USERID);
        // The page is fixed at 0 here.
        hashMap.put("page", 0);
        httpNetRequest(url, hashMap);

    }

    private void httpNetRequest(String url, HashMap<String, Object> hashMap) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, hashMap, new ApiCallBack() {
            @Override
            public void onSuccess(String data) {
                Log.d(TAG, data);
                OrderFormBean orderFormBean = GsonUtil.GsonToBean(data, OrderFormBean.class);
                // Only code 100 forwards the list. Any other code, or a failure, sends nothing to
                // the view.
                if (orderFormBean.getCode() == 100) {
                    mView.showData(orderFormBean.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }
}
