/*
 * Presenter for the main map screen: it turns view actions into HTTP calls to the seekHelp
 * endpoints, parses the replies and hands the data back to MainContract.View to draw or display.
 * Every request goes through httpNetRequest, whose success branch picks a parser and a view
 * callback by a request-type string, so a new endpoint needs a new case there. The
 * MainPresenter(...) method must run first because it stores the context, view and map that the
 * other calls use. loadMap then sets up InitializeMap, schedules the first camera move and starts
 * a 30-second timer that polls volunteer positions and, for administrators, help-request
 * positions. The presenter also logs in to the TUIKit IM service and reacts to pushed
 * notifications by status code.
 */
package biz.minomex.emergency.activity.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.loginvcode.model.LoginResultBean;
import biz.minomex.emergency.activity.main.model.AidStationBean;
import biz.minomex.emergency.activity.main.model.AppBean;
import biz.minomex.emergency.activity.main.model.ReinforceBean;
import biz.minomex.emergency.activity.main.model.VolunteerBean;
import biz.minomex.emergency.activity.main.overlay.WalkRouteOverlay;
import biz.minomex.emergency.activity.main.utils.InitializeMap;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.common.Constants;
import biz.minomex.emergency.fragment.Modif.btm.appinfor.AppInfoBean;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.AddBean;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GetAddressUtil;
import biz.minomex.emergency.util.GetHelpAddressUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;
import biz.minomex.emergency.util.ToastWUtils;
import biz.minomex.emergency.util.thread.ThreadPoolUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The view used by every callback is the mView field set in the MainPresenter(...) method.
 */
public class MainPresenter extends BasePresenterImpl<MainContract.View> implements MainContract.Presenter {
    private String TAG = "MainPresenter";
    private Context mContext;
    private AMap aMap;
    private MainContract.View mView;
    private InitializeMap instanceMap;
    private MarkerOptions regeoMarker;
    private LatLng latLng;
    private BitmapDescriptor rbitmap;
    private String name;
    public GetAddressUtil instance;
    /**
     * These fragments are compared with the wrapper class name in cleanDrawingType; CHAR matches
     * java.lang.Character because the check is a substring test.
     */
    private String DOUBLE = "Double";
    private String LONG = "Long";
    private String STRING = "String";
    private String INTEGER = "Integer";
    private String BOOLEAN = "Boolean";
    private String CHAR = "Char";
    private String FLOAT = "Float";
    private ArrayList<BitmapDescriptor> laiYouLaiIconList;
    static final CameraPosition GUANGZHOU_CAMERA = new CameraPosition.Builder().target(Constants.GUANGZHOU)
            .zoom(18).bearing(0).tilt(30).build();
    private int type;
    /**
     * The Handler is built with the no-argument constructor while this field is initialized, so it
     * is bound to the Looper of the thread that constructs the presenter. Timer ticks are posted
     * here so that the polling runs from that thread and not from the Timer's own thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            volunteerLocation();
            if (AppApplication.ISADMINISTRATOR)
                getLocation(3, "1", "requesthelp");
            super.handleMessage(msg);
        }
    };
    /**
     * stopTimer sets both to null because a cancelled Timer or TimerTask cannot be scheduled
     * again; startTime creates new ones when they are null.
     */
    private Timer timer = null;
    private TimerTask timerTask = null;
    /**
     * Counts consecutive failed requests across all request types. Any success resets it to 0, and
     * onFailure reads it to decide when to show an error.
     */
    private int numError = 0;

    /**
     * Although it carries the class name, this is an ordinary void method and not a constructor,
     * so callers must invoke it after creating the presenter. Until then mContext, mView and aMap
     * are null for every method that uses them.
     */
    public void MainPresenter(Context mContext, MainContract.View view, AMap aMap) {
        this.mContext = mContext;
        this.mView = view;
        this.aMap = aMap;
        laiYouLaiIconList = new ArrayList<>();
    }


