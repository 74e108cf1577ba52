/*
 * Connects MessageActivity's annotated fields and its back-button click to views in the layout,
 * and removes that wiring on unbind. The one-argument constructor searches the window's decor
 * view. The findRequired calls throw when an id is missing from the layout. unbind can run only
 * once; a second call throws IllegalStateException because target has already been cleared.
 */
package biz.minomex.emergency.activity.message;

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

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View view2131296657;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlvMessage = Utils.findRequiredViewAsType(source, R.id.rlv_message, "field 'rlvMessage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'backOnClick'");
    view2131296657 = view;
    // The debouncing listener drops repeated clicks until the current one has been handled, so
    // quick taps do not call finish more than once.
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
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNone = null;
    target.tvNone = null;
    target.tvTitle = null;
    target.rlvMessage = null;

    // Removing the listener means the back view no longer reaches the activity through the
    // anonymous class.
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
  }
}
