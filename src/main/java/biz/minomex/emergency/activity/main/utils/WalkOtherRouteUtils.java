/*
 * Runs walking-route searches from a start point to target points. For each target it keeps the
 * last distance found and, optionally, the route drawn on the map. Each routePlan call starts its
 * own asynchronous RouteSearch. The callback updates walkOtherList and, when isDis is set, swaps
 * that target's overlay in overlayByTarget and mDrivingRouteOverlays. Results are therefore read
 * later, through getWalkOtherList or a later routePlan call.
 */
package biz.minomex.emergency.activity.main.utils;

import android.content.Context;

import biz.minomex.emergency.activity.main.overlay.WalkRouteOverlay;
import biz.minomex.emergency.util.LogUtil;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//其他成员的步行查询，每个目标点保留一条结果
public class WalkOtherRouteUtils {
    private AMap aMap;
    private Context mContext;
    private String TAG = "WalkOtherRouteUtils";
    /**
     * Overlays currently drawn, at most one per target key; a replaced overlay is taken off the
     * map and out of this list.
     */
    public List<WalkRouteOverlay> mDrivingRouteOverlays = new ArrayList<>();
    private List<WalkOtherBean> walkOtherList = new ArrayList<>();
    /**
     * Keyed by the target's "latitude,longitude" string, so only exactly the same coordinates
     * replace an earlier route.
     */
    private Map<String, WalkRouteOverlay> overlayByTarget = new HashMap<>();

    public WalkOtherRouteUtils(Context context, AMap amap) {
        this.mContext = context;
        this.aMap = amap;
    }

    /**
     * Plans asynchronously and returns the distance last found for this target ("" if none yet).
     */
    public String routePlan(final LatLonPoint start, final LatLonPoint target, final boolean isDis, final boolean isPlan) {
        LogUtil.d(TAG, "线路规划");
        RouteSearch routeSearch = new RouteSearch(mContext);
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
                // Any result code other than 1000, or a result without paths, is logged and leaves
                // earlier distances and overlays unchanged.
                if (i != 1000 || walkRouteResult == null || walkRouteResult.getPaths() == null
                        || walkRouteResult.getPaths().isEmpty()) {
                    LogUtil.e(TAG, "线路规划失败");
                    return;
                }
                WalkPath walkPath = walkRouteResult.getPaths().get(0);
                // Only the first path counts; its distance gets "米" appended, so 350 becomes
                // "350米".
                putDistance(target, walkPath.getDistance() + "米");
                if (isDis) {
                    WalkRouteOverlay overlay = new WalkRouteOverlay(mContext, aMap, walkPath,
                            walkRouteResult.getStartPos(), walkRouteResult.getTargetPos(), isPlan);
                    WalkRouteOverlay replaced = overlayByTarget.put(target.getLatitude() + "," + target.getLongitude(), overlay);
                    if (replaced != null) {
                        replaced.removeFromMap();
                        mDrivingRouteOverlays.remove(replaced);
                    }
                    mDrivingRouteOverlays.add(overlay);
                    overlay.addToMap();
                }
            }

            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
            }
        });
        routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(new RouteSearch.FromAndTo(start, target), 0));
        // The search has not answered yet here, so this reads an earlier result: the first call
        // for a target returns "", and a second call returns the first call's distance.
        WalkOtherBean bean = find(target);
        return bean == null ? "" : bean.getDisTance();
    }

    private WalkOtherBean find(LatLonPoint target) {
        for (WalkOtherBean bean : walkOtherList) {
            // Matches on exact double equality of both coordinates.
            if (bean.getLatLon().getLatitude() == target.getLatitude()
                    && bean.getLatLon().getLongitude() == target.getLongitude()) {
                return bean;
            }
        }
        return null;
    }

    private void putDistance(LatLonPoint target, String disTance) {
        // Removing null when no entry exists leaves the list unchanged, so there is at most one
        // entry per exact target.
        walkOtherList.remove(find(target));
        walkOtherList.add(new WalkOtherBean(target, disTance));
    }

    public List<WalkOtherBean> getWalkOtherList() {
        // Returns the live list, not a copy.
        return walkOtherList;
    }

    public void cleanWalkOtherList() {
        // Clears only the distances; drawn overlays and overlayByTarget stay.
        walkOtherList.clear();
    }
}
