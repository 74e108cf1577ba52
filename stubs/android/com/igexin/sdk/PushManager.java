// Stand-in for the Getui push SDK's manager: hands a client id to the registered intent service and delivers payloads to it.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushManager {

    private static final PushManager instance = new PushManager();
    private static final String CLIENT_ID = UUID.randomUUID().toString().replace("-", "");

    private GTIntentService intentService;
    private boolean pushOn;

    public static PushManager getInstance() {
        return instance;
    }

    public <T extends Service> void initialize(Context context, Class<T> userServiceName) {
    }

    public <T extends GTIntentService> void registerPushIntentService(final Context context, Class<T> userIntentService) {
        try {
            intentService = userIntentService.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        final GTIntentService service = intentService;
        post(() -> service.onReceiveClientId(context, CLIENT_ID));
    }

    public void turnOnPush(Context context) {
        pushOn = true;
    }

    /** Test hook: delivers a payload (JSON text) through onReceiveMessageData on the main thread, as the push server would. */
    public void deliverPayload(final Context context, String json) {
        final GTIntentService service = intentService;
        if (service == null || !pushOn) return;
        final GTTransmitMessage msg = new GTTransmitMessage(json.getBytes(StandardCharsets.UTF_8));
        post(() -> service.onReceiveMessageData(context, msg));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
