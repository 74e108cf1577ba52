/*
 * Connects IndexOActivity to its layout. The constructor finds the web view and the title text
 * inside the given root view, or inside the window's decor view when only the activity is passed,
 * and stores them in the activity's fields. It also routes debounced clicks on the back image to
 * imgBack. unbind undoes all of this and may run only once.
 */
package biz.minomex.emergency.activity.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IndexOActivity_ViewBinding implements Unbinder {
  private IndexOActivity target;

  /**
   * Held so that unbind can detach the click listener from the back image.
   */
  private View view2131296657;

  @UiThread
  public IndexOActivity_ViewBinding(IndexOActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexOActivity_ViewBinding(final IndexOActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_index, "field 'mWebView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'imgBack'");
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.imgBack(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexOActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tvTitle = null;

    view2131296657.setOnClickListener(null);
    view2131296657 = null;
  }
}
