/*
 * Connects RequestHelpFragment to its inflated layout. It looks up twelve views by id, stores
 * tvAdd and tvCaveat into the fragment's fields, and gives each of the twelve a listener that
 * forwards to setOnClick. Each clicked view is also kept in a field of its own, so unbind can
 * later remove the listener and drop the reference. The constructor runs once per view hierarchy,
 * and unbind once afterwards.
 */
package biz.minomex.emergency.fragment.helper.btm.requesthelp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RequestHelpFragment_ViewBinding implements Unbinder {
    private RequestHelpFragment target;
    /**
     * One field per click target, kept only so unbind can reach the view again.
     */
    private View view2131297136;
    private View view2131297182;
    private View view2131296737;
    private View view2131296738;
    private View view2131296785;
    private View view2131297105;
    private View view2131296328;
    private View view2131296755;
    private View view2131296801;
    private View view2131296674;
    private View view2131296337;
    private View view2131297137;


    @UiThread
    public RequestHelpFragment_ViewBinding(final RequestHelpFragment target, View source) {
        this.target = target;
        View view;

        //位置
        view = Utils.findRequiredView(source, R.id.tv_home_skh_add, "field 'tvAdd' and method 'setOnClick'");
        target.tvAdd = Utils.castView(view, R.id.tv_home_skh_add, "field 'tvAdd'", TextView.class);
        view2131297136 = view;
        // DebouncingOnClickListener ignores a further click until its re-enable post has run on
        // the main thread, so a quick double tap calls setOnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });

        //认证未通过
        view = Utils.findRequiredView(source, R.id.tv_main_caveat, "field 'tvCaveat' and method 'setOnClick'");
        target.tvCaveat = Utils.castView(view, R.id.tv_main_caveat, "field 'tvCaveat'", TextView.class);
        view2131297182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });

        //进入
        view = Utils.findRequiredView(source, R.id.ll_01, "method 'setOnClick'");
        view2131296737 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_02, "method 'setOnClick'");
        view2131296738 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_layout_life, "method 'setOnClick'");
        view2131296785 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });

        //应急学院
        view = Utils.findRequiredView(source, R.id.tv_context, "method 'setOnClick'");
        view2131297105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_enter, "method 'setOnClick'");
        view2131296328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        
        //应急学院进入
        view = Utils.findRequiredView(source, R.id.ll_emergency, "method 'setOnClick'");
        view2131296755 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });

        //学习
        view = Utils.findRequiredView(source, R.id.ll_study, "method 'setOnClick'");
        view2131296801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_mian_origin, "method 'setOnClick'");
        view2131296674 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });

        //立即求助
        view = Utils.findRequiredView(source, R.id.btn_home_skh_call, "method 'setOnClick'");
        view2131296337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        
        //位置当前
        view = Utils.findRequiredView(source, R.id.tv_home_skh_current, "method 'setOnClick'");
        view2131297137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
    }

    /**
     * Clears target before anything else so a second call throws; then nulls the two fragment
     * fields and removes each of the twelve listeners, so no view keeps a reference to the
     * fragment through its listener.
     */
    @Override
    @CallSuper
    public void unbind() {
        RequestHelpFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the fragment's view fields are null, so fragment code must not touch tvAdd or
        // tvCaveat once unbound.
        target.tvAdd = null;
        target.tvCaveat = null;

        view2131297136.setOnClickListener(null);
        view2131297136 = null;

        view2131297182.setOnClickListener(null);
        view2131297182 = null;

        view2131296737.setOnClickListener(null);
        view2131296737 = null;

        view2131296738.setOnClickListener(null);
        view2131296738 = null;

        view2131296785.setOnClickListener(null);
        view2131296785 = null;

        view2131297105.setOnClickListener(null);
        view2131297105 = null;

        view2131296328.setOnClickListener(null);
        view2131296328 = null;

        view2131296755.setOnClickListener(null);
        view2131296755 = null;

        view2131296801.setOnClickListener(null);
        view2131296801 = null;

        view2131296674.setOnClickListener(null);
        view2131296674 = null;

        view2131296337.setOnClickListener(null);
        view2131296337 = null;

        view2131297137.setOnClickListener(null);
        view2131297137 = null;
    }
}
