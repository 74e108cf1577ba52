/*
 * Binds RecyclerTopFragment's views by id and routes clicks on rl_back, img_top_close and
 * tv_main_station to its setMainOnclick. The constructor fills the fragment's fields and keeps
 * each clickable view, so that unbind can later detach the listeners and null every reference.
 * unbind can be called only once.
 */
package biz.minomex.emergency.fragment.helper.top.recycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecyclerTopFragment_ViewBinding implements Unbinder {
  private RecyclerTopFragment target;

  private View rlBackView;
  private View imgTopCloseView;
  private View tvMainStationView;

  @UiThread
  public RecyclerTopFragment_ViewBinding(final RecyclerTopFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the source view, so every id bound
    // here must exist there.
    target.rlHeaderList = Utils.findRequiredViewAsType(source, R.id.lv_header_list, "field 'rlHeaderList'", RecyclerView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'setMainOnclick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener filters rapid repeat taps before they reach setMainOnclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setMainOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_top_close, "field 'imgTopClose' and method 'setMainOnclick'");
    target.imgTopClose = Utils.castView(view, R.id.img_top_close, "field 'imgTopClose'", ImageView.class);
    imgTopCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setMainOnclick(v);
      }
    });
    target.rlStation = Utils.findRequiredViewAsType(source, R.id.rl_station, "field 'rlStation'", RelativeLayout.class);
    // tv_main_station gets a listener but no field, so the fragment holds no reference to it.
    view = Utils.findRequiredView(source, R.id.tv_main_station, "method 'setMainOnclick'");
    tvMainStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setMainOnclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerTopFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHeaderList = null;
    target.tvTop = null;
    target.rlBack = null;
    target.imgTopClose = null;
    target.rlStation = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    imgTopCloseView.setOnClickListener(null);
    imgTopCloseView = null;
    tvMainStationView.setOnClickListener(null);
    tvMainStationView = null;
  }
}
