/*
 * Connects an EndOrderFragment to its layout. The constructor finds the required views, stores
 * eight of them in fragment fields, and routes clicks from five views to the fragment's
 * setOnClick. unbind clears the fields and then those five listeners. The target reference and the
 * five kept views are state shared by both methods, so unbind may follow the constructor only
 * once.
 */
package biz.minomex.emergency.fragment.volunteer.btm.endorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EndOrderFragment_ViewBinding implements Unbinder {
    private EndOrderFragment target;

    /**
     * Five clickable views are kept so their listeners can be removed in unbind. Only the first of
     * them is also stored as a fragment field.
     */
    private View view2131296941;
    private View view2131296944;
    private View view2131296928;
    private View view2131296929;
    private View view2131296323;

    @UiThread
    public EndOrderFragment_ViewBinding(final EndOrderFragment target, View source) {
        this.target = target;

        View view;
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_home_wait_add, "field 'tvAdd'", TextView.class);
        target.tvVolunteer = Utils.findRequiredViewAsType(source, R.id.tv_home_wait_volunteer, "field 'tvVolunteer'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_home_wait_distance, "field 'tvDistance'", TextView.class);
        // This view is needed twice: as rlPhone, which the fragment uses as the popup anchor, and
        // as a click source.
        view = Utils.findRequiredView(source, R.id.rl_telphone, "field 'rlPhone' and method 'setOnClick'");
        target.rlPhone = Utils.castView(view, R.id.rl_telphone, "field 'rlPhone'", RelativeLayout.class);
        view2131296941 = view;
        // Each DebouncingOnClickListener ignores a second click that arrives straight after the
        // first, so setOnClick runs once per quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setOnClick(clicked);
            }
        });
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_unread_num, "field 'tvPhoneNum'", TextView.class);
        target.TvName = Utils.findRequiredViewAsType(source, R.id.tv_end_name, "field 'TvName'", TextView.class);
        target.TvNameType = Utils.findRequiredViewAsType(source, R.id.tv_name_type, "field 'TvNameType'", TextView.class);
        target.ImgAve = Utils.findRequiredViewAsType(source, R.id.img_ave, "field 'ImgAve'", ImageView.class);
        // The message, end-phone and comment views have no fragment field. Their only binding is
        // the click route, so a missing id still throws here.
        view = Utils.findRequiredView(source, R.id.rl_wait_massege, "method 'setOnClick'");
        view2131296944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setOnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_end_massege, "method 'setOnClick'");
        view2131296928 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setOnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_end_telphone, "method 'setOnClick'");
        view2131296929 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setOnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_comment, "method 'setOnClick'");
        view2131296323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setOnClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EndOrderFragment target = this.target;
        // A second unbind throws here because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the fragment from holding the views after its view is gone.
        target.tvAdd = null;
        target.tvVolunteer = null;
        target.tvDistance = null;
        target.rlPhone = null;
        target.tvPhoneNum = null;
        target.TvName = null;
        target.TvNameType = null;
        target.ImgAve = null;

        // Removing each listener releases the anonymous class that captures target.
        view2131296941.setOnClickListener(null);
        view2131296941 = null;
        view2131296944.setOnClickListener(null);
        view2131296944 = null;
        view2131296928.setOnClickListener(null);
        view2131296928 = null;
        view2131296929.setOnClickListener(null);
        view2131296929 = null;
        view2131296323.setOnClickListener(null);
        view2131296323 = null;
    }
}
