/*
 * Wires IntegEmergStaH5Activity's title text and WebView fields to views found under a root view,
 * and sends debounced clicks on the back image to setOnclick; unbind clears the fields and the
 * listener. The single-argument constructor searches the window's decor view, so it only works
 * once the content view is set.
 */
package biz.minomex.emergency.activity.h5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IntegEmergStaH5Activity_ViewBinding implements Unbinder {
    private IntegEmergStaH5Activity target;

    /**
     * Kept so unbind can remove the back image's click listener.
     */
    private View view2131296657;

    @UiThread
    public IntegEmergStaH5Activity_ViewBinding(IntegEmergStaH5Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegEmergStaH5Activity_ViewBinding(final IntegEmergStaH5Activity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.webIndex = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webIndex'", WebView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'setOnclick'");
        view2131296657 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setOnclick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegEmergStaH5Activity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.webIndex = null;

        view2131296657.setOnClickListener(null);
        view2131296657 = null;
    }
}
