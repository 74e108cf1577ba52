/*
 * Sends the purchase screen's item, mall-pay and WeChat-pay requests and routes each reply to the
 * view. Each public request builds a parameter map and passes it to httpNetRequest with a type
 * tag. The shared callback hides loading and parses the JSON reply into the bean that matches the
 * tag. It calls the view with data only when the reply's code is 100. The view must be stored
 * through PurResultPresenter first, because requests and callbacks use it.
 */
package biz.minomex.emergency.activity.purresult;

import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;

import java.util.HashMap;

public class PurResultPresenter extends BasePresenterImpl<PurResultContract.View> implements PurResultContract.Presenter {
    private PurResultContract.View mView;
    private static final String TAG = "PurResultPresenter";

    /**
     * A plain method despite its name. It must be called before any request, since every request
     * and callback reports to the view stored here.
     */
    public void PurResultPresenter(PurResultContract.View view) {
        mView = view;
    }

    @Override
    public void info(String id) {
        mView.showLoading();
        String url = String.format("%s/mall/goods", "http://203.0.113.10:8080");
        Log.d(TAG, url);
        Log.d(TAG, id);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);  //里边是id号
        httpNetRequest(url, params, "mallInfo");
    }

    @Override
    public void mallPay(String id) {
        mView.showLoading();
        String url = String.format("%s/mall/pay", "http://203.0.113.10:8080");
        Log.d(TAG, url);
        Log.d(TAG, id);
        Log.d(TAG,AppApplication.USERID);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The user id is read from AppApplication.USERID at call time.
        params.put("user",AppApplication.USERID);
        httpNetRequest(url, params, "mallPay");
    }

    /**
     * type chooses the parsing branch in onSuccess; a tag with no branch parses nothing but still
     * hides loading.
     */
    private void httpNetRequest(String url, HashMap params, final String type) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, params, new ApiCallBack() {
            @Override
            public void onFailure(String errMsg) {
                mView.hideLoading();
                // Failures reach the view as a message through showEmpty.
                mView.showEmpty(errMsg);
            }

            @Override
            public void onSuccess(String response) {
                mView.hideLoading();
                Log.d(TAG, "订单详情：" + response);
                switch (type) {
                    case "mallInfo":     //查询商品数据
                        MallPayBean mallPayBean = GsonUtil.GsonToBean(response, MallPayBean.class);
                        Log.d(TAG, "mallPayBean1:" + mallPayBean);
                        // Any other code is dropped without telling the view.
                        if (mallPayBean.getCode() == 100) {
                            MallPayBean.DataBean.CommodityBean commodityBean = mallPayBean.getData().getCommodity();
                            mView.showCommodity(commodityBean,mallPayBean.getData().getMax());
                        }
                        break;

                    case "wxmallpay":  //微信支付
                        Log.d(TAG, "zhiqi：" + response);
                        WxPayBean wxPayBean = GsonUtil.GsonToBean(response, WxPayBean.class);
                        if (wxPayBean.getCode() == 100) {
                            WxPayBean.DataBean wxPayDataBean = wxPayBean.getData();
                            mView.wxPay(wxPayDataBean);
                        }
                        break;
                        case "mallPay":
                              MallPayBean mallPayBean2 =GsonUtil.GsonToBean(response,MallPayBean.class);
                              // Unlike the other branches, a non-100 code here shows the reply's
                              // error text, and a missing data block is skipped.
                              if (mallPayBean2.getCode()==100){
                                  MallPayBean.DataBean mallPayDataBean = mallPayBean2.getData();
                                  if (mallPayDataBean !=null) {
                                      mView.mallPay(mallPayDataBean);
                                  }
                              }else {
                                  mView.showEmpty(mallPayBean2.getError());
                              }
                              break;
                }
            }
        });
    }

    @Override
    public void wxPay(String id, int num) {
        Log.d(TAG, "http://203.0.113.10/v1/weixin/apppay.json");
        Log.d(TAG, id);
        Log.d(TAG,AppApplication.USERID);
        HashMap<String, Object> params = new HashMap<>();
        // Sent with type 1, the item id, the quantity and the user id; the reply is parsed in the
        // wxmallpay branch.
        params.put("type", 1);
        params.put("id", id);
        params.put("num", num);
        params.put("user",AppApplication.USERID);
        httpNetRequest("http://203.0.113.10/v1/weixin/apppay.json", params, "wxmallpay");
    }   //微信支付
}
