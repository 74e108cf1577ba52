/*
 * Attaches InspectionActivity's view fields and its click handler. Five fields are looked up from
 * the source view, and tv_myaccount and img_back each get a debouncing listener that calls
 * backOnClick. The views that got listeners are kept in fields so unbind can clear them. unbind
 * nulls all five fields, detaches both listeners, and throws if it is called a second time.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.inspection;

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

public class InspectionActivity_ViewBinding implements Unbinder {
  private InspectionActivity target;

  private View view2131297191;

  private View view2131296657;

  @UiThread
  public InspectionActivity_ViewBinding(InspectionActivity target) {
    // The window's decor view is the lookup root, so every id bound below must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionActivity_ViewBinding(final InspectionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.rview, "field 'rView'", RecyclerView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    // tv_myaccount is looked up once and serves both as the tvAccount field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_myaccount, "field 'tvAccount' and method 'backOnClick'");
    target.tvAccount = Utils.castView(view, R.id.tv_myaccount, "field 'tvAccount'", TextView.class);
    view2131297191 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionActivity target = this.target;
    // Clearing target first means a repeated call is caught here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rView = null;
    target.llNone = null;
    target.tvNone = null;
    target.tvAccount = null;

    // Detaching the listeners drops the views' references to the activity through the listener
    // objects.
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
  }
}
