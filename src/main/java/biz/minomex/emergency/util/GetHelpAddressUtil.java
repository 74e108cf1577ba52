/*
 * Reverse-geocodes the help request's point with its own AMap geocoder and lazily created
 * singleton. geoSearch only starts the query; onRegeocodeSearched later stores the street and
 * number, and getAddStr returns whatever was stored last. Until the first success, getAddStr
 * returns an empty string.
 */
package biz.minomex.emergency.util;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;

/**
 * Reverse geocoder for the help request's point, kept apart from GetAddressUtil: geoSearch is
 * asynchronous, getAddStr gives the last address found (street + number).
 */
public class GetHelpAddressUtil implements GeocodeSearch.OnGeocodeSearchListener {

    /**
     * An instance field, unlike the static one in GetAddressUtil, so the two geocoders never
     * overwrite each other's address.
     */
    private String addrStr = "";
    private static GetHelpAddressUtil instance;
    private GeocodeSearch geocodeSearch;

    private GetHelpAddressUtil(Context context) {
        geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    public static GetHelpAddressUtil getInstance(Context context) {
        if (instance == null) {
            // Holds the application context rather than the caller's, so no activity is kept alive
            // by the singleton.
            instance = new GetHelpAddressUtil(context.getApplicationContext());
        }
        return instance;
    }

    public void geoSearch(LatLonPoint latLonPoint) {
        LogUtil.d("GetHelpAddressUtil", "开始进行编码---" + latLonPoint + "--geoSearch");
        // Uses a 200-metre search radius around the point, in AMap coordinates.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP));
    }

    public String getAddStr() {
        return addrStr;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A code other than 1000 leaves the previous address in place.
        if (i == 1000) {
            StreetNumber streetNumber = regeocodeResult.getRegeocodeAddress().getStreetNumber();
            addrStr = streetNumber.getStreet() + streetNumber.getNumber();
            LogUtil.e("GetHelpAddressUtil", "反地理编码地址：" + addrStr);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }
}
