/*
 * Performs the three network calls of the user-information screen and hands the parsed results
 * back to the view. Each public method shows loading, builds a parameter map with the user id and
 * sends it through httpNetRequest. The tag passed there picks how the success body is parsed:
 * region lists go to showListData, the profile goes to AppInfor, and submit results go to
 * nextActivity or showError. The view must be set with AppInforPresenter before any request.
 */
package biz.minomex.emergency.fragment.Modif.btm.appinfor;

import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;

import java.util.HashMap;
import java.util.List;

public class AppInforPresenter extends BasePresenterImpl<AppInforContract.View> implements AppInforContract.Presenter {

    private static final String TAG = "AppInforPresenter";
    /**
     * Separate from any view held by BasePresenterImpl; every request and callback here uses this
     * field.
     */
    private AppInforContract.View mView;

    /**
     * This is a method, not a constructor, despite matching the class name; it only stores the
     * view.
     */
    public void AppInforPresenter(AppInforContract.View view) {
        this.mView = view;
    }

    @Override
    public void provLevel(String url, final int type, int pid) {
        mView.showLoading();
        String apiWebUrl = APICommon.getApiWebUrl(url);
        LogUtil.e(TAG, apiWebUrl);
        HashMap<String, Object> params = new HashMap<>();
        // The parent id travels as code, so province requests send 0.
        params.put("code", pid);
        params.put("userId", AppApplication.USERID);
        // type is not sent to the server. It is carried into the callback so showListData knows
        // which level the list fills.
        httpNetRequest(apiWebUrl, params, type, "provL");
    }


    /**
     * 查询用户信息
     */
    @Override
    public void AppInfor() {
        mView.showLoading();
        String apiWebUrl = APICommon.getApiWebUrl("seekHelp/info");
        LogUtil.e(TAG, apiWebUrl);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", AppApplication.USERID);
        httpNetRequest(apiWebUrl, params, 0, "AppInfo");
    }

    /**
     * 上传用户信息
     */
    @Override
    public void apply(RequestBean request) {
        mView.showLoading();
        String apiWebUrl = APICommon.getApiWebUrl("seekHelp/apply");

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", AppApplication.USERID);
        params.put("workcity", request.getWorkcity());
        params.put("workad", request.getWorkad());
        params.put("housecity", request.getHousecity());
        params.put("housead", request.getHousead());
        params.put("occupation", request.getOccupation());

        httpNetRequest(apiWebUrl, params, 0, "APPLY");
    }

    private void httpNetRequest(String url, HashMap<String, Object> params, final int type, String tag) {

        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, params, new ApiCallBack() {

            @Override
            public void onFailure(String message) {
                // A failure hides the loading state and passes the message to the view.
                Log.d(TAG, message);
                mView.hideLoading();
                mView.showError(message);
            }

            @Override
            public void onSuccess(String result) {
                mView.hideLoading();
                Log.d(TAG, "onSuccess:" + result);
                // An unrecognised tag still hides loading but delivers nothing to the view.
                switch (tag) {
                    case "provL":
                        AddBean addBean = GsonUtil.GsonToBean(result, AddBean.class);
                        List<AddBean.DataBean> list = addBean.getData();
                        mView.showListData(list, type);

                        break;
                    case "APPLY":
                        Bean bean = GsonUtil.GsonToBean(result, Bean.class);
                        // Code 100 counts as success and moves on; any other code shows the
                        // server's error text.
                        if (bean.code == 100) {
                            mView.nextActivity();
                        } else {
                            mView.showError(bean.error);
                        }
                        break;
                    case "AppInfo":

                        AppInfoBean appInfoBean = GsonUtil.GsonToBean(result, AppInfoBean.class);
                        AppInfoBean.DataBean data = appInfoBean.getData();
                        mView.AppInfor(data);

                        break;
                }

            }
        });

    }

    /**
     * 提交结果
     */
    public class Bean {
        /**
         * Filled from the submit response JSON by GsonUtil; the apply callback reads code and
         * error.
         */
        public int code;
        public String error;

        public int status;
    }

}
