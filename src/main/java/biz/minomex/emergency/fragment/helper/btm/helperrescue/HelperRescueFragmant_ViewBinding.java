/*
 * Connects the rescue layout to HelperRescueFragmant. The constructor looks up the address,
 * volunteer, distance and unread-count labels and the phone row, casting each to its field type,
 * and sends clicks on the phone and message rows to setOnClick through ButterKnife's debouncing
 * listener. The message row has no fragment field, so its view is held here only so that unbind
 * can remove its listener.
 */
package biz.minomex.emergency.fragment.helper.btm.helperrescue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HelperRescueFragmant_ViewBinding implements Unbinder {
    private HelperRescueFragmant target;
    private View rlPhoneView;
    private View rlMessageView;

    @UiThread
    public HelperRescueFragmant_ViewBinding(final HelperRescueFragmant target, View source) {
        this.target = target;
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_home_wait_add, "field 'tvAdd'", TextView.class);
        target.tvVolun = Utils.findRequiredViewAsType(source, R.id.tv_home_wait_volunteer, "field 'tvVolun'", TextView.class);
        target.tvDisTance = Utils.findRequiredViewAsType(source, R.id.tv_home_wait_distance, "field 'tvDisTance'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.rl_telphone, "field 'rlPhone' and method 'setOnClick'");
        // castView checks that the found view is a RelativeLayout and fails with the description
        // string if the layout uses another type.
        target.rlPhone = Utils.castView(view, R.id.rl_telphone, "field 'rlPhone'", RelativeLayout.class);
        rlPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_unread_num, "field 'tvPhoneNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_wait_massege, "method 'setOnClick'");
        rlMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Only one unbind is allowed per binding; afterwards the fragment's five view fields are
        // null again and both click listeners are detached.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        final HelperRescueFragmant target=this.target;
        this.target = null;
        target.tvAdd = null;
        target.tvVolun = null;
        target.tvDisTance = null;
        target.rlPhone = null;
        target.tvPhoneNum = null;
        this.rlPhoneView.setOnClickListener(null);
        this.rlPhoneView = null;
        this.rlMessageView.setOnClickListener(null);
        this.rlMessageView = null;
    }
}
