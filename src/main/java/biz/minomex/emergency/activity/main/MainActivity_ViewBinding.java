/*
 * Finds each view the MainActivity layout needs under a root view, casts it to the type of the
 * matching activity field and stores it there. It also sends clicks on eleven of those views to
 * the activity's setOnClick. The constructor does every lookup in one pass and fails on the first
 * missing or wrongly typed view. unbind later nulls every field it filled and detaches every
 * listener it set. It can run only once per instance.
 */
package biz.minomex.emergency.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.view.RippleView;
import biz.minomex.emergency.view.slidecontentlayout.SlideContentLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

/**
 * The owner keeps this instance after binding and must call unbind when its views go away, so the
 * activity's fields and the views' listeners stop holding each other.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings are already
   * cleared, and a second unbind checks for it.
   */
  private MainActivity target;

  /**
   * A private copy of each clicked view is kept because unbind nulls the activity's fields before
   * it detaches listeners. Without these copies, the listeners could no longer be reached.
   */
  private View tvTurnMainClickedView;

  private View btnTheEndClickedView;

  private View imgTheEndReinforceClickedView;

  private View imgOrigin1ClickedView;

  private View imgOriginClickedView;

  private View tvEndRein6ClickedView;

  private View tvEndRein5ClickedView;

  private View tvEndRein4ClickedView;

  private View tvEndRein3ClickedView;

  private View tvEndRein2ClickedView;

  private View tvEndRein1ClickedView;

  /**
   * Searches the whole window by using its decor view as the root. The activity's content must
   * already be in the window, or the first required lookup throws.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread, and source must contain every ID below. Each lookup throws
   * IllegalStateException with the quoted description if its view is absent or has another type,
   * so binding is all-or-nothing up to the failing view.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click listener. The raw view is needed
    // after the cast to attach the listener.
    View view;
    target.cLMain = Utils.findRequiredViewAsType(source, R.id.ll_main_, "field 'cLMain'", LinearLayout.class);
    target.llMineHelp = Utils.findRequiredViewAsType(source, R.id.ll_mine_help, "field 'llMineHelp'", LinearLayout.class);
    target.viewH = Utils.findRequiredView(source, R.id.view_h, "field 'viewH'");
    // The description names both the field and the method, so a missing view reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.tv_turn_main, "field 'tvTurnMain' and method 'setOnClick'");
    target.tvTurnMain = Utils.castView(view, R.id.tv_turn_main, "field 'tvTurnMain'", TextView.class);
    tvTurnMainClickedView = view;
    // Every bound click ends in the same setOnClick, which gets the clicked view, so the activity
    // must tell the sources apart from the view itself. The debouncing listener filters rapid
    // repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Reads the captured final target parameter rather than this.target, so the listener keeps
        // the activity reachable until unbind removes it.
        target.setOnClick(v);
      }
    });
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.llTheEnd = Utils.findRequiredViewAsType(source, R.id.ll_home_the_end, "field 'llTheEnd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_home_the_end, "field 'btnTheEnd' and method 'setOnClick'");
    target.btnTheEnd = Utils.castView(view, R.id.btn_home_the_end, "field 'btnTheEnd'", Button.class);
    btnTheEndClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.img_the_end_reinforce, "field 'imgTheEndReinforce' and method 'setOnClick'");
    // The ID says image, but the view must be a TextView here or the cast throws.
    target.imgTheEndReinforce = Utils.castView(view, R.id.img_the_end_reinforce, "field 'imgTheEndReinforce'", TextView.class);
    imgTheEndReinforceClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    target.tbTheEnd = Utils.findRequiredViewAsType(source, R.id.tab_the_end, "field 'tbTheEnd'", TableLayout.class);
    target.flMainBtn1 = Utils.findRequiredViewAsType(source, R.id.fl_main_btm1, "field 'flMainBtn1'", FrameLayout.class);
    target.flMainBtn = Utils.findRequiredViewAsType(source, R.id.fl_main_btm, "field 'flMainBtn'", FrameLayout.class);
    target.flPaiChe = Utils.findRequiredViewAsType(source, R.id.fl_peiche, "field 'flPaiChe'", FrameLayout.class);
    target.flMainTop = Utils.findRequiredViewAsType(source, R.id.fl_main_top, "field 'flMainTop'", FrameLayout.class);
    target.llWhetherOrder = Utils.findRequiredViewAsType(source, R.id.ll_dialog_waiting, "field 'llWhetherOrder'", LinearLayout.class);
    target.tvWaitMassege = Utils.findRequiredViewAsType(source, R.id.tv_wait_massege, "field 'tvWaitMassege'", TextView.class);
    target.rippleView = Utils.findRequiredViewAsType(source, R.id.rippleview, "field 'rippleView'", RippleView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.rlOrderl = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrderl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_mian_origin1, "field 'imgOrigin1' and method 'setOnClick'");
    target.imgOrigin1 = Utils.castView(view, R.id.img_mian_origin1, "field 'imgOrigin1'", ImageView.class);
    imgOrigin1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mian_origin, "field 'imgOrigin' and method 'setOnClick'");
    target.imgOrigin = Utils.castView(view, R.id.img_mian_origin, "field 'imgOrigin'", ImageView.class);
    imgOriginClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    target.aBL = Utils.findRequiredViewAsType(source, R.id.abl, "field 'aBL'", AppBarLayout.class);
    // The map view is only stored here. Nothing in this code drives its lifecycle.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mp_main, "field 'mMapView'", MapView.class);
    target.mSlideContentLayout = Utils.findRequiredViewAsType(source, R.id.slide_layout, "field 'mSlideContentLayout'", SlideContentLayout.class);
    // The six numbered views must be TextViews despite their img_ IDs. They are bound from 6 down
    // to 1, and each gets its own listener and saved view.
    view = Utils.findRequiredView(source, R.id.img_the_end_reinforce_6, "field 'tvEndRein6' and method 'setOnClick'");
    target.tvEndRein6 = Utils.castView(view, R.id.img_the_end_reinforce_6, "field 'tvEndRein6'", TextView.class);
    tvEndRein6ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_the_end_reinforce_5, "field 'tvEndRein5' and method 'setOnClick'");
    target.tvEndRein5 = Utils.castView(view, R.id.img_the_end_reinforce_5, "field 'tvEndRein5'", TextView.class);
    tvEndRein5ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_the_end_reinforce_4, "field 'tvEndRein4' and method 'setOnClick'");
    target.tvEndRein4 = Utils.castView(view, R.id.img_the_end_reinforce_4, "field 'tvEndRein4'", TextView.class);
    tvEndRein4ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_the_end_reinforce_3, "field 'tvEndRein3' and method 'setOnClick'");
    target.tvEndRein3 = Utils.castView(view, R.id.img_the_end_reinforce_3, "field 'tvEndRein3'", TextView.class);
    tvEndRein3ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_the_end_reinforce_2, "field 'tvEndRein2' and method 'setOnClick'");
    target.tvEndRein2 = Utils.castView(view, R.id.img_the_end_reinforce_2, "field 'tvEndRein2'", TextView.class);
    tvEndRein2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_the_end_reinforce_1, "field 'tvEndRein1' and method 'setOnClick'");
    target.tvEndRein1 = Utils.castView(view, R.id.img_the_end_reinforce_1, "field 'tvEndRein1'", TextView.class);
    tvEndRein1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
  }

  /**
   * Subclasses that override this must call through, because it owns all field and listener
   * cleanup for this activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the bindings count as released even if a later step fails.
    this.target = null;

    // Nulls exactly the fields the constructor filled, so the activity no longer holds the views
    // after unbind.
    target.cLMain = null;
    target.llMineHelp = null;
    target.viewH = null;
    target.tvTurnMain = null;
    target.drawer = null;
    target.llTheEnd = null;
    target.btnTheEnd = null;
    target.toolbar = null;
    target.navigationView = null;
    target.imgTheEndReinforce = null;
    target.tbTheEnd = null;
    target.flMainBtn1 = null;
    target.flMainBtn = null;
    target.flPaiChe = null;
    target.flMainTop = null;
    target.llWhetherOrder = null;
    target.tvWaitMassege = null;
    target.rippleView = null;
    target.tvTimer = null;
    target.rlOrderl = null;
    target.imgOrigin1 = null;
    target.imgOrigin = null;
    target.aBL = null;
    target.mMapView = null;
    target.mSlideContentLayout = null;
    target.tvEndRein6 = null;
    target.tvEndRein5 = null;
    target.tvEndRein4 = null;
    target.tvEndRein3 = null;
    target.tvEndRein2 = null;
    target.tvEndRein1 = null;

    // Uses the saved copies because the matching activity fields were nulled above. Removing each
    // listener drops that view's reference to the activity.
    tvTurnMainClickedView.setOnClickListener(null);
    tvTurnMainClickedView = null;
    btnTheEndClickedView.setOnClickListener(null);
    btnTheEndClickedView = null;
    imgTheEndReinforceClickedView.setOnClickListener(null);
    imgTheEndReinforceClickedView = null;
    imgOrigin1ClickedView.setOnClickListener(null);
    imgOrigin1ClickedView = null;
    imgOriginClickedView.setOnClickListener(null);
    imgOriginClickedView = null;
    tvEndRein6ClickedView.setOnClickListener(null);
    tvEndRein6ClickedView = null;
    tvEndRein5ClickedView.setOnClickListener(null);
    tvEndRein5ClickedView = null;
    tvEndRein4ClickedView.setOnClickListener(null);
    tvEndRein4ClickedView = null;
    tvEndRein3ClickedView.setOnClickListener(null);
    tvEndRein3ClickedView = null;
    tvEndRein2ClickedView.setOnClickListener(null);
    tvEndRein2ClickedView = null;
    tvEndRein1ClickedView.setOnClickListener(null);
    tvEndRein1ClickedView = null;
  }
}
