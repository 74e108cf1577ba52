/*
 * Connects WkOrderDetailActivity to its layout. The constructor looks up each required view by id,
 * assigns it to the matching activity field and routes clicks on the report, repair and back views
 * to backOnclick. Lookups start from the activity's decor view unless another root is given.
 * unbind reverses this by nulling the fields, removing the three click listeners and dropping the
 * activity, and a second unbind call throws.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.wkorderdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WkOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, and that null marks the bindings as
   * already cleared.
   */
  private WkOrderDetailActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners even after the activity
   * fields have been nulled.
   */
  private View viewBtnReport;

  private View viewBtnLogin;

  private View viewImgBack;

  /**
   * Binds against the whole window by using the decor view as the search root.
   */
  @UiThread
  public WkOrderDetailActivity_ViewBinding(WkOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WkOrderDetailActivity_ViewBinding(final WkOrderDetailActivity target, View source) {
    this.target = target;

    // Each findRequired lookup fails with the quoted field or method description when the id is
    // missing from the layout or has the wrong type.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_wk_order_01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_wk_order_02, "field 'tv02'", TextView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_wk_order_03, "field 'tv03'", TextView.class);
    target.tv04 = Utils.findRequiredViewAsType(source, R.id.tv_wk_order_04, "field 'tv04'", TextView.class);
    target.tv055 = Utils.findRequiredViewAsType(source, R.id.tv_wk_order_055, "field 'tv055'", LinearLayout.class);
    target.tv05 = Utils.findRequiredViewAsType(source, R.id.tv_wk_order_05, "field 'tv05'", TextView.class);
    target.tv06 = Utils.findRequiredViewAsType(source, R.id.tv_wk_order_06, "field 'tv06'", TextView.class);
    target.tv07 = Utils.findRequiredViewAsType(source, R.id.tv_wk_order_07, "field 'tv07'", TextView.class);
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_wk_order_info_01, "field 'll01'", LinearLayout.class);
    target.ll03 = Utils.findRequiredViewAsType(source, R.id.ll_wk_order_info_03, "field 'll03'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // btn_report is both a field and a click target, so it is looked up once, cast and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_report, "field 'btnReport' and method 'backOnclick'");
    target.btnReport = Utils.castView(view, R.id.btn_report, "field 'btnReport'", TextView.class);
    viewBtnReport = view;
    // DebouncingOnClickListener ignores clicks that arrive right after a previous one until the
    // next frame, so a quick double tap calls backOnclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnclick(p0);
      }
    });
    target.rView = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rView'", RecyclerView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.rView1 = Utils.findRequiredViewAsType(source, R.id.rv_report_01, "field 'rView1'", RecyclerView.class);
    target.rView2 = Utils.findRequiredViewAsType(source, R.id.rv_report_02, "field 'rView2'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.llRepairResults = Utils.findRequiredViewAsType(source, R.id.ll_repair_results, "field 'llRepairResults'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'backOnclick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnclick(p0);
      }
    });
    target.tvRepairContent = Utils.findRequiredViewAsType(source, R.id.tv_repair_content, "field 'tvRepairContent'", TextView.class);
    // img_back has no field and is only bound for the click that finishes the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'backOnclick'");
    viewImgBack = view;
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
    WkOrderDetailActivity target = this.target;
    // Checking target first makes a repeated unbind fail loudly instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tv03 = null;
    target.tv04 = null;
    target.tv055 = null;
    target.tv05 = null;
    target.tv06 = null;
    target.tv07 = null;
    target.ll01 = null;
    target.ll03 = null;
    target.tvNum = null;
    target.btnReport = null;
    target.rView = null;
    target.tvComment = null;
    target.rView1 = null;
    target.rView2 = null;
    target.etContent = null;
    target.llRepairResults = null;
    target.btnLogin = null;
    target.tvRepairContent = null;

    // Removing the listeners releases the anonymous classes that hold a reference to the activity.
    viewBtnReport.setOnClickListener(null);
    viewBtnReport = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
