/*
 * Fills VolunteerActivity's title, name, address and RecyclerView fields and sends back-icon
 * clicks to onClickBack. unbind clears those fields and the listener, and throws if called twice.
 * The footer button is not wired here; the activity sets its listener itself.
 */
package biz.minomex.emergency.activity.volunteer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VolunteerActivity_ViewBinding implements Unbinder {
  private VolunteerActivity target;

  /**
   * Back icon, kept so unbind can detach its listener.
   */
  private View view2131296657;

  @UiThread
  public VolunteerActivity_ViewBinding(VolunteerActivity target) {
    // Uses the window decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerActivity_ViewBinding(VolunteerActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_vol_name, "field 'tvName'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_vol_add, "field 'tvAdd'", TextView.class);
    // A missing id or wrong view type throws at bind time, with the field name in the message.
    target.rView = Utils.findRequiredViewAsType(source, R.id.rv_volunteer, "field 'rView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickBack'");
    view2131296657 = view;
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
    VolunteerActivity target = this.target;
    // target is nulled first, so a second unbind fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvAdd = null;
    target.rView = null;

    view2131296657.setOnClickListener(null);
    view2131296657 = null;
  }
}
