/*
 * Runs the inspection map screen and routes commands between the map, the bottom sign-in fragment
 * and other screens. Setup order matters: the MapView is created first, then the AMap instance
 * goes to the presenter, and only then does location start. Commands arrive as InspectionMapEvent
 * and TypeBean messages on the main thread. They become presenter calls, a sign-in dialog, a place
 * search or InspectionPlanActivity. A place picked in the search replaces the live position marker
 * and stops location tracking.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.inspectionmap;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.ordersystem.osystem.inspection.InspectionBean;
import biz.minomex.emergency.activity.ordersystem.osystem.inspectionmap.dialog.SignInDialog;
import biz.minomex.emergency.activity.ordersystem.osystem.inspectionplan.InspectionDialog;
import biz.minomex.emergency.activity.ordersystem.osystem.inspectionplan.InspectionPlanActivity;
import biz.minomex.emergency.activity.ordersystem.osystem.storageinstr.TypeBean;
import biz.minomex.emergency.activity.searchpoi.SearchPoiActivity;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.fragment.Modif.inspsignin.InspSignInFragment;
import biz.minomex.emergency.util.LogUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InspectionMapActivity extends MVPBaseActivity<InspectionMapContract.View, InspectionMapPresenter> implements InspectionMapContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.map_view)
    MapView mMapView;
    /**
     * Filled once in initActivityView; the presenter draws markers and moves the camera on this
     * same instance.
     */
    AMap aMap;
    private Map<String, String> hashMapData;
    private SignInDialog signInDialog;
    /**
     * Set only by showExtract when the record is not handled; TypeBean reads it for any type other
     * than 0.
     */
    private InMapBean.DataBean dataBean;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_inspection_map;
    }

    @Override
    public void setInit(Bundle savedInstanceState) {
        super.setInit(savedInstanceState);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState) ，创建地图
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initActivityView() {

        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // A plain method named like the class, not a constructor. It starts a first location
        // client and adds the position marker, so it must run before startLocation in
        // initActivityOperate.
        getPresenter().InspectionMapPresenter(this, this, aMap);
        Bundle data = new Bundle();
        data.putBoolean("type", false);
        setIntentFragment(R.id.fl_map_btm1, new InspSignInFragment(), data);
    }

    @Override
    protected void initActivityOperate() {
        // Destroys the client created during presenter setup, starts a fresh one and enables the
        // callback, so fixes begin moving the marker.
        getPresenter().startLocation();
        tvTitle.setText("巡检");
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setLogoBottomMargin(-50);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onPause unregisters, so events are handled only while the screen is in the foreground.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.img_back)
    public void backOnClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Type 1 recenters, 2 opens the sign-in dialog with the current street, 3 opens place search
     * and 5 requests the extract record. Type 4, which the presenter posts, has no case and is
     * ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainOnClick1(InspectionMapEvent event) {
        Log.d("InspectionMapActivity", "event.type:" + event.type);
        switch (event.type) {
            case 1:
                getPresenter().goToAnimateCamera();
                break;
            case 2:
                signInDialog = new SignInDialog(this);
                signInDialog.setTextContent(getPresenter().getStreet());
                break;
            case 3:
                //选择地址
                Intent intent = new Intent(this, SearchPoiActivity.class);
                // Latitude is at index 0 and longitude at index 1; the city stays null until the
                // first location fix arrives.
                intent.putExtra("_double_", getPresenter().getPositionLatLng());
                intent.putExtra("Add", getPresenter().getCity());
                startActivityForResult(intent, 2);
                break;
            case 5:
                getPresenter().getExtract();
                break;
        }

    }

    /**
     * A null record, or one whose status is "2", opens a blank plan at once. Otherwise the record
     * is kept for TypeBean and the dialog is shown in mode 2.
     */
    @Override
    public void showExtract(InMapBean.DataBean data) {
        if (data == null || data.getStatus().equals("2")) {
            Intent intent = new Intent(this, InspectionPlanActivity.class);
            intent.putExtra("isfo", true);
            startActivityForResult(intent, 1);
        } else {
            dataBean = data;
            InspectionDialog inspectionDialog = new InspectionDialog(this);
            inspectionDialog.setShowDialog(2);
        }
    }

    /**
     * Type 0 opens a blank plan. Any other type builds the plan from dataBean, so that path needs
     * showExtract to have stored a record first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TypeBean(TypeBean event) {
        if (event.type == 0) {
            Intent intent = new Intent(this, InspectionPlanActivity.class);
            intent.putExtra("isfo", true);
            startActivityForResult(intent, 1);
        } else {
            //状态：数字 2 已处理，其他未处理
            Intent intent = new Intent(this, InspectionPlanActivity.class);
            // Copies the record field by field into the "eventBean" extra; a field added to
            // InMapBean.DataBean is lost unless it is also copied here.
            InspectionBean.DataBean eventBean = new InspectionBean.DataBean();
            eventBean.setExisting(dataBean.getExisting());
            eventBean.setNo(dataBean.getNo());
            eventBean.setProblem(dataBean.getProblem());
            eventBean.setCreationTime(dataBean.getCreationTime());
            eventBean.setFounder(dataBean.getFounder());
            eventBean.setGuaranteeImg(dataBean.getGuaranteeImg());
            eventBean.setAvailable(dataBean.getAvailable());
            eventBean.setHandleImg(dataBean.getHandleImg());
            eventBean.setId(dataBean.getId());
            eventBean.setPatrolImg(dataBean.getPatrolImg());
            eventBean.setStatus(dataBean.getStatus());
            eventBean.setGuarantee(dataBean.getGuarantee());
            eventBean.setHandle(dataBean.getHandle());
            eventBean.setRemarks(dataBean.getRemarks());
            eventBean.setTargetTime(dataBean.getTargetTime());
            eventBean.setGid(dataBean.getGid());
            eventBean.setSite(dataBean.getSite());
            intent.putExtra("eventBean", eventBean);
            intent.putExtra("repairUser", dataBean.getRepairUser());
            intent.putExtra("isfo", true);
            startActivityForResult(intent, 1);
        }
    }


    /**
     * Matching is done on resultCode, not requestCode. Code 1 closes this screen, and code 2 means
     * a place was picked, so data must then carry a "tip" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            finish();
        }
        if (resultCode == 2) {
            Tip tip = data.getParcelableExtra("tip");
            LogUtil.d("MainActivity", "onActivityResult:" + tip.getAddress());
            // Removes every marker tagged with a Boolean object, which covers both the presenter's
            // live marker and any earlier pick.
            for (Marker marker : aMap.getMapScreenMarkers()) {
                if (marker.getObject() instanceof Boolean) {
                    marker.remove();
                }
            }
            LatLonPoint adLatLon;
            adLatLon = tip.getPoint();
            // Location is stopped before the new point is set, so a later fix cannot overwrite the
            // pick.
            getPresenter().stopLocation();
            getPresenter().setLatLng(adLatLon.getLatitude(), adLatLon.getLongitude());
            getPresenter().setStreeyAdd(tip.getAddress());
            double[] mapLatLng = new double[2];
            mapLatLng[0] = adLatLon.getLatitude();
            mapLatLng[1] = adLatLon.getLongitude();
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_current_position12);
            MarkerOptions regeoMarker = new MarkerOptions().title("我的标点").position(new LatLng(adLatLon.getLatitude(), adLatLon.getLongitude())).perspective(true).draggable(true)
                    .icon(bitmap);
            // Tagged true like the presenter's marker, so the next pick removes it too.
            aMap.addMarker(regeoMarker).setObject(true);
            getPresenter().goToAnimateCamera();
        }
    }

    /**
     * commitAllowingStateLoss lets the replace run even after state was saved, but then it is not
     * restored if the activity is recreated.
     */
    public void setIntentFragment(int fragmentLayoutId, Fragment fragment, Bundle data) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragment.setArguments(data);
        transaction.replace(fragmentLayoutId, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // EventBus throws on a second registration, so this check skips the case where onStart
        // already registered. After a pause without onStop, this is the only place that registers
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mMapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mMapView.onPause();
    }

}
