/*
 * Connects UnrAuthenFragment's prompt field to its view in the inflated layout and sends taps on
 * it to getOnClick through a debounced listener. The constructor fills the field, and unbind must
 * be called once afterwards to clear it and detach the listener.
 */
package biz.minomex.emergency.fragment.Modif.btm.unrauthen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UnrAuthenFragment_ViewBinding implements Unbinder {
    private UnrAuthenFragment target;

    /**
     * Keeps the clicked view so unbind can remove its listener after the fragment's field is
     * nulled.
     */
    private View view2131297246;

    @UiThread
    public UnrAuthenFragment_ViewBinding(final UnrAuthenFragment target, View source) {
        this.target = target;

        View view;
        // The description strings name the field and method in the error raised when the view is
        // absent or of the wrong type.
        target.tvUnrPhone = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_unr_phone, "field 'tvUnrPhone' and method 'getOnClick'"), R.id.tv_unr_phone, "field 'tvUnrPhone'", TextView.class);
        view2131297246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getOnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UnrAuthenFragment target = this.target;
        // A second unbind throws rather than passing silently, since target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUnrPhone = null;

        view2131297246.setOnClickListener(null);
        view2131297246 = null;
    }
}
