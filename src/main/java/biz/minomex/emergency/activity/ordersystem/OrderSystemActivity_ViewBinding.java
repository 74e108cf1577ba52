/*
 * Connects OrderSystemActivity's annotated fields and its click handler to views under a source
 * view. The one-argument constructor uses the window's decor view as that source. The two-argument
 * constructor looks up each required view, fills the two fields, and gives four views a debouncing
 * listener that forwards to backOnClick. Each view with a listener is also kept in its own field
 * so that unbind can detach the listener later. unbind works once; a second call throws.
 */
package biz.minomex.emergency.activity.ordersystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderSystemActivity_ViewBinding implements Unbinder {
  private OrderSystemActivity target;

  private View view2131296371;

  private View view2131296657;

  private View view2131296370;

  private View view2131296372;

  @UiThread
  public OrderSystemActivity_ViewBinding(OrderSystemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSystemActivity_ViewBinding(final OrderSystemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type, so the layout must contain every id bound here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // btn_sys_jxrk is both a field and a click source, so it is found once, cast for the field,
    // and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_sys_jxrk, "field 'btnJxrk' and method 'backOnClick'");
    target.btnJxrk = Utils.castView(view, R.id.btn_sys_jxrk, "field 'btnJxrk'", TextView.class);
    view2131296371 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on a button
    // forwards only one click to backOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'backOnClick'");
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sys_gd, "method 'backOnClick'");
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sys_xj, "method 'backOnClick'");
    view2131296372 = view;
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
    OrderSystemActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails at this check instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnJxrk = null;

    // Removing each listener drops the view's reference to the activity through the anonymous
    // listener, and nulling the field releases the view itself.
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
  }
}