    /**
     * IM登录
     */
    @Override
    public void getLogin(String userId, String userSig) {
        LogUtil.d(TAG, "getLogin");
        LogUtil.d(TAG, userId);
        // TUIKit.login reports its result asynchronously and both outcomes are only logged;
        // navToHome below registers the IM listener at once without waiting for that result.
        TUIKit.login(userId, userSig, new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e(TAG, "---------imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
            }
            @Override
            public void onSuccess(Object data) {
                Log.e("MainPresenter", "---------data:" + data);
            }
        });
        navToHome();
        LogUtil.d(TAG, "initIMsdk");
    }

    /**
     * 数据解析
     */
    @Override
    public void dataAnalysis(String object) {
        Log.d("MainPresenter", "dataAnalysis:" + object);
        try {
            // The data field is turned back into JSON and parsed again as DataBean, so a reply
            // whose data cannot be mapped ends in the catch block and the view is not updated.
            LoginResultBean loginResultBean = GsonUtil.GsonToBean(object, LoginResultBean.class);
            String userid = GsonUtil.GsonString(loginResultBean.getData());
            LoginResultBean.DataBean dataBean = GsonUtil.GsonToBean(userid, LoginResultBean.DataBean.class);
            // receiveNotification later uses this name to skip status-7 messages that mention this
            // user.
            name = dataBean.getName();
            // A stored USERID and TOKEN take precedence: the reply fills them only when no user id
            // is stored yet.
            if (TextUtils.isEmpty(AppApplication.USERID)) {
                AppApplication.USERID = dataBean.getUserId();
                AppApplication.TOKEN = dataBean.getToken();
            }
            //console 显示
            mView.infoBasicDisplay(dataBean);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化map
     */
    @Override
    public void loadMap() {
        init();
        instanceMap = InitializeMap.getInstance(mContext, aMap);
        instance = GetAddressUtil.getInstance(mContext);
        GetHelpAddressUtil.getInstance(mContext);
        // The four-second sleep gives InitializeMap time to get a position before it is read. The
        // camera move is posted to the UI thread, and regeoMarker is built on this thread, so it
        // stays null until this thread finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000 * 4);
                    latLng = instanceMap.getLatLng();
                    rbitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_current_position);
                    LogUtil.d("MainPresenter", "latLng.longitude:" + latLng.longitude);
                    LogUtil.d("MainPresenter", "latLng.latitude:" + latLng.latitude);
                    ThreadPoolUtil.runTaskInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.d("MainPresenter", "latLng1");
                            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                        }
                    });
                    regeoMarker = new MarkerOptions().title("我的位置").perspective(true).draggable(true).icon(rbitmap);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // Rescue stations are requested at once (type 1, status "3") and the polling timer is
        // started, without waiting for the background thread above.
        getLocation(1, "3", "rescuedtation");
        startTime();
    }

    /**
     * 更新坐标
     */
    @Override
    public void dateUpLocation() {
        // Sends the same rescue-station request as loadMap, which refreshes those markers.
        getLocation(1, "3", "rescuedtation");
    }

    private void init() {
        AMapOptions options = new AMapOptions();
        options.zoomGesturesEnabled(false);
        options.scrollGesturesEnabled(false);
        options.tiltGesturesEnabled(false);
        options.camera(GUANGZHOU_CAMERA);
    }

    /**
     * 成为志愿者
     */
    @Override
    public void upRole() {
        // The reply to this request is only logged in the "upRole" case.
        mView.showLoading();
        String url = APICommon.getApiWebUrl("seekHelp/upRole");
        HashMap postMap = new HashMap();
        postMap.put("id", AppApplication.USERID);
        httpNetRequest(url, postMap, "upRole");
    }

    /**
     * 开启定时器，定时获取志愿者与求助者位置
     */
    public void startTime() {
        try {
            // Existing objects are reused. Timer.schedule throws IllegalStateException when the
            // same TimerTask is scheduled twice, and the catch below swallows it, so repeated
            // calls without stopTimer still leave a single schedule.
            if (timer == null) {
                timer = new Timer();
            }
            if (timerTask == null) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        handler.sendMessage(message);
                    }
                };
            }
            // The first tick comes after 1 second and then every 30 seconds. Each tick posts an
            // empty Message, which makes handler run the polling requests.
            if (timerTask != null && timer != null)
                timer.schedule(timerTask, 1000, 30 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //关闭定时器
    public void stopTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 志愿者定位
     */
    @Override
    public void volunteerLocation() {
        // Volunteers are requested as type 2 with status "1", and the reply goes to
        // drawMapVolunteer.
        getLocation(2, "1", "volunteer");
    }

    /**
     * 获取定位
     *
     * @param status      参数，1.救助站
     * @param requestType 请求类型
     */
    private void getLocation(int status, String type, String requestType) {
        String url = APICommon.getApiWebUrl("seekHelp/Location");
        LogUtil.e("MainPresenter", url);
        // The int argument is sent under the key "type" and the string under "status"; for
        // example, loadMap's getLocation(1, "3", ...) posts type=1 and status="3". Latitude and
        // longitude are sent empty with distance 0, and the request is started from a pool thread.
        HashMap map = new HashMap();
        map.put("latitude", "");
        map.put("longitude", "");
        map.put("distance", 0);
        map.put("type", status);
        map.put("status", type);
        ThreadPoolUtil.runTaskInThread(new Runnable() {
            @Override
            public void run() {
                httpNetRequest(url, map, requestType);
            }
        });
    }

    /**
     * 志愿者完成
     */
    @Override
    public void responseEnd(String helpId, int type) {
        // The type is kept in a field because the "responseend" success branch passes this same
        // value to mView.responseEnd; a second call before the reply arrives overwrites it.
        this.type = type;
        mView.showLoading();
        String url = APICommon.getApiWebUrl("seekHelp/responseEnd");
        LogUtil.e("MainPresenter", url);
        LogUtil.e("MainPresenter", "helpId:" + helpId);
        HashMap map = new HashMap();
        map.put("RescueId", helpId);
        map.put("type", type);
        map.put("userId", AppApplication.USERID);
        httpNetRequest(url, map, "responseend");
    }

    /**
     * 离线
     */
    @Override
    public void offlineLocation() {
        // Unlike most requests, this one shows no loading indicator, and its reply is only logged.
        String api_leave_url = APICommon.getApiWebUrl("seekHelp/leave");
        LogUtil.e("MainPresenter", api_leave_url);
        HashMap postMap = new HashMap();
        postMap.put("id", AppApplication.USERID);
        postMap.put("cid", AppApplication.CID);
        httpNetRequest(api_leave_url, postMap, "api_leave");
    }

    /**
     * 发送请求，按请求类型处理返回结果
     */
    private void httpNetRequest(final String url, HashMap map, final String userType) {
        // Every request is sent with the current TOKEN. Both callbacks hide the loading indicator,
        // even for requests that never showed one.
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, map, new ApiCallBack() {
            @Override
            public void onFailure(final String errorMsg) {
                mView.hideLoading();
                // The error is shown only when numError is exactly 10 at the time of a failure and
                // the message is a connection failure. So the first ten failures are only counted,
                // the eleventh shows the error, and later ones stay silent until a success resets
                // the counter.
                if (numError == 10)
                    if (errorMsg.contains("Failed to connect to"))
                        mView.showError(errorMsg);
                LogUtil.d(TAG, "numError:" + numError);
                numError++;
            }

            @Override
            public void onSuccess(String result) {
                numError = 0;
                LogUtil.d(TAG, "numError:" + numError);
                mView.hideLoading();
                // Request types without a case here, such as "gnoticeDel", end after the loading
                // indicator is hidden.
                switch (userType) {
                    case "requesthelp":  //求助者
                        LogUtil.d("MainPresenter", userType + "求助者 --获取位置onSuccess:" + result);
                        AidStationBean aidStationBean = GsonUtil.GsonToBean(result, AidStationBean.class);
                        LogUtil.d("MainPresenter", "求助者 --" + aidStationBean.toString());
                        // Help-request data is drawn only when it is present; the volunteer and
                        // station branches pass getData() on without this check.
                        if (aidStationBean.getData() != null)
                            mView.drawMapRequesthelp(aidStationBean.getData());
                        break;
                    case "volunteer":  //志愿者
                        LogUtil.d("MainPresenter", userType + "志愿者 --获取位置onSuccess:" + result);
                        VolunteerBean volunteerBean = GsonUtil.GsonToBean(result, VolunteerBean.class);
                        LogUtil.d(TAG, userType + "志愿者 获取位置onSuccess:" + volunteerBean.toString());
                        mView.drawMapVolunteer(volunteerBean.getData());
                        break;
                    case "rescuedtation": //救助站
                        LogUtil.d("MainPresenter", "result:" + result);
                        AidStationBean stationBean = GsonUtil.GsonToBean(result, AidStationBean.class);
                        mView.drawMapSite(stationBean.getData());
                        break;
                    case "responseend":  //志愿者完成或者结束通知
                        LogUtil.d("MainPresenter", "志愿者发起结束通知RESPONSEEND:" + result);
                        // A reply that contains "112" counts as a repeated operation: a toast is
                        // shown and the view is not told that the task ended.
                        if (result.contains("112")) {
                            ToastWUtils.showShortMessage(mContext, "重复操作");
                            return;
                        }
                        // No break follows this call, so control falls into the "confirm" case and
                        // logs its line before breaking.
                        mView.responseEnd(type);
                    case "confirm": //活动发起结束通知
                        LogUtil.d("MainPresenter", "志愿者发起结束通知CONFIRM:" + result);
                        break;
                    case "eend": //志愿者完成或者结束通知
                        LogUtil.d("MainPresenter", "志愿者完成或者结束EEND:" + result);
                        mView.gnoticEend(true);
                        break;
                    case "api_leave":
                        LogUtil.d("MainPresenter", "离线:" + result);
                        break;
                    case "addPeople": //增援
                        LogUtil.d("MainPresenter", "增援:" + result);
                        ReinforceBean reinforceBean = GsonUtil.GsonToBean(result, ReinforceBean.class);
                        // Code 100 means the reinforcement request was accepted; any other code
                        // shows the server's error text and calls reinforceError.
                        if (reinforceBean.getCode() == 100) {
                            ToastWUtils.showLongMessage(mContext, "增援请求已发出，正在呼叫附近的志愿者们...");
                            mView.reinforce();
                        } else {
                            mView.reinforceError();
                            ToastWUtils.showLongMessage(mContext, reinforceBean.getError());
                        }
                        break;
                    case "assistId": //取消增援
                        // The toast is shown for any successful reply, without reading its
                        // content.
                        ToastWUtils.showShortMessage(mContext, "您已取消本次增援请求");
                        LogUtil.d("MainPresenter", "取消增援:" + result);
                        break;
                    case "ADD": //求助单
                        LogUtil.d("MainPresenter", "志愿者求助单:" + result);
                        AddBean addBean = GsonUtil.GsonToBean(result, AddBean.class);
                        mView.showAddData(addBean.getData());
                        break;
                    case "upRole":  //成为志愿者
                        Log.d("MainPresenter", "成为志愿者:" + result);
                        break;
                    case "AppInfo": //获取状态
                        AppInfoBean infoBean = GsonUtil.GsonToBean(result, AppInfoBean.class);
                        mView.AppInfor(infoBean.getData());
                        break;
                }
            }
        });
    }

    /**
     * 志愿者完成或者结束通知
     */
    @Override
    public void gnoticEend(String helpId) {
        // On success the view receives gnoticEend(true).
        mView.showLoading();
        String url = APICommon.getApiWebUrl("seekHelp/eend");
        LogUtil.d(TAG, "志愿者完成或者结束:" + url);
        LogUtil.d(TAG, "志愿者完成或者结束:" + helpId);
        HashMap map = new HashMap();
        map.put("helpId", helpId);
        httpNetRequest(url, map, "eend");
    }

    /**
     * 活动发起结束通知
     */
    @Override
    public void confirmEnd(String helpId) {
        // The reply is only logged in the "confirm" case, which the "responseend" branch also
        // falls into.
        mView.showLoading();
        String url = APICommon.getApiWebUrl("seekHelp/confirm");
        LogUtil.d(TAG, "志愿者发起结束通知:" + url);
        LogUtil.d(TAG, "志愿者发起结束通知:" + helpId);
        HashMap map = new HashMap();
        map.put("helpId", helpId);
        map.put("userId", AppApplication.USERID);
        httpNetRequest(url, map, "confirm");
    }

    /**
     * 地图位置改变
     */
    @Override
    public void goToAnimateCamera() {
        // The view's position is used when it has one; otherwise the last position from
        // InitializeMap is used.
        if (mView.getLatlng() == null)
            latLng = instanceMap.getLatLng();
        else
            latLng = mView.getLatlng();
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
        try {
            // regeoMarker stays null until loadMap's background thread finishes, so an early call
            // ends in the catch block after the camera has already moved.
            regeoMarker.position(latLng);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取逆地理位置
     */
    @Override
    public String getPositionAdd() {
        return instanceMap.getstreetAdd();
    }

    /**
     * 设置逆地理位置
     */
    public void setPositionAdd(String streetAdd) {
        // This street address is what getPositionAdd returns and what callHelpAway sends.
        instanceMap.setStreeyAdd(streetAdd);
    }

    public String getCity() {
        return instanceMap.getCity();
    }

    /**
     * 获取经纬度
     */
    @Override
    public double[] getPositionLatLng() {
        // Returns {latitude, longitude}, the order callHelpAway reads from its array; the view's
        // position is preferred over InitializeMap's.
        double[] dou = new double[2];
        if (mView.getLatlng() == null)
            latLng = instanceMap.getLatLng();
        else
            latLng = mView.getLatlng();
        dou[0] = latLng.latitude;
        dou[1] = latLng.longitude;
        return dou;
    }

    public void setLatLng(double latitude, double longitude) {
        instanceMap.setLatLng(latitude, longitude);
    }


    /**
     * 删除
     */
    @Override
    public void cleanDrawingType(Object object) {
        // getType returns the class's toString, for example "class java.lang.Double" for a Double
        // argument. Only the wrapper type of the argument matters, not its value.
        String type = getType(object);
        LogUtil.d("MainPresenter", "type:" + type);
        // Only markers currently on screen are checked, and the fragments are tested in order
        // Double, Long, String, Integer, Boolean, Float, Char. A marker is removed when its
        // attached object has the matched wrapper type, so passing 1.0 removes every visible
        // Double-tagged marker; a type that matches no fragment removes nothing.
        if (aMap.getMapScreenMarkers() != null)
            for (Marker marker : aMap.getMapScreenMarkers()) {
                if (type.contains(DOUBLE)) { //Double
                    if (marker.getObject() instanceof Double)
                        marker.remove();
                } else if (type.contains(LONG)) { //Long
                    if (marker.getObject() instanceof Long)
                        marker.remove();
                } else if (type.contains(STRING)) { //String
                    if (marker.getObject() instanceof String)
                        marker.remove();
                } else if (type.contains(INTEGER)) { //Integer
                    if (marker.getObject() instanceof Integer)
                        marker.remove();
                } else if (type.contains(BOOLEAN)) { //Boolean
                    if (marker.getObject() instanceof Boolean)
                        marker.remove();
                } else if (type.contains(FLOAT)) { //Float
                    if (marker.getObject() instanceof Float)
                        marker.remove();
                } else if (type.contains(CHAR)) { //Char
                    if (marker.getObject() instanceof Character)
                        marker.remove();
                }
            }
    }

    /**
     * 删除单据
     */
    @Override
    public void gnoticeDel(String id) {
        // Sent under the request type "gnoticeDel", so the reply only clears the loading
        // indicator.
        mView.showLoading();
        String url = APICommon.getApiWebUrl("seekHelp/gnoticeDelId");
        LogUtil.d("MainPresenter", "删除通知：>>" + url);
        HashMap map = new HashMap();
        map.put("userId", AppApplication.USERID);
        map.put("id", id);
        LogUtil.d("MainPresenter", "id:" + id);
        httpNetRequest(url, map, "gnoticeDel");
    }

    /**
     * 增援
     */
    @Override
    public void addPeople(String helpId, String num) {
        mView.showLoading();
        String url = APICommon.getApiWebUrl("seekHelp/addPeople");
        LogUtil.e("MainPresenter", "增援:" + url);
        HashMap map = new HashMap();
        map.put("userId", AppApplication.USERID);
        // The help id is sent under the key "heipId", which assistEnd uses as well.
        map.put("heipId", helpId);
        map.put(Constants.NUM, num);
        // Each entry is logged before sending; the cast is needed because map is a raw HashMap.
        for (Map.Entry<String, Object> entry : (Set<Map.Entry<String, Object>>) map.entrySet()) {
            LogUtil.e("MainPresenter", entry.getKey() + "   " + entry.getValue());
        }
        httpNetRequest(url, map, "addPeople");
    }


    /**
     * 取消增援
     */
    @Override
    public void assistEnd(String helpId, String assistId) {
        mView.showLoading();
        String url = APICommon.getApiWebUrl("seekHelp/assistEnd");
        LogUtil.d("MainPresenter", "取消增援:" + assistId + "\n" + "assistEnd:" + url);
        HashMap map = new HashMap();
        map.put("userId", AppApplication.USERID);
        map.put("heipId", helpId);
        map.put("assistId", assistId);
        httpNetRequest(url, map, "assistId");
    }

    /**
     * 上传求助单
     */
    @Override
    public void callHelpAway(String other, String type, double[] latLng) {
        // latLng must hold latitude at index 0 and longitude at index 1, as getPositionLatLng
        // returns them. The street address from InitializeMap goes under Constants.CHATROOM, and
        // the reply is parsed as AddBean and passed to showAddData.
        mView.showLoading();
        String add_url = APICommon.getApiWebUrl("seekHelp/add");
        LogUtil.e("DialogWaitingPresenter", add_url);
        HashMap map = new HashMap();
        map.put("mobileId", AppApplication.USERID);
        map.put("type", type);
        map.put(Constants.OTHER, other);
        map.put(Constants.CHATROOM, instanceMap.getstreetAdd());
        map.put("latitude", latLng[0]);
        map.put("longitude", latLng[1]);
        httpNetRequest(add_url, map, "ADD");
    }

    //获取类型
    private String getType(Object object) {
        // Class.toString() includes the "class " prefix and the package name, which is why
        // cleanDrawingType uses substring tests.
        return object.getClass().toString();
    }

    public void navToHome() {
        // Only a forced offline is handled, by asking AppApplication to handle a token error;
        // disconnects are ignored.
        TUIKit.setIMEventListener(new IMEventListener() {
            @Override
            public void onDisconnected(int errorCode, String errorMsg) {

            }

            @RequiresApi(api = 21)
            @Override
            public void onForceOffline() {
                AppApplication.getInstance().tokenError();
            }
        });
    }

    /**
     * 清空路线
     */
    @Override
    public void cleanOverlays(List<WalkRouteOverlay> overlayList) {
        // Null entries are skipped and every other overlay is removed from the map; the list
        // itself is left unchanged.
        if (overlayList != null && overlayList.size() > 0)
            for (WalkRouteOverlay overlay : overlayList) {
                if (overlay != null) {
                    LogUtil.d("MainPresenter", "删除路线1");
                    overlay.removeFromMap();
                }
            }
    }

    public void cleanOverlays1(List<WalkRouteOverlay> walkRouteOverlays) {
        // The loop stops before the last index, so the last overlay stays: with three overlays,
        // indexes 0 and 1 are removed and 2 is kept, and a single overlay is never removed.
        if (walkRouteOverlays != null && walkRouteOverlays.size() > 0)
            for (int i = 0; i < walkRouteOverlays.size() - 1; i++) {
                if (walkRouteOverlays.get(i) != null) {
                    LogUtil.d("MainPresenter", "删除路线2");
                    walkRouteOverlays.get(i).removeFromMap();
                }
            }
    }

    @Override
    public void startLocation() {
        instanceMap.startLocation();
    }

    @Override
    public void stopLocation() {
        instanceMap.stopLocation();
    }

    /**
     * 接收通知消息
     */
    @Override
    public void receiveNotification(AppBean appBean) {
        // Status 1 is ignored entirely. The other checks run in order, so status 3 goes to
        // responseEnd(2) when ISADMINISTRATOR is set and to completedNotExist otherwise.
        if (appBean.getStatus() != 1)
            if (appBean.getStatus() == 3 && AppApplication.ISADMINISTRATOR) {
                if (AppApplication.ISADMINISTRATOR)     //管理员
                    mView.responseEnd(2);
            } else if (appBean.getStatus() == 3) {
                if (!AppApplication.ISADMINISTRATOR)    //不是管理员
                    mView.completedNotExist(true);
            } else if (appBean.getStatus() == 4) {
                if (AppApplication.ISADMINISTRATOR)     //管理员
                    appBean.getId();
            } else if (appBean.getStatus() == 6) {
                //无需处理
            } else if (appBean.getStatus() == 7) {
                // Uses the name from dataAnalysis: the order dialog is shown only when the message
                // text does not mention this user.
                if (!appBean.getStr().contains(name))
                    mView.showOrderDialog(appBean.getStr(), "0");
            } else if (appBean.getStatus() == 10 || appBean.getStatus() == 11) {   //倒计时
                // The user is the text before the first "已", so "A已接单" yields "A". The text must
                // contain that character, because indexOf otherwise returns -1 and substring(0,
                // -1) throws.
                int index = appBean.getStr().indexOf("已");
                String user = appBean.getStr().substring(0, index);
                ToastWUtils.showShortMessage(mContext, user + "已接单，正往求助者的位置奔跑...");
                // Both statuses show the toast, but only status 10 changes the countdown: it stops
                // when the text says no more reinforcement can be requested and starts otherwise.
                if (appBean.getStatus() == 10) {
                    if (appBean.getStr().contains("无法再继续请求增援"))  //停止倒记时
                        mView.disCountdown(appBean.getStr());
                    else
                        mView.Countdown();
                }
            } else if (appBean.getStatus() == 13) {   //停止倒计时
                mView.disCountdown(appBean.getStr());
            } else if (appBean.getStatus() == 16 || appBean.getStatus() == 17) {  //变成管理员

                mView.isAppoval();
            }
    }

    @Override
    public void UpdateCurrentIcon() {
        instanceMap.UpdateCurrentIcon();
    }

    public void readMessages(String guId) {
        // Looks up the group conversation by its id and only logs the unread count; nothing is
        // returned.
        TIMConversation desc = TIMManager.getInstance().getConversation(TIMConversationType.Group, guId);
        Log.d("MainPresenter", "messageNum:" + desc.getUnreadMessageNum());

    }

    /**
     * 获取登录信息
     */
    @Override
    public void AppInfor() {
        // The reply is parsed as AppInfoBean and its data is passed to the view's AppInfor
        // callback.
        mView.showLoading();
        String url = APICommon.getApiWebUrl("seekHelp/info");
        LogUtil.e(TAG, url);
        HashMap map = new HashMap();
        map.put("id", AppApplication.USERID);
        httpNetRequest(url, map, "AppInfo");
    }

}
