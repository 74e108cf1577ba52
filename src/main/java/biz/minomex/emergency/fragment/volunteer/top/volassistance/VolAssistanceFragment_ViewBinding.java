/*
 * ButterKnife view binding for VolAssistanceFragment. The constructor looks up each annotated view
 * in source, assigns it to the fragment's field, and routes clicks on the phone and message areas
 * to setOnClick. unbind reverses this by clearing the fields and click listeners, and a second
 * call throws.
 */
package biz.minomex.emergency.fragment.volunteer.top.volassistance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VolAssistanceFragment_ViewBinding implements Unbinder {
  private VolAssistanceFragment target;

  /**
   * Kept so unbind can remove the listener after the fragment's field is cleared.
   */
  private View rlPhoneView;

  private View rlBtmMassegeView;

  @UiThread
  public VolAssistanceFragment_ViewBinding(final VolAssistanceFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw at once if the id is missing from the layout or the view has another
    // type.
    target.tvCaller = Utils.findRequiredViewAsType(source, R.id.tv_home_goto_caller, "field 'tvCaller'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_unread_num, "field 'tvPhoneNum'", TextView.class);
    target.tvDisTance = Utils.findRequiredViewAsType(source, R.id.tv_home_goto_distance, "field 'tvDisTance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'setOnClick'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneView = view;
    // The debouncing listener drops clicks that come in quick succession, so setOnClick is not run
    // twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnClick(clicked);
      }
    });
    target.tvGotoRein = Utils.findRequiredViewAsType(source, R.id.tv_home_goto_rein, "field 'tvGotoRein'", TextView.class);
    // This view has only a click handler and no field, so it is held only here.
    view = Utils.findRequiredView(source, R.id.rl_btm_massege, "method 'setOnClick'");
    rlBtmMassegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VolAssistanceFragment target = this.target;
    // Guards against a second unbind, when the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaller = null;
    target.tvPhoneNum = null;
    target.tvDisTance = null;
    target.rlPhone = null;
    target.tvGotoRein = null;

    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlBtmMassegeView.setOnClickListener(null);
    rlBtmMassegeView = null;
  }
}
