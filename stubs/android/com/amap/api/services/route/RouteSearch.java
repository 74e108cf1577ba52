// Stand-in for AMap search's RouteSearch: a walk route is the straight path from start to target with the
// real great-circle distance and a walking time at 1.2 m/s; the result (code 1000) is delivered later on
// the main looper.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;

public class RouteSearch {

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        /**
         * The mode argument is dropped here; AMap's query keeps it to choose the walking mode.
         */
        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Computes the route locally; AMap's RouteSearch asks its web service for a route that follows
     * roads.
     */
    public void calculateWalkRouteAsyn(final WalkRouteQuery query) {
        handler.post(() -> {
            LatLonPoint from = query.getFromAndTo().getFrom();
            LatLonPoint to = query.getFromAndTo().getTo();
            float distance = Math.round(AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()),
                    new LatLng(to.getLatitude(), to.getLongitude())));
            long duration = Math.round(distance / 1.2);
            WalkPath path = new WalkPath(distance, duration, Arrays.asList(new WalkStep(Arrays.asList(from, to))));
            if (listener != null) {
                listener.onWalkRouteSearched(new WalkRouteResult(from, to, Arrays.asList(path)), 1000);
            }
        });
    }
}
