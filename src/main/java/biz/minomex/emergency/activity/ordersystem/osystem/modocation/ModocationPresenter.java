/*
 * Tracks the device position on an AMap map and keeps one custom position marker on it. It also
 * removes markers by the type of their tag object, and posts a site's position to the server.
 * ModocationPresenter(...) stores the view, map and context, then initView starts a location
 * client, adds the marker and sets the map style. Location fixes reach mLocationListener, which
 * updates shared fields. The first accepted fix moves the marker, animates the camera and posts an
 * InspectionMapEvent. startLocation and stopLocation rebuild or destroy the client and toggle the
 * flag that the listener checks, so fixes are ignored until startLocation runs.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.modocation;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.ordersystem.osystem.inspectionmap.InspectionMapEvent;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.ModoBean;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ModocationPresenter extends BasePresenterImpl<ModocationContract.View> implements ModocationContract.Presenter {
    private ModocationContract.View mView;
    private static final String TAG = "InspectionMapPresenter";
    private Context mContext;
    /**
     * Acts as the initialiser and must run before the other methods, because the map, view and
     * context it stores are used by the listener, the marker methods and the request callback; it
     * also starts a first location client through initView.
     */
    public void ModocationPresenter(ModocationContract.View view, Context mContext, AMap aMap) {
        this.mView = view;
        this.aMap = aMap;
        this.mContext = mContext;
        initView();
    }
    /**
     * Coordinates of the last accepted fix; both stay 0 until a successful fix arrives while
     * isfoAmapLocation is true.
     */
    private double latitude = 0d;
    private double longitude = 0d;
    // 地图相关变量
    private LatLng latLon;
    private AMap aMap;
    private String city;
    private String street;
    private BitmapDescriptor rbitmap;
    /**
     * Substrings matched against the argument's class name in cleanDrawingType to choose which tag
     * type to remove.
     */
    private String DOUBLE = "Double";
    private String LONG = "Long";
    private String STRING = "String";
    private String INTEGER = "Integer";
    private String BOOLEAN = "Boolean";
    private String CHAR = "Char";
    private String FLOAT = "Float";
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private MarkerOptions regeoMarker;

    /**
     * The position marker is tagged with Boolean true, which is how UpdateCurrentIcon and
     * cleanDrawingType with a Boolean argument find it among the screen markers.
     */
    private Marker currentMarker;

    private void initView() {
        // This client reports fixes at once, but the listener drops them until startLocation sets
        // isfoAmapLocation.
        mLocationClient = new AMapLocationClient(mContext);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置为高精度定位模式
        initClientOption();
        //启动定位
        mLocationClient.startLocation();
        //自定义坐标点
        rbitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_current_position_);
        // The same options object is reused for every re-add; UpdateCurrentIcon only changes its
        // position.
        regeoMarker = new MarkerOptions().title("我的位置").perspective(true)
                .draggable(true).icon(rbitmap);
        currentMarker = aMap.addMarker(regeoMarker);
        currentMarker.setObject(true);
        //设置地图属性
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(3);
        myLocationStyle.interval(1000);
        myLocationStyle.myLocationType(1);
        // The built-in dot is hidden and its circle made transparent, so only the custom marker
        // shows the position.
        myLocationStyle.showMyLocation(false);
        myLocationStyle.strokeWidth(0);
        // Fixed starting view at zoom 7, kept until the first accepted fix animates to zoom 17.
        LatLng ll = new LatLng(23.0, 113.0);
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(ll, 7));
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    /**
     * Handles a fix only when it succeeded and isfoAmapLocation is true; in any other case,
     * including a successful fix while the flag is off, the else branch logs the error code and
     * info.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            //可在其中解析amapLocation获取相应内容。
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS && isfoAmapLocation) {
                int locationType = aMapLocation.getLocationType();
                latitude = aMapLocation.getLatitude();//获取纬度
                longitude = aMapLocation.getLongitude();//获取经度
                city = aMapLocation.getCity();
                float accuracy = aMapLocation.getAccuracy();
                // Street name and number are joined with no separator; this string is what
                // goToAnimateCamera posts.
                street = aMapLocation.getStreet() + aMapLocation.getStreetNum();
                // Only the first accepted fix moves the marker; later fixes just refresh the
                // coordinate, city and street fields.
                if (!isfo) {
                    UpdateCurrentIcon();
                }
            } else {
                //错误码
                LogUtil.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    };

    /**
     * Removes the old position marker, then re-adds it at the stored latitude and longitude,
     * tagged again with true.
     */
    public void UpdateCurrentIcon() {
        try {
            if (currentMarker != null) {
                currentMarker.remove();
            }
            // Any on-screen marker with a Boolean tag is also removed, so no duplicate position
            // marker survives; exceptions here are swallowed so the re-add still runs.
            List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
            for (Marker m : mapScreenMarkers) {
                if (m.getObject() instanceof Boolean) {
                    m.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
       latLon=new LatLng(latitude, longitude);
        regeoMarker.position(latLon);
        currentMarker = aMap.addMarker(regeoMarker);
        currentMarker.setObject(true);
        // Setting isfo here stops the listener from calling this method again, and isfo is never
        // reset in this class.
        if (!isfo) {
            isfo = true;
            goToAnimateCamera();
        }

    }
    /**
     * Posts event code 4 with the current street to EventBus subscribers, then zooms to 17 on the
     * stored position.
     */
    public void goToAnimateCamera() {
        latLon=new LatLng(latitude, longitude);
        EventBus.getDefault().post(new InspectionMapEvent(4, street));
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLon, 17));
        try {
            regeoMarker.position(latLon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds a fresh option on each call (2000 ms interval, continuous fixes), because
     * stopLocation discards the old one.
     */
    public void initClientOption(){
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setInterval(2000);
        mLocationOption.setOnceLocation(false);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    }
    /**
     * isfoAmapLocation gates the listener; isfo records that the first fix has already moved the
     * marker.
     */
    private boolean isfoAmapLocation=false;
    private boolean isfo = false;

    public void startLocation() {
        // Destroys any running client first; the flag is set only afterwards, because stopLocation
        // resets it to false.
        stopLocation();
        isfoAmapLocation=true;
        LogUtil.d("InitializeMap","startLocation:"+isfoAmapLocation);
        mLocationClient = new AMapLocationClient(mContext);
        initClientOption();
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.setLocationListener(mLocationListener);
        mLocationClient.startLocation();
    }

    public void stopLocation() {
        isfoAmapLocation=false;
        LogUtil.d("InitializeMap","stopLocation:"+isfoAmapLocation);
        // The null check lets repeated stop calls, or stop before any client exists, do nothing.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();                  //停止定位后，本地定位服务并不会被销毁
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient.onDestroy();                  //销毁amapLocationClient, 消耗掉所有资源, 不可逆转
            // Once onDestroy has run the client cannot be reused, so a later startLocation has to
            // create a new one.
            mLocationClient = null;                         //不能在使用AmapLocationClient
            mLocationOption = null;
        }
    }
    @Override
    public void cleanDrawingType(Object data) {
        // The match is by substring of the class name: an Integer argument gives "class
        // java.lang.Integer", so only markers tagged with an Integer are removed. A null argument
        // throws inside getType, and a class matching no substring removes nothing.
        String type = getType(data);
        LogUtil.d("MainPresenter", "type:" + type + "");
        if (aMap.getMapScreenMarkers() != null) {
            List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
            for (Marker m : mapScreenMarkers) {
                // Branches are tested in order, and the first substring found decides the tag type
                // for every marker.
                if (type.contains(DOUBLE)) {
                    if (m.getObject() instanceof Double) {
                        m.remove();
                    }
                } else if (type.contains(LONG)) {
                    if (m.getObject() instanceof Long) {
                        m.remove();
                    }
                } else if (type.contains(STRING)) {
                    if (m.getObject() instanceof String) {
                        m.remove();
                    }
                } else if (type.contains(INTEGER)) {
                    if (m.getObject() instanceof Integer) {
                        m.remove();
                    }
                } else if (type.contains(BOOLEAN)) {
                    if (m.getObject() instanceof Boolean) {
                        m.remove();
                    }
                } else if (type.contains(FLOAT)) {
                    if (m.getObject() instanceof Float) {
                        m.remove();
                    }
                } else if (type.contains(CHAR)) {
                    if (m.getObject() instanceof Character) {
                        m.remove();
                    }
                }
            }

        }
    }

    private String getType(Object object) {
        return object.getClass().toString();
    }
    @Override
    public void siteUp(String id, LatLonPoint marker1Position, String qd, String jd,
                       String concerned, String qdm, String ssgs, String jddm) {
        Log.e(TAG, "siteUp: url" + "http://203.0.113.10:8080/wos/siteUp");
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        //修改地址，因定位不准确进行偏移
        params.put("longitude", marker1Position.getLongitude() + 0.0065);
        params.put("latitude", marker1Position.getLatitude() + 0.0060);
        params.put("qd", qd);
        params.put("qdm", qdm);
        params.put("jd", jd);
        params.put("jddm", jddm);
        // The ssgs value is sent under the key "address".
        params.put("address", ssgs);
        httpNetRequest("http://203.0.113.10:8080/wos/siteUp", params, "Location");
    }

    /**
     * The type tag picks the response handling; a failure is only logged, and a "Location"
     * response passes the parsed code to the view's drawMapSite.
     */
    private void httpNetRequest(String url, HashMap params, final String type) {
        HttpUtil.doApiReQuest( AppApplication.TOKEN, url, params, new ApiCallBack() {
            @Override
            public void onFailure(String errnoMsg) {
                Log.d(TAG, errnoMsg);
            }

            @Override
            public void onSuccess(String json) {
                Log.d(TAG, json);
                switch (type) {
                    case "Location":
                        ModoBean inspectionMapBean1 = GsonUtil.GsonToBean(json, ModoBean.class);
                        mView.drawMapSite(inspectionMapBean1.getCode());
                        break;
                }
            }
        });
    }
}
