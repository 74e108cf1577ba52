/*
 * Requests one page of warehousing records for the logged-in user and, on a success code, passes
 * the records to the view. The user id and token come from the global AppApplication fields that
 * SplashPresenter fills from stored login data.
 */
package biz.minomex.emergency.activity.storagelist;

import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.StroListBean;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;

import java.util.HashMap;

public class StorageListPresenter extends BasePresenterImpl<StorageListContract.View> implements StorageListContract.Presenter {
    private static final String TAG = "StorageListPresenter";
    StorageListContract.View mView;

    /**
     * Must be called before warehousingList, because the success callback reports through mView.
     */
    public void StorageListPresenter(StorageListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void warehousingList(String limit,String statuw) {
        String url = "http://203.0.113.10:8080/wos/warehousingList";
        Log.e(TAG, "siteUp: url" + url);
        HashMap<String, String> params = new HashMap<>();
        Log.e(TAG, "warehousingList: AppApplication.USERID---" + AppApplication.USERID);
        Log.e(TAG, "warehousingList:statuw---" + statuw);
        Log.e(TAG, "warehousingList:limit---" + limit);
        // Sends three form parameters: id from the global user id, limit as the page index, and
        // statuw as the status filter, which is null when no filter is chosen.
        params.put("id", AppApplication.USERID);
        params.put("limit", limit);
        params.put("statuw", statuw);
        // "Location" is the tag that selects the parse branch in the callback.
        httpNetRequest(url, params, "Location");

    }


    private void httpNetRequest(String url, HashMap params, String type) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, params,
                new ApiCallBack() {
                    @Override
                    public void onFailure(String message) {
                        Log.d(TAG, message);
                    }

                    @Override
                    public void onSuccess(String data) {
                        Log.d(TAG, data);
                        // Only the "Location" tag is handled. A response with any code other than
                        // 100 is dropped, and failures are only logged, so the view receives
                        // nothing in either case.
                        switch (type) {
                            case "Location":
                                StroListBean bean = GsonUtil.GsonToBean(data, StroListBean.class);
                                if (bean.getCode() == 100) {
                                    mView.drawMapSite(bean.getData());

                                }
                                break;

                        }
                    }
                });
    }
}
