/*
 * Shared keys and a default map point. Each key's value matches its constant's name, ignoring
 * case; for example NUM is "num" and isVapply is "isVapply". GUANGZHOU takes latitude first, then
 * longitude.
 */
package biz.minomex.emergency.common;

import com.amap.api.maps.model.LatLng;

/**
 * Request parameter names, preference keys and the default map centre.
 */
public class Constants {
    public static final LatLng GUANGZHOU = new LatLng(23.129163, 113.264435);
    public static final String NUM = "num";
    public static final String OTHER = "other";
    public static final String CHATROOM = "chatroom";
    public static final String ASSIST = "assist";
    public static final String isVapply = "isVapply";
    public static final String isAppoval = "isAppoval";
}
