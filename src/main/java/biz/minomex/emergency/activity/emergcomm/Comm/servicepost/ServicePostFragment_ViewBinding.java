/*
 * Connects ServicePostFragment's four view fields to views found by ID under a root view, and
 * clears them again on unbind. Utils.findRequiredViewAsType fails when a required ID is absent
 * from the layout or has the wrong type.
 */
package biz.minomex.emergency.activity.emergcomm.Comm.servicepost;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;

public class ServicePostFragment_ViewBinding implements Unbinder {
  private ServicePostFragment target;

  @UiThread
  public ServicePostFragment_ViewBinding(ServicePostFragment target, View source) {
    this.target = target;

    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.sp_unlock, "field 'mSpringView'", SpringView.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.rv_unlock, "field 'rView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicePostFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed views.
    target.llNone = null;
    target.tvNone = null;
    target.mSpringView = null;
    target.rView = null;
  }
}
