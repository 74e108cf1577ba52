// Stand-in for the chat UI kit's general configuration.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}
