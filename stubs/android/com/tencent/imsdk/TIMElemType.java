// Stand-in for the Tencent IM SDK's message element types.
package com.tencent.imsdk;

public enum TIMElemType {
    Text, Image, Sound, Face, GroupTips
}
