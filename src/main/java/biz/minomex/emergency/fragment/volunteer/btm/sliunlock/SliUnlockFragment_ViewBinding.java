/*
 * Connects SliUnlockFragment's annotated fields and its click handler to the inflated layout and
 * later releases them. The constructor looks up each required view, assigns the four fields, and
 * installs a listener on all ten clickable views, each forwarding to target.setOnClick. Each
 * listener view is kept in its own field so that unbind can detach every listener and clear every
 * field. The constructor must run first, and unbind may run only once.
 */
package biz.minomex.emergency.fragment.volunteer.btm.sliunlock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.view.CustomSlideToUnlockView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SliUnlockFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which also marks the bindings as
   * cleared.
   */
  private SliUnlockFragment target;

  /**
   * Each view field like this holds one clickable view only so that unbind can remove its listener
   * afterwards.
   */
  private View view2131297138;

  private View view2131297182;

  private View view2131296737;

  private View view2131296738;

  private View view2131296785;

  private View view2131296328;

  private View view2131296755;

  private View view2131296800;

  private View view2131296801;

  private View view2131296674;

  /**
   * Any missing id makes findRequiredView throw, naming the field or method in its message. The
   * slider is bound as a field only and gets no click listener here.
   */
  @UiThread
  public SliUnlockFragment_ViewBinding(final SliUnlockFragment target, View source) {
    this.target = target;

    View view;
    target.cuLayoutSd = Utils.findRequiredViewAsType(source, R.id.su_layout_sliding, "field 'cuLayoutSd'", CustomSlideToUnlockView.class);
    // tvAdd is both a field and a click source, so the same looked-up view is cast for the field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_home_su_add, "field 'tvAdd' and method 'setOnClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_home_su_add, "field 'tvAdd'", TextView.class);
    view2131297138 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach setOnClick,
    // which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.imgOrigin = Utils.findRequiredView(source, R.id.view_, "field 'imgOrigin'");
    // tvCaveat is bound the same way as tvAdd: as a field and as a click source that setOnClick
    // routes to onClickCaveat.
    view = Utils.findRequiredView(source, R.id.tv_main_caveat, "field 'tvCaveat' and method 'setOnClick'");
    target.tvCaveat = Utils.castView(view, R.id.tv_main_caveat, "field 'tvCaveat'", TextView.class);
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // The remaining eight views are click sources only; they have no fragment field, just the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_01, "method 'setOnClick'");
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_02, "method 'setOnClick'");
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout_life, "method 'setOnClick'");
    view2131296785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_enter, "method 'setOnClick'");
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_emergency, "method 'setOnClick'");
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sli, "method 'setOnClick'");
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_study, "method 'setOnClick'");
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mian_origin, "method 'setOnClick'");
    view2131296674 = view;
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
    SliUnlockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the destroyed view hierarchy be released.
    target.cuLayoutSd = null;
    target.tvAdd = null;
    target.imgOrigin = null;
    target.tvCaveat = null;

    // Removing each listener drops the listener's reference to the fragment before the stored view
    // is cleared.
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
  }
}
