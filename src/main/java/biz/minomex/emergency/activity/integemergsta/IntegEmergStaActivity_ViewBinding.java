/*
 * Connects IntegEmergStaActivity to its layout. It finds the title text and the grid list inside
 * the given root view, or inside the window's decor view by default, and assigns them to the
 * activity's fields. It routes debounced clicks on the back image to getClick. unbind nulls those
 * fields and removes the listener, and it can run only once for each binding.
 */
package biz.minomex.emergency.activity.integemergsta;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IntegEmergStaActivity_ViewBinding implements Unbinder {
  private IntegEmergStaActivity target;

  /**
   * Kept so that unbind can remove the back image's click listener.
   */
  private View view2131296657;

  @UiThread
  public IntegEmergStaActivity_ViewBinding(IntegEmergStaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegEmergStaActivity_ViewBinding(final IntegEmergStaActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.rv_integ_sta, "field 'rView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'getClick'");
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegEmergStaActivity target = this.target;
    // The first unbind clears target, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rView = null;

    view2131296657.setOnClickListener(null);
    view2131296657 = null;
  }
}
