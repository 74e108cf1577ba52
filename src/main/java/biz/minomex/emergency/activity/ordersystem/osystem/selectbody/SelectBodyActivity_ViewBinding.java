/*
 * Connects SelectBodyActivity's annotated fields and click handler to views in its layout: the
 * constructor looks up each required view by id, stores it in the target's field, and routes taps
 * on the back and cancel views to onclick through debouncing listeners, while unbind reverses all
 * of it. A lookup throws an exception naming the field or method if its view is missing or of the
 * wrong type.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.selectbody;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectBodyActivity_ViewBinding implements Unbinder {
  private SelectBodyActivity target;

  private View view2131296657;
  private View view2131296360;

  @UiThread
  public SelectBodyActivity_ViewBinding(SelectBodyActivity target) {
    // Uses the window's decor view as the root, so views are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBodyActivity_ViewBinding(final SelectBodyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.rv_select_boy, "field 'rView'", RecyclerView.class);
    target.etSS = Utils.findRequiredViewAsType(source, R.id.et_ss, "field 'etSS'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onclick'");
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qx, "method 'onclick'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBodyActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rView = null;
    target.etSS = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity.
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
