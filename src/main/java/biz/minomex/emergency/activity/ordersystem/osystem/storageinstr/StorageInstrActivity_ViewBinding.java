/*
 * Binds the activity's title, station name, list and submit views by id. Clicks on the station
 * name, submit button and back image go to OnClick through ButterKnife's
 * DebouncingOnClickListener, which ignores rapid repeat clicks. unbind reverses this by clearing
 * the fields and listeners, and it can run only once.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.storageinstr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StorageInstrActivity_ViewBinding implements Unbinder {
  private StorageInstrActivity target;

  private View tvReport01NameView;
  private View btnSubmitView;
  private View imgBackView;

  @UiThread
  public StorageInstrActivity_ViewBinding(StorageInstrActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorageInstrActivity_ViewBinding(final StorageInstrActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when an id is missing from the layout, so the layout must keep
    // these ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_report_01_name, "field 'tvStatuName' and method 'OnClick'");
    target.tvStatuName = Utils.castView(view, R.id.tv_report_01_name, "field 'tvStatuName'", TextView.class);
    // The view is kept so that unbind can remove its listener.
    tvReport01NameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_instr_view, "field 'rvView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'OnClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'OnClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StorageInstrActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStatuName = null;
    target.rvView = null;
    target.btnSubmit = null;

    // Removing the listeners drops their references to the activity.
    tvReport01NameView.setOnClickListener(null);
    tvReport01NameView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
