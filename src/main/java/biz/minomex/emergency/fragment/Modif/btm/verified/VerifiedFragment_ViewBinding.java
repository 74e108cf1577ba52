/*
 * Connects VerifiedFragment's four annotated fields to views in the inflated layout and sends taps
 * on the next-step button to setOnClick through a debounced listener. The constructor fills the
 * fields, and unbind must be called once afterwards to null them and detach the listener.
 */
package biz.minomex.emergency.fragment.Modif.btm.verified;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerifiedFragment_ViewBinding implements Unbinder {
    private VerifiedFragment target;

    /**
     * Holds the button so unbind can remove its listener even after the fragment's field is
     * nulled.
     */
    private View view2131296354;

    @UiThread
    public VerifiedFragment_ViewBinding(final VerifiedFragment target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_verifi_name, "field 'etName'", EditText.class);
        target.etId = Utils.findRequiredViewAsType(source, R.id.et_verifi_id, "field 'etId'", EditText.class);
        target.btnStep = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnStep' and method 'setOnClick'"), R.id.btn_next_step, "field 'btnStep'", Button.class);
        view2131296354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_verifi_prompt, "field 'tvPrompt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifiedFragment target = this.target;
        // A second unbind throws rather than passing silently, since target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etId = null;
        target.btnStep = null;
        target.tvPrompt = null;

        // Detaching the listener drops the anonymous listener's reference to the fragment.
        view2131296354.setOnClickListener(null);
        view2131296354 = null;
    }
}
