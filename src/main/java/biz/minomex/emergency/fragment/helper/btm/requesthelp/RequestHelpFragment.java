/*
 * Shows the request-help home screen and turns server status codes into actions on a host-supplied
 * RequestHelpImp. On view creation it registers for EventBus events and asks the presenter for the
 * current situation. The presenter answers through userSHSituation or shehe, whose status switches
 * open rescue screens, delete orders, show a caveat line or post ListenerEvents. Position uploads
 * start in initFragmentOperate and stop in onDestroyView, and clicks on the bound views all arrive
 * in setOnClick, which mostly forwards to helpImp.
 */
package biz.minomex.emergency.fragment.helper.btm.requesthelp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.modifynow.ListenerEvent;
import biz.minomex.emergency.base.mvp.MVPBaseFragment;
import biz.minomex.emergency.common.Constants;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.RescueBean1;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.RescueSituationBean;
import biz.minomex.emergency.fragment.volunteer.btm.sliunlock.model.RedVisiEvent;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;
import biz.minomex.emergency.util.ToastWUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.utils.Tool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 求助时
 */

public class RequestHelpFragment extends MVPBaseFragment<RequestHelpContract.View, RequestHelpPresenter> implements RequestHelpContract.View {
    private static final String TAG = "RequestHelpFragment";
    /**
     * Must be set through setHelpImp before clicks, getLatLng or any status callback, since each
     * of them dereferences it without a null check.
     */
    private RequestHelpImp helpImp;
    @BindView(R.id.tv_main_caveat)
    TextView tvCaveat;
    //位置
    @BindView(R.id.tv_home_skh_add)
    TextView tvAdd;

    /**
     * Filled from the uSet map on status 2. It is replaced by a new list on each status 2 result,
     * so entries from earlier results are not carried over.
     */
    private ArrayList<RescueSituationBean.DataBean.USetBean> mList = new ArrayList<>();

    public void setHelpImp(RequestHelpImp helpImp) {
        this.helpImp = helpImp;
    }

    /**
     * 获取经纬度
     */
    @Override
    public double[] getLatLng() {
        return helpImp.getLatLng();
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Registered here and unregistered in onDestroyView, so RedVisiEvent is received only
        // while the view exists.
        EventBus.getDefault().register(this);
        getPresenter().RequestHelpPresenter(this);
        //查看当前救助情况
        getPresenter().currentSituation();
    }


    @Override
    protected void initFragmentOperate() {
        //循环上传位置
        getPresenter().startUploadTime();
    }

    @OnClick({R.id.btn_enter, R.id.ll_01, R.id.ll_02, R.id.ll_layout_life, R.id.ll_emergency,
            R.id.ll_study, R.id.img_mian_origin, R.id.btn_home_skh_call, R.id.tv_home_skh_current,
            R.id.tv_home_skh_add, R.id.tv_main_caveat, R.id.tv_context})
    public void setOnClick(View view) {
        // Cases fall through in groups: btn_enter and ll_02 call EmergencyLearn(false), while
        // ll_01, ll_emergency, ll_study and tv_context call EmergencyLearn(true).
        switch (view.getId()) {
            case R.id.btn_enter://进入
            case R.id.ll_02:
                helpImp.EmergencyLearn(false);
                break;
            case R.id.ll_01://进入
            case R.id.ll_emergency:
            case R.id.ll_study:
            case R.id.tv_context:
                helpImp.EmergencyLearn(true);
                break;
            case R.id.ll_layout_life:
                EventBus.getDefault().post(new ListenerEvent(20));
                break;
            case R.id.img_mian_origin://H5页面
                helpImp.BacktoHome();
                break;
            case R.id.btn_home_skh_call://立即呼叫救助
                // The call is forwarded only when some network reports CONNECTED; otherwise a
                // short toast is shown and nothing else happens.
                if (isNetworkConnected()){
                    helpImp.ImmediatelyCallHelp();
                }else {
                    ToastWUtils.showShortMessage(context, "网络连接失败");
                }
                break;
            //位置
            case R.id.tv_home_skh_current:
                // tv_home_skh_current writes the help position text into tvAdd, while a click on
                // tvAdd itself opens address selection through setDinAdd.
                tvAdd.setText(helpImp.GetHelpPosition());
                break;
            case R.id.tv_home_skh_add:
                helpImp.setDinAdd();
                break;
            case R.id.tv_main_caveat:
                // Passes type 1 and the caveat text as shown, which after status 18 is the
                // underlined server content.
                helpImp.onClickCaveat(1, tvCaveat.getText().toString());
                break;
        }
    }


