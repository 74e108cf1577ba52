/*
 * Fetches the work-order list for the activity. WorkOrderPresenter stores the view and starts the
 * request. wosWo builds its parameters and shows the loading indicator. The callback hides the
 * indicator and, when the reply's code is 100, hands the parsed list to the view.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.workorder;

import android.content.Context;
import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;

import com.tencent.qcloud.tim.uikit.utils.Tool;

import java.util.HashMap;
import java.util.List;

public class WorkOrderPresenter extends BasePresenterImpl<WorkOrderContract.View> implements WorkOrderContract.Presenter {

    private static final String TAG = "WorkOrderPresenter";
    private WorkOrderContract.View mView;

    /**
     * This is an ordinary method, not a constructor. It sets mView, which wosWo and both callbacks
     * use, so it must run first.
     */
    public void WorkOrderPresenter(WorkOrderContract.View view,Context context) {
        mView = view;
        wosWo(Tool.getValue(context, "codeType"));
    }

    public void wosWo(String type) {
        mView.showLoading();
        LogUtil.e(TAG, "http://203.0.113.10:8080/wos/wo");
        HashMap hashMap = new HashMap();
        // A codeType of "1" sends a null id; any other value sends AppApplication.USERID.
        type = type.equals("1") ? null : AppApplication.USERID;
        hashMap.put("id", type);
        httpNetRequest("http://203.0.113.10:8080/wos/wo",hashMap);
    }

    private void httpNetRequest(String url,HashMap hashMap) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, hashMap, new ApiCallBack() {
            @Override
            public void onFailure(String s) {
                // On failure the view gets no list, so the lists cleared in onStart stay empty and
                // the empty panel is not updated.
                mView.hideLoading();
            }

            @Override

            public void onSuccess(String s) {
                mView.hideLoading();
                Log.d(TAG, "办结列表：" + s);
                WorkOrderBean workOrderBean = GsonUtil.GsonToBean(s, WorkOrderBean.class);
                // Only code 100 passes the list on; any other code leaves the view unchanged apart
                // from hiding the loading indicator.
                if (workOrderBean.getCode() == 100) {
                    List<WorkOrderBean.DataBean> list = workOrderBean.getData();
                    mView.wosWo(list);
                }
            }
        });
    }
}
