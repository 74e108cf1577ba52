/*
 * Fetches mall order info for an id and passes its parts to the view. mallPay shows loading,
 * builds the URL from a fixed host plus "/mall/info" and sends the id as a parameter through
 * HttpUtil with the app token. The callback hides loading on both failure and success. For the
 * "mallInfo" type, it parses the JSON and, when the code is 100, gives the view the commodity and
 * then the order. mView is set only through the PurchasePresenter method, which must be called
 * before mallPay.
 */
package biz.minomex.emergency.activity.purchase;

import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.activity.purresult.MallPayBean;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;

import java.util.HashMap;

public class PurchasePresenter extends BasePresenterImpl<PurchaseContract.View> implements PurchaseContract.Presenter {

    /**
     * Separate from the base class's view; only the PurchasePresenter method assigns it.
     */
    private PurchaseContract.View mView;
    private static final String TAG = "PurchasePresenter";

    /**
     * This method is void, so it is not a constructor and must be called explicitly.
     */
    public void PurchasePresenter(PurchaseContract.View view) {
        this.mView = view;
    }

    @Override
    public void mallPay(String id) {
        mView.showLoading();
        String ip = "http://203.0.113.10:8080";
        String s = String.format("%s/mall/info", ip);
        Log.d(TAG, s);
        Log.d(TAG, id);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        httpNetRequest(s, map, "mallInfo");
    }

    /**
     * type selects how the response is handled; it is captured by the callback and read when the
     * response arrives.
     */
    private void httpNetRequest(String path, HashMap params, String type) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, path
                , params
                , new ApiCallBack() {
                    @Override
                    public void onFailure(String errorInfo) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onSuccess(String jsonStr) {
                        mView.hideLoading();
                        Log.d(TAG, "订单详情：" + jsonStr);
                        // Any type other than "mallInfo" leaves the flag at -1, so the response is
                        // only logged.
                        int flag = -1;
                        switch (type) {
                            case "mallInfo":
                                flag = 0;
                                break;
                        }
                        switch (flag) {
                            case 0:
                                MallPayBean mallPayBean = GsonUtil.GsonToBean(jsonStr, MallPayBean.class);
                                // For any other code, loading is hidden but neither view callback
                                // runs.
                                if (mallPayBean.getCode() == 100) {
                                    MallPayBean.DataBean.CommodityBean commodity = mallPayBean.getData().getCommodity();
                                    MallPayBean.DataBean.OrderBean order = mallPayBean.getData().getOrder();
                                    // The commodity is shown before the order, so the product
                                    // views are filled first.
                                    mView.showCommodity(commodity);
                                    mView.showOrder(order);
                                }
                                break;
                        }
                    }
                }
        );
    }


}