    @Override
    public void userSHSituation(RescueSituationBean.DataBean dataBean) {
        LogUtil.d(TAG,dataBean.toString());
        LogUtil.d(TAG, "userSHSituation:" + dataBean.toString());
        LogUtil.d(TAG, "---->" + dataBean.getStatus());

        // Hidden first so that only a status 18 result leaves the caveat visible; a null status
        // returns with it hidden.
        tvCaveat.setVisibility(View.GONE);
        try {
            if (dataBean.getStatus() == null) {
                return;
            }
            switch (dataBean.getStatus()) {
                case "1"://1=救助中
                    //正在求助
                    helpImp.InTheRescue(dataBean.getId());
                    break;
                case "2"://2=已登录志愿者端未认证
                    //未完成志愿者认证，进入认证
                    Map<String, Object> s = dataBean.getUSet();
                    mList = new ArrayList<>();
                    for (Map.Entry<String, Object> entry : s.entrySet()) {
                        Object value = entry.getValue();
                        LogUtil.d(TAG, "userSHSituation-->:" + value);
                        RescueSituationBean.DataBean.USetBean uSetBeans = GsonUtil.GsonToBean(GsonUtil.GsonString(value), RescueSituationBean.DataBean.USetBean.class);
                        mList.add(uSetBeans);
                        LogUtil.d(TAG, "userSHSituation-->?:" + uSetBeans.toString());
                    }
                    helpImp.rescueSituation(dataBean.getId(), dataBean.getGroupId(),mList);
                    break;
                // Statuses 6, 16 and 17 share one branch; a status not listed changes nothing
                // beyond hiding the caveat.
                case "6"://6=正在救助
                case "16"://16=已救助
                case "17"://17 未领取
                    //已救助
                    helpImp.isAppovalts(dataBean.getId());
                    break;
                case "18":
                    //未完成志愿者审核，请根据原因修改志愿者信息
                    tvCaveat.setVisibility(View.VISIBLE);
                    tvCaveat.setEllipsize(TextUtils.TruncateAt.END);
                    // The caveat is limited to about ten ems and ends with an ellipsis; the server
                    // content is wrapped in u tags to underline it.
                    tvCaveat.setMaxEms(10);
                    tvCaveat.setText(Html.fromHtml("<u>" + dataBean.getContent() + "</u>"));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 保存最新位置
     */
    @Override
    public void getPositionAdd() {
        //获取地址位置
        String address = helpImp.getPosintionAdd();
        // An empty or null address is replaced by a placeholder, so tvAdd never shows blank.
        if (TextUtils.isEmpty(address)) {
            address = "正在获取定位";
        }
        tvAdd.setText(address);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the uploads started in initFragmentOperate and the EventBus registration made in
        // onFragmentViewCreated.
        getPresenter().stopUploadTimer();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 查看当前求助情况的接口
     *
     * @param tsBeanList 舍合集合
     */
    @Override
    public void shehe(List<RescueBean1.DataBean.TsBean> tsBeanList) {
        tvCaveat.setVisibility(View.GONE);
        // Items are handled in list order and each can trigger its own action, so one list may
        // delete several orders; an empty list only hides the caveat.
        for (RescueBean1.DataBean.TsBean tsBean : tsBeanList) {
            switch (tsBean.getStatus()) {
                case "3"://志愿者认证审核中
                case "6"://正在救助
                    helpImp.gnoticeDell(tsBean.getId());
                    break;
                case "16"://已救助
                    EventBus.getDefault().post(new ListenerEvent(12));
                    helpImp.isAppovalts(tsBean.getId());
                    break;
                case "17"://未领取
                    helpImp.isAppovalts(tsBean.getId());
                    break;
                case "18"://认证未通过
                    tvCaveat.setVisibility(View.VISIBLE);
                    tvCaveat.setEllipsize(TextUtils.TruncateAt.END);
                    tvCaveat.setMaxEms(10);
                    tvCaveat.setText(Html.fromHtml("<u>" + tsBean.getContent() + "</u>"));
                    break;
                // Event 23 is always posted, but the progress order is deleted only while infoVisi
                // is true; clearing it means a second status 24 item, in this list or a later one,
                // is not deleted until a new RedVisiEvent sets it again.
                case "24":
                    EventBus.getDefault().post(new ListenerEvent(23));
                    if (infoVisi) {
                        //删除进度单
                        getPresenter().gnoticeDel(tsBean.getId());
                        infoVisi = false;
                    }
                    break;
                // Statuses 20 and 21 both store a value under Constants.isVapply (3 or 4), delete
                // the order and post event 5; only 20 also calls upRole.
                case "20"://更新志愿者端
                    Tool.commit(context, Constants.isVapply, "3");
                    helpImp.gnoticeDell(tsBean.getId());
                    getPresenter().upRole();
                    EventBus.getDefault().post(new ListenerEvent(5));
                    break;
                case "21"://重新认证
                    Tool.commit(context, Constants.isVapply, "4");
                    helpImp.gnoticeDell(tsBean.getId());
                    EventBus.getDefault().post(new ListenerEvent(5));
                    break;
            }

        }
    }

    /**
     * False until the first RedVisiEvent arrives; written on the main thread by the subscriber
     * below and read in the status 24 branch of shehe.
     */
    private boolean infoVisi;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redVisiEvent(RedVisiEvent event) {
        Log.d("SliUnlockFragment", "event.infoVisi:" + event.infoVisi);
        infoVisi = event.infoVisi;
    }



    /**
     * 判断网络连接是否已开
     */
    @Override
    public boolean isNetworkConnected() {
        // Returns true on the first network in CONNECTED state and logs its type as mobile, wifi
        // or none; a null manager, a null network array or no connected network gives false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] infos = cm.getAllNetworkInfo();
            if (infos != null) {
                for (NetworkInfo ni : infos) {
                    if (ni.getState() == NetworkInfo.State.CONNECTED) {
                        LogUtil.d(TAG,"type = " + (ni.getType() == ConnectivityManager.TYPE_MOBILE ? "mobile" : (ni.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "none")));
                        return true;
                    }
                }
            }

        }
        return false;
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_request_helps;
    }

    /**
     * 上传位置
     * @param latLong 位置
     */
    public void uploadLatitudeLongitude(double[] latLong){
        getPresenter().uploadLatitudeLongitude(latLong);
    }

}
