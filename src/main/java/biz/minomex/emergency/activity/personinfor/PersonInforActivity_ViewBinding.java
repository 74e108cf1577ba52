/*
 * Connects PersonInforActivity's view fields and its click handler to a layout through Butter
 * Knife's Unbinder contract. The constructor looks up each required view by resource id and stores
 * it in the activity's field with a type check. For eleven clickable views it also keeps a private
 * reference and installs a DebouncingOnClickListener that passes the clicked view to
 * target.getOnClick. unbind reverses this: it nulls every injected field on the activity, clears
 * the eleven listeners, drops the private references and refuses a second call.
 */
package biz.minomex.emergency.activity.personinfor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonInforActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null here means the bindings are already cleared.
     */
    private PersonInforActivity target;

    /**
     * These eleven fields exist so unbind can reach and remove the click listeners set in the
     * constructor; each holds the same view that received one. Their numeric names are used as
     * they stand.
     */
    private View view2131297081;
    private View view2131297087;
    private View view2131297088;
    private View view2131297089;
    private View view2131297090;
    private View view2131297091;
    private View view2131297092;
    private View view2131297191;
    private View view2131296657;
    private View view2131296774;
    private View view2131296772;

    @UiThread
    public PersonInforActivity_ViewBinding(PersonInforActivity target) {
        // Binds against the activity's window decor view, so every looked-up id must exist
        // somewhere in the activity's window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonInforActivity_ViewBinding(final PersonInforActivity target, View source) {
        this.target = target;

        // A reused scratch variable: each clickable view is found, then cast into its field, then
        // kept in its private field, then given a listener.
        View view;
        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // requested class, and the quoted field description goes into the message. A layout change
        // that drops or retypes one of these views therefore fails here rather than leaving a null
        // field.
        target.ll_01 = Utils.findRequiredViewAsType(source, R.id.ll_info_01, "field 'll_01'", LinearLayout.class);
        target.ll_02 = Utils.findRequiredViewAsType(source, R.id.ll_info_02, "field 'll_02'", LinearLayout.class);
        target.ll_07 = Utils.findRequiredViewAsType(source, R.id.ll_07, "field 'll_07'", LinearLayout.class);
        target.llInll = Utils.findRequiredViewAsType(source, R.id.ll_inll, "field 'llInll'", LinearLayout.class);
        // tvName is typed EditText, so the view with R.id.tv_info_name must be an EditText or a
        // subclass, even though its id starts with tv.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tvName'", EditText.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_info_sex, "field 'tvSex'", TextView.class);
        target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_info_identity, "field 'tvIdentity'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_info_phone, "field 'tvPhone'", TextView.class);
        target.tv01Name = Utils.findRequiredViewAsType(source, R.id.tv_01_name, "field 'tv01Name'", TextView.class);
        target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_app_01, "field 'tv01'", TextView.class);
        // Lookup and type check are split so the same view instance can fill the field and also
        // receive the listener.
        view = Utils.findRequiredView(source, R.id.tv_app_02, "field 'tv02' and method 'getOnClick'");
        target.tv02 = Utils.castView(view, R.id.tv_app_02, "field 'tv02'", TextView.class);
        view2131297081 = view;
        // DebouncingOnClickListener suppresses a click that arrives before clicks are re-enabled
        // on the main thread, so a quick double tap yields one getOnClick. All eleven views call
        // the same getOnClick, so the passed view is its only distinguishing argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getOnClick(p0);
            }
        });
        target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_app_03, "field 'tv03'", TextView.class);
        target.tv04 = Utils.findRequiredViewAsType(source, R.id.tv_app_04, "field 'tv04'", TextView.class);
        target.tv05 = Utils.findRequiredViewAsType(source, R.id.tv_app_05, "field 'tv05'", TextView.class);
        target.tv07 = Utils.findRequiredViewAsType(source, R.id.tv_app_07, "field 'tv07'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_app_add_01, "field 'tvAdd01' and method 'getOnClick'");
        target.tvAdd01 = Utils.castView(view, R.id.tv_app_add_01, "field 'tvAdd01'", TextView.class);
        view2131297087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_app_add_02, "field 'tvAdd02' and method 'getOnClick'");
        target.tvAdd02 = Utils.castView(view, R.id.tv_app_add_02, "field 'tvAdd02'", TextView.class);
        view2131297088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_app_add_03, "field 'tvAdd03' and method 'getOnClick'");
        target.tvAdd03 = Utils.castView(view, R.id.tv_app_add_03, "field 'tvAdd03'", TextView.class);
        view2131297089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_app_add_04, "field 'tvAdd04' and method 'getOnClick'");
        target.tvAdd04 = Utils.castView(view, R.id.tv_app_add_04, "field 'tvAdd04'", TextView.class);
        view2131297090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_app_add_05, "field 'tvAdd05' and method 'getOnClick'");
        target.tvAdd05 = Utils.castView(view, R.id.tv_app_add_05, "field 'tvAdd05'", TextView.class);
        view2131297091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_app_add_06, "field 'tvAdd06' and method 'getOnClick'");
        target.tvAdd06 = Utils.castView(view, R.id.tv_app_add_06, "field 'tvAdd06'", TextView.class);
        view2131297092 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getOnClick(p0);
            }
        });
        // tvCount is bound to R.id.tv_myaccount; the field name and the id differ, so search by id
        // when tracing this view in the layout.
        view = Utils.findRequiredView(source, R.id.tv_myaccount, "field 'tvCount' and method 'getOnClick'");
        target.tvCount = Utils.castView(view, R.id.tv_myaccount, "field 'tvCount'", TextView.class);
        view2131297191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getOnClick(p0);
            }
        });
        // The views from here to rlInfo get fields but no click listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgInfo = Utils.findRequiredViewAsType(source, R.id.img_info, "field 'imgInfo'", ImageView.class);
        target.etCareer = Utils.findRequiredViewAsType(source, R.id.et_info_career, "field 'etCareer'", EditText.class);
        target.etGzdw = Utils.findRequiredViewAsType(source, R.id.et_info_gzdw, "field 'etGzdw'", EditText.class);
        target.etJzqy = Utils.findRequiredViewAsType(source, R.id.et_info_jzqy, "field 'etJzqy'", EditText.class);
        target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
        // img_back, ll_info_title and ll_info_sex get click handling but no activity field, so the
        // private reference is the only handle on them.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'getOnClick'");
        view2131296657 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_info_title, "method 'getOnClick'");
        view2131296774 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_info_sex, "method 'getOnClick'");
        view2131296772 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getOnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonInforActivity target = this.target;
        // A second unbind throws here instead of dereferencing the view references that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call hits the check above.
        this.target = null;

        // Nulls the same 28 fields the constructor filled, so the activity no longer holds these
        // views.
        target.ll_01 = null;
        target.ll_02 = null;
        target.ll_07 = null;
        target.llInll = null;
        target.tvName = null;
        target.tvSex = null;
        target.tvIdentity = null;
        target.tvPhone = null;
        target.tv01Name = null;
        target.tv01 = null;
        target.tv02 = null;
        target.tv03 = null;
        target.tv04 = null;
        target.tv05 = null;
        target.tv07 = null;
        target.tvAdd01 = null;
        target.tvAdd02 = null;
        target.tvAdd03 = null;
        target.tvAdd04 = null;
        target.tvAdd05 = null;
        target.tvAdd06 = null;
        target.tvCount = null;
        target.tvTitle = null;
        target.imgInfo = null;
        target.etCareer = null;
        target.etGzdw = null;
        target.etJzqy = null;
        target.rlInfo = null;

        // Clearing each listener drops the view's hold on the anonymous listener, which captures
        // target; the private reference is nulled right after.
        view2131297081.setOnClickListener(null);
        view2131297081 = null;
        view2131297087.setOnClickListener(null);
        view2131297087 = null;
        view2131297088.setOnClickListener(null);
        view2131297088 = null;
        view2131297089.setOnClickListener(null);
        view2131297089 = null;
        view2131297090.setOnClickListener(null);
        view2131297090 = null;
        view2131297091.setOnClickListener(null);
        view2131297091 = null;
        view2131297092.setOnClickListener(null);
        view2131297092 = null;
        view2131297191.setOnClickListener(null);
        view2131297191 = null;
        view2131296657.setOnClickListener(null);
        view2131296657 = null;
        view2131296774.setOnClickListener(null);
        view2131296774 = null;
        view2131296772.setOnClickListener(null);
        view2131296772 = null;
    }
}
