/*
 * Connects RiskInveActivity's annotated fields to views in its layout and routes clicks on the
 * back icon and the submit button to onClickBank. Both listeners are debounced, so a repeat tap
 * that arrives before the previous click has been handled is ignored. unbind undoes all of this
 * and may run only once per binding.
 */
package biz.minomex.emergency.activity.riskinve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RiskInveActivity_ViewBinding implements Unbinder {
  private RiskInveActivity target;

  private View imgBackView;
  private View btnRiskSubmitView;

  @UiThread
  public RiskInveActivity_ViewBinding(RiskInveActivity target) {
    // This form searches the whole window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskInveActivity_ViewBinding(final RiskInveActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // message names the field.
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_risk, "field 'rvView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_risk_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickBank'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBank(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_risk_submit, "method 'onClickBank'");
    btnRiskSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBank(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskInveActivity target = this.target;
    // A second unbind fails here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.tvTitle = null;
    target.tvName = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnRiskSubmitView.setOnClickListener(null);
    btnRiskSubmitView = null;
  }
}
