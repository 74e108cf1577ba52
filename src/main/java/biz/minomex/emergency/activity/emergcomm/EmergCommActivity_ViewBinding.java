/*
 * Connects EmergCommActivity's title text, tab list and back-button handler to views under a
 * source view, and detaches them on unbind. Each lookup fails when the required view is absent.
 * unbind clears the fields, removes the click listener and may run only once.
 */
package biz.minomex.emergency.activity.emergcomm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EmergCommActivity_ViewBinding implements Unbinder {
  private EmergCommActivity target;

  /**
   * Held only so that unbind can clear the back button's listener.
   */
  private View view2131296657;

  @UiThread
  public EmergCommActivity_ViewBinding(EmergCommActivity target) {
    // With no source given, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmergCommActivity_ViewBinding(final EmergCommActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlHeaderList = Utils.findRequiredViewAsType(source, R.id.lv_header_list, "field 'rlHeaderList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'backOnclick'");
    view2131296657 = view;
    // The debouncing listener suppresses rapid repeat clicks before it calls backOnclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backOnclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergCommActivity target = this.target;
    // A second unbind sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlHeaderList = null;

    view2131296657.setOnClickListener(null);
    view2131296657 = null;
  }
}
