/*
 * Connects SexFragment to its layout. The constructor finds ll_cancel, tv_nan and tv_nv in the
 * source view, keeps each one in a field, and sends their clicks to target.getOnClick. unbind
 * reverses this by clearing the listeners and references, and it can run only once per binding.
 */
package biz.minomex.emergency.activity.personinfor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SexFragment_ViewBinding implements Unbinder {
  private SexFragment target;

  private View view2131296747;

  private View view2131297194;

  private View view2131297200;

  @UiThread
  public SexFragment_ViewBinding(final SexFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source; the string names the bound method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.ll_cancel, "method 'getOnClick'");
    view2131296747 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap posts one event instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nan, "method 'getOnClick'");
    view2131297194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nv, "method 'getOnClick'");
    view2131297200 = view;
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
    // Checking and then nulling target marks the binding as cleared, so a second unbind throws
    // instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
  }
}
