/*
 * Connects InspectionPlanActivity's view fields to the views of its layout and routes clicks on
 * nine views to the activity's backOnClick. The constructor looks up each required view under a
 * root and stores it on the activity, checking its class where the field is typed. It also keeps
 * each clicked view in its own field so unbind can later remove the listener. unbind reverses all
 * of this: it drops the activity, nulls every activity field and detaches the nine listeners, and
 * it may run only once per binding.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.inspectionplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InspectionPlanActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. The constructor sets it and unbind clears it; unbind's null check uses
     * it to detect a second call.
     */
    private InspectionPlanActivity target;

    /**
     * Each of these nine fields holds one view that received a click listener, so unbind can call
     * setOnClickListener(null) on exactly those views. Four of them are kept only here and not on
     * the activity: the back image, the second status name and both plan rows.
     */
    private View view2131296363;
    private View view2131296364;
    private View view2131296365;
    private View view2131297218;
    private View view2131296369;
    private View view2131296657;
    private View view2131297219;
    private View view2131296793;
    private View view2131296794;

    /**
     * Uses the window's decor view as the search root. It must therefore run after the activity's
     * content view is set, otherwise the first required lookup throws.
     */
    @UiThread
    public InspectionPlanActivity_ViewBinding(InspectionPlanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepting any root lets the same bindings search a view other than the decor view. target is
     * final so the anonymous listeners can call back into it.
     */
    @UiThread
    public InspectionPlanActivity_ViewBinding(final InspectionPlanActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the field from the
        // description string, if the id is absent under source or the view is not of the given
        // class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPlan01 = Utils.findRequiredViewAsType(source, R.id.tv_plan_01, "field 'tvPlan01'", TextView.class);
        target.tvPlan02 = Utils.findRequiredViewAsType(source, R.id.tv_plan_02, "field 'tvPlan02'", TextView.class);
        // For views that are both fields and click targets, findRequiredView fetches the view
        // untyped and castView checks it against TextView. The same reference is then kept for
        // unbind and given its listener, and the shared local view is reassigned at each such
        // step.
        view = Utils.findRequiredView(source, R.id.btn_report07, "field 'tvRport07' and method 'backOnClick'");
        target.tvRport07 = Utils.castView(view, R.id.btn_report07, "field 'tvRport07'", TextView.class);
        view2131296363 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread resets its shared
        // flag, so a double tap, or taps on two of these views in one frame, reaches backOnClick
        // once. backOnClick receives the clicked view itself as p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_report08, "field 'tvRport08' and method 'backOnClick'");
        target.tvRport08 = Utils.castView(view, R.id.btn_report08, "field 'tvRport08'", TextView.class);
        view2131296364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_report09, "field 'tvRport09' and method 'backOnClick'");
        target.tvRport09 = Utils.castView(view, R.id.btn_report09, "field 'tvRport09'", TextView.class);
        view2131296365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backOnClick(p0);
            }
        });
        // vPlan01 and vPlan02 are untyped View fields, so only their presence is checked, not
        // their class.
        target.vPlan01 = Utils.findRequiredView(source, R.id.v_plan_01, "field 'vPlan01'");
        target.vPlan02 = Utils.findRequiredView(source, R.id.v_plan_02, "field 'vPlan02'");
        target.sv01 = Utils.findRequiredViewAsType(source, R.id.sv_inspec_01, "field 'sv01'", ScrollView.class);
        // sv02 is checked against LinearLayout, so the view with this id must be a LinearLayout or
        // a subclass of it for the check to pass.
        target.sv02 = Utils.findRequiredViewAsType(source, R.id.sv_inspec_02, "field 'sv02'", LinearLayout.class);
        // tv_report_01_name is both the status-name field and a click target, while
        // tv_report_01_time just below gets only a field.
        view = Utils.findRequiredView(source, R.id.tv_report_01_name, "field 'tvStatuName' and method 'backOnClick'");
        target.tvStatuName = Utils.castView(view, R.id.tv_report_01_name, "field 'tvStatuName'", TextView.class);
        view2131297218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backOnClick(p0);
            }
        });
        target.tvStatuTime = Utils.findRequiredViewAsType(source, R.id.tv_report_01_time, "field 'tvStatuTime'", TextView.class);
        target.rView07 = Utils.findRequiredViewAsType(source, R.id.rv_report07, "field 'rView07'", RecyclerView.class);
        target.rView08 = Utils.findRequiredViewAsType(source, R.id.rv_report08, "field 'rView08'", RecyclerView.class);
        target.rView09 = Utils.findRequiredViewAsType(source, R.id.rv_report09, "field 'rView09'", RecyclerView.class);
        // The submit button also routes to backOnClick, so that one method handles submit clicks
        // as well.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'backOnClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        view2131296369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backOnClick(p0);
            }
        });
        // Fifteen radio groups, rg01 to rg15, each required and each checked to be a RadioGroup.
        target.rg01 = Utils.findRequiredViewAsType(source, R.id.rg01, "field 'rg01'", RadioGroup.class);
        target.rg02 = Utils.findRequiredViewAsType(source, R.id.rg02, "field 'rg02'", RadioGroup.class);
        target.rg03 = Utils.findRequiredViewAsType(source, R.id.rg03, "field 'rg03'", RadioGroup.class);
        target.rg04 = Utils.findRequiredViewAsType(source, R.id.rg04, "field 'rg04'", RadioGroup.class);
        target.rg05 = Utils.findRequiredViewAsType(source, R.id.rg05, "field 'rg05'", RadioGroup.class);
        target.rg06 = Utils.findRequiredViewAsType(source, R.id.rg06, "field 'rg06'", RadioGroup.class);
        target.rg07 = Utils.findRequiredViewAsType(source, R.id.rg07, "field 'rg07'", RadioGroup.class);
        target.rg08 = Utils.findRequiredViewAsType(source, R.id.rg08, "field 'rg08'", RadioGroup.class);
        target.rg09 = Utils.findRequiredViewAsType(source, R.id.rg09, "field 'rg09'", RadioGroup.class);
        target.rg10 = Utils.findRequiredViewAsType(source, R.id.rg10, "field 'rg10'", RadioGroup.class);
        target.rg11 = Utils.findRequiredViewAsType(source, R.id.rg11, "field 'rg11'", RadioGroup.class);
        target.rg12 = Utils.findRequiredViewAsType(source, R.id.rg12, "field 'rg12'", RadioGroup.class);
        target.rg13 = Utils.findRequiredViewAsType(source, R.id.rg13, "field 'rg13'", RadioGroup.class);
        target.rg14 = Utils.findRequiredViewAsType(source, R.id.rg14, "field 'rg14'", RadioGroup.class);
        target.rg15 = Utils.findRequiredViewAsType(source, R.id.rg15, "field 'rg15'", RadioGroup.class);
        // Two runs of seventeen check boxes, cb01 to cb17 and cb201 to cb217, followed by three
        // edit texts. None of these get a listener here.
        target.cb01 = Utils.findRequiredViewAsType(source, R.id.cb_01, "field 'cb01'", CheckBox.class);
        target.cb02 = Utils.findRequiredViewAsType(source, R.id.cb_02, "field 'cb02'", CheckBox.class);
        target.cb03 = Utils.findRequiredViewAsType(source, R.id.cb_03, "field 'cb03'", CheckBox.class);
        target.cb04 = Utils.findRequiredViewAsType(source, R.id.cb_04, "field 'cb04'", CheckBox.class);
        target.cb05 = Utils.findRequiredViewAsType(source, R.id.cb_05, "field 'cb05'", CheckBox.class);
        target.cb06 = Utils.findRequiredViewAsType(source, R.id.cb_06, "field 'cb06'", CheckBox.class);
        target.cb07 = Utils.findRequiredViewAsType(source, R.id.cb_07, "field 'cb07'", CheckBox.class);
        target.cb08 = Utils.findRequiredViewAsType(source, R.id.cb_08, "field 'cb08'", CheckBox.class);
        target.cb09 = Utils.findRequiredViewAsType(source, R.id.cb_09, "field 'cb09'", CheckBox.class);
        target.cb10 = Utils.findRequiredViewAsType(source, R.id.cb_10, "field 'cb10'", CheckBox.class);
        target.cb11 = Utils.findRequiredViewAsType(source, R.id.cb_11, "field 'cb11'", CheckBox.class);
        target.cb12 = Utils.findRequiredViewAsType(source, R.id.cb_12, "field 'cb12'", CheckBox.class);
        target.cb13 = Utils.findRequiredViewAsType(source, R.id.cb_13, "field 'cb13'", CheckBox.class);
        target.cb14 = Utils.findRequiredViewAsType(source, R.id.cb_14, "field 'cb14'", CheckBox.class);
        target.cb15 = Utils.findRequiredViewAsType(source, R.id.cb_15, "field 'cb15'", CheckBox.class);
        target.cb16 = Utils.findRequiredViewAsType(source, R.id.cb_16, "field 'cb16'", CheckBox.class);
        target.cb17 = Utils.findRequiredViewAsType(source, R.id.cb_17, "field 'cb17'", CheckBox.class);
        target.cb201 = Utils.findRequiredViewAsType(source, R.id.cb_201, "field 'cb201'", CheckBox.class);
        target.cb202 = Utils.findRequiredViewAsType(source, R.id.cb_202, "field 'cb202'", CheckBox.class);
        target.cb203 = Utils.findRequiredViewAsType(source, R.id.cb_203, "field 'cb203'", CheckBox.class);
        target.cb204 = Utils.findRequiredViewAsType(source, R.id.cb_204, "field 'cb204'", CheckBox.class);
        target.cb205 = Utils.findRequiredViewAsType(source, R.id.cb_205, "field 'cb205'", CheckBox.class);
        target.cb206 = Utils.findRequiredViewAsType(source, R.id.cb_206, "field 'cb206'", CheckBox.class);
        target.cb207 = Utils.findRequiredViewAsType(source, R.id.cb_207, "field 'cb207'", CheckBox.class);
        target.cb208 = Utils.findRequiredViewAsType(source, R.id.cb_208, "field 'cb208'", CheckBox.class);
        target.cb209 = Utils.findRequiredViewAsType(source, R.id.cb_209, "field 'cb209'", CheckBox.class);
        target.cb210 = Utils.findRequiredViewAsType(source, R.id.cb_210, "field 'cb210'", CheckBox.class);
        target.cb211 = Utils.findRequiredViewAsType(source, R.id.cb_211, "field 'cb211'", CheckBox.class);
        target.cb212 = Utils.findRequiredViewAsType(source, R.id.cb_212, "field 'cb212'", CheckBox.class);
        target.cb213 = Utils.findRequiredViewAsType(source, R.id.cb_213, "field 'cb213'", CheckBox.class);
        target.cb214 = Utils.findRequiredViewAsType(source, R.id.cb_214, "field 'cb214'", CheckBox.class);
        target.cb215 = Utils.findRequiredViewAsType(source, R.id.cb_215, "field 'cb215'", CheckBox.class);
        target.cb216 = Utils.findRequiredViewAsType(source, R.id.cb_216, "field 'cb216'", CheckBox.class);
        target.cb217 = Utils.findRequiredViewAsType(source, R.id.cb_217, "field 'cb217'", CheckBox.class);
        target.et01 = Utils.findRequiredViewAsType(source, R.id.et_content_01, "field 'et01'", EditText.class);
        target.et02 = Utils.findRequiredViewAsType(source, R.id.et_content_02, "field 'et02'", EditText.class);
        target.et03 = Utils.findRequiredViewAsType(source, R.id.et_content_03, "field 'et03'", EditText.class);
        target.llPlan = Utils.findRequiredViewAsType(source, R.id.ll_plan, "field 'llPlan'", LinearLayout.class);
        target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
        // The last four click targets have no activity field, so the description names only the
        // method. These views are reachable only through their listener fields until unbind.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'backOnClick'");
        view2131296657 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_report_01_name1, "method 'backOnClick'");
        view2131297219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_plan_01, "method 'backOnClick'");
        view2131296793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_plan_02, "method 'backOnClick'");
        view2131296794 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backOnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectionPlanActivity target = this.target;
        // A second call finds target already null and throws, so each binding is unbound at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so if a later step throws, the binding still counts
        // as unbound.
        this.target = null;

        // After this, any use of these fields by the activity fails with NullPointerException
        // instead of reaching detached views.
        target.tvTitle = null;
        target.tvPlan01 = null;
        target.tvPlan02 = null;
        target.tvRport07 = null;
        target.tvRport08 = null;
        target.tvRport09 = null;
        target.vPlan01 = null;
        target.vPlan02 = null;
        target.sv01 = null;
        target.sv02 = null;
        target.tvStatuName = null;
        target.tvStatuTime = null;
        target.rView07 = null;
        target.rView08 = null;
        target.rView09 = null;
        target.btnSubmit = null;
        target.rg01 = null;
        target.rg02 = null;
        target.rg03 = null;
        target.rg04 = null;
        target.rg05 = null;
        target.rg06 = null;
        target.rg07 = null;
        target.rg08 = null;
        target.rg09 = null;
        target.rg10 = null;
        target.rg11 = null;
        target.rg12 = null;
        target.rg13 = null;
        target.rg14 = null;
        target.rg15 = null;
        target.cb01 = null;
        target.cb02 = null;
        target.cb03 = null;
        target.cb04 = null;
        target.cb05 = null;
        target.cb06 = null;
        target.cb07 = null;
        target.cb08 = null;
        target.cb09 = null;
        target.cb10 = null;
        target.cb11 = null;
        target.cb12 = null;
        target.cb13 = null;
        target.cb14 = null;
        target.cb15 = null;
        target.cb16 = null;
        target.cb17 = null;
        target.cb201 = null;
        target.cb202 = null;
        target.cb203 = null;
        target.cb204 = null;
        target.cb205 = null;
        target.cb206 = null;
        target.cb207 = null;
        target.cb208 = null;
        target.cb209 = null;
        target.cb210 = null;
        target.cb211 = null;
        target.cb212 = null;
        target.cb213 = null;
        target.cb214 = null;
        target.cb215 = null;
        target.cb216 = null;
        target.cb217 = null;
        target.et01 = null;
        target.et02 = null;
        target.et03 = null;
        target.llPlan = null;
        target.rvReport = null;

        // Each listener is removed before its field is nulled. The listeners hold the activity
        // through the final target, so removing them stops these views from keeping the activity
        // reachable.
        view2131296363.setOnClickListener(null);
        view2131296363 = null;
        view2131296364.setOnClickListener(null);
        view2131296364 = null;
        view2131296365.setOnClickListener(null);
        view2131296365 = null;
        view2131297218.setOnClickListener(null);
        view2131297218 = null;
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
        view2131296657.setOnClickListener(null);
        view2131296657 = null;
        view2131297219.setOnClickListener(null);
        view2131297219 = null;
        view2131296793.setOnClickListener(null);
        view2131296793 = null;
        view2131296794.setOnClickListener(null);
        view2131296794 = null;
    }
}
