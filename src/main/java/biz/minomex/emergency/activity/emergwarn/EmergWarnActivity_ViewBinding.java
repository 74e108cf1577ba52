/*
 * Wires EmergWarnActivity's annotated fields to views found under a root view and routes clicks on
 * the back image to backOnClick; unbind clears all of it. The activity constructor uses the
 * window's decor view as the root, so binding has to happen after the content view is set.
 */
package biz.minomex.emergency.activity.emergwarn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EmergWarnActivity_ViewBinding implements Unbinder {
    private EmergWarnActivity target;

    /**
     * Kept so unbind can detach the click listener from the back image.
     */
    private View view2131296657;

    @UiThread
    public EmergWarnActivity_ViewBinding(EmergWarnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmergWarnActivity_ViewBinding(final EmergWarnActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted description if the id is missing or the view has
        // another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvEmeTitle = Utils.findRequiredViewAsType(source, R.id.tv_emerg_title, "field 'tvEmeTitle'", TextView.class);
        target.tvEmeTime = Utils.findRequiredViewAsType(source, R.id.tv_emerg_time, "field 'tvEmeTime'", TextView.class);
        target.wvEmeContent = Utils.findRequiredViewAsType(source, R.id.wv_emerg_content, "field 'wvEmeContent'", WebView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'backOnClick'");
        view2131296657 = view;
        // The debouncing listener ignores clicks that follow one another too quickly, so one tap
        // goes back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.backOnClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EmergWarnActivity target = this.target;
        // Bindings clear once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvEmeTitle = null;
        target.tvEmeTime = null;
        target.wvEmeContent = null;
        target.llLayout = null;

        // Removing the listener drops the view's hold on the activity.
        view2131296657.setOnClickListener(null);
        view2131296657 = null;
    }
}
