/*
 * Tracks a live help request. It shows the straight-line distance between the request's
 * coordinates and a location passed in the arguments, plus the geocoded address and the
 * volunteers' names and address, and it relays events to the HelperRescueImp host.
 * onFragmentViewCreated reads the arguments and asks the presenter for the request's situation,
 * initFragmentOperate starts the presenter's timer, and onDestroy or a situation error stops it.
 * Replies arrive through rescueSituation and oftenCompletion. rescueSituation sets point and
 * phoneBean, which oftenCompletion passes on, and it shares the isfo flag with gnoticedel.
 */
package biz.minomex.emergency.fragment.helper.btm.helperrescue;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.modifynow.ListenerEvent;
import biz.minomex.emergency.base.mvp.MVPBaseFragment;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.RescueSituationBean;
import biz.minomex.emergency.fragment.model.PersionBean;
import biz.minomex.emergency.fragment.volunteer.top.volassistance.bean.OftenBean;
import biz.minomex.emergency.util.GetAddressUtil;
import biz.minomex.emergency.util.GetHelpAddressUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;
import biz.minomex.emergency.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class HelperRescueFragmant extends MVPBaseFragment<HelperRescueContract.View, HelperRescuePresenter>
        implements HelperRescueContract.View {
    private static final String TAG = "HelperRescueFragmant";
    @BindView(R.id.tv_home_wait_add)
    TextView tvAdd;
    @BindView(R.id.tv_home_wait_volunteer)
    TextView tvVolun;
    @BindView(R.id.tv_home_wait_distance)
    TextView tvDisTance;
    @BindView(R.id.tv_wait_unread_num)
    TextView tvPhoneNum;
    @BindView(R.id.rl_telphone)
    RelativeLayout rlPhone;
    /**
     * Location from the "_double_" argument, with latitude at index 0 and longitude at index 1;
     * rescueSituation measures distance from it.
     */
    private double[] doubleArray;
    private String groupId;
    private LatLonPoint point;
    private double volLatitude, volLongitude;
    /**
     * Volunteers rebuilt on each oftenCompletion from the data's sh map. The phone popup receives
     * this list, so it is empty until the first oftenCompletion.
     */
    private List<PersionBean> mBean = new ArrayList<>();
    private String disTance = "";
    private GetHelpAddressUtil mUtil;
    private HelperRescueImp rescueImp;
    private String latitude;
    private String longitude;
    private PersionBean pBean;
    private ArrayList<RescueSituationBean.DataBean.USetBean> mList;
    private String helpId;
    /**
     * True once the dialog for a status "4" volunteer has been shown; it blocks repeats until
     * gnoticedel resets it.
     */
    private boolean isfo = false;
    private String positioAdd;
    private String phoneBean;

    /**
     * Must be called before the view is created, because callbacks and clicks dereference
     * rescueImp without a check.
     */
    public void setRescueImp(HelperRescueImp rescueImp) {
        this.rescueImp = rescueImp;
    }

    @Override
    public int getLayout() {
        return R.layout.fragmant_helper_rescue;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        doubleArray = getArguments().getDoubleArray("_double_");
        mUtil = GetHelpAddressUtil.getInstance(context);
        getPresenter().HelperRescuePresenter(this);
        groupId = getArguments().getString("groupId");
        positioAdd = getArguments().getString("PositionAdd");
        // helpId must be read before the request below, which sends it to the presenter.
        helpId = getArguments().getString("helpId");
        aUtil = GetAddressUtil.getInstance(context);
        getPresenter().rescueSituation(helpId);
    }

    @Override
    protected void initFragmentOperate() {
        getPresenter().startTime(helpId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted on every start, so returning to this fragment sends the event again.
        EventBus.getDefault().post(new ListenerEvent(13));
    }

    @OnClick({R.id.rl_telphone, R.id.rl_wait_massege})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_telphone:
                rescueImp.showPopupWindow(rlPhone, mBean, false, true);
                break;
            case R.id.rl_wait_massege:
                rescueImp.TimSendMessage();
                break;
        }
    }

    /**
     * Stops the timer begun in initFragmentOperate so it does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getPresenter().stopTimer();
    }

    /**
     * A failed situation request also stops the timer and reports completedNotExist(true) to the
     * host.
     */
    @Override
    public void rescueSituationError(String error) {
        LogUtil.d(TAG, error);
        getPresenter().stopTimer();
        rescueImp.completedNotExist(true);
    }

    @Override
    public void rescueSituation(RescueSituationBean.DataBean data) {
        latitude = data.getLatitude();
        longitude = data.getLongitude();
        phoneBean = data.getPhone();
        rescueImp.getPhone(phoneBean);
        point = new LatLonPoint(StringUtils.getStringDouble(latitude), StringUtils.getStringDouble(longitude));
        // AMap gives the straight-line distance in meters between the request and the argument
        // location. It is formatted to one decimal with the default locale, so 1234.56 becomes
        // "1234.6" before the unit is appended.
        float distance = AMapUtils.calculateLineDistance(new LatLng(StringUtils.getStringDouble(latitude)
                , StringUtils.getStringDouble(longitude)), new LatLng(doubleArray[0],
                doubleArray[1]));
        String disTance = String.format("%.1f", distance);
        tvDisTance.setText(disTance + "米");
        EventBus.getDefault().post(new ListenerEvent(25, true));
        // Starts the address lookup whose result oftenCompletion later reads through
        // mUtil.getAddStr() to fill the address label.
        mUtil.geoSearch(point);
        LogUtil.d("HelperRescueFragmant", "rescueImp.GetHelpPosition():" + rescueImp.GetHelpPosition());
        rescueImp.rescueSituation(data);
        Set<Map.Entry<String, Object>> entry = data.getUSet().entrySet();
        Iterator<Map.Entry<String, Object>> iterator = entry.iterator();
        // The host's volunteer state is cleared before the uSet entries are replayed into it.
        rescueImp.cleanVolunteer();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> s = iterator.next();
            // Each uSet value's string form is parsed as JSON into a USetBean. Among status "4"
            // entries, only the first shows the dialog and calls gnoticeDel; later ones are
            // skipped until gnoticedel clears isfo.
            String h = s.getValue().toString();
            LogUtil.d("HelperRescueFragmant", "userBean:" + h);
            RescueSituationBean.DataBean.USetBean userBean = GsonUtil.GsonToBean(h, RescueSituationBean.DataBean.USetBean.class);
            if ("4".equals(userBean.getStatus())) {
                LogUtil.d("HelperRescueFragmant", "志愿者临时有事:" + isfo);
                if (!isfo) {
                    rescueImp.showDialogCameOut(userBean.getName());
                    getPresenter().gnoticeDel(helpId);
                    isfo = true;
                }
            } else {
                LogUtil.d(TAG, userBean.toString());
                // pBean is replaced for each entry, so after the loop it holds the last volunteer
                // whose status is not "4".
                pBean = new PersionBean();
                pBean.setPhone(userBean.getPhone());
                pBean.setName(userBean.getName());
                pBean.setLatitude(userBean.getLatitude());
                pBean.setLongitude(userBean.getLongitude());
                pBean.setCharacter(userBean.getName());
                rescueImp.setPosintionAdd(data.getGroupId(), "");
                LogUtil.d(TAG, userBean.toString());
            }

        }
    }

    @Override
    public void oftenCompletion(final OftenBean.DataBean data) {
        Log.d("HelperRescueFragmant", "oftenCompletion" + data.toString());
        // The address label is filled only while empty, from the lookup started in
        // rescueSituation; later calls keep the existing text.
        if (TextUtils.isEmpty(tvAdd.getText().toString())) {
            tvAdd.setText(mUtil.getAddStr());
        }
        // Cleared before rebuilding so repeated calls do not duplicate volunteers in the popup
        // list.
        mBean.clear();
        for (OftenBean.DataBean.TsBean sBean : data.getTs()) {
            // For each ts entry whose status is 1, 2, 10, 12 or 4, the situation for that entry's
            // helpId is requested again and the entry's id is passed to gnoticeDell.
            if (sBean.getStatus().equals("1") || sBean.getStatus().equals("2") || sBean.getStatus().equals("10") || sBean.getStatus().equals("12") || sBean.getStatus().equals("4")) {
                Log.e(TAG, "oftenCompletion: ");
                getPresenter().rescueSituation(sBean.getHelpId());
                rescueImp.gnoticeDell(sBean.getId());
            }
        }
        LogUtil.d(TAG, "oftenCompletion:" + data.toString());
        Set<Map.Entry<String, Object>> entry = data.getSh().entrySet();
        Iterator<Map.Entry<String, Object>> iterator = entry.iterator();
        LogUtil.d(TAG, "iterator:" + iterator);
        String names = "";
        // names collects each volunteer name followed by "/". The post after the loop drops the
        // last separator, so "A/B/" becomes "A/B", and an empty string is posted when there are no
        // volunteers.
        while (iterator.hasNext()) {
            Map.Entry<String, Object> s = iterator.next();
            Object h = s.getValue();
            LogUtil.d(TAG, "oftenCompletion:getSh-->\n" + h);
            // Writing the untyped value back to JSON and parsing it again turns it into an SHBean.
            OftenBean.DataBean.SHBean userBean = GsonUtil.GsonToBean(GsonUtil.GsonString(h), OftenBean.DataBean.SHBean.class);
            LogUtil.d(TAG, "SHBean:-->" + userBean.toString());
            names += userBean.getName() + "/";
            PersionBean pBean = new PersionBean();
            pBean.setPhone(userBean.getPhone());
            pBean.setName(userBean.getName());
            pBean.setStatu(userBean.getStatus());
            pBean.setLatitude(userBean.getLatitude());
            pBean.setLongitude(userBean.getLongitude());
            pBean.setCharacter(userBean.getName());
            mBean.add(pBean);
        }
        // 去掉末尾的分隔符
        EventBus.getDefault().post(new ListenerEvent(21, names.isEmpty() ? names : names.substring(0, names.length() - 1)));
        // point and phoneBean come from the latest rescueSituation call and are null before it;
        // the returned string is only logged.
        String result = rescueImp.oftenCompletion(data, point, phoneBean);
        try {
            // Blocks the calling thread for two seconds before the volunteer address lookup below.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Only the first volunteer's coordinates are looked up, and the label shows whatever
        // aUtil.getAddStr() returns right after geoSearch.
        if (mBean.size() > 0) {
            String latitaFirst = mBean.get(0).getLatitude();
            String lontgitdudeFirst = mBean.get(0).getLongitude();
            LatLonPoint point = new LatLonPoint(StringUtils.getStringDouble(latitaFirst), StringUtils.getStringDouble(lontgitdudeFirst));
            aUtil.geoSearch(point);
            String add = aUtil.getAddStr();
            tvVolun.setText(add);
        }
        LogUtil.d(TAG, " rescueImp.oftenCompletion(data, mBean):" + result);
    }

    @Override
    public void gnoticedel() {
        isfo = false;
    }

    /**
     * Set in onFragmentViewCreated and used only for the first volunteer's address in
     * oftenCompletion.
     */
    private GetAddressUtil aUtil;

    /**
     * Entry point for the host: calls the presenter's seekHelpOften with the current helpId, which
     * is null until onFragmentViewCreated has run.
     */
    public void seekHelpOften() {
        getPresenter().seekHelpOften(helpId);
    }
}
