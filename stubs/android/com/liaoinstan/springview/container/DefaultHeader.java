// Stand-in for the pull-to-refresh library's default header.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class DefaultHeader extends TextView {

    public DefaultHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        // Stays this text throughout; the library's header changes its text as the user drags.
        setText("正在刷新...");
    }
}
