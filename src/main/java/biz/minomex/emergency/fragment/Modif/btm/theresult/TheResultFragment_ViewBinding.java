/*
 * Connects TheResultFragment to its layout. It looks up the prompt text, the button and the result
 * image by id, throwing if one is missing or mistyped, and sends button clicks to setOnClick.
 * unbind clears all three fields and the listener.
 */
package biz.minomex.emergency.fragment.Modif.btm.theresult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TheResultFragment_ViewBinding implements Unbinder {
  private TheResultFragment target;

  private View view7f090056;

  @UiThread
  public TheResultFragment_ViewBinding(final TheResultFragment target, View source) {
    this.target = target;

    View view;
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'setOnClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    // Held only so unbind can remove the listener from the button.
    view7f090056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.imgResult = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'imgResult'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheResultFragment target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrompt = null;
    target.btnLogin = null;
    target.imgResult = null;

    view7f090056.setOnClickListener(null);
    view7f090056 = null;
  }
}
