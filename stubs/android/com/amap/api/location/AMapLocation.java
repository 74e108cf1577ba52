// Stand-in for AMap location's AMapLocation: a fix with the city and street of the nearest place-file entry.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int LOCATION_TYPE_GPS = 1;

    private String city;
    private String street;
    private String streetNum;

    AMapLocation(double latitude, double longitude, String city, String street, String streetNum) {
        super("gps");
        setLatitude(latitude);
        setLongitude(longitude);
        setAccuracy(10f);
        setTime(System.currentTimeMillis());
        this.city = city;
        this.street = street;
        this.streetNum = streetNum;
    }

    /**
     * Always 0 (success) in this stub, unlike the AMap SDK, where a failed fix reports a nonzero
     * code.
     */
    public int getErrorCode() {
        return LOCATION_SUCCESS;
    }

    public String getErrorInfo() {
        return "success";
    }

    public int getLocationType() {
        return LOCATION_TYPE_GPS;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }
}
