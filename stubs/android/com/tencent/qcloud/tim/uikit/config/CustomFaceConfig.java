// Stand-in for the chat UI kit's custom face configuration.
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
