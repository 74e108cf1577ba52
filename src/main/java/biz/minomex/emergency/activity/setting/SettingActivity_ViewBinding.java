/*
 * Connects SettingActivity's annotated fields and click handler to views in its layout, and
 * releases them again. The constructor looks up each required view by id and assigns the three
 * widget fields on the target. It keeps the five clickable views so unbind can detach their
 * listeners. All five listeners forward to the single getOnClick method, which tells them apart by
 * view id. unbind may run only once; afterwards the target's widget fields are null.
 */
package biz.minomex.emergency.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View imgBackView;

  private View llSettLoginPhoneView;

  private View llSettAboutView;

  private View llSettSignoutView;

  private View llSettRealView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form binds against the activity's whole window, so the content view must
    // already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReal = Utils.findRequiredViewAsType(source, R.id.tv_sett_real, "field 'tvReal'", TextView.class);
    target.imgSettReal = Utils.findRequiredViewAsType(source, R.id.img_sett_real, "field 'imgSettReal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'getOnClick'");
    imgBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sett_login_phone, "method 'getOnClick'");
    llSettLoginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sett_about, "method 'getOnClick'");
    llSettAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sett_signout, "method 'getOnClick'");
    llSettSignoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sett_real, "method 'getOnClick'");
    llSettRealView = view;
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
    SettingActivity target = this.target;
    // A second unbind call throws instead of silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvReal = null;
    target.imgSettReal = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llSettLoginPhoneView.setOnClickListener(null);
    llSettLoginPhoneView = null;
    llSettAboutView.setOnClickListener(null);
    llSettAboutView = null;
    llSettSignoutView.setOnClickListener(null);
    llSettSignoutView = null;
    llSettRealView.setOnClickListener(null);
    llSettRealView = null;
  }
}
