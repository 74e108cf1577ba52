/*
 * Turns staff queries into HTTP calls made with the app token. Each reply is parsed into a
 * CommStaffBean and passed to the view only when its code is 100. A type tag given with each
 * request decides whether the reply goes to showData or showRoleData. It also styles filter
 * buttons through the view's setOnClick.
 */
package biz.minomex.emergency.activity.emergcomm.Comm.commstaff;

import android.util.Log;
import android.widget.TextView;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.R;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;

import java.util.HashMap;

public class CommStaffPresenter
        extends BasePresenterImpl<CommStaffContract.View>
        implements CommStaffContract.Presenter{

    private static final String TAG = "CommStaffPresenter";
    private CommStaffContract.View mView;

    /**
     * Despite its name, this is an ordinary method. It must run before any other call because it
     * sets mView, and it starts the first request right away.
     */
    public void CommStaffPresenter(CommStaffContract.View view) {
        this.mView = view;
        communityUser(1);
    }

    @Override
    public void communityUser(int role) {
        mView.showLoading();
        HashMap<String, Object> params = new HashMap<String, Object>();
        String url = "http://203.0.113.1:8080/community/user";
        Log.d(TAG, url);
        params.put("role", null);
        httpNetRequest(url, params, "user");
    }

    @Override
    public void communityUserList(int role,int page) {
        mView.showLoading();
        HashMap<String, Object> params = new HashMap<String, Object>();
        String url = "http://203.0.113.1:8080/community/user/list";
        Log.d(TAG, url);
        // Role 0 is sent as null, meaning every role; role 5 is sent as Integer 5.
        params.put("role", role == 0 ? null : Integer.valueOf(role));
        params.put("page", page);
        httpNetRequest(url, params, "list");
    }

    private void httpNetRequest(String url, HashMap params, final String type) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN,url, params, new ApiCallBack() {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, response);
                CommStaffBean csfBean;
                // A "user" reply passes the whole DataBean, including the count. A "list" reply
                // passes only its user list. Replies with any other code are dropped.
                switch (type) {
                    case "user":
                        csfBean = GsonUtil.GsonToBean(response, CommStaffBean.class);
                        if(csfBean.getCode() == 100){
                            mView.showData(csfBean.getData());
                        }
                        break;
                    case "list":
                        csfBean = GsonUtil.GsonToBean(response, CommStaffBean.class);
                        if(csfBean.getCode() == 100){
                            mView.showRoleData(csfBean.getData().getUser());
                        }
                        break;
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    @Override
    public void setOnClickFalse(TextView tv) {
        // Unselected style. The fragment treats any colour other than c_orange_4 as unselected, so
        // this colour must differ from it.
        mView.setOnClick(tv, R.drawable.btn_back_bg_select_07_pressed, R.color.c_gray_6);
    }

    @Override
    public void setOnClickTrue(TextView tv) {
        // Selected style. setBtnStatu checks for c_orange_4, so both places must use the same
        // colour.
        mView.setOnClick(tv, R.drawable.shape_login_btn_orange_bg_lf_12, R.color.c_orange_4);
    }
}
