/*
 * Sends the verification-code and login requests for the code login screen and reports results
 * back through the view given to its LoginVCodePresenter method, which must be called before
 * either request. initLogin starts a button countdown and requests a code. requestLogin posts the
 * phone, code and CID. When the response state is 100, it stores the user ID, token and role in
 * AppApplication and through Tool, then calls showSuccess. mCountTime is shared between the
 * countdown runnable and the code request's failure callback.
 */
package biz.minomex.emergency.activity.loginvcode;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.loginvcode.model.LoginResultBean;
import biz.minomex.emergency.activity.loginvcode.model.VCodeBean;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;
import biz.minomex.emergency.util.thread.ThreadPoolUtil;

import com.tencent.qcloud.tim.uikit.utils.Tool;

import java.util.HashMap;
import java.util.Map;

public class LoginVCodePresenter extends BasePresenterImpl<LoginVCodeContract.View> implements LoginVCodeContract.Presenter {
    private LoginVCodeContract.View mView;
    private Context mContext;
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * Seconds left on the code button; a value below zero after a tick ends the countdown.
     */
    private int mCountTime;

    //初始化上下文和视图
    public void LoginVCodePresenter(Context context, LoginVCodeContract.View view) {
        // Nothing calls this automatically; until it runs, mView and mContext are null and both
        // requests and the countdown would throw.
        this.mContext = context;
        this.mView = view;
    }

    //获取验证码
    @Override
    public void initLogin(String phone, Button btnVCode) {
        // The countdown starts before the request is sent, and onFailure ends it on the next
        // tick when sending fails.
        onCountDown(btnVCode);
        // Loading is shown for the code request and hidden in both of its callbacks.
        mView.showLoading();
        String url = APICommon.getApiWebUrl("getCode");
        LogUtil.d("LoginPresenter", url);
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        HttpUtil.doApiRequest(url, params, new ApiCallBack() {

            //获取验证失败，取消加载
            @Override
            public void onFailure(String msg) {
                LogUtil.d("LoginPresenter", msg);
                mView.hideLoading();
                mView.showError(msg);
                mCountTime = 0;
            }

            //获取验证码成功
            @Override
            public void onSuccess(String result) {
                LogUtil.d("LoginPresenter", "验证码获取 result:" + result);
                // The whole response is parsed into VCodeBean and only its message is shown; no
                // state check is made here.
                VCodeBean mBean = GsonUtil.GsonToBean(result, VCodeBean.class);
                mView.hideLoading();    //关闭加载
                mView.showVCodeResult(mBean);   //显示结果
            }
        });
    }

    //登录
    @Override
    public void requestLogin(String phone, String code) {
        mView.showLoading();  //点击登录按钮，显示加载
        String url = APICommon.getApiWebUrl("login");
        LogUtil.d("LoginPresenter", url);
        LogUtil.d("LoginPresenter", AppApplication.CID);
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("cid", AppApplication.CID);
        params.put("longitude", "113.3483370000");
        params.put("latitude", "23.1657650000");
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            //验证码不写入日志
            LogUtil.d("LoginVCodePresenter", "key:" + entry.getKey() + "\t" + "---value:"
                    + ("code".equals(entry.getKey()) ? "******" : entry.getValue().toString()));
        }
        //定义接口回调
        HttpUtil.doApiRequest(url, params, new ApiCallBack() {
            //登录失败
            @Override
            public void onFailure(String msg) {
                mView.hideLoading();    //登录失败，关闭加载
                mView.showError(msg);   //登录失败，提示原因
                LogUtil.d("LoginPresenter", "onFailure:" + msg);
            }

            //登录成功
            @Override
            public void onSuccess(String result) {
                LogUtil.d("LoginVCodePresenter", "result:" + result);
                //解析json数据
                LoginResultBean loginResultBean = GsonUtil.GsonToBean(result, LoginResultBean.class);
                // The literal is on the left, so a missing state takes the failure branch instead
                // of throwing. Any state other than 100 shows getError.
                if ("100".equals(loginResultBean.getState())) {
                    //获取到Josn data
                    LogUtil.d("LoginPresenter", loginResultBean.getData().toString());
                    //Json转bean格式
                    LoginResultBean.DataBean dataBean = GsonUtil.GsonToBean(GsonUtil.GsonString(loginResultBean.getData()), LoginResultBean.DataBean.class);
                    //保存用户USERID
                    AppApplication.USERID = dataBean.getUserId();
                    // USERID and TOKEN are set here so that showSuccess can read and store them
                    // after this callback.
                    AppApplication.TOKEN = dataBean.getToken();

                    // An empty or null role code skips this block, leaving ISADMINISTRATOR and the
                    // stored role flags unchanged.
                    if (!TextUtils.isEmpty(dataBean.getRole().getCode())) {
                        //保存用户身份
                        Tool.commit(mContext, "codeType", dataBean.getRole().getCode());
                        Log.d("LoginVCodePresenter",dataBean.getRole().getCode());

                        //判断用户类型
                        if (dataBean.getRole().getCode().equals("3")) {
                            //普通用户
                            AppApplication.ISADMINISTRATOR = false;
                            // Role code 3 maps to a non-administrator. Any other non-empty code,
                            // for example 1, is treated as administrator. The flag is written
                            // under two keys.
                            Tool.commit(mContext, "ISADMINISTRATOR", false);
                            Tool.commit(mContext, "strator", false);
                        } else {
                            //管理员
                            AppApplication.ISADMINISTRATOR = true;
                            Tool.commit(mContext, "ISADMINISTRATOR", true);
                            Tool.commit(mContext, "strator", true);
                        }
                    }

                    //判断验证码
                    if (code.equals("213467")) {
                        // code_ is false only for this one fixed code and true for every other
                        // code that logged in.
                        Tool.commit(mContext, "code_", false);
                    } else {
                        Tool.commit(mContext, "code_", true);
                    }

                    //登录成功调用登录页显示成功
                    mView.showSuccess(true, result);
                } else {
                    // This branch hides loading itself, because showSuccess, which does that on
                    // success, is not called here.
                    mView.hideLoading();  //登录失败，关闭加载
                    mView.showError(loginResultBean.getError());  //登录失败，提示原因
                }
            }
        });
    }

    //倒计时
    private void onCountDown(final Button btnVCode) {
        //倒计时60秒
        mCountTime = 60;
        //设置按钮初始文字
        btnVCode.setText(mCountTime + mContext.getResources().getString(R.string.c1dT2s3T));
        btnVCode.setClickable(false);
        // The runnable reposts itself every 1000 ms on the shared handler. Starting from 60, it
        // shows 59 down to 0, and the tick that reaches -1 re-enables the button about 61 seconds
        // after the click.
        ThreadPoolUtil.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCountTime--;
                if (mCountTime < 0 && btnVCode != null) {
                    //倒计时结束，启用按钮
                    btnVCode.setClickable(true);
                    //设置按钮文字
                    btnVCode.setText(R.string.NAxNZldo);
                    //重置定时器
                    ThreadPoolUtil.handler.removeMessages(0);
                    // Returning without reposting is what stops the loop; every other path
                    // schedules the next tick.
                    return;
                }
                // The button is disabled when the countdown starts and stays disabled on each
                // tick.
                if (btnVCode != null) {
                    //计时过程，禁用按钮
                    btnVCode.setClickable(false);
                    //设置按钮文字
                    btnVCode.setText(mCountTime + mContext.getResources().getString(R.string.c1dT2s3T));
                }
                //每秒调用   循环
                ThreadPoolUtil.handler.postDelayed(this, 1000);
            }
        }, 1000);
    }
}
