/*
 * Connects PurchaseActivity's eleven annotated view fields to views found by id, and routes clicks
 * on both the back button and the copy button to the single onClick method. onClick tells the two
 * buttons apart by view id. Each lookup throws if the id is missing or the view type differs, so
 * the layout must provide all thirteen ids. unbind clears the fields and both listeners and may
 * run only once.
 */
package biz.minomex.emergency.activity.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PurchaseActivity_ViewBinding implements Unbinder {
  private PurchaseActivity target;

  /**
   * The two button references are kept only so that unbind can detach their listeners.
   */
  private View viewImgBack;

  private View viewBtnClickCopy;

  @UiThread
  public PurchaseActivity_ViewBinding(PurchaseActivity target) {
    // Uses the decor view as the root, so the search covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseActivity_ViewBinding(final PurchaseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_pur_ticket_code, "field 'tvCode'", TextView.class);
    // The view under this id must be a WebView, or the type check in findRequiredViewAsType
    // throws.
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.tv_result_content, "field 'wvContent'", WebView.class);
    target.tvTakeCare = Utils.findRequiredViewAsType(source, R.id.tv_result_takecare, "field 'tvTakeCare'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img_pur, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_pur_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_pur_price, "field 'tvPrice'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_pur_price1, "field 'tvPrice1'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_pur_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_pur_time, "field 'tvTime'", TextView.class);
    target.tvDuiHuan = Utils.findRequiredViewAsType(source, R.id.tv_pru_duihuan, "field 'tvDuiHuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    // Both debouncing listeners forward the clicked view, and onClick chooses its branch from that
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_click_copy, "method 'onClick'");
    viewBtnClickCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseActivity target = this.target;
    // A repeated unbind fails here, because target was cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCode = null;
    target.wvContent = null;
    target.tvTakeCare = null;
    target.img = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvPrice1 = null;
    target.tvNum = null;
    target.tvTime = null;
    target.tvDuiHuan = null;

    // Detaching each listener removes its reference to the activity, so a destroyed activity is
    // not kept reachable through the button views.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnClickCopy.setOnClickListener(null);
    viewBtnClickCopy = null;
  }
}
