/*
 * Connects ModocationActivity's annotated fields and click handler to views under a root view. The
 * constructor looks up tv_title and map_view and attaches a debouncing click listener on img_back
 * that calls onclick. unbind clears the fields and removes the listener.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.modocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

public class ModocationActivity_ViewBinding implements Unbinder {
    private ModocationActivity target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View view2131296657;

    @UiThread
    public ModocationActivity_ViewBinding(ModocationActivity target) {
        // Given only the activity, this constructor searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModocationActivity_ViewBinding(final ModocationActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onclick'");
        view2131296657 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModocationActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mMapView = null;

        view2131296657.setOnClickListener(null);
        view2131296657 = null;
    }
}
