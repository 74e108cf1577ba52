/*
 * Assigns the fragment's bound fields from views found by id in the given root, and clears them
 * all again on unbind.
 */
package biz.minomex.emergency.fragment.Modif.top.ideninfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IdenInfoFragment_ViewBinding implements Unbinder {
  private IdenInfoFragment target;

  @UiThread
  public IdenInfoFragment_ViewBinding(IdenInfoFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredView throws if the id is absent from the layout, and names the
    // field in the message.
    target.v2 = Utils.findRequiredView(source, R.id.view_02, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, R.id.view_03, "field 'v3'");
    target.v4 = Utils.findRequiredView(source, R.id.view_04, "field 'v4'");
    target.v5 = Utils.findRequiredView(source, R.id.view_05, "field 'v5'");
    // The AsType variant also casts the found view to the given class.
    target.img02 = Utils.findRequiredViewAsType(source, R.id.img_02, "field 'img02'", ImageView.class);
    target.img03 = Utils.findRequiredViewAsType(source, R.id.img_03, "field 'img03'", ImageView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdenInfoFragment target = this.target;
    // A second unbind throws, because the first one nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's hold on the views of the discarded layout.
    target.v2 = null;
    target.v3 = null;
    target.v4 = null;
    target.v5 = null;
    target.img02 = null;
    target.img03 = null;
    target.tv02 = null;
    target.tv03 = null;
  }
}
