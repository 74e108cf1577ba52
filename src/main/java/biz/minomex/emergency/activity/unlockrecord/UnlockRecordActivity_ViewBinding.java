/*
 * Binds the activity's layout views into its annotated fields and sends clicks on the back image
 * to onClickBack; unbind reverses both. The one-argument constructor binds against the window's
 * decor view. unbind works once, and a second call throws IllegalStateException because target has
 * already been cleared.
 */
package biz.minomex.emergency.activity.unlockrecord;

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

import com.liaoinstan.springview.widget.SpringView;

public class UnlockRecordActivity_ViewBinding implements Unbinder {
  private UnlockRecordActivity target;

  /**
   * Kept so unbind can remove the click listener it set on the back view.
   */
  private View view2131296657;

  @UiThread
  public UnlockRecordActivity_ViewBinding(UnlockRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnlockRecordActivity_ViewBinding(final UnlockRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given type, and names the
    // field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.sp_unlock, "field 'mSpringView'", SpringView.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.rv_unlock, "field 'rView'", RecyclerView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickBack'");
    view2131296657 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding one to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlockRecordActivity target = this.target;
    // Clearing target first marks the binding as released, so a repeated unbind fails instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mSpringView = null;
    target.rView = null;
    target.llNone = null;
    target.tvNone = null;

    // Removing the listener drops its reference to the activity held by the back view.
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
  }
}
