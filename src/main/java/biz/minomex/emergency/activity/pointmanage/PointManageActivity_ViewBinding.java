/*
 * Fills PointManageActivity's five view fields from the layout and sends img_back clicks to
 * backOnClick. The one-argument constructor binds against the activity window's decor view, and
 * the two-argument one does the lookups. unbind clears the view fields and the click listener, and
 * can be called once.
 */
package biz.minomex.emergency.activity.pointmanage;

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

public class PointManageActivity_ViewBinding implements Unbinder {
  private PointManageActivity target;

  private View view2131296657;

  @UiThread
  public PointManageActivity_ViewBinding(PointManageActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's content can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointManageActivity_ViewBinding(final PointManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout mismatch shows up at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPointNum = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'tvPointNum'", TextView.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.rv_unlock, "field 'rView'", RecyclerView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'backOnClick'");
    view2131296657 = view;
    // Debounced like the other bindings, so a quick double tap on back calls backOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled; nulling first makes a
    // second unbind throw.
    PointManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPointNum = null;
    target.rView = null;
    target.llNone = null;
    target.tvNone = null;

    view2131296657.setOnClickListener(null);
    view2131296657 = null;
  }
}
