/*
 * Connects SPostDetailActivity's view fields to views found by ID. It also routes clicks on the
 * sign-up button and the back image to backOnclick, which tells them apart by view ID. Both click
 * listeners are debouncing, so rapid repeat taps are dropped. unbind removes both listeners and
 * clears every field.
 */
package biz.minomex.emergency.activity.emergcomm.Comm.spostdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SPostDetailActivity_ViewBinding implements Unbinder {
  private SPostDetailActivity target;

  private View btnLoginView;
  private View imgBackView;

  @UiThread
  public SPostDetailActivity_ViewBinding(SPostDetailActivity target) {
    // Without an explicit root, the activity window's decor view is searched; it holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SPostDetailActivity_ViewBinding(final SPostDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llLayout'", LinearLayout.class);
    target.tvCTitle = Utils.findRequiredViewAsType(source, R.id.tv_ctitle, "field 'tvCTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.wvEmeContent = Utils.findRequiredViewAsType(source, R.id.wview, "field 'wvEmeContent'", WebView.class);
    // btn_login is looked up once and serves both as the btnLogin field and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'backOnclick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    // The clicked views are kept only so that unbind can detach their listeners.
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'backOnclick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SPostDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llLayout = null;
    target.tvCTitle = null;
    target.tvContent = null;
    target.wvEmeContent = null;
    target.btnLogin = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
