/*
 * Connects MechaStorageActivity's layout views to its fields and click handlers, and later takes
 * those links apart again. The constructor finds each id under the source view and casts it to the
 * field's type. It stores the result in the activity's field and attaches a
 * DebouncingOnClickListener that forwards clicks to the activity. Every view that gets a listener
 * is also kept in this object's own fields, so unbind can detach it. Views that have only a field
 * or only a listener are handled the same way. unbind must run after construction and only once,
 * because a second call throws.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.mechastorage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MechaStorageActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind. A null value marks the bindings as
     * cleared and makes any further unbind call fail at its guard.
     */
    private MechaStorageActivity target;

    /**
     * Holds every view that received a listener, so unbind can remove it. img_back, btn_report and
     * btn_login have no field on the activity, so these fields are the only handle on them.
     */
    private View viewTvStatuName;
    private View viewBtnTime01;
    private View viewBtnTime02;
    private View viewCkb01;
    private View viewCkb02;
    private View viewCkb03;
    private View viewCkb04;
    private View viewCkb05;
    private View viewCkb06;
    private View viewCkb07;
    private View viewCkb08;
    private View viewCkb09;
    private View viewCkb10;
    private View viewCkb11;
    private View viewCkb12;
    private View viewCkb13;
    private View viewCkb14;
    private View viewCkb15;
    private View viewCkb16;
    private View viewCkb17;
    private View viewImgBack;
    private View viewBtnReport;
    private View viewBtnLogin;

    @UiThread
    public MechaStorageActivity_ViewBinding(MechaStorageActivity target) {
        // Searches the whole window by starting from the decor view. The activity's content must
        // already be set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MechaStorageActivity_ViewBinding(final MechaStorageActivity target, View source) {
        this.target = target;

        // One local variable is reused for each lookup. Its value is copied into the matching view
        // field before it is overwritten by the next lookup.
        View view;
        // The description string is used only in the IllegalStateException that Butterknife throws
        // when the id is not found under source. It names the field and the handler that would be
        // left unbound.
        view = Utils.findRequiredView(source, R.id.tv_report_01_name, "field 'tvStatuName' and method 'backOnclick'");
        // castView throws IllegalStateException if the found view is not a TextView, so a layout
        // type change fails here at bind time rather than later at use.
        target.tvStatuName = Utils.castView(view, R.id.tv_report_01_name, "field 'tvStatuName'", TextView.class);
        viewTvStatuName = view;
        // DebouncingOnClickListener instances share one enabled flag, which is re-enabled on the
        // next main-thread pass. A second click on any bound view before then is dropped, and that
        // includes a click on a different view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The status name text also routes to backOnclick. The handler receives only the
                // clicked view, so v's id is what tells these sources apart.
                target.backOnclick(v);
            }
        });
        // tvTitle and rView get no listener, so no view field is kept for them. unbind only nulls
        // their activity fields.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Both time buttons share backOnclick with the status text, back image, report and login
        // buttons. That gives six sources in all, distinguished only by the clicked view.
        view = Utils.findRequiredView(source, R.id.btn_mecha_time_01, "field 'btnTime01' and method 'backOnclick'");
        target.btnTime01 = Utils.castView(view, R.id.btn_mecha_time_01, "field 'btnTime01'", TextView.class);
        viewBtnTime01 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mecha_time_02, "field 'btnTime02' and method 'backOnclick'");
        target.btnTime02 = Utils.castView(view, R.id.btn_mecha_time_02, "field 'btnTime02'", TextView.class);
        viewBtnTime02 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backOnclick(v);
            }
        });
        // The list view comes from the rv_report09 id. Its adapter is not set here.
        target.rView = Utils.findRequiredViewAsType(source, R.id.rv_report09, "field 'rView'", RecyclerView.class);
        // Each of the 17 checkboxes, ckb_01 through ckb_17, follows the same three steps: bind the
        // field, remember the view, and attach a listener. Every checkbox calls checkBoxOnclick.
        view = Utils.findRequiredView(source, R.id.ckb_01, "field 'ckb01' and method 'checkBoxOnclick'");
        target.ckb01 = Utils.castView(view, R.id.ckb_01, "field 'ckb01'", CheckBox.class);
        viewCkb01 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkBoxOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ckb_02, "field 'ckb02' and method 'checkBoxOnclick'");
        target.ckb02 = Utils.castView(view, R.id.ckb_02, "field 'ckb02'", CheckBox.class);
        viewCkb02 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkBoxOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ckb_03, "field 'ckb03' and method 'checkBoxOnclick'");
        target.ckb03 = Utils.castView(view, R.id.ckb_03, "field 'ckb03'", CheckBox.class);
        viewCkb03 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkBoxOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ckb_04, "field 'ckb04' and method 'checkBoxOnclick'");
        target.ckb04 = Utils.castView(view, R.id.ckb_04, "field 'ckb04'", CheckBox.class);
        viewCkb04 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkBoxOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ckb_05, "field 'ckb05' and method 'checkBoxOnclick'");
        target.ckb05 = Utils.castView(view, R.id.ckb_05, "field 'ckb05'", CheckBox.class);
        viewCkb05 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkBoxOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ckb_06, "field 'ckb06' and method 'checkBoxOnclick'");
        target.ckb06 = Utils.castView(view, R.id.ckb_06, "field 'ckb06'", CheckBox.class);
        viewCkb06 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkBoxOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ckb_07, "field 'ckb07' and method 'checkBoxOnclick'");
        target.ckb07 = Utils.castView(view, R.id.ckb_07, "field 'ckb07'", CheckBox.class);
        viewCkb07 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkBoxOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ckb_08, "field 'ckb08' and method 'checkBoxOnclick'");
        target.ckb08 = Utils.castView(view, R.id.ckb_08, "field 'ckb08'", CheckBox.class);
        viewCkb08 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkBoxOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ckb_09, "field 'ckb09' and method 'checkBoxOnclick'");
        target.ckb09 = Utils.castView(view, R.id.ckb_09, "field 'ckb09'", CheckBox.class);
        viewCkb09 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkBoxOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ckb_10, "field 'ckb10' and method 'checkBoxOnclick'");
        target.ckb10 = Utils.castView(view, R.id.ckb_10, "field 'ckb10'", CheckBox.class);
        viewCkb10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkBoxOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ckb_11, "field 'ckb11' and method 'checkBoxOnclick'");
        target.ckb11 = Utils.castView(view, R.id.ckb_11, "field 'ckb11'", CheckBox.class);
        viewCkb11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkBoxOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ckb_12, "field 'ckb12' and method 'checkBoxOnclick'");
        target.ckb12 = Utils.castView(view, R.id.ckb_12, "field 'ckb12'", CheckBox.class);
        viewCkb12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkBoxOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ckb_13, "field 'ckb13' and method 'checkBoxOnclick'");
        target.ckb13 = Utils.castView(view, R.id.ckb_13, "field 'ckb13'", CheckBox.class);
        viewCkb13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkBoxOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ckb_14, "field 'ckb14' and method 'checkBoxOnclick'");
        target.ckb14 = Utils.castView(view, R.id.ckb_14, "field 'ckb14'", CheckBox.class);
        viewCkb14 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkBoxOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ckb_15, "field 'ckb15' and method 'checkBoxOnclick'");
        target.ckb15 = Utils.castView(view, R.id.ckb_15, "field 'ckb15'", CheckBox.class);
        viewCkb15 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkBoxOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ckb_16, "field 'ckb16' and method 'checkBoxOnclick'");
        target.ckb16 = Utils.castView(view, R.id.ckb_16, "field 'ckb16'", CheckBox.class);
        viewCkb16 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkBoxOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ckb_17, "field 'ckb17' and method 'checkBoxOnclick'");
        target.ckb17 = Utils.castView(view, R.id.ckb_17, "field 'ckb17'", CheckBox.class);
        viewCkb17 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkBoxOnclick(v);
            }
        });
        // The back image has no activity field but two handlers. Each click first calls
        // backOnClick and then backOnclick, two separate methods that differ only in letter case.
        // If backOnClick throws, backOnclick does not run.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'backOnClick' and method 'backOnclick'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backOnClick(v);
                target.backOnclick(v);
            }
        });
        // btn_report and btn_login are listener-only bindings. Like img_back, they are reachable
        // afterwards only through viewBtnReport and viewBtnLogin.
        view = Utils.findRequiredView(source, R.id.btn_report, "method 'backOnclick'");
        viewBtnReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'backOnclick'");
        viewBtnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backOnclick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local variable so the field can be cleared first. The local copy is
        // then used for the field nulling that follows.
        MechaStorageActivity target = this.target;
        // Guards against a second unbind. The first call leaves target null, so any later call
        // throws here before touching the view fields, which are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every activity field bound in the constructor, so the activity keeps no reference
        // to these views after unbind. Code in the activity that reads them afterwards will see
        // null.
        target.tvStatuName = null;
        target.tvTitle = null;
        target.btnTime01 = null;
        target.btnTime02 = null;
        target.rView = null;
        target.ckb01 = null;
        target.ckb02 = null;
        target.ckb03 = null;
        target.ckb04 = null;
        target.ckb05 = null;
        target.ckb06 = null;
        target.ckb07 = null;
        target.ckb08 = null;
        target.ckb09 = null;
        target.ckb10 = null;
        target.ckb11 = null;
        target.ckb12 = null;
        target.ckb13 = null;
        target.ckb14 = null;
        target.ckb15 = null;
        target.ckb16 = null;
        target.ckb17 = null;

        // Each anonymous listener captures target, so it is detached before the view field is
        // dropped. The views then no longer call into the activity. The order matters: nulling the
        // field first would make the setOnClickListener call impossible.
        viewTvStatuName.setOnClickListener(null);
        viewTvStatuName = null;
        viewBtnTime01.setOnClickListener(null);
        viewBtnTime01 = null;
        viewBtnTime02.setOnClickListener(null);
        viewBtnTime02 = null;
        viewCkb01.setOnClickListener(null);
        viewCkb01 = null;
        viewCkb02.setOnClickListener(null);
        viewCkb02 = null;
        viewCkb03.setOnClickListener(null);
        viewCkb03 = null;
        viewCkb04.setOnClickListener(null);
        viewCkb04 = null;
        viewCkb05.setOnClickListener(null);
        viewCkb05 = null;
        viewCkb06.setOnClickListener(null);
        viewCkb06 = null;
        viewCkb07.setOnClickListener(null);
        viewCkb07 = null;
        viewCkb08.setOnClickListener(null);
        viewCkb08 = null;
        viewCkb09.setOnClickListener(null);
        viewCkb09 = null;
        viewCkb10.setOnClickListener(null);
        viewCkb10 = null;
        viewCkb11.setOnClickListener(null);
        viewCkb11 = null;
        viewCkb12.setOnClickListener(null);
        viewCkb12 = null;
        viewCkb13.setOnClickListener(null);
        viewCkb13 = null;
        viewCkb14.setOnClickListener(null);
        viewCkb14 = null;
        viewCkb15.setOnClickListener(null);
        viewCkb15 = null;
        viewCkb16.setOnClickListener(null);
        viewCkb16 = null;
        viewCkb17.setOnClickListener(null);
        viewCkb17 = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewBtnReport.setOnClickListener(null);
        viewBtnReport = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
    }
}
