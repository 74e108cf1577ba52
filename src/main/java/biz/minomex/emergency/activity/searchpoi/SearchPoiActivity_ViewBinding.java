/*
 * Binds views of the search screen's layout to the activity's fields and routes their clicks to
 * its handler methods, then undoes it all in unbind. The one-argument constructor uses the
 * window's decor view as the search root, so the activity's content must already be set when
 * binding happens. Each lookup is required: a missing id or a wrong view type throws during
 * construction. unbind nulls the fields, detaches the three click listeners and may run only once
 * per binder.
 */
package biz.minomex.emergency.activity.searchpoi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchPoiActivity_ViewBinding implements Unbinder {
  private SearchPoiActivity target;

  private View imgView;
  private View imgBackView;
  private View tvCancelView;

  @UiThread
  public SearchPoiActivity_ViewBinding(SearchPoiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPoiActivity_ViewBinding(final SearchPoiActivity target, View source) {
    this.target = target;

    View view;
    target.mKeywordText = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'mKeywordText'", AutoCompleteTextView.class);
    target.resultList = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'resultList'", ListView.class);
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.search_loading, "field 'loadingBar'", ProgressBar.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // The img view is both a field and a click source, and its listener calls imgOnclic before
    // getOnClick on every tap.
    view = Utils.findRequiredView(source, R.id.img, "field 'img', method 'imgOnclic', and method 'getOnClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    // DebouncingOnClickListener ignores a second click that lands before the main thread
    // re-enables clicks, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imgOnclic(v);
        target.getOnClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    // img_back and tv_cancel are bound only for clicks and share getOnClick, which receives the
    // tapped view to tell them apart.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'getOnClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'getOnClick'");
    tvCancelView = view;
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
    SearchPoiActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKeywordText = null;
    target.resultList = null;
    target.loadingBar = null;
    target.tvMsg = null;
    target.img = null;
    target.tvTitle = null;
    target.tvBack = null;

    imgView.setOnClickListener(null);
    imgView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
