/*
 * Connects CameraStatusActivity to its layout. It fills tvTitle and rView and gives the back arrow
 * a debouncing listener that calls backOnClick. unbind clears both fields and the listener, and
 * throws if it is called a second time.
 */
package biz.minomex.emergency.activity.datastati.dato.camerastatus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CameraStatusActivity_ViewBinding implements Unbinder {
  private CameraStatusActivity target;

  /**
   * Holds the back arrow so that unbind can remove its listener.
   */
  private View view2131296657;

  @UiThread
  public CameraStatusActivity_ViewBinding(CameraStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraStatusActivity_ViewBinding(final CameraStatusActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The list field is looked up by the rv_unlock id. The lookup throws if the id is missing or
    // the view is not a RecyclerView.
    target.rView = Utils.findRequiredViewAsType(source, R.id.rv_unlock, "field 'rView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'backOnClick'");
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraStatusActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rView = null;

    view2131296657.setOnClickListener(null);
    view2131296657 = null;
  }
}
