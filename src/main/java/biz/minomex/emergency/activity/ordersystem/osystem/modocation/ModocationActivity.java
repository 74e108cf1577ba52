/*
 * Shows a map with a marker kept at the screen centre, so the user can drag the map to pick a new
 * position for a site. When the camera stops, the centre is reverse-geocoded, and the resulting
 * address is sent through the presenter. Commands arrive as EventBus InspectionMapEvent messages:
 * type 1 recentres the map, type 2 opens the address dialog and type 5 submits. The activity
 * itself posts type 4 with the street text. MapView lifecycle calls are forwarded from the
 * activity's own callbacks. A result code of 100 posts LocationBean(1) and closes the screen.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.modocation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.main.model.LocationBean;
import biz.minomex.emergency.activity.ordersystem.osystem.inspectionmap.InspectionMapEvent;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.dialog.ModoDialog;
import biz.minomex.emergency.fragment.Modif.inspsignin.InspSignInFragment;
import biz.minomex.emergency.util.LanguageConvent;
import biz.minomex.emergency.util.LogUtil;
import biz.minomex.emergency.util.ToastWUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModocationActivity extends MVPBaseActivity<ModocationContract.View, ModocationPresenter> implements ModocationContract.View, AMap.OnCameraChangeListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.map_view)
    MapView mMapView;
    AMap aMap;
    private MarkerOptions option;
    private BitmapDescriptor rbitmap;
    private ModoDialog modoDialog;
    private static final String TAG = "ModocationActivity";
    /**
     * These address fields are filled by the latest reverse-geocode result and read when a type 2
     * or type 5 event arrives. All stay null until the first geocode completes.
     */
    private LatLonPoint latLonPoint;
    private String formatAddress;
    private String district;
    private String township;
    /**
     * jddm and qdm hold up to three initials each, built from township and district in
     * onRegeocodeSearched.
     */
    private String jddm;
    private String qdm;
    /**
     * This tag is set as the centre marker's object, so cleanDrawingType can find that marker and
     * remove it.
     */
    private String TYPE_VOLUNTEER_ = "volunteerType";
    /**
     * Read from the launching intent's "siteId" extra and sent unchanged with the type 5 submit.
     */
    private String  siteId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_modoc_lation;
    }

    @Override
    public void setInit(Bundle savedInstanceState) {
        super.setInit(savedInstanceState);
        // The MapView must receive onCreate with the saved state. The later onResume, onPause and
        // onDestroy forwards rely on this.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The guard is needed because onStart runs on every return to the foreground, while
        // unregistering happens only in onDestroy. EventBus throws if the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initActivityView() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // The presenter receives the view, a context and the map through its ModocationPresenter
        // method rather than a constructor.
        getPresenter().ModocationPresenter(this, this, aMap);
        Bundle bundle = new Bundle();
        bundle.putBoolean("type", true);
        setIntentFragment(R.id.fl_map_btm1, new InspSignInFragment(), bundle);

    }

    @Override
    protected void initActivityOperate() {
        modoDialog=new ModoDialog(this);
        rbitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_current_position);//位置图标

        getPresenter().startLocation();

        String name = getIntent().getStringExtra("name");
        siteId = getIntent().getStringExtra("siteId");
        tvTitle.setText(name);
        UiSettings settings = aMap.getUiSettings();
        settings.setLogoBottomMargin(-50);//隐藏logo
        settings.setZoomControlsEnabled(false);//不显示缩放按钮
        settings.setTiltGesturesEnabled(false);//屏蔽地图倾斜角度
        aMap.setOnCameraChangeListener(this);

        // The first marker is placed at the current camera target. onCameraChange replaces it on
        // every move.
        CameraPosition cp = aMap.getCameraPosition();
        option = new MarkerOptions().position(cp.target).icon(rbitmap);
        aMap.addMarker(option).setObject(TYPE_VOLUNTEER_);
    }

    public void setIntentFragment(int containerViewId, Fragment f, Bundle bundle) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        f.setArguments(bundle);
        fragmentTransaction.replace(containerViewId, f);
        // commitAllowingStateLoss avoids the exception a plain commit throws after state has been
        // saved. The cost is that the replacement can be lost if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.img_back)
    public void onclick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onStart, so EventBus keeps no reference
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // On each camera change, markers with the tag are removed and a new one is added at the
        // map's current target, so the marker follows the centre. The cameraPosition argument is
        // not used; the position is read from aMap.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getPresenter().cleanDrawingType(TYPE_VOLUNTEER_);
                CameraPosition cp = aMap.getCameraPosition();
                option.position(cp.target);
                aMap.addMarker(option).setObject(TYPE_VOLUNTEER_);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InspectionMapEvent(InspectionMapEvent event) {

        // Only types 1, 2 and 5 are handled; any other type, including the 4 this class posts, is
        // ignored.
        switch (event.type) {
            case 1:
                getPresenter().goToAnimateCamera();
                break;
            case 2:
                modoDialog.showContent(latLonPoint,district,township,formatAddress);
                break;
            case 5:
                // If no geocode has finished yet, null values are passed. formatAddress fills both
                // the formatAddress and the address parameters.
                getPresenter().siteUp(siteId,latLonPoint,district,township,formatAddress,qdm,formatAddress,jddm);
                break;
            default:
                break;
        }

    }

    @Override
    public void drawMapSite(int code) {
        // The toast shows either outcome, but only code 100 posts LocationBean(1) and finishes the
        // activity.
        ToastWUtils.showLongMessage(this, code == 100 ? "修改成功" : "修改失败");
        if (code == 100){
            EventBus.getDefault().post(new LocationBean(1));
            finish();
        }
    }

    //地图中心经纬度代码
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Geocoding runs only when movement stops, not on each intermediate camera change.
        getLoacat(aMap.getCameraPosition());

    }
    private void getLoacat(CameraPosition cameraPosition) {

        LogUtil.d("GetAddressUtil", "开始进行编码---" + cameraPosition+"--geoSearch");
        GeocodeSearch search = new GeocodeSearch(ModocationActivity.this);
        LatLonPoint point = new LatLonPoint(cameraPosition.target.latitude,
                cameraPosition.target.longitude);
        //逆编码查询
        RegeocodeQuery query = new RegeocodeQuery(point,
                200, GeocodeSearch.AMAP);
        // Each call creates a new GeocodeSearch and queries a 200-metre radius around the centre
        // in AMap coordinates.
        search.getFromLocationAsyn(query);
        search.setOnGeocodeSearchListener(new
                                                  GeocodeSearch.OnGeocodeSearchListener() {
                                                      @Override
                                                      public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                                                          if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                                                              return;
                                                          }
                                                          //获取街道
                                                          StreetNumber streetNumber= regeocodeResult.getRegeocodeAddress().getStreetNumber();
                                                          RegeocodeAddress   regeocodeAddress=  regeocodeResult.getRegeocodeAddress();
                                                          // The stored point is the nearest street number's
                                                          // coordinate, not the map centre itself.
                                                          latLonPoint = regeocodeAddress.getStreetNumber().getLatLonPoint();
                                                          Log.e(TAG,"streetNumber:"+latLonPoint);
                                                          //获取区
                                                          district=regeocodeAddress.getDistrict();
                                                          Log.e(TAG,"streetNumber:"+district);
                                                          //获取街道
                                                          township=regeocodeAddress.getTownship();
                                                          Log.e(TAG,"streetNumber:"+township);
                                                          //地址
                                                          formatAddress = regeocodeAddress.getFormatAddress();
                                                          Log.e(TAG, "streetNumber:" + formatAddress);
                                                          // jddm joins the first letters of the first three
                                                          // characters of township (fewer for a shorter name),
                                                          // e.g. a five-character name still gives three letters.
                                                          // qdm is built the same way from district.
                                                          jddm = "";
                                                          // substring(k, k + 1) takes one character per pass,
                                                          // and Math.min keeps a short name inside its bounds.
                                                          // An empty township gives an empty jddm, and an
                                                          // empty district gives an empty qdm.
                                                          for (int k = 0; k < Math.min(3, township.length()); k++) {
                                                              jddm += LanguageConvent.getFirstChar(township.substring(k, k + 1)); //获取汉字首字母
                                                          }
                                                          qdm = "";
                                                          for (int k = 0; k < Math.min(3, district.length()); k++) {
                                                              qdm += LanguageConvent.getFirstChar(district.substring(k, k + 1));
                                                          }

                                                          Log.e(TAG, "onRegeocodeSearched:firstChar "+jddm );
                                                          Log.e(TAG, "onRegeocodeSearched:districtfd "+qdm);
                                                       // The street name and house number are joined with
                                                       // no separator and posted as a type 4 event.
                                                       String street  =   streetNumber.getStreet()+ streetNumber.getNumber();
                                                          EventBus.getDefault().post(new InspectionMapEvent(4,street));

                                                      }

                                                      @Override
                                                      public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                                                      }
                                                  });

    }

}
