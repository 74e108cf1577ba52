/*
 * Wires ReportInspecFragment to its inflated layout. The constructor resolves each required id in
 * the source view and assigns the name and time TextViews and the three RecyclerViews into the
 * fragment. It routes clicks on the name, the time and the three add buttons to btnOnClick through
 * debouncing listeners. The clicked views are kept so unbind can remove their listeners before
 * nulling them and the fragment's fields. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package biz.minomex.emergency.fragment.Modif.reportinspec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReportInspecFragment_ViewBinding implements Unbinder {
  private ReportInspecFragment target;

  /**
   * Kept only so unbind can detach listeners; the three add buttons have no fragment field of
   * their own.
   */
  private View viewReport01Name;
  private View viewReport01Time;
  private View viewBtnReport07;
  private View viewBtnReport08;
  private View viewBtnReport09;

  @UiThread
  public ReportInspecFragment_ViewBinding(final ReportInspecFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_report_01_name, "field 'tvStatuName' and method 'btnOnClick'");
    target.tvStatuName = Utils.castView(view, R.id.tv_report_01_name, "field 'tvStatuName'", TextView.class);
    viewReport01Name = view;
    // The debouncing listener ignores a click that comes too soon after one already handled, so a
    // fast double tap on an add button grows its grid once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_01_time, "field 'tvStatuTime' and method 'btnOnClick'");
    target.tvStatuTime = Utils.castView(view, R.id.tv_report_01_time, "field 'tvStatuTime'", TextView.class);
    viewReport01Time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnClick(p0);
      }
    });
    // The lists are only looked up and cast. They get no listener here, because item clicks are
    // set by the adapter.
    target.rView07 = Utils.findRequiredViewAsType(source, R.id.rv_report07, "field 'rView07'", RecyclerView.class);
    target.rView08 = Utils.findRequiredViewAsType(source, R.id.rv_report08, "field 'rView08'", RecyclerView.class);
    target.rView09 = Utils.findRequiredViewAsType(source, R.id.rv_report09, "field 'rView09'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_report07, "method 'btnOnClick'");
    viewBtnReport07 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_report08, "method 'btnOnClick'");
    viewBtnReport08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_report09, "method 'btnOnClick'");
    viewBtnReport09 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportInspecFragment target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the inflated views.
    target.tvStatuName = null;
    target.tvStatuTime = null;
    target.rView07 = null;
    target.rView08 = null;
    target.rView09 = null;

    viewReport01Name.setOnClickListener(null);
    viewReport01Name = null;
    viewReport01Time.setOnClickListener(null);
    viewReport01Time = null;
    viewBtnReport07.setOnClickListener(null);
    viewBtnReport07 = null;
    viewBtnReport08.setOnClickListener(null);
    viewBtnReport08 = null;
    viewBtnReport09.setOnClickListener(null);
    viewBtnReport09 = null;
  }
}
