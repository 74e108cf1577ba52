/*
 * Binds rView and mSpringView from the fragment's layout by id. ButterKnife's
 * findRequiredViewAsType throws if either view is missing or has the wrong type. unbind nulls both
 * fields and the target, so a second unbind throws IllegalStateException.
 */
package biz.minomex.emergency.activity.emergcomm.Comm.commstaff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;

public class CommStaffFragment_ViewBinding implements Unbinder {
  private CommStaffFragment target;

  @UiThread
  public CommStaffFragment_ViewBinding(CommStaffFragment target, View source) {
    this.target = target;

    target.rView = Utils.findRequiredViewAsType(source, R.id.rv_conm_staff, "field 'rView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.sp_unlock, "field 'mSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommStaffFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rView = null;
    target.mSpringView = null;
  }
}
