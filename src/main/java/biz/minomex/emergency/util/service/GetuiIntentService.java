/*
 * Handles callbacks from the Getui push SDK. It records each client id in AppApplication.CID and
 * passes each non-null transmitted payload on as a Message through AppApplication.sendMessage. The
 * other callbacks are empty.
 */
package biz.minomex.emergency.util.service;

import android.content.Context;
import android.os.Message;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.util.LogUtil;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Receives Getui's client id and payloads; a payload goes to the main screen through AppApplication.
 */
public class GetuiIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtil.d("GetuiIntentService", "clientid:" + clientid);
        // Overwritten each time the SDK reports a client id.
        AppApplication.CID = clientid;
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        // A message without a payload is dropped.
        if (payload == null) {
            return;
        }
        // Message.obtain takes a Message from the shared pool rather than allocating one.
        Message message = Message.obtain();
        message.what = 0;
        // The bytes are decoded with the platform default charset; what stays 0 for every payload
        // message sent from here.
        message.obj = new String(payload);
        AppApplication.sendMessage(message);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }
}
