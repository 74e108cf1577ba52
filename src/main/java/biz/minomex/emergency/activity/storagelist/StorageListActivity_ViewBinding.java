/*
 * Binds the layout views of a StorageListActivity to its fields, routes clicks on seven views to
 * imBBanc, and undoes all of this in unbind. Each clickable view is looked up once and kept in its
 * own field so its listener can be removed later. Ten fields of the target are filled; img_back is
 * bound only for its click and has no field. All lookups are required, so a layout missing any of
 * these ids fails at construction instead of leaving a null field.
 */
package biz.minomex.emergency.activity.storagelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;

public class StorageListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value afterwards marks the binding as released.
   */
  private StorageListActivity target;

  /**
   * The seven clickable-view fields are kept only so that unbind can detach their listeners.
   */
  private View view2131296378;

  private View view2131297191;

  private View view2131296374;

  private View view2131296380;

  private View view2131296379;

  private View view2131296657;

  private View view2131296377;

  @UiThread
  public StorageListActivity_ViewBinding(StorageListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorageListActivity_ViewBinding(final StorageListActivity target, View source) {
    this.target = target;

    View view;
    // The same view serves as the tvContent field and as a click source. The description string
    // goes into the error if the id is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_myaccount, "field 'tvContent' and method 'imBBanc'");
    target.tvContent = Utils.castView(view, R.id.tv_myaccount, "field 'tvContent'", TextView.class);
    view2131297191 = view;
    // The debouncing listener drops repeated clicks that arrive too close together, so a quick
    // double tap does not run imBBanc twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imBBanc(p0);
      }
    });
    // Not clickable, so it is found and cast in one step with no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tv_all, "field 'btnAll' and method 'imBBanc'");
    target.btnAll = Utils.castView(view, R.id.btn_tv_all, "field 'btnAll'", TextView.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imBBanc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_work_ybj, "field 'btnYBJ' and method 'imBBanc'");
    target.btnYBJ = Utils.castView(view, R.id.btn_work_ybj, "field 'btnYBJ'", TextView.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imBBanc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_work_db, "field 'btnDB' and method 'imBBanc'");
    target.btnDB = Utils.castView(view, R.id.btn_work_db, "field 'btnDB'", TextView.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imBBanc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_work_yjx, "field 'btnYJX' and method 'imBBanc'");
    target.btnYJX = Utils.castView(view, R.id.btn_work_yjx, "field 'btnYJX'", TextView.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imBBanc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_work_butongg, "field 'btnBTG' and method 'imBBanc'");
    target.btnBTG = Utils.castView(view, R.id.btn_work_butongg, "field 'btnBTG'", TextView.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imBBanc(p0);
      }
    });
    target.sView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'sView'", SpringView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    // Bound only for imBBanc; the activity has no field for the back button.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'imBBanc'");
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imBBanc(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StorageListActivity target = this.target;
    // A second unbind fails here instead of detaching the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.tvContent = null;
    target.tvTitle = null;
    target.btnAll = null;
    target.btnYBJ = null;
    target.btnDB = null;
    target.btnYJX = null;
    target.btnBTG = null;
    target.sView = null;
    target.rvView = null;
    target.llAll = null;

    // Removing each listener drops that listener's reference to the activity, and each field is
    // then nulled.
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
  }
}
