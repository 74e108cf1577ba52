/*
 * Binds the fragment's two annotated fields, rView and mSpringView, to their views in the inflated
 * layout. It also clears them again on unbind. findRequiredViewAsType fails if an id is missing or
 * has the wrong type.
 */
package biz.minomex.emergency.activity.emergcomm.Comm.nearbyservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import biz.minomex.emergency.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;

public class NearbyServiceFragment_ViewBinding implements Unbinder {
    private NearbyServiceFragment target;

    @UiThread
    public NearbyServiceFragment_ViewBinding(NearbyServiceFragment target,
                                             View source) {
        this.target = target;

        target.rView = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rView'", RecyclerView.class);
        target.mSpringView = Utils.findRequiredViewAsType(source, R.id.sp_unlock, "field 'mSpringView'", SpringView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        NearbyServiceFragment target = this.target;
        // unbind works only once. A second call throws instead of clearing fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

        target.rView = null;
        target.mSpringView = null;

    }
}
