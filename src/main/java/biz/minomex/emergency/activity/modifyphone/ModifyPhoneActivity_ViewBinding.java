/*
 * Connects ModifyPhoneActivity to its layout. The title and phone text views are looked up by id
 * and stored in the activity. The back image and modify button each get a debounced click listener
 * that calls getOnClick. The two clickable views are kept only so unbind can detach their
 * listeners. unbind nulls every reference and throws if called a second time.
 */
package biz.minomex.emergency.activity.modifyphone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View viewImgBack;
  private View viewModifyNow;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_modify_phone, "field 'tvPhone'", TextView.class);
    // The back image has no activity field, so it is only looked up for its click binding.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'getOnClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_modify_now, "method 'getOnClick'");
    viewModifyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPhone = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewModifyNow.setOnClickListener(null);
    viewModifyNow = null;
  }
}
