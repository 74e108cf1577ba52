/*
 * Connects UsageRateActivity's annotated fields and back-button handler to views found under a
 * source view, and undoes that on unbind. Construction looks up the title text, the list and the
 * back button, and fails if any required view is missing; unbind may run only once.
 */
package biz.minomex.emergency.activity.datastati.dato.usagerate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UsageRateActivity_ViewBinding implements Unbinder {
  private UsageRateActivity target;

  /**
   * Kept so that unbind can detach the back button's listener.
   */
  private View view2131296657;

  @UiThread
  public UsageRateActivity_ViewBinding(UsageRateActivity target) {
    // With no source given, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsageRateActivity_ViewBinding(final UsageRateActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.rv_unlock, "field 'rView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'backOnClick'");
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UsageRateActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rView = null;

    view2131296657.setOnClickListener(null);
    view2131296657 = null;
  }
}
