/*
 * Shows a volunteer one incoming help or reinforcement order and sends the volunteer's accept or
 * decline through the presenter. onFragmentViewCreated reads the order from the fragment arguments
 * and starts the rescue timer. initFragmentOperate reads doubleArray and positionAdd, which are
 * set there, and fills in the address and the straight-line distance. Presenter results arrive
 * through the View callbacks. orderCompletion picks which entry of the order list to show and
 * updates the shared id, helpId, assistId and phone fields that the buttons and later callbacks
 * send back. Counts, addresses and delete requests go to the host through helpImp, which must be
 * set with setHelpImp first; the timer stops on accept, in onStop and in onDestroy.
 */
package biz.minomex.emergency.fragment.volunteer.btm.askshelp;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.base.mvp.MVPBaseFragment;
import biz.minomex.emergency.fragment.Modif.stainfo.StaInfoEvent;
import biz.minomex.emergency.fragment.volunteer.btm.sliunlock.model.TypeBeanA;
import biz.minomex.emergency.util.GetAddressUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;
import biz.minomex.emergency.util.StringUtils;
import biz.minomex.emergency.util.thread.ThreadPoolUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;
import com.tencent.qcloud.tim.uikit.utils.Tool;
import com.tencent.qcloud.tim.uikit.utils.TypeBean;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;

public class AsksHelpFragment extends MVPBaseFragment<AsksHelpContract.View, AsksHelpPresenter> implements AsksHelpContract.View {

    private static final String TAG = "AsksHelpFragment";
    @BindView(R.id.tv_order_context)
    TextView tvContext;
    @BindView(R.id.tv_home_order_position)
    TextView tvAdd;
    @BindView(R.id.btn_home_order_help)
    Button btnHelp;
    @BindView(R.id.btn_home_order_unable)
    Button btnUnable;
    @BindView(R.id.tv_home_order_caller)
    TextView tvCaller;
    @BindView(R.id.tv_home_order_distance)
    TextView tvDisTance;
    /**
     * Target position from the "_double_" argument, with latitude at index 0 and longitude at
     * index 1.
     */
    private double[] doubleArray;
    private GetAddressUtil instance;
    private String search;
    private String id;
    private String status;
    private String phone;
    @BindView(R.id.ll_order_distance)
    LinearLayout llDistance;
    @BindView(R.id.ll_order_reinforce)
    LinearLayout llReinForce;
    @BindView(R.id.tv_order_rein_name)
    TextView tvReinName;
    @BindView(R.id.tv_order_rein_distance)
    TextView tvReinDistance;
    private String positionAdd;
    private String assistId;
    private String helpId;
    private String name;
    private String disTance;

    /**
     * Host that receives counts, addresses, distances and delete requests. It stays null until
     * setHelpImp is called, and every View callback in this class uses it.
     */
    private AsksHelpImp helpImp;

    public void setHelpImp(AsksHelpImp helpImp){
        this.helpImp = helpImp;
    }

    /**
     * Gson target for the "data" argument. Only str and assist are read in this class.
     */
    class Bean{
        private String phone;
        private int type;
        private String assist;
        private String name;
        private String str;
        private int status;

        public String getAssist() {
            return assist;
        }

