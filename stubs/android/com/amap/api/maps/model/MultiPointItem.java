// Stand-in for AMap's MultiPointItem (one point of a multipoint overlay).
package com.amap.api.maps.model;

public class MultiPointItem {
    private final LatLng latLng;
    private Object object;
    private String title;

    public MultiPointItem(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
