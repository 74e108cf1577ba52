/*
 * Connects UserAgreeActivity's ButterKnife annotations to real views. The constructor looks up the
 * title TextView and the back button under the given root and sends back clicks to onVClick.
 * unbind reverses every assignment, so the binding must be created first and unbound once.
 */
package biz.minomex.emergency.activity.useragree;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserAgreeActivity_ViewBinding implements Unbinder {
  private UserAgreeActivity target;

  /**
   * Keeps the back button so unbind can detach its listener.
   */
  private View view2131296657;

  @UiThread
  public UserAgreeActivity_ViewBinding(UserAgreeActivity target) {
    // With no explicit root, the search runs from the activity window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgreeActivity_ViewBinding(UserAgreeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onVClick'");
    view2131296657 = view;
    // The debouncing listener filters rapid repeated clicks before passing one on to onVClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreeActivity target = this.target;
    // Because target is cleared first, a second unbind throws IllegalStateException instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
  }
}
