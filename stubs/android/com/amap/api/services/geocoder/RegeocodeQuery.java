// Stand-in for AMap search's RegeocodeQuery: point, search radius (metres) and coordinate type;
// the place file is small, so the nearest entry is taken whatever the radius.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
