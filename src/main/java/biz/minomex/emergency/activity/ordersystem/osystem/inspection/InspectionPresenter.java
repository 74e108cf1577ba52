/*
 * Loads the inspection list for InspectionActivity. The method InspectionPresenter stores the
 * view, reads codeType and calls wosWo, which builds the request parameters. httpNetRequest sends
 * them with AppApplication.TOKEN; on success it parses the JSON and, when the code is 100, passes
 * the data list to the view. mView must be set before a response arrives, because the success
 * callback uses it.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.inspection;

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

public class InspectionPresenter extends BasePresenterImpl<InspectionContract.View> implements InspectionContract.Presenter {
    private static final String TAG = "InspectionPresenter";
    private InspectionContract.View mView;

    public void InspectionPresenter(InspectionContract.View view, Context context) {
        mView = view;

        String codeType = Tool.getValue(context, "codeType");
        wosWo(codeType);
    }


    public void wosWo(String codeType) {
        String url = "http://203.0.113.10:8080/wos/wos";
        LogUtil.e(TAG, url);
        HashMap<String, String> params = new HashMap<>();
        // When codeType is "1" the id parameter is null instead of the user id; any other codeType
        // sends AppApplication.USERID.
        params.put("id", codeType.equals("1") ? null : AppApplication.USERID);
        // status is always sent, as an empty string.
        params.put("status", "");
        httpNetRequest(url, params);
    }

    private void httpNetRequest(String url, HashMap params) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, params, new ApiCallBack() {
            @Override
            public void onSuccess(String json) {
                // Loading is hidden before parsing, so it is cleared even when the code is not
                // 100; a response with any other code shows nothing further.
                mView.hideLoading();
                Log.d(TAG,"巡检列表："+ json);
                InspectionBean inspectionBean = GsonUtil.GsonToBean(json, InspectionBean.class);
                if (inspectionBean.getCode() == 100) {
                    List<InspectionBean.DataBean> list = inspectionBean.getData();
                    mView.showData(list);
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });


    }
}
