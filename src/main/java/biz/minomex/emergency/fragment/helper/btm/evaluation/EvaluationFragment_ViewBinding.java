/*
 * Binds the evaluation layout to EvaluationFragment. The constructor finds each required view in
 * the inflated source and stores it in the fragment's fields. It routes clicks on the phone row,
 * message row and comment button to setOnClick through ButterKnife's debouncing listener. The
 * three clickable views are kept here so that unbind can detach their listeners after clearing the
 * fragment's fields; a second unbind throws IllegalStateException.
 */
package biz.minomex.emergency.fragment.helper.btm.evaluation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EvaluationFragment_ViewBinding implements Unbinder {
    private EvaluationFragment target;
    private View rlPhoneView;
    private View rlMessageView;
    private View btnCommentView;

    @UiThread
    public EvaluationFragment_ViewBinding(final EvaluationFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted description
        // names the field or method that needed it. castView then checks that the view really is a
        // RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_end_telphone, "field 'rlPhone' and method 'setOnClick'");
        target.rlPhone = Utils.castView(view, R.id.rl_end_telphone, "field 'rlPhone'", RelativeLayout.class);
        rlPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        target.tvEndname = Utils.findRequiredViewAsType(source, R.id.tv_end_name, "field 'tvEndname'", TextView.class);
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_unread_num, "field 'tvPhoneNum'", TextView.class);
        // The message row and comment button have no fragment field, so their views are held only
        // in this binding for later listener removal.
        view = Utils.findRequiredView(source, R.id.rl_end_massege, "method 'setOnClick'");
        rlMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_comment, "method 'setOnClick'");
        btnCommentView = view;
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
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        final EvaluationFragment target=this.target;
        // Clearing the target before the fields makes any later unbind stop at the null check
        // above instead of touching released views.
        this.target = null;
        target.rlPhone = null;
        target.tvEndname = null;
        target.tvPhoneNum = null;
        this.rlPhoneView.setOnClickListener(null);
        this.rlPhoneView = null;
        this.rlMessageView.setOnClickListener(null);
        this.rlMessageView = null;
        this.btnCommentView.setOnClickListener(null);
        this.btnCommentView = null;
    }
}
