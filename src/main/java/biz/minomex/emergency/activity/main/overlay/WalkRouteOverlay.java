package biz.minomex.emergency.activity.main.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a walking path as one polyline along its steps: the own route (isPlan) in blue, others' in
 * green. WalkRouteUtils joins the start and end points to it with dashed connectors.
 */
public class WalkRouteOverlay {
    private AMap aMap;
    private WalkPath walkPath;
    private boolean isPlan;
    private Polyline polyline;

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath walkPath, LatLonPoint start, LatLonPoint end, boolean isPlan) {
        this.aMap = aMap;
        this.walkPath = walkPath;
        this.isPlan = isPlan;
    }

    public void addToMap() {
        removeFromMap();
        List<LatLng> points = new ArrayList<>();
        for (WalkStep step : walkPath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                points.add(new LatLng(point.getLatitude(), point.getLongitude()));
            }
        }
        polyline = aMap.addPolyline(new PolylineOptions().addAll(points).width(18)
                .color(isPlan ? Color.parseColor("#2F7BF6") : Color.parseColor("#3CB371")));
    }

    public void removeFromMap() {
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }
}
