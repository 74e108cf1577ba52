// Stand-in for the chat UI kit's entry point, signing in through the IM stand-in.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {

    private static TUIKitConfigs configs;
    private static IMEventListener imEventListener;

    public static TUIKitConfigs getConfigs() {
        if (configs == null) configs = new TUIKitConfigs();
        return configs;
    }

    /**
     * The context and sdkAppId are ignored here; the real TUIKit initializes the IM SDK with them.
     */
    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        TUIKit.configs = configs;
        TIMManager.getInstance().setUserStatusListener(() -> {
            if (imEventListener != null) imEventListener.onForceOffline();
        });
    }

    public static void login(String userId, String userSig, final IUIKitCallBack callback) {
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIKit", code, desc);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }
        });
    }

    public static void setIMEventListener(IMEventListener listener) {
        imEventListener = listener;
    }
}
