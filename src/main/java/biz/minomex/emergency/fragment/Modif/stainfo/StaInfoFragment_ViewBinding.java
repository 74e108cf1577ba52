/*
 * Attaches StaInfoFragment's three view fields and wires four clickable views to its infoOnClick,
 * then undoes all of it on unbind. The clickable views are kept in private fields only so unbind
 * can remove their listeners. Each listener passes on the tapped view, so infoOnClick can switch
 * on its id.
 */
package biz.minomex.emergency.fragment.Modif.stainfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StaInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, so the check there stops a second unbind.
   */
  private StaInfoFragment target;

  private View imgStaInfo;

  private View btnJilu;

  private View tvZhiyuanzhe;

  private View imgMianOrigin;

  @UiThread
  public StaInfoFragment_ViewBinding(final StaInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has the wrong type, naming the field in the
    // message, so a layout change fails at bind time rather than later.
    target.llIsVisi = Utils.findRequiredViewAsType(source, R.id.ll_isvisi, "field 'llIsVisi'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_sta_name, "field 'tvName'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_sta_add, "field 'tvAdd'", TextView.class);
    View view;
    // One local is reused for all four views; the field copy is what unbind needs later.
    view = Utils.findRequiredView(source, R.id.img_sta_info, "method 'infoOnClick'");
    imgStaInfo = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // double tap does not post the same event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.infoOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jilu, "method 'infoOnClick'");
    btnJilu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.infoOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhiyuanzhe, "method 'infoOnClick'");
    tvZhiyuanzhe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.infoOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mian_origin, "method 'infoOnClick'");
    imgMianOrigin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.infoOnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StaInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the view hierarchy be released while the fragment object
    // lives on.
    target.llIsVisi = null;
    target.tvName = null;
    target.tvAdd = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold a
    // callback into the fragment.
    imgStaInfo.setOnClickListener(null);
    imgStaInfo = null;
    btnJilu.setOnClickListener(null);
    btnJilu = null;
    tvZhiyuanzhe.setOnClickListener(null);
    tvZhiyuanzhe = null;
    imgMianOrigin.setOnClickListener(null);
    imgMianOrigin = null;
  }
}
