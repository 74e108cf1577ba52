// Stand-in for the Tencent IM SDK's user status listener.
package com.tencent.imsdk;

public interface TIMUserStatusListener {

    void onForceOffline();
}
