/*
 * Links MallActivity's title and grid fields to their views and sends clicks on the back and order
 * views to getBack through debouncing listeners. The one-argument constructor looks the views up
 * from the window's decor view. unbind clears the fields and both listeners and throws if the
 * bindings were already cleared.
 */
package biz.minomex.emergency.activity.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MallActivity_ViewBinding implements Unbinder {
  private MallActivity target;

  private View view2131296657;

  private View view2131297185;

  @UiThread
  public MallActivity_ViewBinding(MallActivity target) {
    // Using the decor view as the root lets the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallActivity_ViewBinding(final MallActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing or of the wrong type fails during binding, and the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.rv_mall, "field 'rView'", RecyclerView.class);
    // Both clickable views route to the same getBack method, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'getBack'");
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mall_order, "method 'getBack'");
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getBack(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rView = null;

    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
  }
}
