/*
 * Tracks the device's own position on one AMap map. getInstance keeps one helper per map object.
 * startLocation creates a location client that sends a fix every 2000 ms to onLocationChanged,
 * which stores the point, city and street and then redraws the own-position marker through
 * UpdateCurrentIcon. Callers read the last fix through getLatLng, getstreetAdd and getCity, and
 * can overwrite the point or the street by hand; updates run until stopLocation is called.
 */
package biz.minomex.emergency.activity.main.utils;

import android.content.Context;

import biz.minomex.emergency.R;
import biz.minomex.emergency.util.LogUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * Own position on the main map: locates every 2 s, keeps the "我的位置" marker (tag Boolean) on the
 * current point and keeps the street and city of the fix.
 */
public class InitializeMap implements AMapLocationListener {

    private static final String TAG = "InitializeMap";
    private static InitializeMap instance;

    private Context mContext;
    private AMap aMap;
    private AMapLocationClient mLocationClient;
    private MarkerOptions regeoMarker;
    private Marker currentMarker;
    /**
     * Both stay 0.0 until the first successful fix or a setLatLng call, so getLatLng returns (0,0)
     * before that.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private String street = "";
    /**
     * Stays null until the first successful fix, while street starts as "".
     */
    private String city;

    public static InitializeMap getInstance(Context context, AMap aMap) {
        // A new map (a new main screen) gets a new helper; the old one stops locating.
        if (instance == null || instance.aMap != aMap) {
            if (instance != null) {
                instance.stopLocation();
            }
            instance = new InitializeMap(context, aMap);
        }
        return instance;
    }

    private InitializeMap(Context context, AMap aMap) {
        this.mContext = context;
        this.aMap = aMap;
        // Built once and reused; each redraw only moves its position and adds a new marker from
        // it.
        regeoMarker = new MarkerOptions().title("我的位置").perspective(true).draggable(true)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_current_position));
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A failed fix is logged and ignored, so the previous point, city and street stay and the
        // marker does not move.
        if (amapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            LogUtil.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode()
                    + ", errInfo:" + amapLocation.getErrorInfo());
            return;
        }
        latitude = amapLocation.getLatitude();
        longitude = amapLocation.getLongitude();
        city = amapLocation.getCity();
        // Name and number are joined without a separator, e.g. "Xinhua Rd" and "12" give "Xinhua
        // Rd12".
        street = amapLocation.getStreet() + amapLocation.getStreetNum();
        UpdateCurrentIcon();
    }

    /**
     * Moves the own-position marker to the current point.
     */
    public void UpdateCurrentIcon() {
        // Any on-screen marker whose object is a Boolean is removed, whoever added it, so only one
        // such marker remains after the redraw.
        for (Marker marker : aMap.getMapScreenMarkers()) {
            if (marker.getObject() instanceof Boolean) {
                marker.remove();
            }
        }
        // The last marker is also removed directly, which covers it when it is not among the
        // screen markers.
        if (currentMarker != null) {
            currentMarker.remove();
        }
        regeoMarker.position(getLatLng());
        currentMarker = aMap.addMarker(regeoMarker);
        // This Boolean tag is what the loop above looks for on the next redraw.
        currentMarker.setObject(true);
    }

    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    /**
     * Only stores the point; the marker moves on the next UpdateCurrentIcon call, and the next
     * successful fix overwrites these values.
     */
    public void setLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getstreetAdd() {
        return street;
    }

    public void setStreeyAdd(String keyWord) {
        LogUtil.d(TAG, "street:" + keyWord);
        street = keyWord;
    }

    public String getCity() {
        return city;
    }

    /**
     * 开启定位
     */
    public void startLocation() {
        LogUtil.d(TAG, "startLocation");
        // The client and its options are built only once; a repeated call restarts the same
        // client.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(mContext);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setInterval(2000);
            option.setOnceLocation(false);
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(this);
        }
        mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        LogUtil.d(TAG, "stopLocation");
        // The client is stopped, unregistered, destroyed and set to null. A second call then does
        // nothing, and the next startLocation builds a new client.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(this);
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }
}
