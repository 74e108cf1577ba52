/*
 * Drives the app's home map screen, switching between the ordinary help seeker's flow and the
 * volunteer's flow (chosen by the ISADMINISTRATOR flag) through request, waiting, active rescue,
 * reinforcement countdown, end and evaluation. The AMap MapView shows stations, volunteers, help
 * seekers and routes, and the activity swaps fragments into the top and bottom containers as the
 * state changes. MainPresenter does the network calls, location and marker clearing, and reports
 * back through the MainContract.View callbacks here. Fragments and dialogs also call back here
 * through the interfaces this class implements, and other screens send ListenerEvent codes over
 * EventBus. The shared fields helpId, vRId, groupId, assistId and perBeans, together with boolean
 * flags, carry one rescue across all these callbacks, and the idle reset paths clear them.
 */
package biz.minomex.emergency.activity.main;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.chat.ChatActivity;
import biz.minomex.emergency.activity.datastati.DataStatiActivity;
import biz.minomex.emergency.activity.emergcomm.EmergCommActivity;
import biz.minomex.emergency.activity.emerglearn.EmergLearnActivity;
import biz.minomex.emergency.activity.emergwarn.EmergWarnActivity;
import biz.minomex.emergency.activity.h5.IntegEmergStaH5Activity;
import biz.minomex.emergency.activity.helpphone.HelpPhoneActivity;
import biz.minomex.emergency.activity.index.IndexOActivity;
import biz.minomex.emergency.activity.integral.IntegralActivity;
import biz.minomex.emergency.activity.login.LoginActivity;
import biz.minomex.emergency.activity.loginvcode.model.LoginResultBean;
import biz.minomex.emergency.activity.main.alarm.AOShotAlarm;
import biz.minomex.emergency.activity.main.alarm.OneReceiverShotAlarm;
import biz.minomex.emergency.activity.main.model.AidStationBean;
import biz.minomex.emergency.activity.main.model.AppBean;
import biz.minomex.emergency.activity.main.model.LocationBean;
import biz.minomex.emergency.activity.main.model.VolunteerBean;
import biz.minomex.emergency.activity.main.utils.WalkOtherBean;
import biz.minomex.emergency.activity.main.utils.WalkOtherRouteUtils;
import biz.minomex.emergency.activity.main.utils.WalkRouteUtils;
import biz.minomex.emergency.activity.mall.MallActivity;
import biz.minomex.emergency.activity.message.MessageActivity;
import biz.minomex.emergency.activity.modifynow.ListenerEvent;
import biz.minomex.emergency.activity.modifynow.ModifyNowActivity;
import biz.minomex.emergency.activity.orderform.OrderFormActivity;
import biz.minomex.emergency.activity.ordersystem.OrderSystemActivity;
import biz.minomex.emergency.activity.personinfor.PersonInforActivity;
import biz.minomex.emergency.activity.scancode.ScanCodeActivity;
import biz.minomex.emergency.activity.searchpoi.SearchPoiActivity;
import biz.minomex.emergency.activity.setting.SettingActivity;
import biz.minomex.emergency.activity.unlockrecord.UnlockRecordActivity;
import biz.minomex.emergency.activity.volunteer.VolunteerActivity;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.common.Constants;
import biz.minomex.emergency.common.NumBerBean;
import biz.minomex.emergency.dialog.DelPhoneDialog;
import biz.minomex.emergency.dialog.InitiateEndRescueOrderDialog;
import biz.minomex.emergency.dialog.OfflineStatusDialog;
import biz.minomex.emergency.dialog.PointForHelpDialog;
import biz.minomex.emergency.dialog.ReinforceDialog;
import biz.minomex.emergency.dialog.RescuerCancelsDialog;
import biz.minomex.emergency.dialog.SomethCameOutDialog;
import biz.minomex.emergency.fragment.Modif.btm.appinfor.AppInfoBean;
import biz.minomex.emergency.fragment.Modif.safety.SafetyFragment;
import biz.minomex.emergency.fragment.Modif.stainfo.StaInfoFragment;
import biz.minomex.emergency.fragment.dialog.CommentDialog;
import biz.minomex.emergency.fragment.helper.btm.evaluation.EvaluationFragment;
import biz.minomex.emergency.fragment.helper.btm.helperrescue.HelperRescueFragmant;
import biz.minomex.emergency.fragment.helper.btm.helperrescue.HelperRescueImp;
import biz.minomex.emergency.fragment.helper.btm.requesthelp.RequestHelpFragment;
import biz.minomex.emergency.fragment.helper.btm.requesthelp.RequestHelpImp;
import biz.minomex.emergency.fragment.helper.btm.requesthelp.dialog.SeekHelpDialog;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.DialogWaitingFragment;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.DialogWaitingImp;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.AddBean;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.RescueSituationBean;
import biz.minomex.emergency.fragment.helper.top.recycler.RecyclerTopFragment;
import biz.minomex.emergency.fragment.helper.top.recycler.RecyclerTopImp;
import biz.minomex.emergency.fragment.helper.top.recycler.model.Bean;
import biz.minomex.emergency.fragment.model.PersionBean;
import biz.minomex.emergency.fragment.volunteer.btm.askshelp.AsksHelpFragment;
import biz.minomex.emergency.fragment.volunteer.btm.askshelp.AsksHelpImp;
import biz.minomex.emergency.fragment.volunteer.btm.endorder.EndOrderFragment;
import biz.minomex.emergency.fragment.volunteer.btm.sliunlock.SliUnlockFragment;
import biz.minomex.emergency.fragment.volunteer.btm.sliunlock.SliunlockImp;
import biz.minomex.emergency.fragment.volunteer.btm.sliunlock.model.RedVisiEvent;
import biz.minomex.emergency.fragment.volunteer.top.volassistance.VolAssEvent;
import biz.minomex.emergency.fragment.volunteer.top.volassistance.VolAssistanceFragment;
import biz.minomex.emergency.fragment.volunteer.top.volassistance.VolAssistanceImp;
import biz.minomex.emergency.fragment.volunteer.top.volassistance.bean.OftenBean;
import biz.minomex.emergency.fragment.volunteer.top.volassistance.bean.VolAssistanceBean;
import biz.minomex.emergency.util.ActivityUtils;
import biz.minomex.emergency.util.AppManager;
import biz.minomex.emergency.util.GetAddressUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;
import biz.minomex.emergency.util.NetworkUtils;
import biz.minomex.emergency.util.StringUtils;
import biz.minomex.emergency.util.ToastWUtils;
import biz.minomex.emergency.util.thread.ThreadPoolUtil;
import biz.minomex.emergency.view.CustomViewPopup;
import biz.minomex.emergency.view.RippleView;
import biz.minomex.emergency.view.slidecontentlayout.SlideContentLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.Tool;
import com.tencent.qcloud.tim.uikit.utils.TypeBean;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each implemented interface is a callback contract: fragments and dialogs are handed `this`
 * through their setXxxImp/setListener methods, so their button presses and server results land in
 * the matching override below instead of going through EventBus.
 */
