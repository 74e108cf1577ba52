/*
 * Reads stored login values and copies them into the global AppApplication fields. After a fixed
 * delay it hands the stored bean string back to the view, which decides where to navigate.
 */
package biz.minomex.emergency.activity.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;

import com.tencent.qcloud.tim.uikit.utils.Tool;

public class SplashPresenter extends BasePresenterImpl<SplashContract.View> implements SplashContract.Presenter {
    //延时时间
    private static final int DELAY_TIME = 1500;
    //延时
    private static final int WHAT_DELAY = 0x11;

    private String token, userid, cid, bean;
    private SplashContract.View mView;

    /**
     * Fires once per getLogin call, DELAY_TIME (1500 ms) later, and passes bean. bean stays null
     * when no user id was stored, which sends the view to the login screen.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //延时结束，跳转页面
                case WHAT_DELAY:
                    mView.Login(bean);
                    break;
            }
        }
    };

    public void splashPresenter(SplashContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getLogin(Context context) {
        userid = Tool.getValue(context, "userid");
        // The delay is scheduled before the user id check, so the callback arrives whether or not
        // a user is stored.
        handler.sendEmptyMessageDelayed(WHAT_DELAY, DELAY_TIME);
        if (!TextUtils.isEmpty(userid)) {
            token = Tool.getValue(context, "token");
            bean = Tool.getValue(context, "bean");
            cid = Tool.getValue(context, "cid");
            boolean administrator = Tool.getBooleanValue(context, "strator");
            AppApplication.USERID = userid;
            AppApplication.TOKEN = token;
            AppApplication.CID = cid;
            AppApplication.ISADMINISTRATOR = administrator;

        }

    }

}
