// Stand-in for the chat UI kit's title bar interface.
package com.tencent.qcloud.tim.uikit.base;

public interface ITitleBarLayout {

    void setTitle(String title, POSITION position);

    enum POSITION {
        MIDDLE
    }
}
