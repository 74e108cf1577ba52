// Stand-in for AMap search's GeocodeSearch: reverse geocoding to the nearest entry of the place file
// (PlaceFile), the result (code 1000) delivered later on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceFile;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(() -> {
            // The listener is read on delivery: callers may set it after asking.
            if (listener != null) {
                listener.onRegeocodeSearched(new RegeocodeResult(query, lookUp(query)), 1000);
            }
        });
    }

    private static RegeocodeAddress lookUp(RegeocodeQuery query) {
        LatLonPoint at = query.getPoint();
        PlaceFile.Place p = PlaceFile.nearest(at.getLatitude(), at.getLongitude());
        StreetNumber number = new StreetNumber(p.street, p.number, p.point);
        return new RegeocodeAddress(p.city, p.district, p.township, number,
                p.province + p.city + p.district + p.township + p.street + p.number);
    }
}
