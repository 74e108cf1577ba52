/*
 * Connects ResponseTimeActivity to its layout. The constructor stores the spring container, the
 * list and the title views in the activity's fields, and routes back-image clicks to backOnClick.
 * unbind clears all of them and may run only once.
 */
package biz.minomex.emergency.activity.datastati.dato.responsetime;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;

public class ResponseTimeActivity_ViewBinding implements Unbinder {
  private ResponseTimeActivity target;

  private View view2131296657;

  @UiThread
  public ResponseTimeActivity_ViewBinding(ResponseTimeActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResponseTimeActivity_ViewBinding(final ResponseTimeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a required ID is absent or of another type; the string names the field for that
    // error message.
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.sp_unlock, "field 'mSpringView'", SpringView.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.rv_unlock, "field 'rView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'backOnClick'");
    // Kept so that unbind can remove the click listener.
    view2131296657 = view;
    // Debouncing ignores a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backOnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResponseTimeActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpringView = null;
    target.rView = null;
    target.tvTitle = null;

    view2131296657.setOnClickListener(null);
    view2131296657 = null;
  }
}
