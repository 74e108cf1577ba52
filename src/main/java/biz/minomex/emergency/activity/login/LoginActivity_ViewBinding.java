/*
 * Connects LoginActivity's fields and click handler to its layout, and tears that down in unbind.
 * The clear icon and the login button are each stored both as a typed field on the activity and in
 * a private field here, and both call btnLoging through a debouncing listener. The phone field is
 * only looked up. unbind may run once, and it clears the fields and the listeners.
 */
package biz.minomex.emergency.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View view2131296660;
    private View view2131296342;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'btnLoging'");
        // One lookup serves both the field and the click binding; castView throws if the view is
        // not an ImageView.
        target.imgDel = Utils.castView(view, R.id.img_del, "field 'imgDel'", ImageView.class);
        view2131296660 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnLoging(p0);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'btnLoging'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        view2131296342 = view;
        // Debouncing keeps a quick double tap from sending the phone number twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnLoging(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind fails here rather than on view fields that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgDel = null;
        target.etPhone = null;
        target.btnLogin = null;

        // Detaching the listeners ends the anonymous listeners' hold on the activity.
        view2131296660.setOnClickListener(null);
        view2131296660 = null;
        view2131296342.setOnClickListener(null);
        view2131296342 = null;
    }
}
