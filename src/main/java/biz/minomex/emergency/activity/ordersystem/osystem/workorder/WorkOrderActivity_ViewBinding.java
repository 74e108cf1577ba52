/*
 * Connects WorkOrderActivity to its layout. It looks up each bound view by id, stores it in the
 * activity's field, and sends the clicks of five views to backOnClick, which tells them apart by
 * view id. unbind reverses this: it nulls the activity's fields and detaches the listeners. It
 * must be called at most once per binding.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WorkOrderActivity_ViewBinding implements Unbinder {
  private WorkOrderActivity target;

  private View btnAllView;
  private View btnYbjView;
  private View btnDbView;
  private View btnYjxView;
  private View imgBackView;

  @UiThread
  public WorkOrderActivity_ViewBinding(WorkOrderActivity target) {
    // Using the window's decor view as the root lets any id in the whole window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderActivity_ViewBinding(final WorkOrderActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when the id is absent or has another type, and the quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tv_all, "field 'btnAll' and method 'backOnClick'");
    target.btnAll = Utils.castView(view, R.id.btn_tv_all, "field 'btnAll'", TextView.class);
    btnAllView = view;
    // The debouncing listener drops a click that arrives right after another handled click, so a
    // double tap does not toggle a filter twice. Every listener here forwards to backOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_work_ybj, "field 'btnYBJ' and method 'backOnClick'");
    target.btnYBJ = Utils.castView(view, R.id.btn_work_ybj, "field 'btnYBJ'", TextView.class);
    btnYbjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_work_db, "field 'btnDB' and method 'backOnClick'");
    target.btnDB = Utils.castView(view, R.id.btn_work_db, "field 'btnDB'", TextView.class);
    btnDbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_work_yjx, "field 'btnYJX' and method 'backOnClick'");
    target.btnYJX = Utils.castView(view, R.id.btn_work_yjx, "field 'btnYJX'", TextView.class);
    btnYjxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick(p0);
      }
    });
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.rv_work_order, "field 'rView'", RecyclerView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    // img_back has no field in the activity, only a click handler, so only the View is kept, to
    // detach its listener later.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'backOnClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnAll = null;
    target.btnYBJ = null;
    target.btnDB = null;
    target.btnYJX = null;
    target.llAll = null;
    target.rView = null;
    target.llNone = null;
    target.tvNone = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    btnAllView.setOnClickListener(null);
    btnAllView = null;
    btnYbjView.setOnClickListener(null);
    btnYbjView = null;
    btnDbView.setOnClickListener(null);
    btnDbView = null;
    btnYjxView.setOnClickListener(null);
    btnYjxView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
