/*
 * Wires InspSignInFragment to its inflated layout. The constructor looks up each required id in
 * the source view and assigns tvName and btn_signin into the fragment. It routes clicks on those
 * two views and on img_mian_origin to signOnClick through debouncing listeners. The three views
 * are kept so that unbind can detach their listeners and null the fragment's fields. unbind clears
 * target first, so a second call throws instead of running again.
 */
package biz.minomex.emergency.fragment.Modif.inspsignin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InspSignInFragment_ViewBinding implements Unbinder {
  private InspSignInFragment target;

  private View viewTvName;
  private View viewBtnSignin;
  private View viewImgMianOrigin;

  @UiThread
  public InspSignInFragment_ViewBinding(final InspSignInFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'signOnClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    // The debouncing listener ignores a click that comes too soon after one already handled, so a
    // fast double tap reaches signOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_signin, "field 'btn_signin' and method 'signOnClick'");
    target.btn_signin = Utils.castView(view, R.id.btn_signin, "field 'btn_signin'", TextView.class);
    viewBtnSignin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signOnClick(p0);
      }
    });
    // img_mian_origin is bound only for its click, so the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.img_mian_origin, "method 'signOnClick'");
    viewImgMianOrigin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InspSignInFragment target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.btn_signin = null;

    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewBtnSignin.setOnClickListener(null);
    viewBtnSignin = null;
    viewImgMianOrigin.setOnClickListener(null);
    viewImgMianOrigin = null;
  }
}
