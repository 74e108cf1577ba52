/*
 * Drives location tracking, the position marker, the camera and the extract request for the
 * inspection map. InspectionMapPresenter(view, context, map) must run first, because it stores the
 * map and context and builds the marker options every later call uses. Fixes flow through
 * mLocationListener into the coordinate, city and street fields and then into UpdateCurrentIcon.
 * The activity can override the position with setLatLng and setStreeyAdd after calling
 * stopLocation. getExtract sends the user id and passes a successful reply to showExtract.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.inspectionmap;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.R;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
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

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class InspectionMapPresenter extends BasePresenterImpl<InspectionMapContract.View> implements InspectionMapContract.Presenter {


    /**
     * 地址
     */
    private String street;

    /**
     * 市
     */
    private String city;
    /**
     * 是否已将视角移至当前位置
     */
    private boolean isfo;

    /**
     * Both start at 0.0, so a camera move or position array requested before any fix or setLatLng
     * points at latitude 0, longitude 0.
     */
    private double latitude = 0.0;

    private double longitude = 0.0;

    private static final String TAG = "InspectionMapPresenter";

    private InspectionMapContract.View mView;

    private AMap aMap;

    private BitmapDescriptor rbitmap;

    private LatLng latLon;

    private MarkerOptions regeoMarker;

    private Marker currentMarker;

    //声明AMapLocationClient类对象，定位发起端
    private AMapLocationClient mLocationClient = null;

    //声明mLocationOption对象，定位参数
    private AMapLocationClientOption mLocationOption = null;

    /*定位回调是否生效*/
    private boolean isfoAmapLocation = false;

    private Context mContext;


    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Fixes are applied only while isfoAmapLocation is true. A successful fix that arrives
            // while it is false falls into the else branch and is only logged.
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS && isfoAmapLocation) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                latitude = amapLocation.getLatitude();//获取纬度
                longitude = amapLocation.getLongitude();//获取经度
                city = amapLocation.getCity();
                amapLocation.getAccuracy();//获取精度信息
                street = amapLocation.getStreet() + amapLocation.getStreetNum();//街道
                UpdateCurrentIcon();
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                LogUtil.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    };

    /**
     * Stores the collaborators and calls initView, which starts a first location client that
     * startLocation later replaces.
     */
    public void InspectionMapPresenter(InspectionMapContract.View view, Context context, AMap map) {
        mView = view;
        aMap = map;
        mContext = context;

        initView();
    }

    private void initView() {
        //初始化定位
        mLocationClient = new AMapLocationClient(mContext);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        initClientOption();
        //开启定位
        mLocationClient.startLocation();

        rbitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_current_position12);
        regeoMarker = new MarkerOptions().title("我的位置").perspective(true).draggable(true)
                .icon(rbitmap);
        currentMarker = aMap.addMarker(regeoMarker);
        currentMarker.setObject(true);
        //定位蓝点显示
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // The second myLocationType call overrides this one, so type 1 is the type applied.
        myLocationStyle.myLocationType(3);
        myLocationStyle.interval(1000);
        myLocationStyle.myLocationType(1);
        // The built-in dot is hidden and its outline and accuracy circle are made transparent, so
        // only the custom marker shows the position.
        myLocationStyle.showMyLocation(false);
        myLocationStyle.strokeWidth(0);
        LatLng geoLat = new LatLng(23.0000000, 113.0000000);
        // Shows a fixed view at zoom 7 until the first fix moves the camera to zoom 17.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(geoLat, 7));
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    /**
     * Requests continuous fixes every 2000 ms in high-accuracy mode. mLocationClient must already
     * exist, because the options are handed to it here.
     */
    public void initClientOption() {
        mLocationOption = new AMapLocationClientOption();

        mLocationOption.setInterval(2000);
        //获取一次定位结果：
        //该方法默认为false。
        mLocationOption.setOnceLocation(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    }

    /**
     * Removes the previous marker and every marker from getMapScreenMarkers whose object is a
     * Boolean, then adds a fresh one at the stored coordinates. Errors during removal are printed
     * and ignored, so the new marker is still added.
     */
    public void UpdateCurrentIcon() {
        try {
            if (currentMarker != null) {
                currentMarker.remove();
            }
            for (Marker marker : aMap.getMapScreenMarkers()) {
                if (marker.getObject() instanceof Boolean) {
                    marker.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        latLon = new LatLng(latitude, longitude);
        regeoMarker.position(latLon);
        currentMarker = aMap.addMarker(regeoMarker);
        currentMarker.setObject(true);
        //确保只移动一次视角
        if (!isfo) {
            isfo = true;
            goToAnimateCamera();

        }
    }


    public void setLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void goToAnimateCamera() {
        // First posts the current street as a type 4 event, then animates to zoom 17. For example,
        // after setLatLng(23.1, 113.2) the camera centres on those values. The marker options
        // receive the position as well, which affects markers added afterwards but not one already
        // on the map.
        latLon = new LatLng(latitude, longitude);
        EventBus.getDefault().post(new InspectionMapEvent(4, street));

        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLon, 17));
        try {
            regeoMarker.position(latLon);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public double[] getPositionLatLng() {
        double[] mapLatLng = new double[2];
        mapLatLng[0] = latitude;
        mapLatLng[1] = longitude;
        return mapLatLng;

    }

    public String getCity() {
        return city;
    }

    public void setStreeyAdd(String keyWord) {
        LogUtil.d("InitializeMap", "street:" + keyWord);
        // The event is posted before street is assigned, so a subscriber must read the address
        // from the event rather than from getStreet.
        EventBus.getDefault().post(new InspectionMapEvent(4, keyWord));
        street = keyWord;
    }

    public String getStreet() {
        return street;
    }


    /**
     * 开启定位
     */
    public void startLocation() {
        // Any existing client is destroyed first, so calling this twice still leaves a single
        // client running.
        stopLocation();
        isfoAmapLocation = true;
        LogUtil.d("InitializeMap", "startLocation:" + isfoAmapLocation);
        //初始化定位
        mLocationClient = new AMapLocationClient(mContext);
        initClientOption();
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //开启自动定位
        mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // The flag is cleared first so a callback arriving during teardown is ignored. The null
        // check turns repeated calls into no-ops.
        isfoAmapLocation = false;
        LogUtil.d("InitializeMap", "stopLocation:" + isfoAmapLocation);
        if (mLocationClient != null) {
            //停止定位
            mLocationClient.stopLocation();
            //销毁定位客户端，同时销毁本地定位服务。
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient.onDestroy();
            mLocationClient = null;
            mLocationOption = null;

        }
    }

    public void getExtract() {
        String url = String.format("%s/wos/extract", "http://203.0.113.1:8080");
        Log.d(TAG, "getExtract: url:" + url);
        Log.d(TAG, "getExtract: url:" + AppApplication.USERID);
        HashMap<String, Object> data = new HashMap<>();
        // The request body carries only AppApplication.USERID under the key "id".
        data.put("id", AppApplication.USERID);
        httpNetRequest(url, data, "getExtract");
    }

    private void httpNetRequest(String url, HashMap data, String type) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, data, new ApiCallBack() {
            @Override
            public void onSuccess(String result) {
                Log.d("CameraStatusPresenter", result);
                // The type tag selects how the reply is parsed. Only "getExtract" has a case;
                // other tags are logged and dropped.
                switch (type) {
                    case "getExtract":
                        InMapBean fmBean = GsonUtil.GsonToBean(result, InMapBean.class);
                        // Only code 100 reaches the view. Other codes, and any onFailure call,
                        // leave the screen unchanged.
                        if (fmBean.getCode() == 100) {
                            mView.showExtract(fmBean.getData());
                        }

                        break;

                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

}
