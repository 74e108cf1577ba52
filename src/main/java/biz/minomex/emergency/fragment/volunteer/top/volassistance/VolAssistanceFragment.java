/*
 * Shows a volunteer the details of one rescue request and keeps them up to date while the
 * presenter polls the server. It reads its own position, the caller's address and the request id
 * from the arguments. It then starts the presenter's timers and handles its callbacks:
 * rescueSituation for the request itself, orderCompletion for volunteer counts, and
 * oftenCompletion for reinforcement requests. From these it fills the address, distance and
 * reinforcement views. Most results are also forwarded to the VolAssistanceImp host, which must be
 * set through setAssistanceImp before any callback arrives, since none of the calls check it for
 * null.
 */
package biz.minomex.emergency.fragment.volunteer.top.volassistance;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.R;
import biz.minomex.emergency.base.mvp.MVPBaseFragment;
import biz.minomex.emergency.fragment.Modif.stainfo.StaInfoEvent;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.RescueSituationBean;
import biz.minomex.emergency.fragment.model.PersionBean;
import biz.minomex.emergency.fragment.volunteer.top.volassistance.bean.OftenBean;
import biz.minomex.emergency.fragment.volunteer.top.volassistance.bean.VolAssistanceBean;
import biz.minomex.emergency.fragment.volunteer.top.volassistance.bean.VolBean;
import biz.minomex.emergency.util.GetAddressUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;
import biz.minomex.emergency.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;
import com.tencent.qcloud.tim.uikit.utils.Tool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class VolAssistanceFragment extends MVPBaseFragment<VolAssistanceContract.View, VolAssistancePresenter> implements VolAssistanceContract.View {

    @BindView(R.id.tv_home_goto_caller)
    TextView tvCaller;

    @BindView(R.id.tv_phone_unread_num)
    TextView tvPhoneNum;

    @BindView(R.id.tv_home_goto_distance)
    TextView tvDisTance;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_home_goto_rein)
    TextView tvGotoRein;
    private LatLonPoint latLonPoint;
    private static final String TAG = "VolAssistanceFragment";
    private String helpId = "";
    private List<PersionBean> mList = new ArrayList<>();
    private PersionBean bean;
    private List<String> mBeans = new ArrayList<>();
    /**
     * Host that receives every result and user action; never null-checked here.
     */
    private VolAssistanceImp assistanceImp;
    public void setAssistanceImp(VolAssistanceImp assistanceImp) {
        this.assistanceImp = assistanceImp;
    }
    private double[] doubleArray;
    private String helperLocationAdd = "",assist,gotoReins,phoneBean="",content = "",phone;
    private GetAddressUtil instance;
    private boolean isfoCall = false;
    private String userName;
    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Arguments must be present and hold "_double_" as {latitude, longitude}; rescueSituation
        // indexes it as [0] and [1].
        Bundle bundle = getArguments();
        doubleArray = bundle.getDoubleArray("_double_"); //我的位置经纬度
        helperLocationAdd = bundle.getString("PositionAdd");
        helpId = bundle.getString("helpId");
        VolAssistancePresenter presenter = getPresenter();
        presenter.VolAssistancePresenter(this);
        // Compared in oftenCompletion with each volunteer's phone to find entries that belong to
        // this user, so it must not be null by then.
        phone = Tool.getValue(context, "_phone");
    }

    @Override
    protected void initFragmentOperate() {
        LogUtil.d(TAG, helpId);
        instance = GetAddressUtil.getInstance(context);
        // Fetches the request once at once and then starts three repeating timers; onDestroy stops
        // them.
        getPresenter().rescueSituation(helpId);
        getPresenter().startRescueTime();
        getPresenter().startDisRescueTime();
        getPresenter().startOrderTime(helpId);
        // If this address is empty, rescueSituation later fills the view by reverse geocoding the
        // caller's coordinates.
        tvCaller.setText(helperLocationAdd);
    }

    @Override
    public void rescueSituation(RescueSituationBean.DataBean dataBean) {

        mList.clear();
        EventBus.getDefault().post(new VolAssEvent(dataBean.gettName()));
        phoneBean = dataBean.getPhone();
        // Coordinates arrive as strings and are converted to doubles; the same pair also builds
        // the LatLng for the distance.
        latLonPoint = new LatLonPoint(StringUtils.getStringDouble(dataBean.getLatitude()), StringUtils.getStringDouble(dataBean.getLongitude()));
        LatLng latLng = new LatLng(StringUtils.getStringDouble(dataBean.getLatitude()), StringUtils.getStringDouble(dataBean.getLongitude()));
        LatLng latLng2 = new LatLng(doubleArray[0], doubleArray[1]);
        // Straight-line distance in metres with one decimal, e.g. 1234.56 becomes "1234.6".
        String DisTance1 = String.format("%.1f", AMapUtils.calculateLineDistance(latLng, latLng2));


        tvDisTance.setText(DisTance1 + "米"); //距离我的位置距离


        assistanceImp.getPhone(dataBean.getPhone());
        assistanceImp.setPosintionAdd(dataBean.getGroupId(), "");

        // Reverse geocoding runs only when no address came in the arguments, so an address that
        // was passed in is not replaced.
        if (TextUtils.isEmpty(tvCaller.getText().toString())) {
            geoSearch(latLonPoint, tvCaller);

        } //请求方

        assistanceImp.rescueSituation(dataBean);
    }


    @Override
    public void VDisRescue() {
        assistanceImp.nullDisTance();
    }

    public void rescueTyte() {
        getPresenter().rescueTyte();
    }

    @Override
    public void UpdateLine() {

    }

    @Override
    public void rescueSituationError(String msg) {
        LogUtil.d(TAG, msg);
        // The order timer is stopped before the host is told, so polling ends even if the host
        // call throws; that exception is printed and swallowed.
        getPresenter().stopOrderTimer();
        try {
            assistanceImp.rescueSituationError();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dateView() {
        // Refreshes by requesting the same rescue situation again, which comes back through
        // rescueSituation.
        getPresenter().rescueSituation(helpId);
    }

    @Override
    public void orderCompletion(VolAssistanceBean.DataBean dataBean) {
        LogUtil.d(TAG, "orderCompletion:Rid" + dataBean.toString());
        // Stored in a field; only this method writes it here.
        assist = dataBean.getAssist();
        try {
            assistanceImp.CurrentVolNumberPeople(dataBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public double[] getLatLng() {
        return assistanceImp.getLatLng();
    }

    @Override
    public void oftenCompletion(OftenBean.DataBean data) {
        String reinss = "";
        String content2 = "";
        // The host gets the raw data first, before any of the text below is built.
        assistanceImp.oftenCompletion(data, latLonPoint, phoneBean);
        LogUtil.d(TAG, "oftenCompletion:" + data.toString());
        LogUtil.d(TAG, "data.getZs().getASet():" + data.getZs().getASet());
        int s =0;
        int k=0,c=0;
        for (OftenBean.DataBean.TsBean tsBean : data.getTs()) {
            // For ts entries with any of the listed status codes, the rescue situation for that
            // entry's helpId is fetched and the host is asked to clear that entry's notice.
            if (tsBean.getStatus().equals("1") || tsBean.getStatus().equals("2") || tsBean.getStatus().equals("10") || tsBean.getStatus().equals("12") || tsBean.getStatus().equals("4")) {
                getPresenter().rescueSituation(tsBean.getHelpId());
                assistanceImp.gnoticeDell(tsBean.getId());
            }
        }

        Set<Map.Entry<String, Object>> entries1 = data.getSh().entrySet();
        for (Map.Entry<String, Object> shentries : entries1) {
            // Map values are untyped Objects, so each one goes through Gson to JSON and back to
            // reach a typed bean.
            OftenBean.DataBean.SHBean shBean = GsonUtil.GsonToBean(GsonUtil.GsonString(shentries.getValue()), OftenBean.DataBean.SHBean.class);
            phone.equals(shBean.getPhone());
        }


        Set<Map.Entry<String, Object>> entries = data.getZs().getASet().entrySet();
        for (Map.Entry<String, Object> zsentries : entries) {
            VolBean volBean = GsonUtil.GsonToBean(GsonUtil.GsonString(zsentries.getValue()), VolBean.class);
            // Entries from other users make up the summary: names are added once each (content2
            // checks them with contains), and their tnum and num are summed into s and k. For
            // example, nums 3 and 2 with tnums 1 and 2 give k=5 and s=3.
            if (!volBean.getUserId().equals(AppApplication.USERID)) {
                if (!content2.contains(volBean.getTName())) {

                    content2 += "志愿者-" + volBean.getTName() + ",";
                }
                s = s + volBean.getTnum();
                k = k + volBean.getNum();
            }
            for (String str : volBean.getUSet()) {

                for (Map.Entry<String, Object> shentries : entries1) {
                    OftenBean.DataBean.SHBean shBean = GsonUtil.GsonToBean(GsonUtil.GsonString(shentries.getValue()), OftenBean.DataBean.SHBean.class);
                    // Matches user ids that are keys of the sh map, only for volunteer entries
                    // whose phone is this user's phone; each match raises c.
                    if (str.equals(shentries.getKey()) && phone.equals(volBean.getPhone())) {

                        String name = shBean.getName();

                        // Only the last character of the name is shown, after a masked prefix; the
                        // name must not be empty.
                        String substring = name.substring(name.length() - 1, name.length());
                        c ++;
                        // The split count stays at 1 for "" and for one name, then becomes 2 and
                        // then 3. So at most three names are appended, while c goes on counting
                        // every match.
                        if (method_2(reinss, "、") != 3) {
                            reinss += "志愿者-**" + substring + "、";
                        }

                    }
                }
            }
            //支援的人没有接单
            if (volBean.getStatus() == 1) {
                if (phone.equals(volBean.getPhone())) {
                    // Status 1 on this user's own entry passes its tnum to the host.
                    assistanceImp.setTNum(volBean.getTnum()); //没有人接单的情况
                }
            }

            //设置最新的提示

            if (volBean.getNum() == volBean.getTnum()) {
                if (phone.equals(volBean.getPhone())) {
                    if (volBean.getStatus() == 3) {
                        String uid = volBean.getUSet().get(volBean.getUSet().size() - 1);
                        Set<Map.Entry<String, Object>> entries2 = data.getSh().entrySet();

                        for (Map.Entry<String, Object> shentries2 : entries2) {
                            if (uid.equals(shentries2.getKey())) {
                                OftenBean.DataBean.SHBean shBean = GsonUtil.GsonToBean(GsonUtil.GsonString(shentries2.getValue()), OftenBean.DataBean.SHBean.class);
                                 // userName is a field, so if no sh key matches, the name from an
                                 // earlier call (or null) is used in the message.
                                 userName = shBean.getName();
                            }
                        }
                        assistanceImp.currentSalvageError(userName + "已接单，您本次请求的增援人数" + volBean.getNum() + "人已满");
                    }
                }
            }
        }


        if (TextUtils.isEmpty(reinss)) {


            tvGotoRein.setVisibility(View.GONE);
        } else {


            tvGotoRein.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(reinss)) {
            // Drops the trailing separator, so "A、B、" becomes "A、B".
            gotoReins = reinss.substring(0, reinss.length() - 1);

            // With c at 1 or less the names stand alone. Otherwise the count is added, e.g. three
            // shown names with c=5 read "A、B、C等5名…".
            if (c<=1){
                tvGotoRein.setText(gotoReins + "已接受您的增援请求,正前来增援");
            }else {
                tvGotoRein.setText(gotoReins + "等" + c + "名志愿者已接受您的增援请求，正前来增援");
            }

        }

        // When k is 0, content keeps its value from an earlier call; only onDestroy clears it.
        if (k > 0) {
            // The counts are wrapped in HTML font tags so they show in a different colour.
            Spanned tNum = Html.fromHtml("<font color='#F46C39'>" + s + "</font>");
            Spanned num = Html.fromHtml("<font color='#F46C39'>" + k + "</font>");
            content = content2 + " 已发起【增援请求】请求增援人数为" + num + "人\n" + "已有" + tNum + "名志愿者接单并前往增援请问是否确认要请求增援？？？";
        }
        // Sent on every call, together with the current text of the caller address view.
        assistanceImp.ReinContent(content, tvCaller.getText().toString() + "");
    }

    @OnClick({R.id.rl_btm_massege, R.id.rl_phone})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_phone:
                // Opens the host's popup at the phone area, with no person list and both flags
                // true.
                assistanceImp.showPopupWindow(rlPhone, null, true, true);
                break;
            case R.id.rl_btm_massege:
                assistanceImp.TimSendMessage();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_vol_assistance;
    }

    @Override
    public void responseEnd() {
        // The end type passed from this screen is always 2.
        assistanceImp.responseEnd(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the summary so a later call does not reuse it, then stops all four presenter
        // timers.
        content ="";
        getPresenter().stopRescueTimer();
        getPresenter().stopOrderTimer();
        getPresenter().stopDisRescueTimer();
        getPresenter().stopVDisRescueTimer();
    }

    // Number of parts str splits into at target (trailing empty parts dropped)
    public static int method_2(String str, String target) {
        // target is a regular expression. "、" has no special meaning in one, so "a、b、" gives 2
        // parts and "" gives 1.
        String[] array = str.split(target);
        if (array != null) {
            System.out.println("方法二 ---> 个数" + array.length);
        }
        return array.length;
    }


    public void geoSearch(LatLonPoint latLonPoint, TextView textView) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(context);
        // Looks up the address within a radius of 200 of the point, using AMap coordinates; the
        // result comes back asynchronously to the listener below.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // Any result code other than 1000, or a missing address, is ignored, and the view
                // keeps its text.
                if (i != 1000 || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                    return;
                }
                StreetNumber streetNumber = regeocodeResult.getRegeocodeAddress().getStreetNumber();
                final String street = streetNumber.getStreet();
                String number = streetNumber.getNumber();
                // The address is street plus house number. It is broadcast as a StaInfoEvent and
                // also written into the given view.
                String regeocodeResultAddress = street + number;
                EventBus.getDefault().post(new StaInfoEvent(regeocodeResultAddress));
                textView.setText(regeocodeResultAddress);
            }


            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
    }
}
