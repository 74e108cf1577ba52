/*
 * Wires IntegralActivity's annotated fields and click handlers to its layout, and undoes that
 * wiring later. The constructor looks up two TextViews into the activity's fields. It attaches a
 * debouncing listener to the back image and to the four category rows, and keeps each clicked view
 * in its own field so unbind can detach it. unbind may be called only once, and afterwards the
 * activity's view fields are null.
 */
package biz.minomex.emergency.activity.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IntegralActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null marks the bindings as cleared.
     */
    private IntegralActivity target;

    /**
     * Each of these fields keeps a clicked view so that unbind can remove its listener.
     */
    private View view2131296657;
    private View view2131296776;
    private View view2131296777;
    private View view2131296779;
    private View view2131296778;

    @UiThread
    public IntegralActivity_ViewBinding(IntegralActivity target) {
        // The window's decor view is the root for every lookup, so the layout must already be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
        this.target = target;

        View view;
        // This throws if the id is missing or the view is not a TextView; the string names the
        // field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvIntegral_ = Utils.findRequiredViewAsType(source, R.id.tv_integral_, "field 'tvIntegral_'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'OnClickBack'");
        view2131296657 = view;
        // The debouncing listener ignores a rapid second click, so a double tap calls OnClickBack
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickBack(p0);
            }
        });
        // All four rows share pointOnClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.ll_integral_01, "method 'pointOnClick'");
        view2131296776 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pointOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_integral_02, "method 'pointOnClick'");
        view2131296777 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pointOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_integral_04, "method 'pointOnClick'");
        view2131296779 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pointOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_integral_03, "method 'pointOnClick'");
        view2131296778 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pointOnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralActivity target = this.target;
        // A second call fails here instead of dereferencing view fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be released while the activity object lives
        // on.
        target.tvTitle = null;
        target.tvIntegral_ = null;

        // Listeners are removed before the references go, so the anonymous listeners stop holding
        // the activity.
        view2131296657.setOnClickListener(null);
        view2131296657 = null;
        view2131296776.setOnClickListener(null);
        view2131296776 = null;
        view2131296777.setOnClickListener(null);
        view2131296777 = null;
        view2131296779.setOnClickListener(null);
        view2131296779 = null;
        view2131296778.setOnClickListener(null);
        view2131296778 = null;
    }
}
