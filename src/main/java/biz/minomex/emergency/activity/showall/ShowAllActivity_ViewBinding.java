/*
 * Connects ShowAllActivity's title and list fields and its back handler to the layout views. The
 * constructor finds each required view, assigns the fields, and keeps the back button so unbind
 * can detach its listener. unbind nulls everything and throws if it is called a second time.
 */
package biz.minomex.emergency.activity.showall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShowAllActivity_ViewBinding implements Unbinder {
  private ShowAllActivity target;

  private View imgBackView;

  @UiThread
  public ShowAllActivity_ViewBinding(ShowAllActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowAllActivity_ViewBinding(final ShowAllActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.rv_showall, "field 'rView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickBack'");
    imgBackView = view;
    // Debounced so that rapid repeated taps on back collapse into a single finish call.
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
    ShowAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
