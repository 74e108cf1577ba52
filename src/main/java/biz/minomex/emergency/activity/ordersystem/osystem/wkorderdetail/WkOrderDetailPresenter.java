/*
 * Sends the work order detail requests and passes the parsed replies to the view. wosInfo and
 * wosComment each show the loading indicator and post parameters through httpNetRequest with a
 * type tag. The tag decides how the reply is parsed. Only a reply code of 100 reaches the view: an
 * "info" reply calls wosInfo, showComment and showSite in that order, and a "comment" reply calls
 * success. Failures only hide the indicator.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.wkorderdetail;

import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;

import java.util.HashMap;

public class WkOrderDetailPresenter extends BasePresenterImpl<WkOrderDetailContract.View> implements WkOrderDetailContract.Presenter {
    private static final String TAG = "WkOrderDetailPresenter";
    /**
     * Set by the WkOrderDetailPresenter method and used by every request and callback, so that
     * method must run before wosInfo or wosComment.
     */
    private WkOrderDetailContract.View mView;

    public void WkOrderDetailPresenter(WkOrderDetailContract.View view){
        this.mView = view;
    }

    @Override
    public void wosInfo(String id) {
        mView.showLoading();
        String s = "http://203.0.113.10:8080/wos/info";
        LogUtil.e(TAG, s);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        httpNetRequest(s, params, "info");
    }

    @Override
    public void wosComment(String uid, String commentTxt) {
        mView.showLoading();
        String s = "http://203.0.113.10:8080/wos/comment";
        LogUtil.e(TAG, s);
        HashMap<String, String> params = new HashMap<>();
        // uid is the work order id passed in by the activity, and openId is the current user's id
        // from AppApplication.USERID.
        params.put("uid", uid);
        params.put("content", commentTxt);
        params.put("openId", AppApplication.USERID);
        httpNetRequest(s, params, "comment");
    }

    /*Http请求*/
    private void httpNetRequest(String url, HashMap<String, String> params, String type) {
        // Both outcomes hide the loading indicator that the calling method showed.
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, params, new ApiCallBack() {
            @Override
            public void onFailure(String errorMsg) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(String response) {
                mView.hideLoading();
                Log.d(TAG, "工单详情：" + response);
                WkOrderDetailBean entity;
                // The type tag picks the reply model: "info" is parsed as WkOrderDetailBean and
                // "comment" as CommentBean.
                switch (type) {
                    case "info":
                        entity = GsonUtil.GsonToBean(response, WkOrderDetailBean.class);
                        if (entity.getCode() == 100) {
                            WkOrderDetailBean.DataBean data = entity.getData();
                            mView.wosInfo(data.getWo());
                            mView.showComment(data.getComment());
                            mView.showSite(data.getSite());
                        }
                        break;

                    case "comment":
                        if (GsonUtil.GsonToBean(response, CommentBean.class).getCode() == 100) {
                            mView.success();
                        }
                        break;
                }
            }
        });
    }
}
