/*
 * Application class that sets up, at startup, the Tencent IM UI kit, Bugly crash reporting with an
 * upgrade check, WeChat registration, xUtils3 networking and Getui push, then publishes itself
 * through getInstance. Static fields hold the session token, user id, client id and phone numbers
 * for other classes to read and write. A static activity stack, filled by pushActivity and trimmed
 * by popActivity, lets the shared DemoHandler pass push payloads to the top activity. tokenError
 * shows an offline dialog whose callback, getIntentLogin, calls AppManager.finishAllActivity and
 * opens LoginActivity.
 */
package biz.minomex.emergency;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.annotation.RequiresApi;
import android.util.Log;

import biz.minomex.emergency.activity.login.LoginActivity;
import biz.minomex.emergency.activity.main.MainActivity;
import biz.minomex.emergency.activity.main.model.AppBean;
import biz.minomex.emergency.dialog.OfflineStatusDialog;
import biz.minomex.emergency.util.AppManager;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;
import biz.minomex.emergency.util.service.GetuiIntentService;
import biz.minomex.emergency.util.service.GetuiPushService;

import com.igexin.sdk.PushManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.App;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.Stack;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.xutils.x;

public class AppApplication extends App implements OfflineStatusDialog.IntentLogin {

    // 即时通信SDK的APP ID（占位值）。
    private static final int IM_SDK_APP_ID = 0;

    /**
     * Session values are kept in statics so any class can read them; the strings start empty and
     * ISADMINISTRATOR starts false.
     */
    public static String TOKEN = "";
    public static String USERID = "";
    public static boolean ISADMINISTRATOR;
    public static String CID = "";
    public static String AppPhone = "";
    public static String helperPhone = "";

    /**
     * Assigned only near the end of onCreate, so getInstance returns null before then.
     */
    private static AppApplication instance;

    /**
     * The handler is created once, with the no-argument Handler constructor inside onCreate, so it
     * runs on the main thread's looper. sendMessage needs onCreate to have run first.
     */
    private static DemoHandler handler;

    /**
     * Shared with DemoHandler and null until the first pushActivity call.
     */
    private static Stack<Activity> pushPopup;
    private OfflineStatusDialog dialog;

    @Override
    @SuppressLint("ObsoleteSdkInt")
    public void onCreate() {
        super.onCreate();
        // The configs must be filled in before TUIKit.init, which receives them along with the
        // same app id.
        TUIKitConfigs configs = TUIKit.getConfigs();
        configs.setSdkConfig(new TIMSdkConfig(IM_SDK_APP_ID));
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        TUIKit.init(this, IM_SDK_APP_ID, configs);

        // Bugly errors are caught and printed so the rest of startup still runs.
        try {
            Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
            Beta.checkUpgrade(false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 使用空的VmPolicy，不检测file://Uri的暴露。
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }

        initView();
        // Set after all SDK setup, so code that runs during initialization cannot reach the
        // instance yet.
        instance = this;
        if (handler == null) {
            handler = new DemoHandler();
        }

    }

    private void initView() {
        //注册进微信。
        IWXAPI b1 = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // The registration result is only logged and does not change later steps.
        boolean b2 = b1.registerApp("YOUR_WECHAT_APP_ID");
        Log.d("WXPayEntryActivity", "b1:" + b2);

        //xUtils3初始化。
        x.Ext.init(this);

        // Each host check is passed to the platform default verifier from HttpsURLConnection.
        x.Ext.setDefaultHostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        });

        x.Ext.setDebug(false);

        // 个推
        PushManager.getInstance().initialize(this, GetuiPushService.class);
        PushManager.getInstance().registerPushIntentService(this, GetuiIntentService.class);
        PushManager.getInstance().turnOnPush(this);
    }

    /**
     * 这是获得自己本类对象
     */

    public static AppApplication getInstance() {
        return instance;
    }

    /**
     * 删除当前activity
     *
     * @param activity 删除当前activity
     */

    public void popActivity(Activity activity) {
        // The stack is created lazily, so it can still be null here.
        if (pushPopup != null)
            pushPopup.remove(activity);
    }

    /**
     * This is a linear scan that matches the exact class with equals, so a subclass does not
     * count. It needs pushActivity to have run at least once.
     */
    public boolean isEsixt(Class activityClass) {
        for (Activity act : pushPopup) {
            if (act.getClass().equals(activityClass)) {
                return true;
            }
        }
        return false;
    }

    /**
     * push Activity压栈
     */

    public synchronized void pushActivity(Activity activity) {
        // The method is synchronized, so two callers cannot both create the stack.
        if (pushPopup == null) pushPopup = new Stack<>();
        if (!pushPopup.contains(activity)) {
            pushPopup.add(activity);
        } else {
            pushPopup.push(activity);
        }
    }

    /**
     * The message is handled on the main thread. Only what == 0 carrying a JSON string in obj is
     * acted on.
     */
    public static void sendMessage(Message msg) {
        handler.sendMessage(msg);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void getIntentLogin() {
        // Every activity is finished first, so login opens on an empty back stack.
        AppManager.finishAllActivity();
        // started from the application, outside any task
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void tokenError() {
        // The dialog is attached to the activity AppManager reports as current, and this class is
        // registered as its login callback.
        dialog = OfflineStatusDialog.getInstance(AppManager.currentActivity());
        dialog.setLogin(this);
        dialog.showDialog();
    }

    public static class DemoHandler extends Handler {
        private String id = "";

        @Override
        public void handleMessage(Message msg) {
            // A what value of 0 means a push payload; any other value is ignored.
            switch (msg.what) {
                case 0:
                    String json = (String) msg.obj;
                    LogUtil.d("DemoHandler", "DemoHandler:" + json);
                    AppBean clientBean = GsonUtil.GsonToBean(json, AppBean.class);
                    // When no activity has been pushed yet, the payload is parsed but dropped.
                    // Otherwise the top of the stack is cast to MainActivity.
                    if (pushPopup != null) {
                        ((MainActivity) pushPopup.lastElement()).receiveNotification(clientBean);  // 这是主页界面。
                    }
                    break;

            }
        }
    }

}
