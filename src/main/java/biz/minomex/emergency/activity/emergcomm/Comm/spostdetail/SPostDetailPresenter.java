/*
 * Sends two kinds of request for one post id, info and add, through one shared method that passes
 * the id, the signed-in user id and the app token to HttpUtil. The reply is parsed into
 * SPostDetailBean. A code other than 100 shows its error, an info reply hands its data to the
 * view, and an add reply reports success. The view must first be stored through the
 * SPostDetailPresenter method, because every call goes to mView.
 */
package biz.minomex.emergency.activity.emergcomm.Comm.spostdetail;

import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;

import java.util.HashMap;

/**
 * Loads one post and signs the user up for it.
 */
public class SPostDetailPresenter extends BasePresenterImpl<SPostDetailContract.View> implements SPostDetailContract.Presenter {
    private static final String TAG = "SPostDetailPresenter";
    private SPostDetailContract.View mView;

    /**
     * This is a plain method, not a constructor, so it takes effect only when called. Until then
     * mView is null, and communityInfo or communityAdd would throw on showLoading.
     */
    public void SPostDetailPresenter(SPostDetailContract.View view) {
        this.mView = view;
    }

    @Override
    public void communityInfo(String id) {
        mView.showLoading();
        httpNetRequest(APICommon.API_WEB_URL + APICommon.API_COMMUNITY_INFO, id, "info");
    }

    @Override
    public void communityAdd(String id) {
        mView.showLoading();
        httpNetRequest(APICommon.API_WEB_URL + APICommon.API_COMMUNITY_ADD, id, "add");
    }

    private void httpNetRequest(String url, String id, final String type) {
        Log.d(TAG, url);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("userId", AppApplication.USERID);
        // The token and the userId entry are read from AppApplication at call time, so the request
        // carries whatever those statics hold at that moment.
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, map, new ApiCallBack() {
            @Override
            public void onSuccess(String result) {
                // Loading is hidden first on both the success and the failure path, so the spinner
                // does not stay up after a reply arrives.
                mView.hideLoading();
                Log.d(TAG, result);
                SPostDetailBean bean = GsonUtil.GsonToBean(result, SPostDetailBean.class);
                if (bean.getCode() != 100) {
                    mView.error(bean.getError());
                } else if ("info".equals(type)) {
                    mView.showData(bean.getData());
                } else {
                    mView.success();
                }
            }

            @Override
            public void onFailure(String data) {
                mView.hideLoading();
                mView.error(data);
            }
        });
    }
}
