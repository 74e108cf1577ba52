/*
 * Binds VolPerDetaActivity's six annotated views and its two click targets. The back icon and the
 * phone row both go to onClickBack, which tells them apart by view id. unbind nulls every field
 * and detaches both listeners, and may run only once per binding.
 */
package biz.minomex.emergency.activity.volperdeta;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VolPerDetaActivity_ViewBinding implements Unbinder {
  private VolPerDetaActivity target;

  /**
   * Back icon, kept so unbind can remove its listener.
   */
  private View view2131296657;

  /**
   * Phone row, kept for the same reason.
   */
  private View view2131296809;

  @UiThread
  public VolPerDetaActivity_ViewBinding(VolPerDetaActivity target) {
    // Uses the window's decor view as the search root, so every lookup needs the content layout to
    // be inflated already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolPerDetaActivity_ViewBinding(VolPerDetaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // names the field in the message, so layout changes show up at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgVol = Utils.findRequiredViewAsType(source, R.id.img_vol_per, "field 'imgVol'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_vol_per_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_vol_per_sex, "field 'tvSex'", TextView.class);
    target.tvTell = Utils.findRequiredViewAsType(source, R.id.tv_vol_per_tell, "field 'tvTell'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_vol_per_type, "field 'tvType'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickBack'");
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    // The phone row reuses the local variable and the same handler; the id switch in onClickBack
    // separates the two cases.
    view = Utils.findRequiredView(source, R.id.ll_vol_per, "method 'onClickBack'");
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VolPerDetaActivity target = this.target;
    // target is nulled before the fields are cleared, so repeated unbind calls throw instead of
    // acting on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgVol = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvTell = null;
    target.tvType = null;

    // Removing the listeners releases the anonymous classes that capture target.
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
  }
}
