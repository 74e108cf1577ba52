/*
 * Connects OrderActivity to its layout. The title, the order list and the empty-state layout are
 * looked up and stored in the activity. The back image and the confirm button each get a debounced
 * listener that calls getBack, which finishes the screen for either id. unbind nulls the fields,
 * detaches both listeners, and throws if the bindings were already cleared.
 */
package biz.minomex.emergency.activity.order;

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

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View viewImgBack;
  private View viewOrderUnderstand;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // Any of these three ids missing from the layout makes binding fail with the quoted field
    // name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rView'", RecyclerView.class);
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_mall_order, "field 'rlOrder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'getBack'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getBack(v);
      }
    });
    // The confirm button shares getBack with the back image.
    view = Utils.findRequiredView(source, R.id.btn_order_understand, "method 'getBack'");
    viewOrderUnderstand = view;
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
    OrderActivity target = this.target;
    // A repeat unbind is rejected because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rView = null;
    target.rlOrder = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewOrderUnderstand.setOnClickListener(null);
    viewOrderUnderstand = null;
  }
}
