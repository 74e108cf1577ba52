// Stand-in for AMap search's GeocodeResult (forward geocoding is not asked for; the type fills the listener).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
