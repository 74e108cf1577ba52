/*
 * Binds the waiting fragment's LinearLayout field to the view with id ll_dialog_waiting and clears
 * it again on unbind.
 */
package biz.minomex.emergency.fragment.helper.top.dialogwaiting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DialogWaitingFragment_ViewBinding implements Unbinder {
  private DialogWaitingFragment target;

  @UiThread
  public DialogWaitingFragment_ViewBinding(DialogWaitingFragment target, View source) {
    this.target = target;

    target.lldiawit = Utils.findRequiredViewAsType(source, R.id.ll_dialog_waiting, "field 'lldiawit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogWaitingFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lldiawit = null;
  }
}
