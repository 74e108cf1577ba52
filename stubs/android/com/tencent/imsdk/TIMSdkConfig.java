// Stand-in for the Tencent IM SDK's configuration (no IM server here).
package com.tencent.imsdk;

public class TIMSdkConfig {

    public TIMSdkConfig(int sdkAppId) {
    }
}
