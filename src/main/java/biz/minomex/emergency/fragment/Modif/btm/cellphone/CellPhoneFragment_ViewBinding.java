/*
 * Connects CellPhoneFragment to its inflated layout. The constructor looks up both inputs and both
 * buttons by id, throwing if one is missing or of the wrong type, and routes clicks on both
 * buttons to setOnClick. unbind reverses this and may run only once.
 */
package biz.minomex.emergency.fragment.Modif.btm.cellphone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CellPhoneFragment_ViewBinding implements Unbinder {
  private CellPhoneFragment target;

  /**
   * Kept so unbind can detach the listener from the code button; view7f090062 does the same for
   * the next button.
   */
  private View view7f09003b;

  private View view7f090062;

  @UiThread
  public CellPhoneFragment_ViewBinding(final CellPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_cell_code, "field 'etCode'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_cell_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cell_vcode, "field 'btnVCode' and method 'setOnClick'");
    target.btnVCode = Utils.castView(view, R.id.btn_cell_vcode, "field 'btnVCode'", Button.class);
    view7f09003b = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a task posted
    // to the main thread re-enables them, so a quick double tap reaches setOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNext' and method 'setOnClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next_step, "field 'btnNext'", Button.class);
    view7f090062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CellPhoneFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.etPhone = null;
    target.btnVCode = null;
    target.btnNext = null;

    view7f09003b.setOnClickListener(null);
    view7f09003b = null;
    view7f090062.setOnClickListener(null);
    view7f090062 = null;
  }
}