        public void setAssist(String assist) {
            this.assist = assist;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        instance = GetAddressUtil.getInstance(context);
        getPresenter().AsksHelpPresenter(this);
        getPresenter().startRescueTime();
        // Every value is read straight from getArguments(), so the fragment must be created with
        // an arguments bundle.
        helpId = getArguments().getString("helpId");
        id = getArguments().getString("id");
        status = getArguments().getString("status");
        positionAdd = getArguments().getString("PositionAdd");
        doubleArray = getArguments().getDoubleArray("_double_");
        String data = getArguments().getString("data");
        if (!TextUtils.isEmpty(data)){
            Log.d(TAG, data);
            // The argument arrives with Java escape sequences, so it is unescaped before Gson
            // parses it. For example, a backslash followed by a quote becomes a plain quote.
            String unEscapeJava = StringEscapeUtils.unescapeJava(data);
            Log.d(TAG, unEscapeJava);
            try {
                Bean bean = GsonUtil.GsonToBean(unEscapeJava, Bean.class);
                // str is HTML. The requester's name is cut from its rendered text by dropping
                // "此单为志愿者" and keeping what comes before "发出的呼叫增援单"; for "此单为志愿者X发出的呼叫增援单…" the
                // name shown is "X". If the marker is missing, indexOf returns -1 and substring
                // throws. The catch then leaves assistId unset.
                tvContext.setText(Html.fromHtml(bean.getStr()));
                String text = tvContext.getText().toString().replace("此单为志愿者","");
                int index = text.indexOf("发出的呼叫增援单");
                tvReinName.setText(text.substring(0,index));
                assistId = bean.getAssist();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        LogUtil.d(TAG, "helpId："+helpId);
    }

    @Override
    protected void initFragmentOperate() {
        // Status "9" marks a reinforcement order: the reinforcement row replaces the distance row,
        // and the buttons use the assist wording.
        if ("9".equals(status)){
            llReinForce.setVisibility(View.VISIBLE);
            llDistance.setVisibility(View.GONE);
            btnUnable.setText("无法前往协助");
            btnHelp.setText("马上前往协助");
        }
        tvAdd.setText(positionAdd);
        String latitude = Tool.getValue(context, "Latitude");
        String longitude = Tool.getValue(context, "Longitude");
        // Straight-line distance in meters between the stored "Latitude"/"Longitude" values and
        // the target in doubleArray. For example, 1234.56 is shown as "1234.6米".
        float v = AMapUtils.calculateLineDistance(new LatLng(StringUtils.getStringDouble(latitude), StringUtils.getStringDouble(longitude)), new LatLng(doubleArray[0], doubleArray[1]));
        String format = String.format("%.1f", v);
        tvDisTance.setText(format+"米");
        // Reverse geocodes the stored position, not the target, into tvCaller.
        geoSearch(new LatLonPoint(StringUtils.getStringDouble(latitude), StringUtils.getStringDouble(longitude)), tvCaller);
        // The stored coordinates are removed after use, so a later display does not reuse them.
        Tool.remove(context, "Latitude");
        Tool.remove(context, "Longitude");
    }


    @OnClick({R.id.btn_home_order_help, R.id.btn_home_order_unable})
    public void setOnClick(View view) {
        // Read before the switch. After either button, its first entry is dropped and the rest is
        // saved back, so the queue moves forward by one.
        List<TypeBean.DataBean.TsBean> tsBeans = Tool.getListData(context, "list1");
        switch (view.getId()) {
            case R.id.btn_home_order_help:
               // Accepting sends helpId and assistId, which orderCompletion may have replaced
               // since the arguments were read, and then stops the rescue timer.
               getPresenter().volunteerResponse(helpId,assistId);
                LogUtil.d(TAG, "assistId:" + assistId);
                getPresenter().stopRescueTimer();
                break;
            case R.id.btn_home_order_unable:
                    // Declining asks the presenter to delete the notice identified by id.
                    getPresenter().gnoticeDel(id);
                break;
            default:
                break;
        }
        if (tsBeans != null && tsBeans.size() > 0){
            tsBeans.remove(0);
            Tool.putListData(context,"list1", tsBeans);
        }
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_asks_help;
    }

    @Override
    public void orderCompletion(TypeBean.DataBean typeBean) {
        LogUtil.d(TAG, " data.toString():" + typeBean.toString());
        String s = "";
        List<TypeBean.DataBean.TsBean> ts = typeBean.getTs();
        // A missing list deletes the notice; an empty one ends processing here, and no field is updated.
        if (ts == null) {
            gnoticeDel();
            return;
        }
        if (ts.isEmpty()){
            return;
        }
        Log.d(TAG, "orderCompletion: " + ts.get(0).getId());
        // The list is saved under "list1" only when it has more than one entry, so the buttons can
        // step through it.
        if(ts.size()>1){
            Tool.putListData(context,"list1", ts);
        }
        TypeBean.DataBean.TsBean tsBean = ts.get(0);
        boolean fo;
        // A first entry with status "18" is not shown. The second entry is shown if its status is
        // "1", otherwise the third, so such a list needs at least three entries unless the second
        // is "1". fo records whether the first entry is the one shown.
        if (tsBean.getStatus().equals("18")) {
             TypeBean.DataBean.TsBean tsBean2 = ts.get(1);
            if (tsBean2.getStatus().equals("1")) {
                LogUtil.d(TAG, "tsBean2:" + tsBean2.toString());
                // The order matters. assistId is set before getVisible because status "9" passes
                // it to helpImp.getAssist, and getVisible sets phone before helpImp.getPhone reads
                // it.
                id = tsBean2.getId();
                helpId = tsBean2.getHelpId();
                assistId = tsBean2.getAssist();
                getVisible(tsBean2);
                helpImp.getPhone(phone);
            } else {
                TypeBean.DataBean.TsBean tsBean1 = ts.get(2);
                id = tsBean1.getId();
                helpId = tsBean1.getHelpId();
                assistId = tsBean1.getAssist();
                getVisible(tsBean1);
                helpImp.getPhone(phone);
            }
            fo = false;
        }else {
            id = tsBean.getId();
            helpId = tsBean.getHelpId();
            assistId = tsBean.getAssist();
            getVisible(tsBean);
            helpImp.getPhone(phone);
            fo = true;
        }
        // All statuses are joined into one string, which is then tested for "1" and "9" as
        // substrings, so "18" counts as containing "1". For example, statuses 18, 24 give "1824"
        // and no delete, while 24, 5 give "245" and the notice for id is deleted.
        for (TypeBean.DataBean.TsBean bean : ts) {
            s+=bean.getStatus();
            if (bean.getStatus().equals("9")) {
            }
        }
        boolean b = !s.contains("1") && !s.contains("9");
        if (b) {
            helpImp.gnoticeDel(id);
        }
        TypeBean.DataBean.TsBean tsBean1 = ts.get(0);
        // When the first entry is "18", the address and distance come from the order shown: the
        // second entry if its status is "1", otherwise the third. Otherwise they come from the first.
        if (tsBean.getStatus().equals("18")) {
            TypeBean.DataBean.TsBean tsBean2 = ts.get(ts.get(1).getStatus().equals("1") ? 1 : 2);
            LatLonPoint latLonPoint = new LatLonPoint(StringUtils.getStringDouble(tsBean2.getLatitude()),
                    StringUtils.getStringDouble(tsBean2.getLongitude()));
            // geoSearch is asynchronous and reports only to tvCaller and the event bus, so it does
            // not change the values passed to helpImp here.
            geoSearch(latLonPoint, tvCaller);
            helpImp.setPosintionAdd(search, "");
            disTance = helpImp.getDisTance(latLonPoint, false);
        } else {
            LatLonPoint latLonPoint = new LatLonPoint(StringUtils.getStringDouble(tsBean1.getLatitude()),
                    StringUtils.getStringDouble(tsBean1.getLongitude()));
            helpImp.setPosintionAdd(search, "");
            disTance = helpImp.getDisTance(latLonPoint, false);
        }
        boolean isfo = fo;
        ThreadPoolUtil.runTaskInUIThread(new Runnable() {
            @Override
            public void run() {
                tvAdd.setText(helpImp.getPosintionAdd());
                int size = typeBean.getTs().size();
                // The count leaves out the hidden first entry when that entry had status "18". For
                // example, three entries with a leading "18" report 2.
                helpImp.orderCompletionA(isfo?size:size-1);
                // An empty distance shows the placeholder "正在计算距离" in both distance views.
                tvDisTance.setText("".equals(disTance)?"正在计算距离":disTance);
                tvReinDistance.setText("".equals(disTance)?"正在计算距离":disTance);
                LogUtil.d(TAG, "disTance:"+disTance);
            }
        });
    }

    /**
     * Sets up the view for the order's status and extracts its phone. Status "1" is a rescue order
     * with the distance row, and "9" is a reinforcement order with the masked requester name and
     * HTML content. Any other status changes nothing, so phone keeps its earlier value.
     */
    public void getVisible(TypeBean.DataBean.TsBean tsBean) {
        if (tsBean.getStatus().equals("1")) {
            btnUnable.setText("无法前往救助");
            btnHelp.setText("马上前往救助");
            llReinForce.setVisibility(View.GONE);
            llDistance.setVisibility(View.VISIBLE);
            // data is turned back into JSON text with GsonUtil. Every backslash is removed and the
            // first and last characters are dropped before the text is parsed as DataBeanType.
            String s = GsonUtil.GsonString(tsBean.getData()).replaceAll("\\\\", "");
            TypeBean.DataBean.TsBean.DataBeanType dataBeanType = GsonUtil.GsonToBean(s.substring(1, s.length() - 1),
                    TypeBean.DataBean.TsBean.DataBeanType.class);
            phone = dataBeanType.getPhone();
        } else if (tsBean.getStatus().equals("9")) {
            llReinForce.setVisibility(View.VISIBLE);
            llDistance.setVisibility(View.GONE);
            String s = GsonUtil.GsonString(tsBean.getData()).replaceAll("\\\\", "");
            TypeBean.DataBean.TsBean.DataBeanType dataBeanType = GsonUtil.GsonToBean(s.substring(1, s.length() - 1),
                    TypeBean.DataBean.TsBean.DataBeanType.class);
            // assistId must already hold this order's value; orderCompletion assigns it before
            // calling this method.
            helpImp.getAssist(assistId);
            phone = dataBeanType.getPhone();
            name = dataBeanType.getName();
            String s1 = dataBeanType.getName();
            // Only the last character of the name is shown, after "**".
            String substring = TextUtils.isEmpty(s1) ? "" : s1.substring(s1.length() - 1,s1.length());
            String Name = "**"+substring;
            tvReinName.setText(Name);
            String content = tsBean.getContent();
            tvContext.setText(Html.fromHtml(content));
            btnUnable.setText("无法前往协助");
            btnHelp.setText("马上前往协助");
        }
    }

    @Override
    public void orderCompletionA(TypeBeanA.DataBean typeBean) {
        int size = 0;
        boolean x = true;
        List<TypeBeanA.DataBean.TsBean> ts = typeBean.getTs();
        for (TypeBeanA.DataBean.TsBean tsBean : ts) {
            if(tsBean.getStatus().equals("18")||tsBean.getStatus().equals("24")){
                x = false;
            }
        }
        for (TypeBeanA.DataBean.TsBean tsBean : ts) {
            if(tsBean.getStatus().equals("1")){
                size++;
            }
        }
        helpImp.orderCompletionA(x?size:size-1);
    }

    @Override
    public void currentSalvage(String s) {
        // Passes the result on together with the helpId of the order currently shown.
        helpImp.currentSalvage(s,helpId);
    }

    @Override
    public void gnoticeDel() {
        helpImp.gnoticeDel(id);
    }

    @Override
    public void currentSalvageError(String msg) {
        if (msg.contains("已取消") && !TextUtils.isEmpty(name)){
            int index = msg.indexOf("已");
            String substring = msg.substring(index,msg.length());
            msg = "志愿者-"+name+substring;
        }
        helpImp.currentSalvageError(msg);
        helpImp.gnoticeDel(id);
    }


    @Override
    public void onStop() {
        super.onStop();
        LogUtil.d(TAG, "onStop");
        // The timer is stopped here, in onDestroy and when the volunteer accepts.
        getPresenter().stopRescueTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With name cleared, currentSalvageError no longer rewrites messages with the name of the
        // last order.
        name = "";
        LogUtil.d(TAG, "onDestroy");
        getPresenter().stopRescueTimer();
    }

    /**
     * Reverse geocodes the point within a 200 meter radius, using AMap coordinates.
     */
    public  void geoSearch(LatLonPoint latLonPoint, TextView textView) {
         GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        // 通过latLonPoint 传进的经纬度
        RegeocodeQuery mQuery = new RegeocodeQuery(latLonPoint, 200.0f,
                GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(mQuery);
        //设置逆地理信息回调监听。
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            /** 逆地理编码查询回调
             *  regeocodeResult
             *  rCode
             * **/
            //解析result获取地址描述信息
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                // A result code other than 1000, or a missing result or address, leaves both the
                // view and the event bus untouched.
                if (rCode != 1000 || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                    return;
                }
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                StreetNumber streetNumber = regeocodeAddress.getStreetNumber();
                String s = streetNumber.getStreet() + streetNumber.getNumber();
                // The street-and-number text is posted as a StaInfoEvent even when it is empty,
                // but the view is updated only when it is not empty.
                EventBus.getDefault().post(new StaInfoEvent(s));
                if (!TextUtils.isEmpty(s)) {
                    textView.setText(s);
                }
            }
            /** 地理编码查询回调
             *  geocodeResult
             *  rCode
             * **/
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

            }
        });
    }
}
