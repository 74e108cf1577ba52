/*
 * Loads the current user's orders. The OrderPresenter method stores the view and calls mallOrder
 * right away. mallOrder shows loading, builds the URL from a fixed base and AppApplication.USERID,
 * and sends it through HttpUtil with AppApplication.TOKEN. Both callback paths hide loading. On
 * success the JSON is parsed into OrderBean and handled only when its code is 100: data goes to
 * the view's mallOrder, and null data leads to showEmpty. Failures and other codes leave the
 * screen with only the loading indicator hidden.
 */
package biz.minomex.emergency.activity.order;

import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;

import java.util.List;

public class OrderPresenter extends BasePresenterImpl<OrderContract.View> implements OrderContract.Presenter {

  private OrderContract.View mView;

  /**
   * This is a plain method, not a constructor. It must run before mallOrder, because it sets
   * mView, and it triggers the first load itself.
   */
  public void OrderPresenter(OrderContract.View view) {
    this.mView = view;
    mallOrder();
  }

  @Override
  public void mallOrder() {
    mView.showLoading();
    // For example, a USERID of 42 gives the base followed by "/mall/order/42".
    String url = String.format("%s/mall/order/%s", "http://203.0.113.1:8080", AppApplication.USERID);
    Log.e("MallPresenter", url);
    httpNetRequest(url);
  }

  private void httpNetRequest(String url) {
    HttpUtil.doApiReQuest(AppApplication.TOKEN, url, null, new ApiCallBack() {
      @Override
      public void onFailure(String error) {
        mView.hideLoading();
      }

      @Override
      public void onSuccess(String data) {
        mView.hideLoading();
        Log.d("MallPresenter", "订单列表：" + data);
        OrderBean list = GsonUtil.GsonToBean(data, OrderBean.class);
        // Only code 100 updates the screen; any other code is ignored after loading is hidden.
        if (list.getCode() == 100) {
          List<OrderBean.DataBean> data1 = list.getData();
          if (data1 != null)
            mView.mallOrder(data1);
          else
            mView.showEmpty();
        }

      }
    });


  }

}
