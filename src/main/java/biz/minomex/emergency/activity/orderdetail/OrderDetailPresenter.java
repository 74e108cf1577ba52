/*
 * Fetches the details of one order and passes them to the detail view. The view must first be
 * stored with the OrderDetailPresenter method. countSeekuser then shows loading and posts the id
 * and type with the app token. The JSON response is parsed, and its data reaches showData only
 * when the response code is 100.
 */
package biz.minomex.emergency.activity.orderdetail;

import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;

import java.util.HashMap;

public class OrderDetailPresenter extends BasePresenterImpl<OrderDetailContract.View> implements OrderDetailContract.Presenter {
    private static final String TAG = "OrderDetailPresenter";
    private OrderDetailContract.View mView;


    /**
     * This is a plain method, not a constructor, so mView stays null until the activity calls it;
     * countSeekuser needs it set.
     */
    public void OrderDetailPresenter(OrderDetailContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void countSeekuser(String id, String type) {
        mView.showLoading();
        HashMap<String, Object> hashMap = new HashMap<>();
        String url = "http://203.0.113.10:8080/count/info";
        Log.d(TAG, url);
        // The request body carries the order's id and its type string, as read from the list item.
        hashMap.put("id", id);
        hashMap.put("type", type);
        httpNetRequest(url, hashMap);

    }

    private void httpNetRequest(String url, HashMap<String, Object> hashMap) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, hashMap, new ApiCallBack() {
            @Override
            public void onSuccess(String data) {
                Log.d(TAG, data);
                OrderDatailBean orderFormBean = GsonUtil.GsonToBean(data, OrderDatailBean.class);
                // Only code 100 forwards data. Any other code, like onFailure, sends nothing to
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
