/*
 * Wires InspectionMapActivity's view fields and back-button click to views looked up by id, and
 * unbind undoes it. The one-argument constructor searches the window's decor view through the
 * two-argument one.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.inspectionmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

public class InspectionMapActivity_ViewBinding implements Unbinder {
    private InspectionMapActivity target;

    private View view2131296657;

    @UiThread
    public InspectionMapActivity_ViewBinding(InspectionMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectionMapActivity_ViewBinding(final InspectionMapActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has another type, so the layout
        // must contain both views.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'backOnClick'");
        view2131296657 = view;
        // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a
        // quick double tap calls backOnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.backOnClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectionMapActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mMapView = null;

        view2131296657.setOnClickListener(null);
        view2131296657 = null;
    }
}
