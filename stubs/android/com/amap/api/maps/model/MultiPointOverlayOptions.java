// Stand-in for AMap's MultiPointOverlayOptions (icon and anchor are not drawn here).
package com.amap.api.maps.model;

public class MultiPointOverlayOptions {
    public MultiPointOverlayOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MultiPointOverlayOptions anchor(float u, float v) {
        return this;
    }
}
