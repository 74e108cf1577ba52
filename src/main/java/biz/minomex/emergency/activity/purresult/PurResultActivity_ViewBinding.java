/*
 * Connects PurResultActivity's annotated view fields and click handler to the views of a layout,
 * and undoes that link in unbind. The constructor looks up each required view by id, casts it to
 * the field's type and assigns it on the activity. The four clickable views also get a listener
 * that forwards to getBackLintenr. References to those four views are kept so unbind can detach
 * their listeners, after which the activity's fields are null.
 */
package biz.minomex.emergency.activity.purresult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PurResultActivity_ViewBinding implements Unbinder {
  private PurResultActivity target;

  private View view2131296359;

  private View view2131296655;

  private View view2131296657;

  private View view2131296676;

  @UiThread
  public PurResultActivity_ViewBinding(PurResultActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurResultActivity_ViewBinding(final PurResultActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type raises an exception that names the quoted field or method.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_result_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_result_price, "field 'tvPrice'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.tv_result_content, "field 'wvContent'", WebView.class);
    target.tvTakeCare = Utils.findRequiredViewAsType(source, R.id.tv_result_takecare, "field 'tvTakeCare'", TextView.class);
    target.tvDuiHuan = Utils.findRequiredViewAsType(source, R.id.tv_pru_duihuan, "field 'tvDuiHuan'", TextView.class);
    target.imgResult = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'imgResult'", ImageView.class);
    target.tvItemNum = Utils.findRequiredViewAsType(source, R.id.tv_item_num, "field 'tvItemNum'", TextView.class);
    target.tvKucun = Utils.findRequiredViewAsType(source, R.id.tv_kecun, "field 'tvKucun'", TextView.class);
    // The purchase button and the add icon are each assigned to a field and also get the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_pur_result, "field 'btnResult' and method 'getBackLintenr'");
    target.btnResult = Utils.castView(view, R.id.btn_pur_result, "field 'btnResult'", Button.class);
    view2131296359 = view;
    // DebouncingOnClickListener filters rapid repeat taps before it calls the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBackLintenr(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'getBackLintenr'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBackLintenr(p0);
      }
    });
    // The back and minus views have no field; only their stored view reference is kept so the
    // listener can be removed.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'getBackLintenr'");
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBackLintenr(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_minus, "method 'getBackLintenr'");
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBackLintenr(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurResultActivity target = this.target;
    // A second unbind call fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvPrice = null;
    target.wvContent = null;
    target.tvTakeCare = null;
    target.tvDuiHuan = null;
    target.imgResult = null;
    target.tvItemNum = null;
    target.tvKucun = null;
    target.btnResult = null;
    target.imgAdd = null;

    // Listeners are removed from the stored views so they no longer call into the activity.
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
  }
}