public class MainActivity extends MVPBaseActivity<MainContract.View, MainPresenter> implements MainContract.View,
        SliunlockImp, RequestHelpImp, SeekHelpDialog.HelpListenr, RecyclerTopImp, DelPhoneDialog.OrderListener,
        DialogWaitingImp, AsksHelpImp, VolAssistanceImp, HelperRescueImp, OfflineStatusDialog.IntentLogin, CustomViewPopup.PhoneListener, SomethCameOutDialog.OrderListener, InitiateEndRescueOrderDialog.EndRescueOrderListener, RescuerCancelsDialog.OrderOKListener, ReinforceDialog.OrderListener, PointForHelpDialog.PointForHelpListener {
    @BindView(R.id.abl)
    AppBarLayout aBL;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.slide_layout)
    SlideContentLayout mSlideContentLayout;
    @BindView(R.id.img_mian_origin)
    ImageView imgOrigin;
    @BindView(R.id.img_mian_origin1)
    ImageView imgOrigin1;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.mp_main)
    MapView mMapView;
    @BindView(R.id.ll_main_)
    LinearLayout cLMain;
    @BindView(R.id.fl_main_btm)
    FrameLayout flMainBtn;
    @BindView(R.id.fl_main_btm1)
    FrameLayout flMainBtn1;
    @BindView(R.id.fl_main_top)
    FrameLayout flMainTop;
    /**
     * The end-rescue button also shows state: text, clickability and background alpha 225 mean it
     * can be pressed, alpha 100 and no clicks mean the user is waiting on other volunteers.
     */
    @BindView(R.id.btn_home_the_end)
    Button btnTheEnd;
    @BindView(R.id.ll_mine_help)
    LinearLayout llMineHelp;//我要求助
    @BindView(R.id.ll_home_the_end)
    RelativeLayout llTheEnd;
    @BindView(R.id.tv_turn_main)
    TextView tvTurnMain;
    /**
     * Table holding the six reinforcement-count buttons tvEndRein1..6, shown only while the user
     * is choosing how many extra volunteers to call.
     */
    @BindView(R.id.tab_the_end)
    TableLayout tbTheEnd;
    /**
     * The text of this button is read back in setOnClick as the toggle's state, so "增援" and
     * "取消\n增援" must be written exactly as compared there.
     */
    @BindView(R.id.img_the_end_reinforce)
    TextView imgTheEndReinforce;
    @BindView(R.id.ll_dialog_waiting)
    LinearLayout llWhetherOrder;
    @BindView(R.id.tv_wait_massege)
    TextView tvWaitMassege;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrderl;
    @BindView(R.id.fl_peiche)
    FrameLayout flPaiChe;
    @BindView(R.id.view_h)
    View viewH;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    /**
     * Ripple animation that is visible while a reinforcement request is being chosen or is
     * running.
     */
    @BindView(R.id.rippleview)
    RippleView rippleView;
    @BindView(R.id.img_the_end_reinforce_1)
    TextView tvEndRein1;
    @BindView(R.id.img_the_end_reinforce_2)
    TextView tvEndRein2;
    @BindView(R.id.img_the_end_reinforce_3)
    TextView tvEndRein3;
    @BindView(R.id.img_the_end_reinforce_4)
    TextView tvEndRein4;
    @BindView(R.id.img_the_end_reinforce_5)
    TextView tvEndRein5;
    @BindView(R.id.img_the_end_reinforce_6)
    TextView tvEndRein6;
    /**
     * Toolbar children are looked up by hand in initActivityView rather than bound, because they
     * live inside the included toolbar layout.
     */
    LinearLayout imgScan, imgCart, imgMessage;
    /**
     * Icons built once in initActivityOperate: the r* icons are the three station types, the v*
     * icons are volunteer roles, and rbSign marks a point picked by hand.
     */
    private BitmapDescriptor rbitmap, rbitmap2, rbitmap3, vbitmap, vbitmap2, vbitmap3, vbitmap4, rbSign;
    /**
     * Read fresh from preferences just before each check, so a certification made on another
     * screen takes effect without restarting this one.
     */
    private boolean isCertification;//是否实名认证
    TextView tvCancel, tvTitle, tvToolTitle;
    LinearLayout llTitle;
    ImageView imgBack;
    TextView tvPhone;

    private AMap aMap;
    private RecyclerTopFragment recyclerTopFragment;
    private RequestHelpFragment requestHelpFragment;
    private DialogWaitingFragment dialogWaitingFragment;
    private AsksHelpFragment asksHelpFragment;
    private HelperRescueFragmant helperRescueFragmant;
    private EndOrderFragment endOrderFragment;
    private EvaluationFragment evaluationFragment;
    private StaInfoFragment staInfoFragment;
    private VolAssistanceFragment volAssistanceFragment;
    private SliUnlockFragment sliUnlockFragment;

    private TextView tvInfoId, tvIdentity, tvName, tvSex, tvTel, tvUserid, tvInfoName, tvInfoTZ;
    Button btnDrop;
    ImageView imgTitle, imgRed;
    ImageView imgInfoSex;
    RelativeLayout rlTitle, rlLsys;
    LinearLayout llDingDan, llJiFen, llShuJu, llGongDan, rlCat, llAppVol;

    private boolean isAdministrator;
    private boolean booleanValueCode;

    private CustomViewPopup popup;
    /**
     * Help-type id sent with a new request and passed to the waiting fragment; diseaseTypeId
     * replaces it, and "5" switches the bottom area to the safety fragment.
     */
    private String typeId = "1";
    /**
     * Id of the current reinforcement; CallOrderListener and CancelOrderListener pass it to
     * assistEnd.
     */
    private String assistId = "";//增援的志愿者id
    /**
     * Server text about how many volunteers took the order; the reinforce toggle tests it for
     * "名志愿者接单" to choose between showing the count table and a dialog.
     */
    private String reinContent = "";
    private String TAG = "MainActivity";
    /**
     * Id of the active help request; it is set by many callbacks and emptied when the screen
     * returns to idle.
     */
    private String helpId = "";
    /**
     * Rescue id given by the server: when empty, responseEnd shows the seeker's evaluation screen,
     * when set it shows the volunteer's end-order screen.
     */
    private String vRId = "";
    /**
     * IM group id of the rescue chat, used by TimSendMessage and readMessages; the reset paths
     * clear it only after readMessages has used it.
     */
    private String groupId = "";
    private String imtlsId;
    private String volAdd;
    private String helperLocationAdd = "";//求助者位置-地址
    private String initialPositionAdd = "";//初始位置-地址
    /**
     * After infoBasicDisplay, name holds the display name cut to three characters (used in
     * notification matching) while mName keeps the full name (used to find oneself in
     * oftenCompletion).
     */
    private String name = "";
    private String mName = "";
    /**
     * Name received through VolAssEvent, shown in the self entry label and passed to the end-order
     * fragment.
     */
    private String SureName;
    private String helperPhone;
    private String loginDatabean;
    /**
     * Help-type dictionary from login, passed as "dictQzlx" to every RecyclerTopFragment bundle.
     */
    private List<LoginResultBean.DataBean.DictQzlxBean> dictQzlx;
    private String vapply;

    //* map 标记类型 *//
    private long TYPE_STATION_ = 1000L;
    private String TYPE_VOLUNTEER_ = "volunteerType";
    /**
     * Second volunteer tag; markers alternate between this and TYPE_VOLUNTEER_ so that a fresh set
     * can be drawn before the old set is cleared.
     */
    private float TYPE_VOLUNTEER_1 = 1.0F;
    private int TYPE_RESCUER_ = 128;
    private double TYPE_CURRENT_ = 1.01;
    private boolean TYPE_LINE_ = true;
    private char TYPE_POSITION = 'a';

    /**
     * Four frames passed to MarkerOptions.icons, so each help-seeker marker cycles through them as
     * an animated icon.
     */
    private ArrayList<BitmapDescriptor> laiYouLaiIconList;
    private RescuerCancelsDialog cancelsDialog;
    private ReinforceDialog reinforceDialog;
    private InitiateEndRescueOrderDialog orderDialog;
    private CommentDialog commentDialog;
    private SomethCameOutDialog cameOutDialog;
    private DelPhoneDialog delPhoneDialog;
    private BitmapDescriptor position;

    private String disTance = "";
    /**
     * Other people in the current rescue, filled by rescueSituation and read by the popup and
     * oftenCompletion; being copy-on-write, a loop over it sees a snapshot even if another
     * callback clears or refills it meanwhile.
     */
    private CopyOnWriteArrayList<PersionBean> perBeans = new CopyOnWriteArrayList<>();
    /**
     * Point tapped on the map while live location is switched off; null means live location is in
     * use, and getLatlng exposes it.
     */
    private LatLng latLng;
    /**
     * False while a point set by hand (the toggle turned off, or a picked place) stands in for live
     * location.
     */
    private boolean isLiveLocation = true;
    /**
     * Id of the notice being handled, sent to gnoticeDel and to the withdraw dialog.
     */
    private String id = "";
    private WalkRouteUtils walkRouteUtils;
    private WalkOtherRouteUtils walkOtherRouteUtils;
    private OfflineStatusDialog dialog;
    /**
     * Prefix of the countdown label; CallOrderListener changes it to "重新呼救" or "继续呼救" and
     * responseEnd restores "呼救中".
     */
    private String callType = "呼救中";
    private String mYPhone;

    /**
     * The MapView has to receive the saved state in onCreate before its map is taken, so the state
     * is forwarded here.
     */
    @Override
    public void setInit(Bundle savedInstanceState) {
        super.setInit(savedInstanceState);
        mMapView.onCreate(savedInstanceState);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initActivityView() {

        // The login screen is closed once home opens.
        AppManager.finishActivity(LoginActivity.class);

        getInstance(this);

        // Registration that lets the @Subscribe methods receive events; onDestroy unregisters to
        // match.
        EventBus.getDefault().register(this);
        // Screens that return here without the extra (the application result, a post) use the saved login.
        loginDatabean = getIntent().hasExtra("DATABEAN") ? getIntent().getStringExtra("DATABEAN") : Tool.getValue(this, "bean");

        // The role is read from preferences into both the global flag and a local copy;
        // initViewData branches on the local copy, while later code reads the global one.
        AppApplication.ISADMINISTRATOR = Tool.getBooleanValue(this, "ISADMINISTRATOR");
        isAdministrator = AppApplication.ISADMINISTRATOR;

        // The map object is taken once and handed to the presenter, which then loads map content.
        if (aMap == null) {
            aMap = mMapView.getMap();

        }
        getPresenter().MainPresenter(this, this, aMap);
        getPresenter().loadMap();


        imgScan = toolbar.findViewById(R.id.img_title_scan);
        imgCart = toolbar.findViewById(R.id.img_title_cart);
        imgMessage = toolbar.findViewById(R.id.img_title_message);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        tvCancel = toolbar.findViewById(R.id.tv_title_cancel_order);
        rlCat = toolbar.findViewById(R.id.rl_cat);
        rlTitle = toolbar.findViewById(R.id.rl_title);
        llTitle = toolbar.findViewById(R.id.ll_title);
        rlLsys = toolbar.findViewById(R.id.rl_lsys);
        tvTitle = toolbar.findViewById(R.id.tv_title);
        imgBack = toolbar.findViewById(R.id.img_back);
        tvToolTitle = toolbar.findViewById(R.id.toolbar_title1);
        ImageView imgToolShch = toolbar.findViewById(R.id.img_tool_shch);
        TextView tvToolShch = toolbar.findViewById(R.id.tv_tool_shch);
        ImageView imgToolMessage = toolbar.findViewById(R.id.img_tool_message);
        imgRed = toolbar.findViewById(R.id.img_red);
        TextView tvToolMessage = toolbar.findViewById(R.id.tv_tool_message);
        ImageView imgToolSys = toolbar.findViewById(R.id.img_tool_sys);
        TextView tvToolSys = toolbar.findViewById(R.id.tv_tool_sys);

        // The drawer header is inflated by hand and added to the NavigationView below, so its
        // views are looked up on this inflated view rather than bound.
        View navHeaderMain = View.inflate(this, R.layout.nav_header_main, null);
        tvInfoName = navHeaderMain.findViewById(R.id.tv_info_name);
        tvInfoTZ = navHeaderMain.findViewById(R.id.tv_info_tz);
        imgTitle = navHeaderMain.findViewById(R.id.img_header_title);
        imgInfoSex = navHeaderMain.findViewById(R.id.img_info_sex);

        tvName = navHeaderMain.findViewById(R.id.tv_header_name);
        tvSex = navHeaderMain.findViewById(R.id.tv_header_sex);
        tvIdentity = navHeaderMain.findViewById(R.id.tv_header_identity);
        tvInfoId = navHeaderMain.findViewById(R.id.tv_info_identity);
        tvTel = navHeaderMain.findViewById(R.id.tv_header_tel);
        btnDrop = navHeaderMain.findViewById(R.id.btn_header_drop);//退出登录
        tvUserid = navHeaderMain.findViewById(R.id.tv_userid);
        llAppVol = navHeaderMain.findViewById(R.id.ll_app_vol);


        // All of these views share this activity as click listener, and onClick tells them apart
        // by view id.
        toolbar.findViewById(R.id.btn_mine).setOnClickListener(this);//我的
        toolbar.findViewById(R.id.btn_help_phone).setOnClickListener(this);
        toolbar.findViewById(R.id.rl_cancel_order).setOnClickListener(this);//撤回本次求助
        toolbar.findViewById(R.id.img_title_scan1).setOnClickListener(this);//扫码
        navHeaderMain.findViewById(R.id.ll_info_name).setOnClickListener(this);//个人信息
        navHeaderMain.findViewById(R.id.ll_info_identity).setOnClickListener(this);
        navHeaderMain.findViewById(R.id.ll_info_message).setOnClickListener(this);//消息
        navHeaderMain.findViewById(R.id.ll_info_setting).setOnClickListener(this);//设置
        llDingDan = navHeaderMain.findViewById(R.id.ll_info_dingdan);//订单
        llJiFen = navHeaderMain.findViewById(R.id.ll_info_jifen);//我的积分
        llShuJu = navHeaderMain.findViewById(R.id.ll_info_shuju);//我的数据
        llGongDan = navHeaderMain.findViewById(R.id.ll_info_gongdan);
        llDingDan.setOnClickListener(this);
        llJiFen.setOnClickListener(this);
        llShuJu.setOnClickListener(this);
        llGongDan.setOnClickListener(this);

        imgToolShch.setOnClickListener(this);
        tvToolShch.setOnClickListener(this);
        imgToolMessage.setOnClickListener(this);
        tvToolMessage.setOnClickListener(this);
        imgToolSys.setOnClickListener(this);
        tvToolSys.setOnClickListener(this);
        imgBack.setOnClickListener(this);

        tvName.setOnClickListener(this);
        llAppVol.setOnClickListener(this);
        tvSex.setOnClickListener(this);
        imgScan.setOnClickListener(this);
        imgTitle.setOnClickListener(this);
        imgCart.setOnClickListener(this);
        imgMessage.setOnClickListener(this);
        navigationView.addView(navHeaderMain);

        btnDrop.setOnClickListener(this);//退出登录
        tvCancel.setOnClickListener(this);

        // Created here because both the sign-out entry and EventBus type 12 reuse this one dialog.
        delPhoneDialog = new DelPhoneDialog(this);
        delPhoneDialog.setListener(this);

        // Hands the login JSON to the presenter; infoBasicDisplay is the view callback that fills
        // the drawer from a parsed DataBean.
        getPresenter().dataAnalysis(loginDatabean);

    }

    /**
     * Fills the drawer from the login data and starts the IM login.
     */
    @Override//填充基本信息
    public void infoBasicDisplay(LoginResultBean.DataBean dataBean) {

        name = dataBean.getName();
        mName = dataBean.getName();
        vapply = dataBean.getVapply();
        // The volunteer-application state is saved so setInfoTZ and the drawer's application entry
        // can read it later; state "3" also asks the presenter to update the role.
        if (!TextUtils.isEmpty(vapply)) {
            Tool.commit(this, Constants.isVapply, vapply);
            if (vapply.equals("3")) {
                getPresenter().upRole();
            }
        }
        tvTel.setText(dataBean.getPhone());// 电话
        AppApplication.AppPhone = dataBean.getPhone();

        tvName.setText(TextUtils.isEmpty(name) ? "未知" : name);

        tvInfoName.setText("未知");
        // Long names are cut for the header: a five-character name shows its first three
        // characters followed by "...", and the field name keeps only those three.
        if (!TextUtils.isEmpty(name)) {
            if (name.length() <= 3) {
                tvInfoName.setText(name);
            } else {
                name = name.substring(0, 3);
                tvInfoName.setText(name + "...");
            }
        } else {
            tvInfoName.setText("未知");
        }

        // The avatar path is saved under "titleImage" so onStart and the drawer-open listener can
        // load it again; the image itself is downloaded off the main thread by getBitmap.
        String avatar = dataBean.getAvatar();//头像地址
        if (!TextUtils.isEmpty(avatar)) {
            String imagePath = "http://203.0.113.10:8080/" + avatar;
            Tool.commit(this, "titleImage", avatar);
            Log.d(TAG, "修改头像成功:" + imagePath);
            getBitmap(imagePath);
        }

        tvSex.setText(TextUtils.isEmpty(dataBean.getSex().getDetail()) ? "未知" : dataBean.getSex().getDetail());
        // Sex code "1" gets the male icon and every other code gets the female icon.
        String sex = dataBean.getSex().getCode();// 1男 其他女
        imgInfoSex.setImageResource(sex.equals("1") ? R.mipmap.icon_male : R.mipmap.icon_female);// 男女
        tvIdentity.setText(dataBean.getRole().getDetail());
        tvInfoId.setText(dataBean.getRole().getDetail());

        // Role code "3" uses one header image and every other role uses the worker image.
        imgTitle.setImageResource("3".equals(dataBean.getRole().getCode()) ? R.mipmap.icon_everyman1 : R.mipmap.icon_worker1);
        tvUserid.setText("http://203.0.113.10:8080" + "\n版本号:" + ActivityUtils.getVersionName(this) + "\n" +
                ActivityUtils.getVersionCode(this));

        if ("http://203.0.113.10:8080".contains("203.0.113.10:8080")) {
            tvUserid.setText("\n版本号:" + ActivityUtils.getVersionName(this));
        }

        // The IM login needs the signature and nickname from the login data.
        imtlsId = dataBean.getObjectIM().getImtls();
        String keyValue = dataBean.getObjectIM().getNickName();
        dictQzlx = dataBean.getDict_qzlx();
        getPresenter().getLogin(keyValue, imtlsId);

        LogUtil.d(TAG, "疾病类型：" + Arrays.toString(dictQzlx.toArray()));

    }

    /**
     * Refreshes the drawer name and sex from app info; EventBus type 99 asks the presenter for it.
     */
    @Override
    public void AppInfor(AppInfoBean.DataBean data) {

        AppInfoBean.DataBean.UserBean user = data.getUser();
        Log.d(TAG, user.toString());
        String name = TextUtils.isEmpty(user.getAccountName()) ? "未知" : user.getAccountName();
        tvInfoName.setText(name);
        String sex = user.getSex();//  1 男 其他女
        imgInfoSex.setImageResource(sex.equals("1") ? R.mipmap.icon_male : R.mipmap.icon_female);

    }

    /**
     * Shows one of three toolbar layouts: 1 for the idle title, 2 for an active rescue, 3 for end
     * screens that use tvTitle; any other value leaves all three as they are.
     */
    private void titleViewVisi(int i) {

        switch (i) {
            case 1:
                rlTitle.setVisibility(View.VISIBLE);
                rlLsys.setVisibility(View.GONE);
                llTitle.setVisibility(View.GONE);
                break;
            case 2:
                rlTitle.setVisibility(View.GONE);
                rlLsys.setVisibility(View.VISIBLE);
                llTitle.setVisibility(View.GONE);
                break;
            case 3:
                rlTitle.setVisibility(View.GONE);
                rlLsys.setVisibility(View.GONE);
                llTitle.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Handles the views wired with setOnClickListener(this); ButterKnife-bound clicks go to
     * setOnClick instead.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_title_cart: //购物车
            case R.id.img_tool_shch:
            case R.id.tv_tool_shch:
                startActivity(new Intent(this, MallActivity.class));
                break;
            case R.id.img_tool_message://消息
            case R.id.img_title_message:
            case R.id.tv_tool_message:
                // Opening messages hides the local red dot and posts RedVisiEvent so other
                // subscribers hide theirs as well.
                onClickCaveat(0,"");
                imgRed.setVisibility(View.GONE);
                EventBus.getDefault().post(new RedVisiEvent(true));
                break;
            case R.id.img_title_scan:
            case R.id.tv_tool_sys://扫码
            case R.id.img_tool_sys:
            case R.id.img_title_scan1:
                // Scanning needs real-name certification unless the user is a volunteer; without
                // it reinforceDialog shows mode 5, the same certification prompt that
                // ImmediatelyCallHelp uses.
                isCertification = Tool.getBooleanValue(this, "isCertification");//是否实名认证
                if (!isCertification && !AppApplication.ISADMINISTRATOR) {
                    reinforceDialog.setShowDialog(5, null, 0);
                    return;
                }
                startActivity(new Intent(this, ScanCodeActivity.class));
                break;
            case R.id.img_header_title: //个人信息和身份信息
            case R.id.tv_header_name:
            case R.id.ll_info_identity:
            case R.id.ll_info_name:
                startActivity(new Intent(this, PersonInforActivity.class));
                break;
            case R.id.ll_info_dingdan: //订单
                startActivity(new Intent(this, OrderFormActivity.class));
                break;
            case R.id.ll_info_jifen: //我的积分
                startActivity(new Intent(this, IntegralActivity.class));
                break;
            case R.id.ll_info_shuju: //我的数据
                startActivity(new Intent(this, DataStatiActivity.class));
                break;
            case R.id.ll_info_gongdan: //工单系统
                startActivity(new Intent(this, OrderSystemActivity.class));
                break;
            case R.id.ll_app_vol: //志愿者申请
                // Action depends on the saved application state: "0", "1" and "4" open the
                // application form with type false, "3" signs out so the user logs in again under
                // the new role, and any other value does nothing.
                String volString = Tool.getValue(this, Constants.isVapply);
                switch (volString) {
                    case "0":
                    case "1":
                        Intent intent = new Intent(this, ModifyNowActivity.class);
                        intent.putExtra("type", false);
                        startActivity(intent);
                        break;
                    case "3":
                        signOut();
                        break;
                    case "4":
                        Intent intent01 = new Intent(this, ModifyNowActivity.class);
                        intent01.putExtra("type", false);
                        startActivity(intent01);
                        break;
                }
                break;
            case R.id.ll_info_message: //消息
                onClickCaveat(0,"");
                imgRed.setVisibility(View.GONE);
                EventBus.getDefault().post(new RedVisiEvent(true));
                break;
            case R.id.ll_info_setting://系统设置
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.btn_mine://我的，打开滑动菜单
                if (!drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.openDrawer(GravityCompat.START);
                }
                break;
            // Back from the end screen returns to idle; the same steps run when the map is tapped
            // after completedNotExist.
            case R.id.img_back:
                //一 titleview栏位
                titleViewVisi(1);
                onMultiPointClickListener();
                //二 清空助力点和道路规划和救援人员位置 以及 清空回话
                helpId = "";
                disTance = "";
                perBeans.clear();

                // Volunteer and current-position markers are cleared by their tags.
                getPresenter().cleanDrawingType(TYPE_VOLUNTEER_);
                getPresenter().cleanDrawingType(TYPE_CURRENT_);

                walkRouteUtils.removePolylines();

                // Pending group messages are read with the old group id before it is emptied, so
                // these two lines must stay in this order.
                getPresenter().readMessages(groupId);
                groupId = "";
                //七 清除规划路线
                getPresenter().cleanOverlays(walkOtherRouteUtils.mDrivingRouteOverlays);
                getPresenter().cleanOverlays(walkRouteUtils.mDrivingRouteOverlays);
                //九 初始化电话和标题
                removeFragment(evaluationFragment);
                helperPhone = "";
                imgScan.setVisibility(View.VISIBLE);//扫码
                LogUtil.d(TAG, "马上求助");
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("dictQzlx", (ArrayList) dictQzlx);
                // The help-type list goes back into the top container, and the bottom container
                // then gets the idle fragment for the user's role.
                setShowFragment(R.id.fl_main_top, recyclerTopFragment, bundle);
                if (AppApplication.ISADMINISTRATOR) {
                    LogUtil.d(TAG, "志愿者 -->马上求助");
                    flMainTop.setVisibility(View.VISIBLE);
                    Bundle bundle2 = new Bundle();
                    bundle2.putDoubleArray("_double_", getLatLng());
                    bundle2.putString("PositionAdd", GetHelpPosition());
                    //显示滑动解锁布局
                    getHeight(2);
                    setIntentFragment(R.id.fl_main_btm, sliUnlockFragment, bundle2);
                    imgOrigin.setVisibility(View.GONE);
                } else {
                    requestHelpFragment.setHelpImp(this);
                    setIntentFragment(R.id.fl_main_btm, requestHelpFragment, null);
                    imgOrigin.setVisibility(View.GONE);
                }
                //单击地图
                aMap.setOnMapClickListener(null);
                // The presenter's timer is stopped whenever a rescue view takes over
                // (showFragmentHelpe, currentSalvage, setPosintionAdd) and is started again on
                // return to idle.
                getPresenter().startTime();
                EventBus.getDefault().post(new ListenerEvent(14));//恢复侧滑
                break;

            case R.id.btn_header_drop://退出登录
                delPhoneDialog.signOut();
                delPhoneDialog.showDialog();
                break;
            case R.id.btn_help_phone:
                startActivity(new Intent(this, HelpPhoneActivity.class));
                break;
            // cameOutDialog is created only in the volunteer branch of initViewData.
            case R.id.rl_cancel_order: // 撤销本次求助
                cameOutDialog.setShowDialog(id);
                cameOutDialog.showDialog();
                break;
            // No phone number and false are passed here, unlike getPhoneItem, which passes a
            // number and true.
            case R.id.tv_title_cancel_order://撤销本次救援
                delPhoneDialog.setTellPhone(null, false);
                delPhoneDialog.showDialog();
                break;
            default:
                break;

        }
    }

    /**
     * Adds a network toast to the base error handling only when no network is available.
     */
    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastWUtils.showShortMessage(this, "网络连接失败");
        }
    }

    /**
     * Clears the stored session and returns to login; the global volunteer flag is read for the
     * offline call before its preference is removed, and the three hint flags are set back to true
     * so their prompts show again.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void signOut() {
        Tool.commit(this, "userid", "");
        AppManager.finishCurrentActivity();
        startActivity(new Intent(this, LoginActivity.class));
        if (AppApplication.ISADMINISTRATOR) {//离线
            getPresenter().offlineLocation();
        }
        Tool.remove(this, "ISADMINISTRATOR");//退出登录后清除身份信息
        Tool.commit(this, "shimingdengdaishenhe", true);//页面提示
        Tool.commit(this, "shimingdengbuquanyitijiao", true);//页面提示
        Tool.commit(this, "shimingdengshibaiyingxiang", true);//页面提示
        Tool.remove(this, "keyValue");
        Tool.remove(this, "codeType");
        Tool.remove(this, "name");
        Tool.remove(this, "sex");
        Tool.remove(this, "titleImage");
        finish();
    }

    @Override
    public void setMainOnclick() {
        startActivity(new Intent(this, IntegEmergStaH5Activity.class));

    }

    /**
     * Moves the camera back through the presenter; both origin buttons and EventBus type 19 come
     * here.
     */
    @Override
    public void BacktoHome() {
        getPresenter().goToAnimateCamera();
    }

    // 点击事件
    @OnClick({R.id.img_mian_origin, R.id.img_mian_origin1, R.id.btn_home_the_end, R.id.tv_turn_main, R.id.img_the_end_reinforce, R.id.img_the_end_reinforce_1, R.id.img_the_end_reinforce_2, R.id.img_the_end_reinforce_3, R.id.img_the_end_reinforce_4, R.id.img_the_end_reinforce_5, R.id.img_the_end_reinforce_6})
    public void setOnClick(View view) {
        switch (view.getId()) {

            case R.id.img_mian_origin1://回到地图初始位置
            case R.id.img_mian_origin:
                BacktoHome();
                break;
            case R.id.btn_home_the_end:
                orderDialog.setShowDialog(getString(R.string.tip_whether_confirm_end), 1);
                orderDialog.showDialog();
                break;

            // When the label reads "打开", a press stops location, switches to hand-set mode and
            // lets a map tap place the user's point; otherwise the point is dropped and live
            // location starts again.
            case R.id.tv_turn_main: //停止定位
                String toString = tvTurnMain.getText().toString();
                if (toString.equals("打开")) {
                    tvTurnMain.setText("关闭");
                    getPresenter().stopLocation();
                    isLiveLocation = false;
                    aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng latLng) {
                            LogUtil.d(TAG, "getOnMarkerClickListener\n" + "latitude:" + latLng.latitude + "\n" + "longitude:" + latLng.longitude);
                            // The tapped coordinates are rounded to six decimals by formatting and
                            // parsing back: 39.9087654321 becomes 39.908765, and that value is
                            // stored in the field.
                            String latitude = String.format("%.6f", latLng.latitude);
                            String longitude = String.format("%.6f", latLng.longitude);
                            //移动经纬度
                            double latitudeNew = Double.valueOf(latitude);
                            double longitudeNew = Double.valueOf(longitude);
                            LogUtil.d(TAG, "getOnMarkerClickListener\n" + "latitude:" + latitudeNew + "\n" + "longitude:" + longitudeNew);
                            MainActivity.this.latLng = new LatLng(latitudeNew, longitudeNew);
                            // Inside this listener latLng is the tap parameter, so the marker sits
                            // at the unrounded tap point; the earlier hand-set marker is cleared
                            // by tag first, so only one is shown.
                            getPresenter().cleanDrawingType(TYPE_LINE_);
                            LogUtil.d(TAG, "getOnMarkerClickListener");
                            MarkerOptions informationOption = new MarkerOptions().position(latLng).title("我的位置\n" + "latitude:" + latitudeNew + "\n" + "longitude:" + longitudeNew).icon(rbSign);
                            aMap.addMarker(informationOption).setObject(TYPE_LINE_);
                        }
                    });
                } else {
                    latLng = null;
                    tvTurnMain.setText("打开");
                    getPresenter().startLocation();
                    isLiveLocation = true;
                    aMap.setOnMapClickListener(null);
                }
                break;

            // When the label reads "增援", the count table is shown directly unless reinContent
            // reports volunteers taking the order; e.g. "已有2名志愿者接单" opens dialog mode 1 with that
            // text, while "已有0名志愿者接单" shows the table.
            case R.id.img_the_end_reinforce://增援
                String reinforceText = imgTheEndReinforce.getText().toString();//增援，取消增援

                LogUtil.d(TAG, "--->this.assistId:" + this.assistId);
                if (reinforceText.equals("增援")) {
                    LogUtil.d(TAG, "增援reinContent:" + reinContent);

                    if (!TextUtils.isEmpty(reinContent) && reinContent.contains("名志愿者接单")) {

                        if (reinContent.contains("已有0名志愿者接单")) {
                            tbTheEnd.setVisibility(View.VISIBLE);
                            imgTheEndReinforce.setText("取消\n增援");
                            rippleView.setVisibility(View.VISIBLE);
                            imgTheEndReinforce.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_pointto));
                        } else {
                            reinforceDialog.setShowDialog(1, reinContent, 0);
                        }
                        break;
                    } else {
                        tbTheEnd.setVisibility(View.VISIBLE);
                        imgTheEndReinforce.setText("取消\n增援");
                        rippleView.setVisibility(View.VISIBLE);
                        imgTheEndReinforce.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_pointto));
                        break;
                    }
                }
                // Otherwise the label reads cancel: with a request already running, dialog mode 2
                // asks first; with none, the button is simply reset and the countdown stopped.
                if (isfoAddProple) {
                    reinforceDialog.setShowDialog(2, null, 0);
                } else {
                    getTimerVisible();
                    stopTimers();

                }
                break;

            // Each count button sends its own count, "1" to "6", as the number of extra volunteers
            // to request.
            case R.id.img_the_end_reinforce_1://增援1
                abviceBtnStatu("1");
                break;
            case R.id.img_the_end_reinforce_2:
                abviceBtnStatu("2");
                break;
            case R.id.img_the_end_reinforce_3:
                abviceBtnStatu("3");
                break;
            case R.id.img_the_end_reinforce_4:
                abviceBtnStatu("4");
                break;
            case R.id.img_the_end_reinforce_5:
                abviceBtnStatu("5");
                break;
            case R.id.img_the_end_reinforce_6:
                abviceBtnStatu("6");
                break;
        }

    }

    /**
     * 倒计时不显示，恢复增援按钮
     */
    public void getTimerVisible() {

        imgTheEndReinforce.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_pointto_0));
        imgTheEndReinforce.setText("增援");
        tbTheEnd.setVisibility(View.GONE);
        rippleView.setVisibility(View.GONE);
        tvTimer.setVisibility(View.INVISIBLE);
    }

    /**增援*/
    public void abviceBtnStatu(String s) {
        getTVClicked(false);
        imgTheEndReinforce.setClickable(false);
        imgTheEndReinforce.setEnabled(false);
        getPresenter().addPeople(helpId, s);
    }

    /**
     * On success isfoAddProple is set, so the next press on the toggle asks for confirmation
     * through dialog mode 2 before cancelling.
     */
    @Override
    public void reinforce() {
        getTVClicked(true);
        volAssistanceFragment.rescueTyte();
        isfoAddProple = true;
        imgTheEndReinforce.setClickable(true);
        imgTheEndReinforce.setEnabled(true);
        reinForceMent();

        onCountDown();

    }

    /**
     * On failure the controls go back to the idle reinforce look and become clickable again.
     */
    @Override
    public void reinforceError() {
        getTVClicked(true);
        getTimerVisible();
        imgTheEndReinforce.setClickable(true);
        imgTheEndReinforce.setEnabled(true);
    }

    /**
     * Shows the running-request look: ripple, timer and cancel label, with the count table hidden.
     */
    private void reinForceMent() {
        rippleView.setVisibility(View.VISIBLE);
        imgTheEndReinforce.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_pointto_0));
        tvTimer.setVisibility(View.VISIBLE);
        onCountDown();
        tbTheEnd.setVisibility(View.GONE);
        imgTheEndReinforce.setText("取消\n增援");
    }

    /**
     * Stores the order text and volunteer address for the reinforce toggle and the end-order
     * bundle.
     */
    @Override
    public void ReinContent(String reinContent, String volAdd) {
        LogUtil.d(TAG, "ReinContent:" + reinContent);
        LogUtil.d(TAG, "ReinContent:-->" + volAdd);
        this.volAdd = volAdd;
        this.reinContent = reinContent;
    }

    /**
     * Restarts the countdown at 300 seconds, shown first as "05:00" inside an orange font span
     * that Html.fromHtml turns into styled text.
     */
    @Override
    public void onCountDown() {
        mCountTime = 300;
        tvTimer.setText(Html.fromHtml(callType + "【<font color='#F46C39'>" + "05:00" + "</font>" + "】"));
        startTimes();

    }

    /**
     * Created as a field, so it is tied to the main thread and each tick from the TimerTask runs
     * here; at zero it shows "继续呼救【05:00】" and opens dialog mode 3 with tNum.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Ticks continue after zero until stopTimers runs; the count then goes negative and,
            // with the mCountTime >= 0 test, the label is no longer updated.
            mCountTime--;
            LogUtil.d(TAG, "mCountTime:" + mCountTime);
            if (mCountTime == 0 && tvTimer != null) {
                tvTimer.setText(Html.fromHtml("继续呼救【<font color='#F46C39'>" + "05:00" + "</font>" + "】"));
                reinforceDialog.setShowDialog(3, null, tNum);
                return;
            } else if (tvTimer != null && mCountTime >= 0) {
                ThreadPoolUtil.runTaskInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // Formats seconds as mm:ss: 125 gives 125/60 = 2, so "02:", and 125%60 =
                        // 5, which is not above 9, so it is padded to "05", giving "02:05".
                        String s1 = "0" + mCountTime / 60 + ":";
                        if (mCountTime % 60 > 9) {
                            s1 = s1 + mCountTime % 60;
                        } else {
                            s1 = s1 + "0" + mCountTime % 60;
                        }
                        tvTimer.setText(Html.fromHtml(callType + "【<font color='#F46C39'>" + s1 + "</font>" + "】"));
                    }
                });
            }
            super.handleMessage(msg);
        }
    };

    long mCountTime;

    /**
     * A java.util.TimerTask can be scheduled only once, so stopTimers must null both fields before
     * a new countdown builds fresh ones; a schedule error is caught and printed.
     */
    public void startTimes() {

        try {
            if (timer == null) {
                timer = new Timer();
            }
            if (timerTask == null) {
                timerTask = new TimerTask() {
                    public void run() {
                        android.os.Message msg = new Message();
                        handler.sendMessage(msg);

                    }
                };
            }
            if (timerTask != null && timer != null) {
                // The first tick comes after one second, then one every second.
                timer.schedule(timerTask, 1000, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    //停止时钟
    public void stopTimers() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private Timer timer = null;
    private TimerTask timerTask = null;
    /**
     * Value set by setTNum and passed to dialog mode 3 when the countdown ends; responseEnd puts
     * it back to 0.
     */
    private int tNum = 0;

    @Override
    public void setTNum(int tNum) {
        this.tNum = tNum;
    }

    /**
     * Returns the hand-set point, or null while live location is on.
     */
    @Override
    public LatLng getLatlng() {
        return latLng;
    }

    /**
     * Runs after initActivityView: starts location, then sets up the toolbar, the drawer listener,
     * the map UI, the dialogs, the icons and the role-specific fragments.
     */
    @Override
    protected void initActivityOperate() {

        getPresenter().startLocation();
        booleanValueCode = Tool.getBooleanValue(this, "code_");
        tvTurnMain.setVisibility(booleanValueCode ? View.GONE : View.VISIBLE);

        // When the "code_" preference is false, the live-location toggle is shown and the title
        // carries the user's own phone number from "_phone".
        if (!booleanValueCode) {
            toolbarTitle.setTextSize(13);
            toolbarTitle.setTextColor(getResources().getColor(R.color.c_red_1));
            mYPhone = Tool.getValue(this, "_phone");
            toolbarTitle.setText("我：" + mYPhone);
        }
        //点击toolbar
        toolbarTitle.setOnClickListener(null);

        //监听抽屉状态，打开时刷新数据
        drawer.setDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            // Each time the drawer opens, the application hint and the avatar are refreshed from
            // preferences.
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

                setInfoTZ();

                String imageUrl = Tool.getValue(MainActivity.this, "titleImage");
                if (!TextUtils.isEmpty(imageUrl)) {
                    String imagePath = "http://203.0.113.10:8080/" + imageUrl;
                    Log.d(TAG, "修改头像成功:" + imagePath);
                    getBitmap(imagePath);
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        UiSettings uiSettings = aMap.getUiSettings();
        // A negative bottom margin moves the map logo down; zoom buttons and tilt gestures are
        // turned off.
        uiSettings.setLogoBottomMargin(-50);
        uiSettings.setZoomControlsEnabled(false);//地图缩放控件
        uiSettings.setTiltGesturesEnabled(false);//倾斜手势

        orderDialog = new InitiateEndRescueOrderDialog(this);
        cancelsDialog = new RescuerCancelsDialog(this);
        cancelsDialog.setListener(this);

        // walkRouteUtils plans the route from the user's own position, used by getDisTance;
        // walkOtherRouteUtils plans routes to other people, used by getDisTanceNumBer.
        walkRouteUtils = new WalkRouteUtils(this, aMap);
        walkOtherRouteUtils = new WalkOtherRouteUtils(this, aMap);

        orderDialog.setListener(this);//初始化结束呼救弹窗

        rbitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_station);//急救站
        position = BitmapDescriptorFactory.fromResource(R.mipmap.icon_current_position1);//当前位置
        rbitmap2 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_station02);//救护站
        rbitmap3 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_other);//其他
        rbSign = BitmapDescriptorFactory.fromResource(R.mipmap.icon_signa);//标记
        vbitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_staff);
        vbitmap2 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_staff02);
        vbitmap3 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_staff03);
        vbitmap4 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_staff04);

        laiYouLaiIconList = new ArrayList<>();
        laiYouLaiIconList.add(BitmapDescriptorFactory.fromResource(R.drawable.icon_help_01));
        laiYouLaiIconList.add(BitmapDescriptorFactory.fromResource(R.drawable.icon_help_02));
        laiYouLaiIconList.add(BitmapDescriptorFactory.fromResource(R.drawable.icon_help_03));
        laiYouLaiIconList.add(BitmapDescriptorFactory.fromResource(R.drawable.icon_help_04));

        initViewData();

        // The saved role code hides drawer entries: "1" hides none, "2" and "5" hide the data
        // entry, "3" hides points, data and work orders, and "4" hides data and work orders.
        String keyValue = Tool.getValue(this, "codeType");

        switch (keyValue) {
            case "1":
                break;
            case "2":
            case "5":
                llShuJu.setVisibility(View.GONE);
                break;
            case "3":
                llJiFen.setVisibility(View.GONE);
                llShuJu.setVisibility(View.GONE);
                llGongDan.setVisibility(View.GONE);
                break;
            case "4":
                llShuJu.setVisibility(View.GONE);
                llGongDan.setVisibility(View.GONE);
                break;
        }


    }

    /**
     * 侧滑菜单中志愿者申请状态的提示文字
     */
    //志愿者状态0 没有申请；1 已成为志愿者；2申请中；3申请通过；4未通过
    public void setInfoTZ() {
        String key = Tool.getValue(this, Constants.isVapply);
        String s = "";
        switch (key) {

            case "0":
            case "1":
                tvInfoTZ.setGravity(Gravity.CENTER);
                s = "<font color=\"#22B9FF\"><u>点击申请成为志愿者</u></font>";
                break;
            case "2":
                s = "审核中，请耐心等待...";
                tvInfoTZ.setGravity(Gravity.CENTER);
                break;
            case "3":

                tvInfoTZ.setGravity(Gravity.LEFT);
                s = "恭喜您的志愿者身份申请已成功，请点击 <font color=\"#22B9FF\"><u>重新登录 </u></font>，进行体验~";
                break;
            case "4":

                tvInfoTZ.setGravity(Gravity.LEFT);
                s = "非常抱歉，您的志愿者身份申请未通过。如果需要重新申请，请<font color=\"#22B9FF\"><u>点击申请成为志愿者</u></font>";
                break;
        }
        tvInfoTZ.setText(Html.fromHtml(s));
    }

    /**
     * Builds the starting fragments and dialogs; which fields get created depends on the role, so
     * sliUnlockFragment, cameOutDialog and endOrderFragment exist only for volunteers and
     * requestHelpFragment only for seekers.
     */
    private void initViewData() {

        recyclerTopFragment = new RecyclerTopFragment();
        staInfoFragment = new StaInfoFragment();

        Bundle bundle = new Bundle();
        recyclerTopFragment.setTopImp(this);
        bundle.putParcelableArrayList("dictQzlx", (ArrayList) dictQzlx);
        setIntentFragment(R.id.fl_main_top, recyclerTopFragment, bundle);
        //增援弹窗
        reinforceDialog = new ReinforceDialog(this);
        reinforceDialog.setListener(this);
        /**根据身份信息 是一般求助者还是志愿者,做不同的显示操作*/

        if (isAdministrator) { //志愿者
            // The volunteer setup runs as a runnable handed to the UI thread, so the fields it
            // assigns are set only once that runnable has run.
            ThreadPoolUtil.runTaskInUIThread(new Runnable() {
                @Override
                public void run() {
                    flMainBtn1.setVisibility(View.GONE);
                    imgOrigin1.setVisibility(View.GONE);
                    imgOrigin.setVisibility(View.GONE);
                    sliUnlockFragment = new SliUnlockFragment();
                    /*向Fragment传值*/
                    Bundle bundle2 = new Bundle();
                    bundle2.putDoubleArray("_double_", getLatLng());
                    bundle2.putString("PositionAdd", GetHelpPosition());

                    sliUnlockFragment.setSliunlockImp(MainActivity.this);
                    getHeight(2);
                    setIntentFragment(R.id.fl_main_btm, sliUnlockFragment, bundle2);
                    aMap.setOnMapClickListener(null);

                    cameOutDialog = new SomethCameOutDialog(MainActivity.this);
                    cameOutDialog.setListener(MainActivity.this);
                    llAppVol.setVisibility(View.INVISIBLE);

                    endOrderFragment = new EndOrderFragment();
                }
            });

        } else {//普通求助者
            imgOrigin1.setVisibility(View.GONE);
            imgOrigin.setVisibility(View.GONE);
            imgScan.setVisibility(View.VISIBLE);

            requestHelpFragment = new RequestHelpFragment();
            requestHelpFragment.setHelpImp(this);
            setIntentFragment(R.id.fl_main_btm, requestHelpFragment, null);
            aMap.setOnMapClickListener(null);

            llAppVol.setVisibility(View.VISIBLE);
        }

        // 解决SlideLayout嵌套MapView滑动的问题
        mMapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                LogUtil.d("SlideContentLayout", "mMapView onTouch");
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mSlideContentLayout.requestDisallowInterceptTouchEvent(false);
                } else {
                    mSlideContentLayout.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });


    }

    /**
     * For seekers, the name and sex saved locally replace the login values when both are present;
     * saved sex "男" maps to code "1" and the male icon, anything else to the female icon.
     */
    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.d(TAG, "onStart");
        String value = Tool.getValue(this, "name");
        String sex = Tool.getValue(this, "sex");
        if (!AppApplication.ISADMINISTRATOR && !TextUtils.isEmpty(value) && !TextUtils.isEmpty(sex)) {
            tvName.setText(TextUtils.isEmpty(value) ? "未知" : value);

            tvInfoName.setText("未知");
            if (!TextUtils.isEmpty(value)) {
                if (value.length() <= 3) {
                    tvInfoName.setText(value);
                } else {
                    String substring = value.substring(0, 3);
                    tvInfoName.setText(substring + "...");
                }
            } else {
                tvInfoName.setText("未知");
            }
            tvSex.setText(sex);
            String s = sex.equals("男") ? "1" : "2";
            imgInfoSex.setImageResource(s.equals("1") ? R.mipmap.icon_male : R.mipmap.icon_female);// 男女
        }

        String imageUrl = Tool.getValue(this, "titleImage");
        if (!TextUtils.isEmpty(imageUrl)) {
            String imagePath = "http://203.0.113.10:8080/" + imageUrl;
            Log.d(TAG, "修改头像成功:" + imagePath);
            getBitmap(imagePath);
        }

    }

    //维护位置信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dateupLocation(LocationBean locationBean) {
        Log.e(TAG, "dateupLocation");
        getPresenter().dateUpLocation();
    }

    // ******************************************************************************
    // 显示站点
    // 类型：
    // 1：急救站
    // 2：救护站
    // 3：其他
    // ******************************************************************************

    List<AidStationBean.DataBean> dataMapSite = new ArrayList<>();

    /**
     * aMap.clear() removes every marker and overlay on the map, not only stations, and then the
     * stations are drawn again in three layers, one per station type.
     */
    @Override
    public void drawMapSite(List<AidStationBean.DataBean> list) {
        dataMapSite.clear();
        aMap.clear();
        dataMapSite.addAll(list);
        LogUtil.d(TAG, "drawMapSite");
        MultiPointOverlayOptions overlayOptions = new MultiPointOverlayOptions();//承载多个点的图层的选项类
        overlayOptions.icon(rbitmap);
        overlayOptions.anchor(0.5f, 0.5f);

        MultiPointOverlayOptions overlayOptions2 = new MultiPointOverlayOptions();
        overlayOptions2.icon(rbitmap2);
        overlayOptions2.anchor(0.5f, 0.5f);

        MultiPointOverlayOptions overlayOptions3 = new MultiPointOverlayOptions();
        overlayOptions3.icon(rbitmap3);
        overlayOptions3.anchor(0.5f, 0.5f);

        MultiPointOverlay multiPointOverlay = aMap.addMultiPointOverlay(overlayOptions);
        MultiPointOverlay multiPointOverlay2 = aMap.addMultiPointOverlay(overlayOptions2);
        MultiPointOverlay multiPointOverlay3 = aMap.addMultiPointOverlay(overlayOptions3);

        List<MultiPointItem> multiPointItems = new ArrayList<>();
        List<MultiPointItem> multiPointItems2 = new ArrayList<>();
        List<MultiPointItem> multiPointItems3 = new ArrayList<>();
        for (AidStationBean.DataBean dataBean : list) {

            if (TextUtils.isEmpty(dataBean.getLatitude()))
                continue;

            // Each station is shifted by subtracting 0.006 from its latitude and 0.0065 from its
            // longitude before plotting; (30.0, 120.0) is drawn at (29.994, 119.9935).
            LatLng latLng = new LatLng(StringUtils.getStringDouble(dataBean.getLatitude()) - 0.006, StringUtils.getStringDouble(dataBean.getLongitude()) - 0.0065);
            MultiPointItem multiPointItem = new MultiPointItem(latLng);
            multiPointItem.setObject(TYPE_STATION_);
            multiPointItem.setTitle(dataBean.getName());

            // Types other than "1", "2" and "3" are dropped, and entries with an empty latitude
            // were skipped above.
            switch (dataBean.getType()) {
                case "1":
                    multiPointItems.add(multiPointItem);
                    break;
                case "2":
                    multiPointItems2.add(multiPointItem);
                    break;
                case "3":
                    multiPointItems3.add(multiPointItem);
                    break;
            }

        }
        multiPointOverlay.setItems(multiPointItems);
        multiPointOverlay2.setItems(multiPointItems2);
        multiPointOverlay3.setItems(multiPointItems3);

        onMultiPointClickListener();

    }

    //点击事件
    private void onMultiPointClickListener() {
        aMap.setOnMultiPointClickListener(new AMap.OnMultiPointClickListener() {
            @Override
            public boolean onPointClick(MultiPointItem multiPointItem) {
                multiPointItem.getLatLng();
                if (multiPointItem.getObject().equals(TYPE_STATION_)) {
                    for (AidStationBean.DataBean dataBean : dataMapSite) {
                        if (dataBean.getName().equals(multiPointItem.getTitle())) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("dataBean", dataBean);
                            imgOrigin1.setVisibility(View.VISIBLE);
                            setIntentFragment(R.id.fl_main_btm, staInfoFragment, bundle);
                            EventBus.getDefault().post(dataBean);
                        }

                    }
                }

                return false;
            }
        });
    }

    /**
     * Turns off station taps; rescue screens call it so a tap cannot replace the rescue fragment.
     */
    public void onAMapClickNull() {
        aMap.setOnMultiPointClickListener(null);
    }

    /**
     * Volunteers are redrawn from scratch, skipping the user's own id and entries without
     * coordinates.
     */
    @Override//显示志愿者
    public void drawMapVolunteer(List<VolunteerBean.DataBean> data) {

        LogUtil.d(TAG, "drawMapVolunteer:" + Arrays.toString(data.toArray()));

        getPresenter().cleanDrawingType(TYPE_VOLUNTEER_);//清除所有的点

        String keyValue = Tool.getValue(MainActivity.this, "codeType");

        for (VolunteerBean.DataBean dataBean : data) {

            if (TextUtils.isEmpty(dataBean.getLatitude()) || TextUtils.isEmpty(dataBean.getLongitude()) || AppApplication.USERID.equals(dataBean.getId()))
                continue;

            LatLng ll = new LatLng(Double.valueOf(dataBean.getLatitude()), Double.valueOf(dataBean.getLongitude()));
            MarkerOptions markerOption = new MarkerOptions().position(ll).title(dataBean.getName());
            // The icon depends on the viewer's code and on the volunteer's role: viewer "4" sees
            // role "4" as vbitmap and roles 1, 2 and 5 as vbitmap2; viewer "3" sees all roles as
            // vbitmap; an unmatched pair keeps the default marker icon.
            switch (keyValue) {
                case "1":
                case "2":
                    switch (dataBean.getRole()) {
                        case "1":
                            markerOption.icon(vbitmap4);
                            break;
                        case "2":
                            markerOption.icon(vbitmap3);
                            break;
                        case "4":
                            markerOption.icon(vbitmap);
                            break;
                        case "5":
                            markerOption.icon(vbitmap2);
                            break;
                    }
                    break;
                case "5":
                case "4":
                    switch (dataBean.getRole()) {
                        case "4":
                            markerOption.icon(vbitmap);
                            break;
                        case "1":
                        case "2":
                        case "5":
                            markerOption.icon(vbitmap2);
                            break;
                    }

                    break;
                case "3":
                    switch (dataBean.getRole()) {
                        case "1":
                        case "2":
                        case "4":
                        case "5":
                            markerOption.icon(vbitmap);
                            break;
                    }
                    break;
            }
            Marker marker = aMap.addMarker(markerOption);
            marker.setObject(TYPE_VOLUNTEER_);
        }
    }

    //求救
    @Override
    public void drawMapRequesthelp(List<AidStationBean.DataBean> data) {
        getPresenter().cleanDrawingType(TYPE_RESCUER_);//清除求助者

        for (AidStationBean.DataBean dataBean : data) {
            if (TextUtils.isEmpty(dataBean.getLatitude()) || TextUtils.isEmpty(dataBean.getLongitude())) {
                continue;
            }

            LatLng ll = new LatLng(Double.valueOf(dataBean.getLatitude()), Double.valueOf(dataBean.getLongitude()));
            MarkerOptions markerOption = new MarkerOptions().position(ll).title(dataBean.getName()).icons(laiYouLaiIconList);
            Marker marker = aMap.addMarker(markerOption);
            marker.setObject(TYPE_RESCUER_);
        }

    }

    /*****************************Amap地图生命周期******************************/


    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Location stops whenever the screen is hidden; onRestart restarts it only in live mode.
        getPresenter().stopLocation();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Live location comes back only if it was on; a point set by hand stays.
        if (isLiveLocation) {
            getPresenter().startLocation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Timers and handler messages are cancelled, including the two-second marker swap, so none of
     * them touches views after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        getPresenter().stopTimer();
        stopTimers();
        // null removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /******************Fragment管理***********************/

    public void setIntentFragment(int containerViewId, Fragment fragment, Bundle bundle) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        fragment.setArguments(bundle);
        beginTransaction.replace(containerViewId, fragment);
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * Same body as setIntentFragment; both are used to restore the top help-type list.
     */
    public void setShowFragment(int containerViewId, Fragment fragment, Bundle bundle) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        fragment.setArguments(bundle);
        beginTransaction.replace(containerViewId, fragment);
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * A null fragment is ignored, which matters because several fragment fields exist only for one
     * role.
     */
    private void removeFragment(Fragment fragment) {
        LogUtil.d(TAG, "removeFragment:" + isfo);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        if (fragment != null) {
            beginTransaction.remove(fragment);
            beginTransaction.commitAllowingStateLoss();
        }
    }

    private void hideFragment(Fragment fragment) {
        LogUtil.d(TAG, "hideFragment:" + isfo);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        if (fragment != null) {
            beginTransaction.hide(fragment);
            beginTransaction.commitAllowingStateLoss();
        }
    }


    /***************回调函数*******************/

    @Override
    public void CurrentNumberPeople(TypeBean.DataBean data) {
        LogUtil.d("MainActivity", "CurrentNumberPeople：" + data.toString());
        List<TypeBean.DataBean.TsBean> ts = null;
        if (data.getTs() != null) {
            ts = data.getTs();
            for (int position = 0; position < ts.size(); position++) {
                TypeBean.DataBean.TsBean tsBean = ts.get(position);


                if ("3".equals(tsBean.getStatus()) || "6".equals(tsBean.getStatus()) || "16".equals(tsBean.getStatus()) || "17".equals(tsBean.getStatus()) || "24".equals(tsBean.getStatus())) {
                    if ("24".equals(tsBean.getStatus())){
                        imgRed.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Status 2 builds the same rescue view as CurrentVollNumberPeople, once for
                    // each entry that was not skipped above.
                    if (data.getStatus() == 2) {
                        getPresenter().stopTimer();
                        rlOrderl.setVisibility(View.VISIBLE);
                        rlOrderl.setClickable(true);
                        aBL.setVisibility(View.GONE);
                        removeFragment(sliUnlockFragment);

                        getPresenter().cleanDrawingType(TYPE_RESCUER_);
                        getPresenter().cleanDrawingType(TYPE_VOLUNTEER_);

                        helpId = data.getHid();
                        vRId = data.getRid();
                        LogUtil.d("MainActivity", "CurrentNumberPeople-->vRId:" + vRId);
                        volAssistanceFragment = new VolAssistanceFragment();
                        getPresenter().readMessages(groupId);

                        volAssistanceFragment.setAssistanceImp(this);

                        Bundle bundle = new Bundle();
                        bundle.putString("PositionAdd", helperLocationAdd);
                        bundle.putString("helpId", helpId);
                        bundle.putDoubleArray("_double_", getPresenter().getPositionLatLng());

                        EventBus.getDefault().post(new ListenerEvent(13));//禁止侧滑
                        titleViewVisi(2);
                        setIntentFragment(R.id.fl_main_top, volAssistanceFragment, bundle);
                        getPresenter().cleanDrawingType(TYPE_RESCUER_);
                        llTheEnd.setVisibility(View.VISIBLE);
                        flMainBtn1.setVisibility(View.VISIBLE);
                        imgOrigin1.setVisibility(View.VISIBLE);
                        imgOrigin.setVisibility(View.GONE);
                        flMainBtn.setVisibility(View.GONE);
                        btnTheEnd.setClickable(true);
                        btnTheEnd.setText(getString(R.string.tip_end_of_rescue));
                        btnTheEnd.getBackground().setAlpha(225);
                        aMap.setOnMapClickListener(null);
                    }


                    // A new request ("1") is shown at index 0 at once, at index 1 only when entry
                    // 0 has status 18, 24, 26 or 27, and at index 2 only when entries 0 and 1 are
                    // 18 and 24 in either order; e.g. ["24", "1"] shows the second entry.
                    if (tsBean.getStatus().equals("1")) {
                        if (position == 0) {
                            if (tsBean.getStatus().equals("18") || tsBean.getStatus().equals("26")) {
                                continue;
                            }
                            helpId = tsBean.getHelpId();
                            this.id = tsBean.getId();
                            showAsksHelp(helpId, tsBean.getStatus(), tsBean.getId(), tsBean.getData());
                            // The request's coordinates are saved to preferences along with the
                            // shown request.
                            Tool.commit(this, "Latitude", tsBean.getLatitude());
                            Tool.commit(this, "Longitude", tsBean.getLongitude());
                        } else if (position == 1) {
                            if (ts.get(0).getStatus().equals("18") ||
                                    ts.get(0).getStatus().equals("24") ||
                                    ts.get(0).getStatus().equals("26") ||
                                    ts.get(0).getStatus().equals("27")
                            ) {
                                helpId = tsBean.getHelpId();
                                this.id = tsBean.getId();
                                showAsksHelp(helpId, tsBean.getStatus(), tsBean.getId(), tsBean.getData());
                                Tool.commit(this, "Latitude", tsBean.getLatitude());
                                Tool.commit(this, "Longitude", tsBean.getLongitude());
                            }
                        } else if (position == 2) {
                            if ((ts.get(0).getStatus().equals("18") && ts.get(1).getStatus().equals("24")) || (ts.get(1).getStatus().equals("18") && ts.get(0).getStatus().equals("24"))) {
                                helpId = tsBean.getHelpId();
                                this.id = tsBean.getId();
                                showAsksHelp(helpId, tsBean.getStatus(), tsBean.getId(), tsBean.getData());
                                Tool.commit(this, "Latitude", tsBean.getLatitude());
                                Tool.commit(this, "Longitude", tsBean.getLongitude());
                            }
                        }
                    }

                    aMap.setOnMapClickListener(null);
                }
            }

        } else if (TextUtils.isEmpty(data.getHid()) && TextUtils.isEmpty(data.getRid())) {
            orderCompletionA(0);//返回求助界面
        }

    }

    /**
     * Shows the incoming request to a volunteer; an empty help id does nothing.
     */
    @Override
    public void showAsksHelp(String helpId, String status, String id, Object data) {
        LogUtil.d(TAG, "showAsksHelp " + "  helpId:" + helpId + "");
        if (TextUtils.isEmpty(helpId))
            return;

        imgOrigin.setVisibility(View.VISIBLE);
        asksHelpFragment = new AsksHelpFragment();
        this.helpId = helpId;
        Bundle bundle = new Bundle();
        bundle.putDoubleArray("_double_", getPresenter().getPositionLatLng());
        bundle.putString("helpId", helpId);

        // Only status "9" carries extra data, which escapeJava turns into a Java-escaped string so
        // that quotes, backslashes and non-ASCII characters travel as escape sequences.
        if (status.equals("9")) {
            bundle.putString("data", StringEscapeUtils.escapeJava(data.toString()));
        }
        bundle.putString("id", id);
        bundle.putString("assistId", assistId);
        //位置信息
        bundle.putString("PositionAdd", GetHelpPosition());
        bundle.putString("status", status);
        removeFragment(sliUnlockFragment);

        // The address at the moment the request is shown is recorded as the starting position.
        initialPositionAdd = GetHelpPosition();//初始位置

        asksHelpFragment.setHelpImp(this);
        setIntentFragment(R.id.fl_main_btm, asksHelpFragment, bundle);
    }


    /*-----------------------------------计算距离------------------------------------*/
    private int lineDrawnNumber = 0;

    /**
     * Handles periodic rescue data: it posts the participant count, acts on each pushed status,
     * redraws people every sixth call, copies route distances into perBeans and returns the user's
     * own route distance.
     */
    @Override
    public String oftenCompletion(OftenBean.DataBean data, LatLonPoint latLonP, String name) {

        LogUtil.d(TAG, "oftenCompletion" + Arrays.toString(perBeans.toArray()));

        LogUtil.d(TAG, "oftenCompletion" + "---> data.getZs()：" + data.getZs().toString());
        LogUtil.d(TAG, "当前结束情况isCompletion:" + isCompletion);
        //当前参与人数
        if (data.getSh() != null) {
            int size = data.getSh().size();
            LogUtil.d(TAG, "参与人数-->size:" + size);
            EventBus.getDefault().post(new NumBerBean(size));
        }
        /*推送的状态*/
        List<OftenBean.DataBean.TsBean> ts = data.getTs();
        for (OftenBean.DataBean.TsBean tsBean : ts) {
            // Statuses 10 and 11 only delete their notice.
            if ("10".equals(tsBean.getStatus()) || "11".equals(tsBean.getStatus())) {
                getPresenter().gnoticeDel(tsBean.getId());
            }

            // Status 8 clears isCompletion and enables the end button again, so a later status 7
            // can reopen the end prompt.
            if ("8".equals(tsBean.getStatus())) {
                isCompletion = false;
                cancelsDialog.setTellPhone(tsBean.getContent());
                btnTheEnd.setText(getString(R.string.tip_end_of_rescue));
                btnTheEnd.setClickable(true);
                btnTheEnd.getBackground().setAlpha(225);
                getPresenter().gnoticeDel(tsBean.getId());
            }
            // Status 7 opens the end prompt only while no prompt is in progress; showOrderDialog
            // sets isCompletion, so a repeated 7 is ignored.
            if ("7".equals(tsBean.getStatus()) && !isCompletion) {
                LogUtil.d(TAG, tsBean.toString());
                showOrderDialog(tsBean.getContent(), tsBean.getData());

            }
            if ("4".equals(tsBean.getStatus())) {
                tsBean.getContent();
                getPresenter().gnoticeDel(tsBean.getId());
                helperRescueFragmant.seekHelpOften();

                LogUtil.d(TAG, "sShowDia:" + sShowDia);

            }
            if ("6".equals(tsBean.getStatus())) {
                LogUtil.d(TAG, "求救者取消求助:" + tsBean.toString());

                rescuerCancelsOrder();
            }


            // Status 3 ends the rescue on the volunteer side only.
            if ("3".equals(tsBean.getStatus()) && AppApplication.ISADMINISTRATOR) {//完成确认
                if (helperRescueFragmant != null) {
                    helperRescueFragmant.setUserVisibleHint(false);
                }
                responseEnd(2);
            }
            if ("2".equals(tsBean.getStatus())) {
            }

            if ("1".equals(tsBean.getStatus())) {
                helpId = tsBean.getHelpId();
            }

        }

        if (lineDrawnNumber == 0) {

            walkOtherRouteUtils.cleanWalkOtherList();
            /*由SH字段得到参与成员*/
            List<PersionBean> list = new ArrayList<>();

            // Each participant value is turned back into JSON and parsed as SHBean, because the
            // map holds untyped objects.
            Map<String, Object> sh = data.getSh();
            for (Map.Entry<String, Object> entry : sh.entrySet()) {
                Object value = entry.getValue();
                LogUtil.d("VolAssistanceFragment", "oftenCompletion:getSh-->\n" + value);
                String s = GsonUtil.GsonString(value);
                OftenBean.DataBean.SHBean bean = GsonUtil.GsonToBean(s, OftenBean.DataBean.SHBean.class);
                LogUtil.d("VolAssistanceFragment", "SHBean:-->" + bean.toString());
                PersionBean persionBean = new PersionBean();
                persionBean.setPhone(bean.getPhone());
                persionBean.setName(bean.getName());
                persionBean.setLatitude(bean.getLatitude());
                persionBean.setLongitude(bean.getLongitude());
                persionBean.setCharacter(bean.getName());
                persionBean.setAssist(bean.getAssist());
                list.add(persionBean);
            }
            // A seeker sees every participant with a route distance, except reinforcement members,
            // and also asks for each participant's address by reverse geocoding.
            if (!AppApplication.ISADMINISTRATOR) {
                getPresenter().cleanDrawingType(TYPE_VOLUNTEER_1);
                for (int i = 0; i < list.size(); i++) {
                    PersionBean persionBean = list.get(i);
                    //增援人员不计算距离
                    if (!TextUtils.isEmpty(persionBean.getAssist())) {
                    } else {  //计算距离
                        LatLonPoint latLonPoint2 = new LatLonPoint(StringUtils.getStringDouble(persionBean.getLatitude()), StringUtils.getStringDouble(persionBean.getLongitude()));

                        String disTance3 = getDisTanceNumBer(latLonP, latLonPoint2, true);
                        persionBean.setDistance(disTance3);
                        getPresenter().instance.geoSearch(latLonPoint2);
                        LogUtil.d("MainActivity", "text: disTanceNumBer3 " + disTance3);
                    }
                    LatLng ll = new LatLng(StringUtils.getStringDouble(persionBean.getLatitude()), StringUtils.getStringDouble(persionBean.getLongitude()));
                    MarkerOptions markerOption = new MarkerOptions().position(ll).title(persionBean.getName()).icon(vbitmap);
                    Marker marker = aMap.addMarker(markerOption);
                    if (isVOften) {
                        marker.setObject(TYPE_VOLUNTEER_);
                    } else {
                        marker.setObject(TYPE_VOLUNTEER_1);
                    }

                }
            } else {
                if (TextUtils.isEmpty(vRId)) {
                    getPresenter().cleanDrawingType(TYPE_VOLUNTEER_1);
                }
                // A volunteer also gets a seeker marker at the request point, unless the user's
                // own phone is the seeker's.
                if (!AppApplication.AppPhone.equals(helperPhone)) {
                    MarkerOptions markerOption = new MarkerOptions().
                            position(new LatLng(latLonP.getLatitude(), latLonP.getLongitude())).
                            title("求助者").icons(laiYouLaiIconList);
                    Marker marker = aMap.addMarker(markerOption);
                    marker.setObject(TYPE_RESCUER_);

                }

                for (PersionBean persionBean : list) {

                    // The user's own entry is matched by full name; its distance comes from
                    // getDisTance, which also plans the user's own route.
                    if (persionBean.getName().equals(mName)) {

                        ThreadPoolUtil.runTaskInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                DisTance = getDisTance(latLonP, true);
                                LogUtil.d(TAG, "DisTance:" + DisTance);
                            }
                        });

                        persionBean.setPhone(name);
                        persionBean.setCharacter("求助者" + SureName);
                        persionBean.setDistance(DisTance);

                    } else {
                        if (isVOften) {
                            getPresenter().cleanDrawingType(TYPE_VOLUNTEER_1);
                        }

                        //只计算非增援的人
                        if (TextUtils.isEmpty(persionBean.getAssist())) {

                            String disTance2 = getDisTanceNumBer(latLonP, new LatLonPoint(StringUtils.getStringDouble(persionBean.getLatitude()), StringUtils.getStringDouble(persionBean.getLongitude())), TextUtils.isEmpty(vRId));
                            persionBean.setDistance(disTance2);

                            LogUtil.d("MainActivity", "text: disTanceNumBer1 " + disTance2);

                        }
                        LatLng ll = new LatLng(StringUtils.getStringDouble(persionBean.getLatitude()), StringUtils.getStringDouble(persionBean.getLongitude()));
                        MarkerOptions markerOption = new MarkerOptions().
                                position(ll).title(persionBean.getName()).icon(vbitmap);
                        Marker marker = aMap.addMarker(markerOption);
                        if (isVOften) {
                            marker.setObject(TYPE_VOLUNTEER_);
                        } else {
                            marker.setObject(TYPE_VOLUNTEER_1);
                        }
                    }

                }
            }
            // 两组标记交替绘制，延迟后清除旧的一组
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {


                    if (isVOften) {
                        getPresenter().cleanDrawingType(TYPE_VOLUNTEER_1);
                        isVOften = false;
                    } else {
                        getPresenter().cleanDrawingType(TYPE_VOLUNTEER_);
                        isVOften = true;
                    }

                }
            }, 2000);
        }

        LogUtil.d(TAG, "lineDrawnNumber:" + lineDrawnNumber);

        List<WalkOtherBean> array = walkOtherRouteUtils.getWalkOtherList();

        LogUtil.d(TAG, "text: walkOtherList --" + Arrays.toString(array.toArray()));

        // A route result is matched to a person by exact text of the coordinates: a stored "30.1"
        // matches String.valueOf(30.1), but "30.10" would not.
        for (PersionBean persion : perBeans) {
            for (WalkOtherBean walkOtherBean : array) {
                if (persion.getLatitude().equals(String.valueOf(walkOtherBean.getLatLon().getLatitude())) && persion.getLongitude().equals(String.valueOf(walkOtherBean.getLatLon().getLongitude()))) {
                    persion.setDistance(walkOtherBean.getDisTance());
                    persion.setAdd(getPresenter().instance.getAddStr());
                }
            }
        }

        LogUtil.d(TAG, "text: walkOtherList perBeans--" + Arrays.toString(perBeans.toArray()));

        // Wraps after six calls: 0, 1, 2, 3, 4, 5, 0.
        lineDrawnNumber++;
        if (lineDrawnNumber == 6) {
            lineDrawnNumber = 0;
        }

        return walkRouteUtils.disTance;
    }

    @Override
    public void getAssist(String assistId) {
        this.assistId = assistId;
        LogUtil.d(TAG, "assistId:" + this.assistId);
    }

    /**
     * Updates the label only when the cycle counter is 2 and someone is in the list, showing the
     * first person's distance or a placeholder while none is known yet.
     */
    @Override
    public void getVolLocDistance(LatLonPoint latLonP, TextView name, TextView age, TextView lxs) {

        if (perBeans != null && perBeans.size() > 0) {

            LogUtil.d("MainActivity", "text: text Arrays.toString(perBeans.toArray())--" + lineDrawnNumber + "--》 " + Arrays.toString(perBeans.toArray()));
            if (lineDrawnNumber == 2) {
                PersionBean persionBean = perBeans.get(0);
                LogUtil.d("MainActivity", "text: text Arrays.toString(perBeans.toArray())--" + persionBean.toString());
                getPresenter().instance.getAddStr();
                age.setText(TextUtils.isEmpty(persionBean.getDistance()) ? "正在计算距离" : persionBean.getDistance());//距离
            }
        }
    }

    /**
     * Closes the end prompt and deletes the current notice.
     */
    @Override
    public void cancelOKOrder() {
        LogUtil.d(TAG, "删除通知");
        orderDialog.disDialog();
        getPresenter().gnoticeDel(id);
    }

    /**
     * Ends the rescue locally; the cancel message is shown unless a hand-set-point call started
     * it.
     */
    @Override
    public void rescuerCancelsOrder() {
        responseEnd(2);
        LogUtil.d(TAG, "isLlSli:" + isLlSli);
        if (!isLlSli) {
            cancelsDialog.setTellPhone("呼救者暂不需要救助，已取消该求助");
        }
    }

    /**
     * A volunteer has left: the notice is deleted, the message shown and the seeker's fragment
     * asked to refresh.
     */
    @Override
    public void someoneRescue(String s) {
        getPresenter().gnoticeDel(id);
        LogUtil.d(TAG, "有志愿者临时有事:" + s);
        cancelsDialog.setTellPhone(s);
        sShowDia = cancelsDialog.showDialog();
        helperRescueFragmant.seekHelpOften();
    }

    //结束显示
    @Override
    public void showOrderDialog(String str, String data) {
        this.isCompletion = true;
        LogUtil.d(TAG, "showOrderDialog:" + str);
        LogUtil.d(TAG, "orderDialog.getTextTel():" + orderDialog.getTextTel());
        if ("0".equals(data)) {
            btnTheEnd.setText(getString(R.string.tip_end_of_rescue));
            btnTheEnd.setClickable(true);
            btnTheEnd.getBackground().setAlpha(225);
            orderDialog.setShowDialog(str, 2);
            orderDialog.showDialog();
        } else {
            btnTheEnd.setText("等待其他志愿者同意");
            btnTheEnd.getBackground().setAlpha(100);
            btnTheEnd.setClickable(false);

        }


    }

    //志愿救助当前人数
    @Override
    public void CurrentVolNumberPeople(VolAssistanceBean.DataBean data) {
        LogUtil.d(TAG, "CurrentVolNumberPeople:" + data.toString());
        helpId = data.getHid();
        vRId = data.getRid();
        assistId = data.getAssist();

        Response(assistId);

        if (!TextUtils.isEmpty(assistId) && !isfoShowMent) {
            isfoAddProple = true;
            isfoShowMent = true;
        }


    }

    /**
     * Chooses the view from server state: a rescue id opens the volunteer rescue view, no rescue
     * id with statuses shows the last status's request, and no rescue id with a help id and status
     * 2 opens the seeker's waiting view.
     */
    @Override
    public void CurrentVollNumberPeople(VolAssistanceBean.DataBean data) {

        this.helpId = data.getHid();

        vRId = data.getRid();
        LogUtil.d("MainActivity", "CurrentVollNumberPeople-->vRId:" + vRId);

        if (!TextUtils.isEmpty(vRId)) {

            rlOrderl.setVisibility(View.VISIBLE);
            aBL.setVisibility(View.GONE);
            removeFragment(sliUnlockFragment);

            getPresenter().cleanDrawingType(TYPE_RESCUER_);
            getPresenter().cleanDrawingType(TYPE_VOLUNTEER_);

            volAssistanceFragment = new VolAssistanceFragment();
            volAssistanceFragment.setAssistanceImp(this);
            Bundle bundle = new Bundle();
            getPresenter().readMessages(groupId);
            bundle.putString("PositionAdd", helperLocationAdd);
            bundle.putString("helpId", this.helpId);
            bundle.putDoubleArray("_double_", getPresenter().getPositionLatLng());

            EventBus.getDefault().post(new ListenerEvent(13));//禁止侧滑
            titleViewVisi(2);
            setIntentFragment(R.id.fl_main_top, volAssistanceFragment, bundle);

            llTheEnd.setVisibility(View.VISIBLE);
            flMainBtn1.setVisibility(View.VISIBLE);
            imgOrigin1.setVisibility(View.VISIBLE);
            imgOrigin.setVisibility(View.GONE);
            flMainBtn.setVisibility(View.GONE);
            btnTheEnd.setText(getString(R.string.tip_end_of_rescue));
            btnTheEnd.setClickable(true);
            btnTheEnd.getBackground().setAlpha(225);
            aMap.setOnMapClickListener(null);

        }

        if (TextUtils.isEmpty(vRId) && data.getTs() != null && !TextUtils.isEmpty(data.getTs().toString())) {
            String s1 = GsonUtil.GsonString(data.getTs());
            LogUtil.d("MainActivity", s1);
            List<TypeBean.DataBean.TsBean> tsBeans = GsonUtil.GsonToList(s1, TypeBean.DataBean.TsBean.class);

            LogUtil.d("MainActivity", Arrays.toString(tsBeans.toArray()));
            // The newest request is taken as the last entry of the parsed list.
            TypeBean.DataBean.TsBean tsBean1 = tsBeans.get(tsBeans.size() - 1);
            LogUtil.d("MainActivity", "------------------>helpId:tsBean1.toString()" + tsBean1.toString());
            String helpId = tsBean1.getHelpId();
            LogUtil.d("MainActivity", "------------------>helpId:" + helpId);

            showAsksHelp(helpId, tsBean1.getStatus(), tsBean1.getId(), tsBean1.getData());


        }
        if (TextUtils.isEmpty(data.getRid()) && !TextUtils.isEmpty(data.getHid()) && data.getStatus() == 2) {
            helpSeek(this.helpId);
        }

    }

    /**
     * Current address as the presenter knows it; getPosintionAdd returns the same value.
     */
    @Override//位置信息
    public String GetHelpPosition() {
        return getPresenter().getPositionAdd();
    }

    @Override
    public String getPosintionAdd() {
        return GetHelpPosition();
    }

    /**
     * Seekers must be certified before calling for help; otherwise dialog mode 5 is shown and
     * nothing is sent.
     */
    @Override
    public void ImmediatelyCallHelp() {
        isCertification = Tool.getBooleanValue(this, "isCertification");//是否实名认证
        if (!isCertification) {//未实名认证
            reinforceDialog.setShowDialog(5, null, 0);
            return;
        }
        LogUtil.d("MainActivity", "----马上求助 ImmediatelyCallHelp");
        // Opens the point-for-help dialog, whose listener is this activity; its PointForHelpOrder
        // sends the request, and showAddData then opens the waiting view.
        setLlSli(false);
    }

    /**
     * Only the first address is kept as the seeker's location for the whole rescue; the presenter
     * timer stops and the chat group is stored.
     */
    @Override
    public void setPosintionAdd(String helperImId, String positionAdd) {
        getPresenter().stopTimer();
        Log.d("MainActivity", "setPosintionAdd:" + positionAdd);
        if (TextUtils.isEmpty(helperLocationAdd)) {
            helperLocationAdd = positionAdd;//初始位置
        }
        this.groupId = helperImId;

    }

    /*发送成功*/
    @Override //求救
    public void helpSeek(String tip) {
        LogUtil.d(TAG, "呼救");
        tvCancel.setVisibility(View.VISIBLE);
        rlCat.setVisibility(View.GONE);
        llMineHelp.setVisibility(View.GONE);
        imgScan.setVisibility(View.GONE);

        if (AppApplication.ISADMINISTRATOR) {
            removeFragment(sliUnlockFragment);
        } else {
            removeFragment(requestHelpFragment);
        }
        removeFragment(recyclerTopFragment);
        dialogWaitingFragment = new DialogWaitingFragment();
        dialogWaitingFragment.setWaitingImp(this);
        Bundle bundle = new Bundle();
        bundle.putDoubleArray("_double_", getPresenter().getPositionLatLng());
        bundle.putString("typeId", typeId);
        bundle.putString("helpId", tip);

        EventBus.getDefault().post(new ListenerEvent(13));//禁止侧滑
        setIntentFragment(R.id.fl_main_top, dialogWaitingFragment, bundle);
    }

    @Override
    public void InTheRescue(String helpId) {//现场救援中
        this.helpId = helpId;
        helpSeek(helpId);
    }

    /**
     * Type "5" shows SafetyFragment in its own container and posts Bean(false); any other type
     * brings back the normal bottom area and posts Bean(true).
     */
    @Override
    public void diseaseTypeId(String typeId) {
        this.typeId = typeId;
        if (typeId.equals("5")) {
            flPaiChe.setVisibility(View.VISIBLE);
            flMainBtn.setVisibility(View.GONE);
            setIntentFragment(R.id.fl_peiche, new SafetyFragment(), null);
            EventBus.getDefault().post(new Bean(false));

        } else {
            flMainBtn.setVisibility(View.VISIBLE);
            flPaiChe.setVisibility(View.GONE);
            EventBus.getDefault().post(new Bean(true));
        }
        LogUtil.d(TAG, "typeId:" + typeId);
    }

    /**
     * Cancels a waiting request locally, clears the routes and tells the server; the server's
     * answer comes back through gnoticEend(boolean).
     */
    @Override
    public void cancelOrder() {
        EventBus.getDefault().post(new ListenerEvent(14));
        removeFragment(dialogWaitingFragment);
        ToastWUtils.showLongMessage(this, "该求助单已取消");
        getPresenter().cleanOverlays(walkOtherRouteUtils.mDrivingRouteOverlays);
        getPresenter().cleanOverlays(walkRouteUtils.mDrivingRouteOverlays);
        walkRouteUtils.removePolylines();
        getPresenter().gnoticEend(this.helpId);
        LogUtil.d(TAG, "该求助单已取消:" + helpId);
    }

    /**
     * A false answer changes nothing. With nobody in the rescue, the idle view for the role comes
     * back, unless event 25 set eventIsfo, in which case the end screen is shown; with people
     * present, the end screen is always shown.
     */
    @Override
    public void gnoticEend(boolean isfo) {

        LogUtil.d(TAG, "gnoticEend：" + isfo);
        LogUtil.d(TAG, "gnoticEend：" + names);
        if (!isfo) {
            return;
        }
        if (perBeans != null && perBeans.size() == 0) {
            removeFragment(dialogWaitingFragment);
            helpId = "";
            removeFragment(dialogWaitingFragment);
            tvCancel.setVisibility(View.GONE);
            rlCat.setVisibility(View.VISIBLE);
            llMineHelp.setVisibility(View.VISIBLE);
            imgOrigin.setVisibility(View.GONE);
            imgScan.setVisibility(View.VISIBLE);

            if (AppApplication.ISADMINISTRATOR) {
                if (eventIsfo) {
                    completedNotExist(true);
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putDoubleArray("_double_", getLatLng());
                bundle2.putString("PositionAdd", GetHelpPosition());

                sliUnlockFragment.setSliunlockImp(this);
                getHeight(2);
                setIntentFragment(R.id.fl_main_btm, sliUnlockFragment, bundle2);
                imgOrigin.setVisibility(View.GONE);
            } else {
                if (eventIsfo) {
                    completedNotExist(true);
                    return;
                }
                imgScan.setVisibility(View.VISIBLE);

                requestHelpFragment = new RequestHelpFragment();
                requestHelpFragment.setHelpImp(MainActivity.this);
                setIntentFragment(R.id.fl_main_btm, requestHelpFragment, null);
            }

            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("dictQzlx", (ArrayList) dictQzlx);
            setShowFragment(R.id.fl_main_top, recyclerTopFragment, bundle);
            aMap.setOnMapClickListener(null);
        } else {
            completedNotExist(true);
        }


    }

    @Override
    public void sendWaitHelpId(String tip, String groupId) {
        helpId = tip;
        this.groupId = groupId;
        LogUtil.d(TAG, "helpId:" + helpId);
    }

    //结束后显示结束页面
    @Override
    public void completedNotExist(boolean isTip) {
        LogUtil.d(TAG, "completedNotExist" + "  评价Evaluation");

        EventBus.getDefault().post(new ListenerEvent(14));//恢复侧滑

        removeFragment(helperRescueFragmant);
        tvCancel.setVisibility(View.GONE);
        rlCat.setVisibility(View.VISIBLE);
        llMineHelp.setVisibility(View.VISIBLE);
        imgScan.setVisibility(AppApplication.ISADMINISTRATOR ? View.VISIBLE : View.GONE);
        tvToolTitle.setText(R.string.app_name);
        toolbarTitle.setText(R.string.app_name);

        evaluationFragment = new EvaluationFragment();
        this.isLlSli = false;
        cancelsDialog.setmContext("");

        Bundle bundle = new Bundle();
        bundle.putString("perBeans", names);

        evaluationFragment.setRescueImp(this);
        getHeight(2);
        titleViewVisi(3);
        tvTitle.setText("求助结束");
        setIntentFragment(R.id.fl_main_btm, evaluationFragment, bundle);

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                //一 titleview栏位
                titleViewVisi(1);
                onMultiPointClickListener();
                //二 清空助力点和道路规划和救援人员位置 以及 清空回话
                helpId = "";
                disTance = "";
                perBeans.clear();

                getPresenter().cleanDrawingType(TYPE_VOLUNTEER_);
                getPresenter().cleanDrawingType(TYPE_CURRENT_);

                walkRouteUtils.removePolylines();

                getPresenter().readMessages(groupId);
                groupId = "";
                //七 清除规划路线
                getPresenter().cleanOverlays(walkOtherRouteUtils.mDrivingRouteOverlays);
                getPresenter().cleanOverlays(walkRouteUtils.mDrivingRouteOverlays);
                //九 初始化电话和标题
                removeFragment(evaluationFragment);
                helperPhone = "";
                eventIsfo = false;
                imgScan.setVisibility(View.VISIBLE);//扫码
                LogUtil.d(TAG, "马上求助");
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("dictQzlx", (ArrayList) dictQzlx);
                setShowFragment(R.id.fl_main_top, recyclerTopFragment, bundle);

                if (AppApplication.ISADMINISTRATOR) {
                    LogUtil.d(TAG, "志愿者 -->马上求助");
                    flMainTop.setVisibility(View.VISIBLE);
                    Bundle bundle2 = new Bundle();
                    bundle2.putDoubleArray("_double_", getLatLng());
                    bundle2.putString("PositionAdd", GetHelpPosition());
                    //显示滑动解锁布局
                    getHeight(2);
                    setIntentFragment(R.id.fl_main_btm, sliUnlockFragment, bundle2);
                    imgOrigin.setVisibility(View.GONE);
                } else {
                    requestHelpFragment.setHelpImp(MainActivity.this);
                    setIntentFragment(R.id.fl_main_btm, requestHelpFragment, null);
                    imgOrigin.setVisibility(View.GONE);
                }

                //单击地图
                aMap.setOnMapClickListener(null);
                getPresenter().startTime();
                EventBus.getDefault().post(new ListenerEvent(14));//恢复侧滑
            }
        });


    }

    /**
     * Stores the ids and switches the seeker to the rescue view with the other people shown.
     */
    @Override //当前救助情况
    public void rescueSituation(String helpId, String groupId, ArrayList<RescueSituationBean.DataBean.USetBean> usetBeans) {
        this.groupId = groupId;
        this.helpId = helpId;

        LogUtil.d(TAG, "当前救助情况 rescueSituation" + Arrays.toString(usetBeans.toArray()));
        LogUtil.d(TAG, "当前救助情况 rescueSituation" + Arrays.toString(usetBeans.toArray()));
        //显示自己和其他人
        showFragmentHelpe();
    }

    /**
     * Shows the seeker's rescue view: it removes the waiting, request and list fragments, stops
     * the presenter timer, locks the drawer and puts HelperRescueFragmant at the bottom.
     */
    public void showFragmentHelpe() {
        removeFragment(dialogWaitingFragment);
        removeFragment(requestHelpFragment);
        removeFragment(recyclerTopFragment);
        tvCancel.setVisibility(View.VISIBLE);
        rlCat.setVisibility(View.GONE);
        llMineHelp.setVisibility(View.GONE);
        imgScan.setVisibility(View.GONE);
        getPresenter().stopTimer();

        helperRescueFragmant = new HelperRescueFragmant();
        helperRescueFragmant.setRescueImp(this);
        Bundle bundle = new Bundle();

        bundle.putString("PositionAdd", GetHelpPosition());
        bundle.putString("groupId", groupId);

        bundle.putString("helpId", helpId);
        imgOrigin.setVisibility(View.VISIBLE);

        bundle.putDoubleArray("_double_", getPresenter().getPositionLatLng());
        EventBus.getDefault().post(new ListenerEvent(13));

        setIntentFragment(R.id.fl_main_btm, helperRescueFragmant, bundle);
    }

    /**
     * Always the presenter's position, either live or set from a picked place, unlike getLatlng,
     * which returns only a point tapped by hand.
     */
    @Override
    public double[] getLatLng() {
        //获取当前位置
        return getPresenter().getPositionLatLng();
    }

    /**
     * A declined request: its notice is deleted and the volunteer goes back to slide-to-unlock
     * with station taps off.
     */
    @Override //删除通知并回到滑动解锁界面
    public void gnoticeDel(String id) {
        LogUtil.d("MainActivity", "id----->:" + id);
        getPresenter().gnoticeDel(id);
        removeFragment(asksHelpFragment);
        /*向Fragment传值*/
        Bundle bundle2 = new Bundle();
        bundle2.putDoubleArray("_double_", getLatLng());
        bundle2.putString("PositionAdd", GetHelpPosition());

        sliUnlockFragment.setSliunlockImp(this);
        getHeight(2);//高度
        setIntentFragment(R.id.fl_main_btm, sliUnlockFragment, bundle2);
        imgOrigin.setVisibility(View.GONE);
        aMap.setOnMapClickListener(null);
    }

    /**
     * A volunteer accepted: timers and map listeners stop, the request and unlock fragments leave,
     * seeker and volunteer markers are cleared, and VolAssistanceFragment takes the top with the
     * end button ready.
     */
    @Override //同意后将asksHelpFragment 换为VolAssistanceFragment，志愿者用
    public void currentSalvage(String groupId, String tip) {
        getPresenter().stopTimer();
        this.groupId = groupId;
        this.helpId = tip;
        aMap.setOnMapClickListener(null);

        onAMapClickNull();//关闭水滴监听

        removeFragment(asksHelpFragment);
        removeFragment(sliUnlockFragment);
        //首先 清除所有的构建的标示
        getPresenter().cleanDrawingType(TYPE_RESCUER_);
        getPresenter().cleanDrawingType(TYPE_VOLUNTEER_);

        volAssistanceFragment = new VolAssistanceFragment();
        volAssistanceFragment.setAssistanceImp(this);//设置数据返回
        rlOrderl.setVisibility(View.VISIBLE);
        rlOrderl.setClickable(true);
        aBL.setVisibility(View.GONE);
        Bundle bundle2 = new Bundle();

        getPresenter().readMessages(groupId);
        flMainTop.setVisibility(View.VISIBLE);
        llWhetherOrder.setVisibility(View.GONE);

        bundle2.putString("PositionAdd", helperLocationAdd);
        bundle2.putString("helpId", this.helpId);
        bundle2.putDoubleArray("_double_", getPresenter().getPositionLatLng());
        EventBus.getDefault().post(new ListenerEvent(13));
        titleViewVisi(2);
        setIntentFragment(R.id.fl_main_top, volAssistanceFragment, bundle2);
        llTheEnd.setVisibility(View.VISIBLE);
        flMainBtn1.setVisibility(View.VISIBLE);
        imgOrigin1.setVisibility(View.VISIBLE);
        imgOrigin.setVisibility(View.GONE);
        flMainBtn.setVisibility(View.GONE);
        btnTheEnd.setText(getString(R.string.tip_end_of_rescue));
        btnTheEnd.setClickable(true);
        btnTheEnd.getBackground().setAlpha(225);
    }

    @Override
    public void rescueSituationError() {
        responseEnd(2);
    }

    /**
     * Only written to the log by the fragment helpers.
     */
    boolean isfo = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(VolAssEvent volAssEvent) {
        Log.d("EndOrderFragment", "event:" + volAssEvent.name);
        SureName = volAssEvent.name;
    }

    private String DisTance = "";
    private boolean isCompletion = false;
    private boolean isVOften = false;


    public void setMsgUnread(long num) {
    }

    /**
     * sShowDia holds what the cancel dialog's showDialog returned, names the names string from
     * event 21 sent to the evaluation screen, and eventIsfo the flag from event 25.
     */
    private String sShowDia;
    private String names;
    private boolean eventIsfo;

    /**
     * Type 2 ends the rescue and resets reinforcement, toolbar and timer state; type 3 first
     * resets reinforcement and shows a leave toast, then runs type 2.
     */
    @Override
    public void responseEnd(int orderType) {
        Tool.remove(this, "keyValue");

        LogUtil.d(TAG, "结束求助:" + orderType + "---->" + vRId);
        if (orderType == 2) {//志愿者和求助者结束
            // While isEndRescue is true, one type-2 call is swallowed and the flag is cleared.
            if (isEndRescue) {
                isEndRescue = false;
                return;
            }
            EventBus.getDefault().post(new ListenerEvent(14));//恢复侧滑
            removeFragment(volAssistanceFragment);//结束
            llTheEnd.setVisibility(View.GONE);
            flMainBtn1.setVisibility(View.GONE);

            imgOrigin.setVisibility(View.VISIBLE);

            rlOrderl.setVisibility(View.INVISIBLE);
            flMainBtn.setVisibility(View.VISIBLE);
            aBL.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            rlCat.setVisibility(View.VISIBLE);
            llMineHelp.setVisibility(View.VISIBLE);
            imgScan.setVisibility(View.VISIBLE);
            reinContent = "";
            cancelsDialog.setmContext("");
            tNum = 0;
            isLlSli = false;

            getHeight(2);
            tvToolTitle.setText(R.string.app_name);
            toolbarTitle.setText(R.string.app_name);

            callType = "呼救中";
            getTimerVisible();
            stopTimers();
            imgTheEndReinforce.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_pointto_0));
            imgTheEndReinforce.setText("增援");

            isfoAddProple = false;
            isCompletion = false;

            titleViewVisi(3);
            this.isLlSli = false;
            getHeight(2);

            // An empty rescue id gives the seeker's evaluation screen; otherwise the volunteer
            // gets the end-order screen with the start and seeker addresses, the name, the
            // volunteer address and the route distance.
            if (TextUtils.isEmpty(vRId)) {
                evaluationFragment = new EvaluationFragment();

                Bundle bundle = new Bundle();
                bundle.putString("perBeans", names);

                evaluationFragment.setRescueImp(this);
                titleViewVisi(3);
                tvTitle.setText("求助结束");
                setIntentFragment(R.id.fl_main_btm, evaluationFragment, bundle);

                EventBus.getDefault().post(new ListenerEvent(14));//恢复侧滑

            } else {
                orderDialog.disDialog();

                Bundle bundle = new Bundle();
                bundle.putString("PositionAdd", GetHelpPosition());
                bundle.putString("helperLocationAdd", helperLocationAdd);
                bundle.putString("name", SureName);
                bundle.putString("volAdd", volAdd);
                bundle.putString("distance_", disTance);

                endOrderFragment.setRescueImp(this);
                tvTitle.setText("救助结束");
                setIntentFragment(R.id.fl_main_btm, endOrderFragment, bundle);
            }
            reinContent = "";
            // The next map tap resets everything for a new rescue: chat read, addresses, people,
            // all four marker groups, routes and ids; it restarts the presenter timer and puts
            // slide-to-unlock back under the help-type list.
            aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    //一 titleview栏位
                    titleViewVisi(1);
                    onMultiPointClickListener();//开启水滴监听;

                    getPresenter().readMessages(groupId);
                    disTance = "";
                    GetAddressUtil.addrStr = "";
                    orderDialog.setShowDialog("", 1);
                    perBeans.clear();//清空本地缓存
                    getPresenter().cleanDrawingType(TYPE_VOLUNTEER_);
                    getPresenter().cleanDrawingType(TYPE_VOLUNTEER_1);
                    getPresenter().cleanDrawingType(TYPE_CURRENT_);
                    getPresenter().cleanDrawingType(TYPE_RESCUER_);

                    getPresenter().startTime();
                    getPresenter().readMessages(groupId);

                    groupId = "";
                    vRId = "";
                    volAdd = "";
                    walkRouteUtils.removePolylines();//去掉路线规划
                    Tool.remove(MainActivity.this, "keyValue");


                    getPresenter().cleanOverlays1(walkOtherRouteUtils.mDrivingRouteOverlays);
                    getPresenter().cleanOverlays(walkRouteUtils.mDrivingRouteOverlays);
                    getPresenter().cleanOverlays(walkOtherRouteUtils.mDrivingRouteOverlays);


                    //九 初始化电话和标题
                    removeFragment(endOrderFragment);
                    helperPhone = "";
                    Bundle bundle = new Bundle();
                    imgOrigin.setVisibility(View.GONE);
                    bundle.putDoubleArray("_double_", getLatLng());
                    bundle.putString("PositionAdd", GetHelpPosition());

                    sliUnlockFragment.setSliunlockImp(MainActivity.this);
                    getHeight(2);
                    setIntentFragment(R.id.fl_main_btm, sliUnlockFragment, bundle);

                    rlOrderl.setVisibility(View.VISIBLE);
                    flMainTop.setVisibility(View.VISIBLE);
                    Bundle bundle2 = new Bundle();
                    bundle2.putParcelableArrayList("dictQzlx", (ArrayList) dictQzlx);
                    setIntentFragment(R.id.fl_main_top, recyclerTopFragment, bundle2);

                    walkRouteUtils.removePolylines();

                    //单击地图
                    aMap.setOnMapClickListener(null);
                    EventBus.getDefault().post(new ListenerEvent(14));//恢复侧滑
                }
            });

        }
        // Type 3 calls responseEnd(2) itself, so the full type-2 reset runs after the
        // reinforcement reset.
        if (orderType == 3) {
            CancelOrderListener(4);
            ToastWUtils.showShortMessage(this, "您已成功退出本次救助活动");
            responseEnd(2);
        }
    }

    /**
     * 消息
     */
    @Override
    public void TimSendMessage() {

        /*跳转到群聊*/
        LogUtil.d(TAG, "this.groupId:" + this.groupId);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.Group);
        chatInfo.setId(this.groupId);
        chatInfo.setChatName("聊天室");
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 1);

    }

    /*------------修改位置--------------------*/


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            removeFragment(sliUnlockFragment);
        } else if (resultCode == 2) {
            // A picked place replaces live location: location stops, the presenter gets the new
            // point and address, the old point marker is swapped for a draggable one, and the
            // role's fragment uploads the coordinates.
            Tip tip = data.getParcelableExtra("tip");
            LogUtil.d(TAG, "onActivityResult:" + tip.getAddress());
            LatLonPoint latLonPoint = tip.getPoint();
            getPresenter().stopLocation();
            isLiveLocation = false;
            getPresenter().setLatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
            getPresenter().setPositionAdd(tip.getAddress());

            double[] doubles = new double[]{latLonPoint.getLatitude(), latLonPoint.getLongitude()};

            getPresenter().cleanDrawingType(TYPE_POSITION);//清除老位置
            //标点上去
            MarkerOptions informationOption = new MarkerOptions().title("我的标点").position(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude())).draggable(true).perspective(true).icon(position);
            aMap.addMarker(informationOption).setObject(TYPE_POSITION);

            //上传新位置
            if (AppApplication.ISADMINISTRATOR) {
                sliUnlockFragment.uploadLatitudeLongitude(doubles);
            } else {
                requestHelpFragment.uploadLatitudeLongitude(doubles);
            }
        } else if (resultCode == 99) {
            Tool.getBooleanValue(this, "shimingdengshibai");

            recyclerTopFragment.getPresenter().isAppoval();
            EventBus.getDefault().post(new ListenerEvent(99));

        }

    }

    /**
     * The offline dialog is built once and shown again on each later token error.
     */
    @Override //退出
    public void tokenError() {

        if (dialog == null) {
            dialog = new OfflineStatusDialog(this);
            dialog.setLogin(this);
        }
        dialog.showDialog();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void getIntentLogin() {
        AppManager.finishCurrentActivity();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void nullDisTance() {
        disTance = "";
    }

    /**
     * 规划路线并返回直线距离*/
    @Override
    public String getDisTance(LatLonPoint latLonPoint, boolean b) {

        getPresenter().cleanOverlays1(walkRouteUtils.mDrivingRouteOverlays);

        //规划路线
        double[] positionLatLng = getPresenter().getPositionLatLng();
        LatLonPoint latLonPointF1 = new LatLonPoint(positionLatLng[0], positionLatLng[1]);
        disTance = walkRouteUtils.routePlan(latLonPointF1, latLonPoint, b, true);
        //距离
        LatLng latLngF = new LatLng(latLonPointF1.getLatitude(), latLonPointF1.getLongitude());
        LatLng latLngS = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        float beteen = AMapUtils.calculateLineDistance(latLngF, latLngS);
        String format = String.format("%.1f", beteen);//保留一位小数
        return format + "米";
    }

    /**
     * numbrea counts avatar reloads for the log; isfoAddProple is true while a reinforcement
     * request is active and decides whether cancelling asks first.
     */
    int numbrea = 0;
    private boolean isfoShowMent = false;//防止新增多次用
    private boolean isfoAddProple = false;

    /*显示多少人正在响应*/
    @Override
    public void orderCompletionA(int number) {
        LogUtil.d(TAG, "orderCompletionA:" + number);
        if (number > 1) {
            LogUtil.d(TAG, "orderCompletionA1:" + number);
            flMainTop.setVisibility(View.VISIBLE);
            llWhetherOrder.setVisibility(View.VISIBLE);
            tvWaitMassege.setTextColor(getResources().getColor(R.color.c_gray_9));
            String s = "当前有 " + "<font color='#F46C39'>" + number + "</font>" + " 名社会人士正在呼救中...";
            flMainTop.setVisibility(View.GONE);
            tvWaitMassege.setText(Html.fromHtml(s));

        } else if (number == 0) {
            llWhetherOrder.setVisibility(View.GONE);
            flMainTop.setVisibility(View.VISIBLE);
            removeFragment(asksHelpFragment);
            /*向Fragment传值*/
            Bundle bundle2 = new Bundle();
            bundle2.putDoubleArray("_double_", getLatLng());
            bundle2.putString("PositionAdd", GetHelpPosition());

            sliUnlockFragment.setSliunlockImp(this);
            getHeight(2);
            setIntentFragment(R.id.fl_main_btm, sliUnlockFragment, bundle2);
            imgOrigin.setVisibility(View.GONE);
            aMap.setOnMapClickListener(null);//关闭地图监听

            onAMapClickNull();//关闭水滴监听

        } else {
            llWhetherOrder.setVisibility(View.GONE);
            flMainTop.setVisibility(View.VISIBLE);
        }

    }

    /*----------------------------------------*/

    /**
     * 处理推送通知
     */
    public void receiveNotification(AppBean message) {
        try {
            if (message.getStatus() != 2) {
                OneReceiverShotAlarm.brightScreen(this, message.getStr().contains("color") ? Html.fromHtml(message.getStr()) + "" : message.getStr());
                AOShotAlarm.brightScreen(this, message.getStr().contains("color") ? Html.fromHtml(message.getStr()) + "" : message.getStr());
            }

            // Reinforcement messages naming someone else are shown in the cancel dialog; the test
            // uses the three-character name, so the user's own messages are skipped when they
            // contain that prefix.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(message.getStr())) {
                if (message.getStr().contains("已取消请求增援") && !message.getStr().contains(name)) {
                    cancelsDialog.setTellPhone1(message.getStr());
                }
                if (message.getStr().contains("已发出增援") && !message.getStr().contains(name)) {
                    cancelsDialog.setTellPhone1(message.getStr());
                }
            }


            // A "因临时有事" message is always shown, and the seeker's fragment (empty rescue id) is
            // asked to refresh.
            if (!TextUtils.isEmpty(message.getStr()) && message.getStr().contains("因临时有事")) {
                cancelsDialog.setTellPhone1(message.getStr());
                if (TextUtils.isEmpty(vRId)) {
                    helperRescueFragmant.seekHelpOften();
                }
            }


            LogUtil.d(TAG, "推送通知:" + message.toString());

            getPresenter().receiveNotification(message);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*---------------------显示救助的人---------------*/
    @Override//当前的求助情况
    public void rescueSituation(RescueSituationBean.DataBean infoBean) {

        perBeans.clear();//清空本地缓存
        List<PersionBean> list = new ArrayList<>();
        //如果求助者和自己不是同一个人就添加
        if (!infoBean.getPhone().equals(AppApplication.AppPhone)) {
            PersionBean persionBean = new PersionBean();
            persionBean.setPhone(infoBean.getPhone());
            persionBean.setName("求助者-" + infoBean.gettName());
            persionBean.setLatitude(infoBean.getLatitude());
            persionBean.setLongitude(infoBean.getLongitude());
            int calculateLineDistance = (int) AMapUtils.calculateLineDistance(
                    new LatLng(StringUtils.getStringDouble(infoBean.getLatitude()),
                            StringUtils.getStringDouble(infoBean.getLongitude())
                    ), new LatLng(getLatLng()[0], getLatLng()[1])
            );
            persionBean.setDistance(calculateLineDistance + "米");
            list.add(persionBean);
        }
        Map<String, Object> sh = infoBean.getUSet();

        for (Map.Entry<String, Object> entry : sh.entrySet()) {
            String s = GsonUtil.GsonString(entry.getValue());
            Log.d(TAG, "----userBean:" + s);
            RescueSituationBean.DataBean.USetBean userBean = GsonUtil.GsonToBean(s, RescueSituationBean.DataBean.USetBean.class);
            Log.d(TAG, "----userBean:" + userBean.toString());

            if (!userBean.getPhone().equals(AppApplication.AppPhone) && userBean.getStatus().equals("1")) {//不是自己同时已经接单
                PersionBean persionBean = new PersionBean();
                persionBean.setPhone(userBean.getPhone());
                persionBean.setName("志愿者-" + userBean.getName());
                persionBean.setLatitude(userBean.getLatitude());
                persionBean.setLongitude(userBean.getLongitude());
                persionBean.setCharacter(userBean.getName());
                int calculateLineDistance = (int) AMapUtils.calculateLineDistance(
                        new LatLng(
                                StringUtils.getStringDouble(userBean.getLatitude()),
                                StringUtils.getStringDouble(userBean.getLongitude())
                        ), new LatLng(getLatLng()[0], getLatLng()[1])
                );

                persionBean.setDistance(calculateLineDistance + "米");
                list.add(persionBean);
            }
        }

        perBeans.addAll(list);
    }

    /**
     * The passed list is not used; the popup is built from perBeans, and only when isTip is set
     * and someone is present, with this activity as its phone listener.
     */
    @Override
    public void showPopupWindow(View view, List<PersionBean> data, boolean isfo, boolean isTip) {

        LogUtil.d(TAG, "perBeans2:" + Arrays.toString(perBeans.toArray()));
        Log.d(TAG, "AppPhone:" + AppApplication.AppPhone);

        if (isTip && perBeans.size() > 0) {

            popup = new CustomViewPopup(this, view, perBeans);
            if (popup.popupWindow.isShowing()) {
                popup.popupWindow.dismiss();
            } else {
                popup.showPopupWindow(view, isfo);
            }
            popup.setListener(this);
        }

    }

    /**
     * Picking a person asks to confirm a call to that number.
     */
    @Override
    public void getPhoneItem(String phoneNum) {
        delPhoneDialog.setTellPhone(phoneNum, true);
        delPhoneDialog.showDialog();
    }


    @Override
    public void showDialogCameOut(String item) {
        cancelsDialog.setTellPhone("【志愿者-" + item + "】因临时有事，已退出本次救助");

    }

    /*志愿者拒绝求助*/
    @Override
    public void SomethCameOutOrder(String noticeId) {

        getPresenter().cleanOverlays(walkOtherRouteUtils.mDrivingRouteOverlays);
        walkRouteUtils.removePolylines();
        getPresenter().cleanOverlays(walkRouteUtils.mDrivingRouteOverlays);

        getPresenter().responseEnd(vRId, 3);
        getPresenter().gnoticeDel(noticeId);//处理推送消息
    }

    /*同意呼救结束*/
    @Override
    public void SomethCameOutOrder(int orderType) {
        LogUtil.d("MainActivity", "志愿者结束求助：" + orderType);

        if (orderType == 1) {//志愿者同意
            btnTheEnd.setText(getString(R.string.tip_volunteers_agree));
            btnTheEnd.getBackground().setAlpha(100);
            btnTheEnd.setClickable(false);
            aMap.setOnMapClickListener(null);
            onAMapClickNull();//关闭水滴监听
            getPresenter().confirmEnd(helpId);
        } else if (orderType == 2) {
            getPresenter().responseEnd(vRId, 2);

        }

    }


    /*---------------------计算距离---弹窗用------------------*/

    @Override
    public String getDisTanceNumBer(LatLonPoint latLonPointFrom, LatLonPoint latLonPointTo, boolean isTip) {

        // Before each plan the other-route planner's overlays, all but the last, leave the map;
        // the planner keeps one line per target.
        getPresenter().cleanOverlays1(walkOtherRouteUtils.mDrivingRouteOverlays);
        // The planner's text is returned unchanged, to be stored as a person's distance.
        String text = walkOtherRouteUtils.routePlan(latLonPointFrom, latLonPointTo, isTip, false);
        LogUtil.d(TAG, "text: disTance3 " + text);

        return text;
    }

    @Override
    public void cleanVolunteer() {
        getPresenter().cleanDrawingType(TYPE_CURRENT_);
    }

    /**
     * Tested and cleared in responseEnd.
     */
    boolean isEndRescue = false;

    @Override
    public void CancelCameOutOrder(int orderType) {
        LogUtil.d(TAG, "CancelCameOutOrder:" + orderType);
        // Only type 4, the user leaving on their own, reaches the server.
        if (orderType == 4) {//自己主动退出
            getPresenter().responseEnd(vRId, 4);

        }

    }

    @Override
    public void getPhone(String helperPhone) {
        this.helperPhone = helperPhone;
        boolean code_ = booleanValueCode;
        // The help seeker's phone number is stored both on the activity and globally. It is shown
        // in the title only when the "code_" preference is false.
        AppApplication.helperPhone = helperPhone;
        if (!code_) {
            // An empty phone leaves the title as it is; the smaller size of 10 leaves room for two
            // lines, where the single-line title in initActivityOperate uses 13.
            if (!TextUtils.isEmpty(helperPhone)) {
                toolbarTitle.setTextSize(10);
                toolbarTitle.setTextColor(getResources().getColor(R.color.c_red_1));
                mYPhone = Tool.getValue(this, "_phone");
                toolbarTitle.setText("我：" + mYPhone + "\n求：" + helperPhone);
                tvToolTitle.setText("我：" + mYPhone + "\n求：" + helperPhone);
            }
        }

    }

    /**
     * Reinforcement dialog outcomes: 1 shows the count table, 2 ends the reinforcement and then
     * runs the reset of 4, 3 continues calling with a new countdown, and 5 opens the certification
     * screen for result 99.
     */
    @Override
    public void CallOrderListener(int callType) {
        switch (callType) {
            case 1:
                imgTheEndReinforce.setClickable(true);
                imgTheEndReinforce.setEnabled(true);

                tbTheEnd.setVisibility(View.VISIBLE);
                imgTheEndReinforce.setText("取消\n增援");
                rippleView.setVisibility(View.VISIBLE);
                imgTheEndReinforce.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_pointto));
                break;
            case 2://取消增援后继续执行 4 的重置
                getPresenter().assistEnd(helpId, assistId);
            case 4:
                LogUtil.d(TAG, "CallOrderListener");

                this.callType = "重新呼救";
                imgTheEndReinforce.setText("增援");
                tvTimer.setVisibility(View.INVISIBLE);
                rippleView.setVisibility(View.GONE);
                stopTimers();
                isfoAddProple = false;
                imgTheEndReinforce.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_pointto_0));
                break;
            case 3://继续呼救
                this.callType = "继续呼救";
                onCountDown();
                break;
            case 5:
                startActivityForResult(new Intent(this, IndexOActivity.class),99);
                break;

        }
    }

    /**
     * 3 tells the user, ends the reinforcement and then runs 4's reset; unlike CallOrderListener's
     * 4, callType is left unchanged, and any other value does nothing.
     */
    @Override
    public void CancelOrderListener(int cancelType) {
        switch (cancelType) {
            case 3://取消增援后继续执行 4 的重置
                ToastWUtils.showShortMessage(MainActivity.this, "您已取消本次增援请求");
                getPresenter().assistEnd(helpId, assistId);
            case 4:
                imgTheEndReinforce.setText("增援");
                rippleView.setVisibility(View.GONE);
                tvTimer.setVisibility(View.INVISIBLE);
                stopTimers();
                isfoAddProple = false;
                imgTheEndReinforce.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_pointto_0));
                break;
        }


    }


    /**
     * Set to false by ImmediatelyCallHelp and reset by the end paths; when true,
     * rescuerCancelsOrder shows no cancel message.
     */
    private boolean isLlSli = false;

    @Override
    public void setLlSli(boolean isLlSli) {
        this.isLlSli = isLlSli;
        PointForHelpDialog pointForHelpDialog = new PointForHelpDialog(this);
        pointForHelpDialog.setListener(this);
        pointForHelpDialog.setShowDialog();
    }

    /**
     * Opens place search with the current position and city; the result arrives in
     * onActivityResult with result code 2.
     */
    @Override
    public void setDinAdd() {
        LogUtil.d(TAG, "setDinAdd");
        Intent intent = new Intent(this, SearchPoiActivity.class);
        intent.putExtra("_double_", getLatLng());
        intent.putExtra("Add", getPresenter().getCity());
        startActivityForResult(intent, 2);
    }

    /**
     * Sends the help request with the dialog text, the help type and the current position.
     */
    @Override //同意定点呼救
    public void PointForHelpOrder(String content) {
        getPresenter().callHelpAway(content, typeId, getPresenter().getPositionLatLng());

    }


    /**
     * The server created the request: its id and chat group are stored and the waiting view opens.
     */
    @Override
    public void showAddData(AddBean.DataBean addData) {
        String id = addData.getId();
        sendWaitHelpId(id, addData.getIm().getGroupId());
        imgOrigin.setVisibility(View.VISIBLE);
        removeFragment(sliUnlockFragment);
        helpSeek(id);
    }

    @Override//当前救助出错
    public void currentSalvageError(String str) {
        cancelsDialog.setTellPhone(str);
        CancelOrderListener(4);
    }

    /**
     * A reinforcement id sets the reinforcement title; otherwise the rescue title is set and the
     * toolbar slides away, unless the end-order screen is the visible one.
     */
    @Override
    public void Response(String SurePosition) {
        LogUtil.d(TAG, "------>Response" + SurePosition);
        rlOrderl.setVisibility(View.VISIBLE);
        //增援
        if (!TextUtils.isEmpty(SurePosition)) {
            tvToolTitle.setText("前往增援中");
        } else {    //救援
            tvToolTitle.setText("前往救助中");

            if (endOrderFragment == null) {
                getHeight(1);
            } else if (!endOrderFragment.getUserVisibleHint()) {
                getHeight(1);
            }


        }

    }

    //倒计时
    @Override
    public void Countdown() {
        onCountDown();
    }

    @Override
    public void disCountdown(String pressName) {
        CallOrderListener(4);
        cancelsDialog.setTellPhone(pressName);
    }

    /**
     * Type 1 slides the toolbar up by its own height, e.g. a 168 px toolbar moves to -168; any
     * other value brings it back to 0, and a toolbar not yet laid out has height 0 and does not
     * move.
     */
    private void getHeight(int Type) {
        if (Type == 1) {
            float z = -toolbar.getHeight();
            toolbar.animate().translationY(z);
        } else {
            toolbar.animate().translationY(0);
        }
    }

    public void getTVClicked(boolean getTVClicked) {
        tvEndRein1.setClickable(getTVClicked);
        tvEndRein2.setClickable(getTVClicked);
        tvEndRein3.setClickable(getTVClicked);
        tvEndRein4.setClickable(getTVClicked);
        tvEndRein5.setClickable(getTVClicked);
        tvEndRein6.setClickable(getTVClicked);
    }

    @Override
    public void isAppoval() {

        recyclerTopFragment.getPresenter().isAppoval();
    }

    /**
     * Refreshes the approval state and deletes the notice that carried it.
     */
    @Override
    public void isAppovalts(String isAppovalts) {
        isAppoval();
        getPresenter().gnoticeDel(isAppovalts);
    }

    @Override
    public void gnoticeDell(String id) {
        getPresenter().gnoticeDel(id);


    }

    /**
     * Type 0 opens messages; any other type opens the warning screen with content under "key".
     */
    @Override
    public void onClickCaveat(int Type,String content) {
        Intent intent = new Intent();
        if (Type == 0) {
            intent.setClass(this, MessageActivity.class);
            intent.putExtra("Type", Type);
        } else {
            intent.setClass(this, EmergWarnActivity.class);
            intent.putExtra("key",content);
        }
        startActivity(intent);
    }

    @Override
    public void EmergencyLearn(boolean b) {
        Intent intent = new Intent(this, EmergLearnActivity.class);
        intent.putExtra("isStudy", b);
        startActivity(intent);
    }

    /**
     * Routes EventBus codes: 13 and 14 lock or free the drawer, 22 and 23 set the message dot, 24
     * lets showComment make a new dialog, 25 sets eventIsfo, 21 stores names and turns station
     * taps off, and the others open screens or refresh data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainOnClick1(ListenerEvent event) {
        Log.d(TAG, "event.getType():" + event.getType());


        if (event.getType() == 4) {
            finish();
        }
        if (event.getType() == 5) {

            setInfoTZ();
        }
        if (event.getType() == 6) {
            numbrea++;
            String s = "http://203.0.113.10:8080/" + Tool.getValue(MainActivity.this, "titleImage");
            Log.d(TAG, "修改头像成功" + "  " + numbrea + ":" + s);
            getBitmap(s);
        }
        if (event.getType() == 99) {

            getPresenter().AppInfor();
            recyclerTopFragment.getPresenter().isAppoval();
        }
        // Code 11 signs out only when a network is present; without one it shows a toast and
        // stops.
        if (event.getType() == 11) {

            boolean networkConnected = isNetworkConnected(this);
            if (!networkConnected){
                ToastWUtils.showShortMessage(MainActivity.this, "暂无网络...");
                return;
            }else {
                ToastWUtils.showShortMessage(MainActivity.this, "服务器升级中...");
            }

            signOut();
        }
        if (event.getType() == 12) {
            delPhoneDialog.signOut();
            delPhoneDialog.showDialog();
        }
        if (event.getType() == 13) {//禁止侧滑
            navigationView.setVisibility(View.GONE);
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        if (event.getType() == 14) {
            navigationView.setVisibility(View.VISIBLE);
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED);
        }
        if (event.getType() == 15) {//急救课程
            if (TextUtils.isEmpty(event.getId())) {
                EmergencyLearn(true);
            } else {//跳转到指定急救课程
                Intent intent = new Intent(MainActivity.this, EmergLearnActivity.class);
                intent.putExtra("isStudy", true);
                intent.putExtra("id", event.getId());
                startActivity(intent);
            }
        }
        // Code 16 leaves the station card and puts back the idle bottom fragment for the role.
        if (event.getType() == 16) {
            removeFragment(staInfoFragment);
            if (AppApplication.ISADMINISTRATOR) {
                LogUtil.d(TAG, "志愿者 -->马上求助");
                flMainTop.setVisibility(View.VISIBLE);
                Bundle bundle2 = new Bundle();
                bundle2.putDoubleArray("_double_", getLatLng());
                bundle2.putString("PositionAdd", GetHelpPosition());

                getHeight(2);
                setIntentFragment(R.id.fl_main_btm, sliUnlockFragment, bundle2);

                imgOrigin.setVisibility(View.GONE);
            } else {
                requestHelpFragment.setHelpImp(this);
                setIntentFragment(R.id.fl_main_btm, requestHelpFragment, null);
                imgOrigin.setVisibility(View.GONE);

            }
        }
        if (event.getType() == 17) {
            Intent intent = new Intent();
            intent.setClass(this, UnlockRecordActivity.class);
            intent.putExtra("id", event.getId());
            startActivity(intent);
        }
        if (event.getType() == 18) {
            Intent intent = new Intent();
            intent.setClass(this, VolunteerActivity.class);
            intent.putExtra("id", event.getId());
            intent.putExtra("add", event.getAdd());
            startActivity(intent);
        }

        if (event.getType() == 19) {
            BacktoHome();
        }
        if (event.getType() == 20) {
            startActivity(new Intent(this,EmergCommActivity.class));
        }

        if (event.getType() == 21) {
            names = event.getId();
            onAMapClickNull();
        }
        if (event.getType() == 22) {//消息不显示红点
            imgRed.setVisibility(View.GONE);
        }
        if (event.getType() == 23) {//消息显示红点
            imgRed.setVisibility(View.VISIBLE);
        }

        if (event.getType() == 24) {
            commentDialog = null;
        }

        if (event.getType() == 25) {
            eventIsfo = event.isIsfo();
        }



    }



    /**
     * False for a null context or when there is no active network; otherwise the active network's
     * isAvailable value.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * 获取网络图片
     *
     */

    private void getBitmap(String get) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(get);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    if (connection.getResponseCode() == 200) {
                        InputStream in = connection.getInputStream();
                        // decodeStream returns null when the data is not an image, and the header
                        // image is then cleared.
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        Message msg = wxHandler.obtainMessage();
                        msg.what = 0;
                        msg.obj = bitmap;
                        wxHandler.sendMessage(msg);//发消息返回主线程
                    }
                } catch (IOException e) {
                    e.printStackTrace();

                } finally {
                    if (connection != null) {
                        connection.disconnect();//关闭连接
                    }
                }

            }
        }).start();
    }

    private Bitmap wxShareBitmap;

    /**
     * Built on the main thread as a field, so message 0 sets the avatar there.
     */
    @SuppressLint("HandlerLeak")
    private Handler wxHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                wxShareBitmap = (Bitmap) msg.obj;
                imgTitle.setImageBitmap(wxShareBitmap);
            }
        }
    };

    /**
     * The seeker rates by help id (kind 1) and the volunteer by rescue id (kind 2).
     */
    @Override
    public void comment(boolean isTip) {
        showComment(helpId, isTip, 1);
    }

    @Override
    public void commentOrder(boolean isTip) {

        showComment(vRId, isTip, 2);
    }

    /**
     * A dialog is made only when none exists; event 24 drops the reference so that the next call
     * makes a new one.
     */
    public void showComment(String helpId, boolean isTip, int ment) {

        if (commentDialog == null) {
            commentDialog = new CommentDialog(this, viewH, helpId, isTip, ment);
        }
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) MainActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput with HIDE_NOT_ALWAYS hides a keyboard that was opened without a forcing
        // flag.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void WhetherOline(boolean falg) {

    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void getTvPhoneNum(TextView tvPhoneNumer) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
