/*
 * Drives the slide-to-unlock home panel by wiring the presenter when the view is created, calling
 * startOrderTime and getObtainRescue, and rendering the notice lists that come back through
 * orderCompletion and orderVolCompletion. Each notice is routed by its status string to one or
 * more of these actions: a presenter delete call, an accept dialog, a posted ListenerEvent, or the
 * caveat banner. Clicks and most results are forwarded to sliunlockImp. The slider state is saved
 * under the "type" preference, and that saved flag decides whether startUploadTime runs the next
 * time the view is created. onDestroy stops both presenter timers and drops the EventBus
 * registration made at creation.
 */
package biz.minomex.emergency.fragment.volunteer.btm.sliunlock;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.modifynow.ListenerEvent;
import biz.minomex.emergency.base.mvp.MVPBaseFragment;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.RescueBean1;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.RescueSituationBean1;
import biz.minomex.emergency.fragment.volunteer.btm.sliunlock.model.RedVisiEvent;
import biz.minomex.emergency.fragment.volunteer.top.volassistance.bean.VolAssistanceBean;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;
import biz.minomex.emergency.util.thread.ThreadPoolUtil;
import biz.minomex.emergency.view.CustomSlideToUnlockView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.utils.Tool;
import com.tencent.qcloud.tim.uikit.utils.TypeBean;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SliUnlockFragment extends MVPBaseFragment<SliUnlockContract.View, SliUnlockPresenter> implements SliUnlockContract.View, CustomSlideToUnlockView.CallBack {
    @BindView(R.id.su_layout_sliding)
    CustomSlideToUnlockView cuLayoutSd;
    @BindView(R.id.tv_home_su_add)
    TextView tvAdd;
    @BindView(R.id.view_)
    View imgOrigin;
    @BindView(R.id.tv_main_caveat)
    TextView tvCaveat;
    /**
     * Receives clicks and results from this fragment; setSliunlockImp must be called before any
     * click or presenter callback arrives, or those calls throw a NullPointerException.
     */
    private SliunlockImp sliunlockImp;
    private String positionAdd;
    /**
     * One-shot flag set by redVisiEvent; the status "24" branches act on it once and then clear
     * it, so one event allows one deletion.
     */
    private boolean infoVisi;

    public void setSliunlockImp(SliunlockImp sliunlockImp) {
        this.sliunlockImp = sliunlockImp;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_sli_unlocks;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        EventBus.getDefault().register(this);
        boolean typeCommit = Tool.getBooleanValue(context, "type");
        LogUtil.d("SliUnlockFragment", "onFragmentViewCreated");
        positionAdd = getArguments().getString("PositionAdd");
        // The presenter gets its context and view before the timer and the fetch below are
        // started.
        getPresenter().SliUnlockPresenter(context, this);
        getPresenter().startOrderTime();        //开启计时
        getPresenter().getObtainRescue();        //获取求助和帮助
        // The "type" flag is written by onSlideUnlocked, so the upload timer resumes only if the
        // slider was last left in the state that commits true.
        if (typeCommit) {
            try {
                getPresenter().startUploadTime();           //开启上传声明
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initFragmentOperate() {
        cuLayoutSd.setmCallBack(this);
    }

    @OnClick({R.id.ll_01, R.id.ll_02, R.id.ll_layout_life, R.id.btn_enter, R.id.ll_emergency, R.id.ll_sli, R.id.ll_study, R.id.img_mian_origin, R.id.tv_home_su_add,R.id.tv_main_caveat})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_01://急救指南，
            case R.id.ll_emergency://急救指南，
            case R.id.ll_study://急救学习
                sliunlockImp.EmergencyLearn(true);
                break;
            case R.id.ll_02:         //生命安全
            case R.id.btn_enter:            //学习应急知识一站式服务
                sliunlockImp.EmergencyLearn(false);
                break;
            case R.id.ll_sli://急救提升，
                sliunlockImp.setLlSli(true);
                break;
            case R.id.ll_layout_life:   //虚假按键
                EventBus.getDefault().post(new ListenerEvent(20));
                break;

            case R.id.tv_home_su_add:
                sliunlockImp.setDinAdd();
                break;
            case R.id.img_mian_origin:  //返回主页面
                sliunlockImp.BacktoHome();
                break;
            case R.id.tv_main_caveat:  //信息通知 点击跳转到信息通知
                sliunlockImp.onClickCaveat(1, tvCaveat.getText().toString());
                break;
        }
    }

    //当前人数
    @Override
    public void orderCompletion(TypeBean.DataBean body) {
        LogUtil.d("SliUnlockFragment","orderCompletion:"+body.toString());
        imgOrigin.setVisibility(View.VISIBLE);
        List<TypeBean.DataBean.TsBean> mList = body.getTs();
        try {
            // Errors while reading the cache are swallowed, so the loop below still runs on the
            // server list alone.
            List list = Tool.getListData(context, "list1");
            if (!list.isEmpty() && mList.isEmpty()) {
                Log.d("SliUnlockFragment", "orderCompletion:Arrays.toString(list.toArray()) " + Arrays.toString(list.toArray()));
                mList.addAll(list);
                body .setTs(mList);
                sliunlockImp.orderCompletionA(list.size());
            }
        } catch (Exception e) {
        }
        // Every entry must have a non-null status; equals is called on it directly.
        for (TypeBean.DataBean.TsBean bean : mList) {
            // Statuses 3, 6, 26 and 27 are only deleted and then skipped. Status 27 is deleted by
            // its own id and the others by helpId. Because of the continue, a 27 entry is finished
            // here and never reaches the 16/17/27 block below.
            if (bean.getStatus().equals("6")||bean.getStatus().equals("3")||bean.getStatus().equals("26")||bean.getStatus().equals("27")) {       //同意申请求助者123和 义工申请填写的出现帮助填写页面
                if (bean.getStatus().equals("27")){
                    getPresenter().gnoticeDel(bean.getId()); // 删除消息  居民看到的同意申请助人消息
                }else {
                    getPresenter().gnoticeDel(bean.getHelpId()); // 删除消息     义工看到的不同意申请助人消息
                }
                continue;
            }
            // No continue follows this branch, but the later checks do not match "24", so it ends
            // the iteration. When infoVisi is set, the branch posts ListenerEvent(22) and calls
            // gnoticeDell rather than gnoticeDel.
            if (bean.getStatus().equals("24")) {       //未读信息
                Log.d("SliUnlockFragment", "未读更新");  //更新的是同意申请助人的状态
                if (infoVisi){
                    EventBus.getDefault().post(new ListenerEvent(22));
                    getPresenter().gnoticeDell(bean.getId()); // 删除消息   发送消息时带过来的数据，判断是不是调整红点类型的tag
                    infoVisi = false;
                }
            }
            // Status 16 additionally posts ListenerEvent(12); both 16 and 17 are deleted and then
            // offered in the accept dialog.
            if (bean.getStatus().equals("16")||bean.getStatus().equals("17")||bean.getStatus().equals("27")) {       //同意申请求助者4 和同意义工申请
                //跳出选择是否接受页面   //如果接受
                if (bean.getStatus().equals("16")) {
                    EventBus.getDefault().post(new ListenerEvent(12));
                }
                getPresenter().gnoticeDel(bean.getId()); // 删除消息   同意申请助人页面，
                sliunlockImp.isAppovalts(bean.getId());//是否接受弹窗
                continue;
            }
            // Shows the notice text underlined in the caveat banner, capped at 10 lines with an
            // end ellipsis, and hides imgOrigin that was made visible above.
            if (bean.getStatus().equals("18")){
                tvCaveat.setVisibility(View.VISIBLE);
                imgOrigin.setVisibility(View.GONE);
                tvCaveat.setEllipsize(TextUtils.TruncateAt.END);
                tvCaveat.setMaxLines(10);
                tvCaveat.setText(Html.fromHtml("<u>"+bean.getContent()+"</u>"));
                continue;
            }
        }
             // The count is skipped only for a list of exactly one entry with status 18 or 26. For
             // example, [18] is skipped while [18, 24] is reported. An empty list has size 0, so
             // it is reported, and get(0) is never reached.
             if( mList.size() != 1 || (!mList.get(0).getStatus().equals("18") && !mList.get(0).getStatus().equals("26")) ){
                   sliunlockImp.CurrentNumberPeople(body);
               }
    }
   //当前人数
    @Override
    public void orderVolCompletion(VolAssistanceBean.DataBean body) {
        LogUtil.d("SliUnlockFragment","orderVolCompletion:"+body.toString());
        sliunlockImp.CurrentVollNumberPeople(body);
        tvCaveat.setVisibility(View.GONE);
        List<RescueBean1.DataBean.TsBean> tsBeans = GsonUtil.GsonToList((String)body.getTs(),RescueBean1.DataBean.TsBean.class);
        for (RescueBean1.DataBean.TsBean bean : tsBeans) {
            switch (bean.getStatus()) {
                // Statuses 3, 6, 26 and 27 are deleted by id only; a null status would throw in
                // the switch.
                case "3":      //不同意申请助人1  删除 已经有人救援不能取消
                case"6":       //不同意申请助人2    删除
                case"26":       // 已经给自己报名，不允许取消信息
                case "27":       //成功给对方报名。不允许取消
                    getPresenter().gnoticeDel(bean.getId()); // 删除消息   对方过来的不同意申请助人
                    break;
                // Unlike orderCompletion, statuses 16 and 17 are not deleted here. The continue
                // moves to the next entry, just as break would, since nothing follows the switch.
                case "16":       //同意申请助人1 和同意义工申请1
                    EventBus.getDefault().post(new ListenerEvent(12));
                    sliunlockImp.isAppovalts(bean.getId());//是否接受弹窗
                    continue;
                case "17":      //同意申请助人2  和同意义工申请2
                    sliunlockImp.isAppovalts(bean.getId());//是否接受弹窗
                    break;
                // Unlike orderCompletion, this branch deletes the notice as well as showing it,
                // and limits the banner width with setMaxEms instead of a line count. The second
                // setText replaces the first, so the underlined form is what shows.
                case "18":
                    getPresenter().gnoticeDel(bean.getId()); // 删除消息   同意申请助人页面
                    tvCaveat.setVisibility(View.VISIBLE);
                    imgOrigin.setVisibility(View.GONE);
                    tvCaveat.setEllipsize(TextUtils.TruncateAt.END);
                    tvCaveat.setMaxEms(10);
                    tvCaveat.setText(bean.getContent());
                    tvCaveat.setText(Html.fromHtml("<u>"+bean.getContent()+"</u>"));
                    break;
                // The volunteer path only deletes here; it posts no ListenerEvent(22).
                case "24":
                    Log.d("SliUnlockFragment", "未读更新");  //更新的是同意申请助人的状态
                    if (infoVisi){
                        getPresenter().gnoticeDel(bean.getId()); // 删除消息   发送消息时带过来的数据，判断是不是调整红点类型的tag
                        infoVisi = false;
                    }
                    break;
            }
        }

    }

    //信息位置
    @Override
    public void posintionAdd() {
        String positionAdd = sliunlockImp .getPosintionAdd();
        if (TextUtils.isEmpty(positionAdd)) {
            tvAdd.setText("正在获取定位");
        } else {
            tvAdd.setText(positionAdd);
        }
    }

    @Override
    public double[] getLatLng() {
        double[] latLng = null;
        try {
            latLng = sliunlockImp.getLatLng();
        } catch (Exception e) {
            e.printStackTrace();
        }
            return latLng;
    }


    public void uploadLatitudeLongitude( double[] latLng){
        getPresenter().uploadLatitudeLongitude(latLng);
    }



    @Override
    public void onSlideUnlocked(boolean startThread) {
        if (startThread) {
            ThreadPoolUtil.runTaskInUIThread(new Runnable() {
                @Override
                public void run() {
                    //停止并不上次后台刷新的信息
                    getPresenter().offlineLocation();
                    getPresenter().stopOrderTimer();  //停止计时
                    getPresenter().stopUploadTimer();
                    Tool.commit(context, "type", false);
                }
            });
        } else {//创建线程刷新人数和位置信息
            ThreadPoolUtil.runTaskInUIThread(new Runnable() {
                @Override
                public void run() {
                    getPresenter().startOrderTime();  //开启计时
                    getPresenter().startUploadTime();
                    Tool.commit(context, "type", true);

                }
            });

        }
    }

    @Override
    public void seekHelpIng(RescueSituationBean1.DataBean.SeekHelpIngBean body) {
        tvCaveat.setVisibility(View.VISIBLE);
        tvCaveat.setEllipsize(TextUtils.TruncateAt.END);
        tvCaveat.setMaxEms(10);
    }

    @Override
    public void seekNullHelpIng() {
        //没有数据
    }

    /**
     * Delivered on the main thread, so it writes infoVisi on the same thread that reads it in the
     * render methods.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redVisiEvent(RedVisiEvent event) {
        Log.d("SliUnlockFragment", "event.infoVisi:" +event.infoVisi );
       infoVisi = event.infoVisi;
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.d("SliUnlockFragment","onStop");


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("SliUnlockFragment","onDestroy");
        getPresenter().stopOrderTimer();  //停止计时
        getPresenter().stopUploadTimer();
        EventBus.getDefault().unregister(this);

    }
}
