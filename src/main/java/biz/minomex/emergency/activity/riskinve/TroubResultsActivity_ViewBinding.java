/*
 * Connects TroubResultsActivity's title and content fields to its layout and sends clicks on the
 * confirm button and the back icon to onClickBack through debounced listeners. unbind clears the
 * fields and listeners and throws if it is called again.
 */
package biz.minomex.emergency.activity.riskinve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TroubResultsActivity_ViewBinding implements Unbinder {
  private TroubResultsActivity target;

  private View btnTroubResultView;
  private View imgBackView;

  @UiThread
  public TroubResultsActivity_ViewBinding(TroubResultsActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TroubResultsActivity_ViewBinding(final TroubResultsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, and the message
    // names the field or method.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_troub_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_troub_result, "method 'onClickBack'");
    btnTroubResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickBack'");
    imgBackView = view;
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
    TroubResultsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;

    // Detaching the listeners stops later taps from reaching an activity whose fields have been
    // cleared.
    btnTroubResultView.setOnClickListener(null);
    btnTroubResultView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
