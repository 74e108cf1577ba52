// Stand-in for AMap search's RidePath (only walk routes are computed here).
package com.amap.api.services.route;

public class RidePath extends Path {
    RidePath(float distance, long duration) {
        super(distance, duration);
    }
}
