/*
 * Binds an activity's title, list and text field to views found under a root view. It routes
 * clicks on three views (back image, report button, login button) to the single backOnclick
 * handler through debouncing listeners. unbind reverses all of this once, clearing the fields and
 * listeners.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.repairsitu;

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

public class RepairSituActivity_ViewBinding implements Unbinder {
  private RepairSituActivity target;

  private View view2131296657;

  private View view2131296362;

  private View view2131296342;

  @UiThread
  public RepairSituActivity_ViewBinding(RepairSituActivity target) {
    // With no root given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairSituActivity_ViewBinding(final RepairSituActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing or has the wrong type, instead of
    // leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.rv_report09, "field 'rView'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'backOnclick'");
    // The view is kept so unbind can detach its listener later.
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnclick(p0);
      }
    });
    // All three views call the same backOnclick, so the activity must tell them apart by the view
    // it receives.
    view = Utils.findRequiredView(source, R.id.btn_report, "method 'backOnclick'");
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'backOnclick'");
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairSituActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rView = null;
    target.etContent = null;

    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
  }
}
