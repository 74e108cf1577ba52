// Stand-in for AMap search's RideRouteResult (only walk routes are computed here; the type fills the listener).
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class RideRouteResult {
    private final List<RidePath> paths = new ArrayList<>();

    public List<RidePath> getPaths() {
        return paths;
    }
}
