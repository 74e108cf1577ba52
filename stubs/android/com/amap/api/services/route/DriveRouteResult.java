// Stand-in for AMap search's DriveRouteResult (only walk routes are computed here; the type fills the listener).
package com.amap.api.services.route;

public class DriveRouteResult {
}
