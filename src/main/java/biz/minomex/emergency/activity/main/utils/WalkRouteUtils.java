/*
 * Plans a walking route between two points with the AMap route search service and draws it on the
 * map. routePlan stores the start, target and two flags, then starts an asynchronous walk query.
 * onWalkRouteSearched later fills disTance and, when isDis is true, draws two dashed connector
 * lines and a WalkRouteOverlay for the first path. The answer only arrives through that callback,
 * so routePlan returns whatever disTance held from an earlier completed search, or null before the
 * first one. The connector lines are kept in a list so that removePolylines can take them off the
 * map before a redraw.
 */
package biz.minomex.emergency.activity.main.utils;

import android.content.Context;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.main.overlay.WalkRouteOverlay;
import biz.minomex.emergency.util.LogUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

//步行查询
public class WalkRouteUtils implements RouteSearch.OnRouteSearchListener {
    private AMap aMap;
    private Context mContext;
    private String TAG = "WalkRouteUtils";
    /**
     * Each successful draw appends its overlay here, and nothing in this class clears the list;
     * callers reach the overlays through this public field.
     */
    public List<WalkRouteOverlay> mDrivingRouteOverlays = new ArrayList<>();
    private WalkRouteOverlay walkRouteOverlay;
    private WalkRouteResult mWalkRouteResult;
    /**
     * Holds the first path's distance with "米" appended; it stays null until a walk callback
     * succeeds with at least one path.
     */
    public String disTance;
    /**
     * Dashed texture from the icon_xuxian drawable, used for both connector lines between the
     * requested points and the route's ends.
     */
    private final BitmapDescriptor lbitmap;
    private RouteSearch routeSearch;

    public WalkRouteUtils(Context context, AMap amap) {
        this.mContext = context;
        this.aMap = amap;
        lbitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_xuxian);
    }

    /**
     * isDis decides whether the callback draws anything, and isPlan is only passed on to
     * WalkRouteOverlay; the RouteSearch is created once and reused, with its listener set again on
     * each call.
     */
    public String routePlan(LatLonPoint start , LatLonPoint target,boolean isDis,boolean isPlan) {
        LogUtil.d(TAG,"线路规划");
        // The endpoints and flags are stored because the callback reads them later, so a second
        // call made before the first callback arrives overwrites them.
        latLon1 = start;
        latLon2 = target;
        this.isDis = isDis;
        this.isPlan = isPlan;
        if (routeSearch == null) {
            routeSearch = new RouteSearch(mContext);
        }
        routeSearch.setRouteSearchListener(this);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, target);//设置起点终点
        // Mode 0 is passed unchanged as the walk query mode.
        RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, 0);//设置步行起点终点和模式
        routeSearch.calculateWalkRouteAsyn(query);//异步请求路径规划的数据
        //异步请求，距离在回调中赋值，这里返回的是上一次回调得到的值
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return disTance;
    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
        LogUtil.d(TAG,"onBusRouteSearched:"+i);
        if (i == 1000) {
            LogUtil.e("tag", "公交线路距离:" + busRouteResult.getPaths().get(0).getDistance());
        } else {
            LogUtil.e("tag", "线路规划失败");
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        LogUtil.d(TAG,"numBer:onDriveRouteSearched");
        if (i != 1000) {
            LogUtil.e("tag", "线路规划失败");
        }
    }


    /**
     * Written by routePlan and read only by onWalkRouteSearched.
     */
    private LatLonPoint latLon1;
    private LatLonPoint latLon2;
    private boolean isDis;
    private boolean isPlan;

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
        // Only status 1000 is treated as success; any other code just logs a failure and leaves
        // disTance unchanged.
        if (i == 1000) {
            //本次距离就是在这里赋值的,这个距离查询是比较耗时的
            if (walkRouteResult == null || walkRouteResult.getPaths() == null || walkRouteResult.getPaths().isEmpty()) {
                LogUtil.e("tag", "线路规划失败");
                // A null result or an empty path list returns before disTance is assigned, so the
                // previous distance is kept.
                return;
            }
            disTance = walkRouteResult.getPaths().get(0).getDistance() + "米";
            // With isDis false only the distance is updated and the map is left untouched.
            if (isDis == false){
                return;
            }
            if (i == 1000) {
                if (walkRouteResult != null && walkRouteResult.getPaths() != null) {
                    if (walkRouteResult.getPaths().size() > 0) {
                        //绘制线路，用的另一个类WalkRouteOverlay
                        //计算虚线的那一段需要的坐标
                        removePolylines();
                        // The route starts at the first point of the first step of path 0 and ends
                        // at the last point of the last step of the last path; with a single path
                        // both ends come from the same path.
                        WalkStep walkStep1 = walkRouteResult.getPaths().get(0).getSteps().get(0);
                        List<WalkStep> stepAll = walkRouteResult.getPaths().get(walkRouteResult.getPaths().size() - 1).getSteps();
                        WalkStep walkStep2 = stepAll.get(stepAll.size() - 1);
                        List<LatLonPoint> ll = walkStep2.getPolyline();
                        LatLonPoint latLonPoint = ll.get(ll.size() - 1);
                        List<LatLng> lst1 = new ArrayList<>();
                        // Each dashed line joins a requested point to the nearest end of the
                        // route, covering the gap where the walkable route does not reach the
                        // exact start or target.
                        lst1.add(new LatLng(latLon1.getLatitude(), latLon1.getLongitude()));
                        lst1.add(new LatLng(walkStep1.getPolyline().get(0).getLatitude(), walkStep1.getPolyline().get(0).getLongitude()));
                        Polyline polyline1 = aMap.addPolyline(new PolylineOptions().addAll(lst1).setCustomTexture(lbitmap).width(20));
                        List<LatLng> lst2 = new ArrayList<>();
                        lst2.add(new LatLng(latLon2.getLatitude(), latLon2.getLongitude()));
                        lst2.add(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
                        Polyline polyline2 = aMap.addPolyline(new PolylineOptions().addAll(lst2).width(20).setCustomTexture(lbitmap));
                        Polylines.add(polyline2);
                        Polylines.add(polyline1);
                        WalkPath walkPath = walkRouteResult.getPaths().get(0);
                        mWalkRouteResult = walkRouteResult;
                        walkRouteOverlay = new WalkRouteOverlay(mContext, aMap, walkPath,
                                mWalkRouteResult.getStartPos(),
                                mWalkRouteResult.getTargetPos(), isPlan);
                        mDrivingRouteOverlays.add(walkRouteOverlay);
                        // The new overlay is cleared and then added, so addToMap draws it onto a
                        // clean state.
                        walkRouteOverlay.removeFromMap();
                        walkRouteOverlay.addToMap();
                    }
                } else {
                    LogUtil.e("tag", "线路规划失败");
                }
            } else {
                LogUtil.e("tag", "线路规划失败");
            }
            LogUtil.e("tag", "步行线路距离:" + walkRouteResult.getPaths().get(0).getDistance());
        } else {
            LogUtil.e("tag", "线路规划失败");
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
        if (i == 1000) {
            LogUtil.e("tag", "骑行线路距离:" + rideRouteResult.getPaths().get(0).getDistance());
        } else {
            LogUtil.e("tag", "线路规划失败");
        }
    }

    private List<Polyline> Polylines = new ArrayList<>();

    /**
     * Calls remove on every stored line; the list keeps its entries, so later calls remove those
     * lines again along with any new ones.
     */
    public void removePolylines() {
        if (Polylines != null && Polylines.size() > 0) {
            for (Polyline polyline : Polylines) {
                polyline.remove();
            }
        }
    }

}
