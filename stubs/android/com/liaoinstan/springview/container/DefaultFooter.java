// Stand-in for the pull-to-refresh library's default footer.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class DefaultFooter extends TextView {

    public DefaultFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        // Stays this text throughout; the library's footer changes its view as the user drags.
        setText("正在加载...");
    }
}
