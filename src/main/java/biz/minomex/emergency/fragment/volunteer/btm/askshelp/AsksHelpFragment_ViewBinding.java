/*
 * Connects an AsksHelpFragment to its layout. The constructor finds each required view under
 * source, stores it in a fragment field, and sends clicks on the two buttons to the fragment's
 * setOnClick. unbind reverses all of this. The fragment reference and the two kept button views
 * are shared between the two methods, so unbind has to come after the constructor and can run only
 * once.
 */
package biz.minomex.emergency.fragment.volunteer.btm.askshelp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AsksHelpFragment_ViewBinding implements Unbinder {
    private AsksHelpFragment target;

    /**
     * Both button views are kept so that unbind can still detach their listeners after the
     * fragment's own fields have been nulled.
     */
    private View view2131296336;
    private View view2131296335;

    @UiThread
    public AsksHelpFragment_ViewBinding(final AsksHelpFragment target, View source) {
        this.target = target;

        View view;
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_home_order_position, "field 'tvAdd'", TextView.class);
        target.tvCaller = Utils.findRequiredViewAsType(source, R.id.tv_home_order_caller, "field 'tvCaller'", TextView.class);
        target.tvDisTance = Utils.findRequiredViewAsType(source, R.id.tv_home_order_distance, "field 'tvDisTance'", TextView.class);
        target.llReinForce = Utils.findRequiredViewAsType(source, R.id.ll_order_reinforce, "field 'llReinForce'", LinearLayout.class);
        target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_order_context, "field 'tvContext'", TextView.class);
        target.tvReinName = Utils.findRequiredViewAsType(source, R.id.tv_order_rein_name, "field 'tvReinName'", TextView.class);
        target.tvReinDistance = Utils.findRequiredViewAsType(source, R.id.tv_order_rein_distance, "field 'tvReinDistance'", TextView.class);
        // findRequiredView throws if source has no view with this id, and the string names the
        // field and method in that error. castView then checks that the view is a Button before it
        // is assigned.
        view = Utils.findRequiredView(source, R.id.btn_home_order_unable, "field 'btnUnable' and method 'setOnClick'");
        target.btnUnable = Utils.castView(view, R.id.btn_home_order_unable, "field 'btnUnable'", Button.class);
        view2131296336 = view;
        // DebouncingOnClickListener ignores a click that comes right after another, so a quick
        // double tap calls setOnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setOnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_home_order_help, "field 'btnHelp' and method 'setOnClick'");
        target.btnHelp = Utils.castView(view, R.id.btn_home_order_help, "field 'btnHelp'", Button.class);
        view2131296335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setOnClick(clicked);
            }
        });
        target.llDistance = Utils.findRequiredViewAsType(source, R.id.ll_order_distance, "field 'llDistance'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AsksHelpFragment target = this.target;
        // A second unbind fails here, before it would reach the already-nulled button views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAdd = null;
        target.tvCaller = null;
        target.tvDisTance = null;
        target.llReinForce = null;
        target.tvContext = null;
        target.tvReinName = null;
        target.tvReinDistance = null;
        target.btnUnable = null;
        target.btnHelp = null;
        target.llDistance = null;

        // Removing the listeners releases the anonymous classes that capture target, so the
        // buttons stop referencing the fragment.
        view2131296336.setOnClickListener(null);
        view2131296336 = null;
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
    }
}
