/*
 * Connects DataStatiActivity to its layout. The constructor finds the title and five clickable
 * views in the source view, stores the title in the activity's field, and gives each clickable
 * view a debouncing listener that calls onClickBack. Those views are kept in fields so that unbind
 * can later remove each listener and clear the title reference. unbind works only once, and a
 * second call throws.
 */
package biz.minomex.emergency.activity.datastati;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DataStatiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private DataStatiActivity target;

  /**
   * Holds the img_back view so that unbind can detach its listener.
   */
  private View view2131296657;

  /**
   * This field and the three below hold the statistics buttons (04, 01, 03 and 02, in that order)
   * for the same purpose.
   */
  private View view2131296327;

  private View view2131296324;

  private View view2131296326;

  private View view2131296325;

  @UiThread
  public DataStatiActivity_ViewBinding(DataStatiActivity target) {
    // Binds against the window's decor view, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataStatiActivity_ViewBinding(final DataStatiActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view found is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickBack'");
    view2131296657 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending.
    // A fast double tap therefore does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_data_stati_01, "method 'onClickBack'");
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_data_stati_02, "method 'onClickBack'");
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_data_stati_03, "method 'onClickBack'");
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_data_stati_04, "method 'onClickBack'");
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataStatiActivity target = this.target;
    // A second call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field and each listener drops the references from the views back to the
    // activity.
    target.tvTitle = null;

    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
