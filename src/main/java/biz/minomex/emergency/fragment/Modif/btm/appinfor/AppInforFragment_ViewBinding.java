/*
 * Connects AppInforFragment's fields and click handler to the views of its layout. The constructor
 * looks up each view by id and stores it in the fragment's field. For the six region labels and
 * the next-step button it also installs a debouncing listener that forwards to getOnClick. It
 * keeps its own references to those click views so unbind can detach their listeners after
 * clearing the fragment's fields; unbind may run only once.
 */
package biz.minomex.emergency.fragment.Modif.btm.appinfor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppInforFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as released.
   */
  private AppInforFragment target;

  /**
   * Held only so unbind can remove this listener; the fragment's own field is nulled separately.
   */
  private View tvAdd01ClickView;

  private View tvAdd02ClickView;

  private View tvAdd03ClickView;

  private View tvAdd04ClickView;

  private View tvAdd05ClickView;

  private View tvAdd06ClickView;

  private View btnNextStepClickView;

  @UiThread
  public AppInforFragment_ViewBinding(final AppInforFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_app_01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_app_02, "field 'tv02'", TextView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_app_03, "field 'tv03'", TextView.class);
    target.tv04 = Utils.findRequiredViewAsType(source, R.id.tv_app_04, "field 'tv04'", TextView.class);
    target.tv05 = Utils.findRequiredViewAsType(source, R.id.tv_app_05, "field 'tv05'", TextView.class);
    // Each click view is looked up once and then cast, so the same view serves both as the tvAdd01
    // field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_app_add_01, "field 'tvAdd01' and method 'getOnClick'");
    target.tvAdd01 = Utils.castView(view, R.id.tv_app_add_01, "field 'tvAdd01'", TextView.class);
    tvAdd01ClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap issues only one region request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_add_02, "field 'tvAdd02' and method 'getOnClick'");
    target.tvAdd02 = Utils.castView(view, R.id.tv_app_add_02, "field 'tvAdd02'", TextView.class);
    tvAdd02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_add_03, "field 'tvAdd03' and method 'getOnClick'");
    target.tvAdd03 = Utils.castView(view, R.id.tv_app_add_03, "field 'tvAdd03'", TextView.class);
    tvAdd03ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_add_04, "field 'tvAdd04' and method 'getOnClick'");
    target.tvAdd04 = Utils.castView(view, R.id.tv_app_add_04, "field 'tvAdd04'", TextView.class);
    tvAdd04ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_add_05, "field 'tvAdd05' and method 'getOnClick'");
    target.tvAdd05 = Utils.castView(view, R.id.tv_app_add_05, "field 'tvAdd05'", TextView.class);
    tvAdd05ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_add_06, "field 'tvAdd06' and method 'getOnClick'");
    target.tvAdd06 = Utils.castView(view, R.id.tv_app_add_06, "field 'tvAdd06'", TextView.class);
    tvAdd06ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getOnClick(v);
      }
    });
    target.etCareer = Utils.findRequiredViewAsType(source, R.id.et_info_career, "field 'etCareer'", EditText.class);
    target.etGzdw = Utils.findRequiredViewAsType(source, R.id.et_info_gzdw, "field 'etGzdw'", EditText.class);
    target.etJzqy = Utils.findRequiredViewAsType(source, R.id.et_info_jzqy, "field 'etJzqy'", EditText.class);
    // The next-step button gets a listener but no fragment field, so only btnNextStepClickView
    // refers to it.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'getOnClick'");
    btnNextStepClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppInforFragment target = this.target;
    // A second unbind finds target null and throws instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv01 = null;
    target.tv02 = null;
    target.tv03 = null;
    target.tv04 = null;
    target.tv05 = null;
    target.tvAdd01 = null;
    target.tvAdd02 = null;
    target.tvAdd03 = null;
    target.tvAdd04 = null;
    target.tvAdd05 = null;
    target.tvAdd06 = null;
    target.etCareer = null;
    target.etGzdw = null;
    target.etJzqy = null;

    // Removing the listeners stops a later click from calling getOnClick on a fragment whose
    // fields are now null.
    tvAdd01ClickView.setOnClickListener(null);
    tvAdd01ClickView = null;
    tvAdd02ClickView.setOnClickListener(null);
    tvAdd02ClickView = null;
    tvAdd03ClickView.setOnClickListener(null);
    tvAdd03ClickView = null;
    tvAdd04ClickView.setOnClickListener(null);
    tvAdd04ClickView = null;
    tvAdd05ClickView.setOnClickListener(null);
    tvAdd05ClickView = null;
    tvAdd06ClickView.setOnClickListener(null);
    tvAdd06ClickView = null;
    btnNextStepClickView.setOnClickListener(null);
    btnNextStepClickView = null;
  }
}
