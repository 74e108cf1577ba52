// Stand-in for the Tencent IM SDK's conversation type.
package com.tencent.imsdk;

public enum TIMConversationType {
    Group
}
