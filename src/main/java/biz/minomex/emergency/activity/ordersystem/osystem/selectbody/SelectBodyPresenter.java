/*
 * Fetches items matching a name from a remote endpoint and hands the parsed list to the view.
 * UploadImage shows loading, builds a one-entry form map and passes a type tag to httpNetRequest,
 * whose success callback picks the parser by that tag. The view must be set through
 * selectBodyPresenter before UploadImage runs, since mView is used directly.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.selectbody;

import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;

import java.util.HashMap;

public class SelectBodyPresenter extends BasePresenterImpl<SelectBodyContract.View> implements SelectBodyContract.Presenter {

    private SelectBodyContract.View mView;

    public void selectBodyPresenter(SelectBodyContract.View view){
        this.mView = view;
    }

    @Override
    public void UploadImage(String name) {

        mView.showLoading();

        String url = "http://203.0.113.10:8080/wos/site";

        HashMap<String, String> haspMap = new HashMap<>();
        haspMap.put("name", name);

        httpNetRequest(url, haspMap, "UploadImage");
    }




    private static final String TAG = "SelectBodyPresenter";

    /**
     * Sends the request with the application token; failures are only logged, so the view receives
     * nothing.
     */
    private void httpNetRequest(String url, HashMap haspMap, final String type) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, haspMap, new ApiCallBack() {
            @Override
            public void onFailure(String e) {
                Log.d(TAG, e);

            }

            @Override
            public void onSuccess(String data) {
                Log.d(TAG, data);
                // dispatch on the request type
                byte b = -1;
                // Matches the tag by its hash, then by equals, so b stays -1 and nothing happens
                // for any other type.
                switch (type.hashCode()) {
                    case -1582634054:
                        if (type.equals("UploadImage")) {
                            b = 0;
                        }
                        break;
                }
                switch (b) {
                    case 0:
                        // The response body is parsed into a SelectBodyBean, and its data list
                        // goes straight to the view.
                        SelectBodyBean bean = GsonUtil.GsonToBean(data, SelectBodyBean.class);

                        mView.showStrBean(bean.getData());
                        break;

                }
            }
        });
    }
}
