/*
 * Connects OrderFormActivity's annotated fields and click handler to its layout views. The
 * constructor looks up the placeholder layout, its text, the title and the list, then installs
 * debounced listeners on the back image and the "understand" button. Both listeners call the same
 * backOnclick, which branches on the view id. unbind clears the fields and both listeners, and a
 * second call throws.
 */
package biz.minomex.emergency.activity.orderform;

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

public class OrderFormActivity_ViewBinding implements Unbinder {
  private OrderFormActivity target;

  private View viewBack;

  private View viewUnderstand;

  @UiThread
  public OrderFormActivity_ViewBinding(OrderFormActivity target) {
    // The decor view is the root that contains every id looked up below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFormActivity_ViewBinding(final OrderFormActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.rl_mall_order, "field 'llOrder'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_order_context, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'backOnclick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backOnclick(v);
      }
    });
    // The same handler is attached to a second view; backOnclick tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_order_understand, "method 'backOnclick'");
    viewUnderstand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backOnclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFormActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOrder = null;
    target.tvContent = null;
    target.tvTitle = null;
    target.rView = null;

    // Detaching both listeners drops their references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewUnderstand.setOnClickListener(null);
    viewUnderstand = null;
  }
}
