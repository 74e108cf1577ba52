/*
 * Binds SafetyFragment's rView field to the rv_mall view of the inflated layout, and clears that
 * field again on unbind.
 */
package biz.minomex.emergency.fragment.Modif.safety;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SafetyFragment_ViewBinding implements Unbinder {
  private SafetyFragment target;

  @UiThread
  public SafetyFragment_ViewBinding(SafetyFragment target, View source) {
    this.target = target;

    // Throws if rv_mall is missing or is not a RecyclerView, using the quoted field name in the
    // message.
    target.rView = Utils.findRequiredViewAsType(source, R.id.rv_mall, "field 'rView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyFragment target = this.target;
    // A second unbind fails fast instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rView = null;
  }
}
