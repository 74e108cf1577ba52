// Stand-in for the chat UI kit's IM event listener.
package com.tencent.qcloud.tim.uikit.base;

public abstract class IMEventListener {

    public void onDisconnected(int code, String desc) {
    }

    public void onForceOffline() {
    }
}
