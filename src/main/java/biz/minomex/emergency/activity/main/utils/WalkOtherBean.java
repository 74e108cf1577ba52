/*
 * Pairs one target point with its walking distance text, which WalkOtherRouteUtils fills as the
 * meter count followed by "米", e.g. "350米".
 */
package biz.minomex.emergency.activity.main.utils;

import com.amap.api.services.core.LatLonPoint;

/**
 * Walking distance to one target point.
 */
public class WalkOtherBean {

    private LatLonPoint latLon;
    private String disTance;

    public WalkOtherBean(LatLonPoint latLon, String disTance) {
        this.latLon = latLon;
        this.disTance = disTance;
    }

    public LatLonPoint getLatLon() {
        return latLon;
    }

    public String getDisTance() {
        return disTance;
    }

    @Override
    public String toString() {
        return "WalkOtherBean{latLon=" + latLon + ", disTance='" + disTance + "'}";
    }
}
