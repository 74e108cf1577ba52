// Stand-in for AMap search's BusPath (only walk routes are computed here).
package com.amap.api.services.route;

public class BusPath extends Path {
    BusPath(float distance, long duration) {
        super(distance, duration);
    }
}
