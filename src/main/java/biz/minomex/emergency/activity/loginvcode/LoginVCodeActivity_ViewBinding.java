/*
 * Connects LoginVCodeActivity's views to its fields and click handler. The constructor finds each
 * view by ID under a root view, casts it into the matching activity field and attaches a click
 * listener that forwards to btnLoginVCode. References to the five clickable views are kept so that
 * unbind can detach their listeners and null the fields. unbind can succeed only once.
 */
package biz.minomex.emergency.activity.loginvcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginVCodeActivity_ViewBinding implements Unbinder {
  private LoginVCodeActivity target;

  private View tvLoginUseragreView;
  private View btnVCodeView;
  private View btnLoginView;
  private View checkBoxView;
  private View imgBackView;

  @UiThread
  public LoginVCodeActivity_ViewBinding(LoginVCodeActivity target) {
    // With no root given, lookups start from the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginVCodeActivity_ViewBinding(final LoginVCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the ID is missing from the layout, so
    // a renamed ID shows up when binding rather than later.
    view = Utils.findRequiredView(source, R.id.tv_login_useragre, "field 'tvLoginUseragre' and method 'btnLoginVCode'");
    target.tvLoginUseragre = Utils.castView(view, R.id.tv_login_useragre, "field 'tvLoginUseragre'", TextView.class);
    tvLoginUseragreView = view;
    // The debouncing listener drops rapid repeat clicks before they reach btnLoginVCode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLoginVCode(p0);
      }
    });
    // The code field has no click binding, so it is assigned directly and no view reference is
    // kept for it.
    target.edCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_vcode, "field 'btnVCode' and method 'btnLoginVCode'");
    target.btnVCode = Utils.castView(view, R.id.btn_login_vcode, "field 'btnVCode'", Button.class);
    btnVCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLoginVCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'btnLoginVCode'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLoginVCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox, "field 'checkBox' and method 'btnLoginVCode'");
    target.checkBox = Utils.castView(view, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLoginVCode(p0);
      }
    });
    // The back image is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'btnLoginVCode'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLoginVCode(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginVCodeActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginUseragre = null;
    target.edCode = null;
    target.btnVCode = null;
    target.btnLogin = null;
    target.checkBox = null;

    // Detaching the listeners drops the anonymous classes that hold target, so the activity is no
    // longer referenced through these views.
    tvLoginUseragreView.setOnClickListener(null);
    tvLoginUseragreView = null;
    btnVCodeView.setOnClickListener(null);
    btnVCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
