/*
 * Butter Knife binding for AboutActivity: it looks up the title and version TextViews by id and
 * assigns them to the activity's fields. It also routes img_back clicks through a
 * DebouncingOnClickListener to getOnClick. unbind reverses all of this.
 */
package biz.minomex.emergency.activity.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {

    private AboutActivity target;

    /**
     * Kept so unbind can remove the click listener.
     */
    private View viewImgBack;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // The window's decor view is the root used to find every bound view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
   public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        // Butter Knife throws if a required view is missing or has the wrong type.
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version_number, "field 'tvVersion'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        View v;
        v = viewImgBack = Utils.findRequiredView(source, R.id.img_back, "method 'getOnClick'");
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.getOnClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared before the fields, so a second unbind call hits the check above
        // and throws.
        this.target = null;

        target.tvVersion = null;
        target.tvTitle = null;

        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }

}
