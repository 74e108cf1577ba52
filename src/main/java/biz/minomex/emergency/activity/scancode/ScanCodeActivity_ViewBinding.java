/*
 * Butterknife binding for ScanCodeActivity. The constructor finds the status text view and
 * attaches a debounced click listener on the back icon that calls imgOnClick. unbind reverses both
 * steps and may run only once.
 */
package biz.minomex.emergency.activity.scancode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  private ScanCodeActivity target;

  private View view2131296713;

  @UiThread
  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    // With no view given, lookups use the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvRichsacnContent = Utils.findRequiredViewAsType(source, R.id.tv_richsacn_content, "field 'mTvRichsacnContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_richsacn_back, "method 'imgOnClick'");
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRichsacnContent = null;

    view2131296713.setOnClickListener(null);
    view2131296713 = null;
  }
}
