/*
 * Drives the volunteer-assistance screen by requesting the user's volunteer state, help-order
 * details and periodic order status from the server, uploading the current position, and passing
 * parsed results to the view. Three Timer pairs run on Timer background threads and only post
 * Message codes to one Handler, which then calls the view and the request methods on the Handler's
 * thread. Every request goes through httpNetRequest, where a type string picks how the response
 * body is parsed and which view method receives it. The view must be set through
 * VolAssistancePresenter(view) before any timer fires or response arrives. Each start method must
 * be paired with its stop before it is called again.
 */
package biz.minomex.emergency.fragment.volunteer.top.volassistance;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.RescueSituationBean;
import biz.minomex.emergency.fragment.volunteer.top.volassistance.bean.OftenBean;
import biz.minomex.emergency.fragment.volunteer.top.volassistance.bean.VolAssistanceBean;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class VolAssistancePresenter extends BasePresenterImpl<VolAssistanceContract.View> implements VolAssistanceContract.Presenter {

    private String TAG = "VolAssistancePresenter";
    /**
     * Set only by VolAssistancePresenter(view) and read by the Handler and every response
     * callback, so it must be non-null before any of those run.
     */
    private VolAssistanceContract.View mView;
    //定时器工具类
    private Timer timer = null;
    /**
     * Each timer is paired with one task. A start method creates both lazily and the matching stop
     * method resets both to null, because a cancelled Timer or TimerTask cannot be scheduled
     * again.
     */
    private TimerTask timerTask = null;
    private Timer Rescuetimer = null;
    private TimerTask RescuetimerTask = null;
    /**
     * Shared by startDisRescueTime and startVDisRescueTime, so only one of the two can be running,
     * and either stop method cancels whichever one is active.
     */
    private Timer DisRescuetimer = null;
    private TimerTask DisRescuetimerTask = null;
    //主线程进行页面刷新
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // A Handler built with no Looper argument binds to the Looper of the thread that
        // constructs the presenter, so the view calls below run there and not on the Timer
        // threads.
        @Override
        public void handleMessage(Message msg) {
            // Codes come from the timer tasks: 2 carries the help-order id from startOrderTime, 3
            // comes from startDisRescueTime and 4 from startVDisRescueTime.
            switch (msg.what) {
                case 2:
                    String hepId = (String) msg.obj;
                    seekHelpOften(hepId);
                 break;
                case 3:
                    mView.UpdateLine();
                    // getLatLng must return at least two values, latitude then longitude, because
                    // uploadLatitudeLongitude reads s[0] and s[1].
                    uploadLatitudeLongitude(mView.getLatLng()); //修改经纬度
                    break;
                case  4:
                    mView.VDisRescue();
                    break;

            }

            super.handleMessage(msg);
        }
    };



    /**
     * An ordinary void method that shares the class name, not a constructor. It must be called
     * explicitly to store the view, and it immediately sends the volunteer-state request, whose
     * reply reaches orderCompletion.
     */
    public void VolAssistancePresenter(VolAssistanceContract.View view) {
        this.mView = view;
        rescueTyte();

    }
    //启动定时器  每隔5秒刷新当前救助单页面
    public  void  startOrderTime(String helpId){
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 2;
                    // The anonymous task captures helpId, so every tick queries the id given to
                    // the start call that created the task.
                    msg.obj=helpId;
                    handler.sendMessage(msg);
                }
            };
        }
        // With a 1000 ms delay and a 5000 ms period, ticks fall at 1 s, 6 s, 11 s and so on.
        // Calling start again before stopOrderTimer reuses the already scheduled task, and
        // Timer.schedule throws IllegalStateException for that.
        if (timerTask != null && timer != null) {
            timer.schedule(timerTask, 1000, 5 * 1000);//1秒后启动,每隔5秒执行一次
        }
    }
    //退出
    public  void  stopOrderTimer(){
        // 停止定时器
        if (timerTask != null) {
            // Nulling both objects after cancelling lets the next start build a fresh Timer and
            // task. Messages already posted to the handler are not removed, so one late tick can
            // still arrive.
            timerTask.cancel();
            timerTask = null;
        }

        // 停止定时器
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void startRescueTime(){
        if (Rescuetimer == null) {
            Rescuetimer = new Timer();
        }
        if (RescuetimerTask == null) {
            RescuetimerTask = new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            };
        }
        if (RescuetimerTask != null && Rescuetimer != null) {
            // Same 1 s delay and 5 s period as the order timer, and each tick posts message code
            // 1.
            Rescuetimer.schedule(RescuetimerTask, 1000, 5 * 1000);//1秒后启动,每隔5秒执行一次
        }
    }
    //取消定时
    public void stopRescueTimer(){
        // 停止定时器
        if (RescuetimerTask != null) {
            RescuetimerTask.cancel();
            RescuetimerTask = null;
        }

        // 停止定时器
        if (Rescuetimer != null) {
            Rescuetimer.cancel();
            Rescuetimer = null;
        }
    }

    //定时更新路线并上传经纬度
    public   void  startDisRescueTime(){
        if (DisRescuetimer == null) {
            DisRescuetimer = new Timer();
        }
        if (DisRescuetimerTask == null) {
            DisRescuetimerTask = new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 3;
                    handler.sendMessage(msg);
                }
            };
        }
        if (DisRescuetimerTask != null && DisRescuetimer != null) {
            // Ticks at 1 s, 31 s, 61 s and so on, each posting code 3, which redraws the route and
            // uploads the current position.
            DisRescuetimer.schedule(DisRescuetimerTask, 1000, 30 * 1000);//1秒后启动,每隔30秒执行一次
        }
    }
    //取消定时
    public void  stopDisRescueTimer(){
        // 停止定时器
        if (DisRescuetimerTask != null) {
            DisRescuetimerTask.cancel();
            DisRescuetimerTask = null;
        }
        // 停止定时器
        if (DisRescuetimer != null) {
            DisRescuetimer.cancel();
            DisRescuetimer = null;
        }
    }

    /**
     * Uses the same timer and task fields as startDisRescueTime but posts code 4. If the other
     * method's task is still set, it is not replaced, so call a stop method first.
     */
    public   void  startVDisRescueTime(){
        if (DisRescuetimer == null) {
            DisRescuetimer = new Timer();
        }
        if (DisRescuetimerTask == null) {
            DisRescuetimerTask = new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 4;
                    handler.sendMessage(msg);
                }
            };
        }
        if (DisRescuetimerTask != null && DisRescuetimer != null) {
            DisRescuetimer.schedule(DisRescuetimerTask, 1000, 30 * 1000);//1秒后启动,每隔30秒执行一次
        }
    }

    /**
     * Same effect as stopDisRescueTimer, since both clear the shared DisRescue fields.
     */
    public void  stopVDisRescueTimer(){
        // 停止定时器
        if (DisRescuetimerTask != null) {
            DisRescuetimerTask.cancel();
            DisRescuetimerTask = null;
        }
        // 停止定时器
        if (DisRescuetimer != null) {
            DisRescuetimer.cancel();
            DisRescuetimer = null;
        }
    }




    /**
     * 查看救助单情况
     * @param heipId 救助单号
     */
    @Override
    public void rescueSituation(String heipId) {
        // Sends the order id and the current user id, and the reply is handled in the "HEIP"
        // branch.
        String url = APICommon.getApiWebUrl("seekHelp/heip");//查看救助单情况接口
        LogUtil.e(TAG, url);
        HashMap hashMap = new HashMap();
        hashMap.put("heipId", heipId);
        hashMap.put("userId", AppApplication.USERID);
        httpNetRequest(url,hashMap,"HEIP");
    }

    /**
     * 监听此时刻当前救助单情况
     * @param heipId 救助单号
     */
    @Override
    public void seekHelpOften(String heipId) {
        // Called from the handler on every order-timer tick, and the reply is handled in the
        // "often" branch.
        String url = APICommon.getApiWebUrl("seekHelp/often");//监听此时刻当前救助单情况
        LogUtil.e(TAG, url);
        LogUtil.d(TAG,"heipId:"+heipId);
        HashMap hashMap = new HashMap();
        hashMap.put("heipId", heipId);
        hashMap.put("userId", AppApplication.USERID);
        httpNetRequest(url,hashMap,"often");
    }

    /**
     * 我要做志愿者
     */
    public void rescueTyte() {
        // Sends only the user id, and the reply is handled in the "rescue" branch.
        String url = APICommon.getApiWebUrl("seekHelp/rescue");
        LogUtil.e(TAG, url);
        HashMap hashMap = new HashMap();
        hashMap.put("userId", AppApplication.USERID);
        httpNetRequest(url,hashMap,"rescue");
    }

    /**
     * 上传经纬度
     * @param s
     */
    public void uploadLatitudeLongitude(double[] s) {
        String url = APICommon.getApiWebUrl("seekHelp/synchro");
        LogUtil.e("SliUnlockPresenter", url);
        LogUtil.d("SliUnlockPresenter", "经度--latitude:" + s[0]);
        LogUtil.d("SliUnlockPresenter", "纬度--longitude:" + s[1]);
        HashMap hashMap = new HashMap();
        hashMap.put("userId", AppApplication.USERID);
        // The coordinates are autoboxed to Double, so the map holds numbers rather than strings.
        hashMap.put("latitude",s[0]);
        hashMap.put("longitude",s[1]);
        httpNetRequest(url,hashMap,"synchro");

    }


    /**
     * 网络请求-粘连 HttpUtil
     * @param url
     * @param hashMap
     * @param type
     */
    private void httpNetRequest(String url, HashMap hashMap, String type) {
        // The token is read from AppApplication at call time, so each request uses the current
        // value. Both callbacks hide the loading indicator first, and failure only shows the error
        // text.
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, hashMap, new ApiCallBack() {

            @Override
            public void onFailure(String error) {
                mView.hideLoading();
                mView.showError(error);
            }

            @Override
            public void onSuccess(String result) {
                mView.hideLoading();
                // type is captured from the enclosing call, so each callback knows which request
                // it answers even when several are in flight.
                switch (type){
                    case "rescue"://我要做志愿者，改状态
                        LogUtil.d("VolAssistancePresenter", "result:" + result);
                        VolAssistanceBean order = GsonUtil.GsonToBean(result, VolAssistanceBean.class);
                        LogUtil.d("VolAssistancePresenter", "order:" + order);
                        // A null parse result is skipped and the view is left unchanged.
                        if (order != null) {
                            LogUtil.d("VolAssistancePresenter", "获取用户状态onSuccess:1");
                            mView.orderCompletion(order.getData());
                        }
                        break;
                    case "often"://监听此时刻当前救助单情况
                        LogUtil.d(TAG, "及预计救助人数:" + result);
                        // Any exception here, including a parse failure or a null oftenBean
                        // reaching toString, sends the view to dateView. A non-null bean with null
                        // data does nothing.
                        try {
                            OftenBean oftenBean = GsonUtil.GsonToBean(result, OftenBean.class);
                            LogUtil.d(TAG, "OftenBean:" + oftenBean.toString());
                            if (oftenBean.getData()!= null){
                                mView.oftenCompletion(oftenBean.getData());
                            }
                        }catch (Exception e){
                            mView.dateView();
                        }

                        break;
                    case "HEIP"://救助单详情
                        LogUtil.d(TAG,"查看当前救助情况onSuccess:"+result);
                        RescueSituationBean rbean = GsonUtil.GsonToBean(result, RescueSituationBean.class);
                        LogUtil.d("VolAssistancePresenter", "Rbean:" + rbean);
                        // A finished or unknown order is recognised only by this exact error text.
                        // Any other error value, including null, falls through to the data branch.
                        if ("单号已完成或不存在".equals(rbean.getError())) {
                            mView.rescueSituationError(rbean.getError());
                        }else {
                            // getData is serialised back to JSON and parsed again as DataBean,
                            // which turns whatever type getData returns into the typed bean the
                            // view expects.
                            String str = GsonUtil.GsonString(rbean.getData());
                            RescueSituationBean.DataBean dataBean1 = GsonUtil.GsonToBean(str, RescueSituationBean.DataBean.class);
                            mView.rescueSituation(dataBean1);
                        }
                        break;

                    case "gnoticeDel"://删除通知
                        LogUtil.d(TAG, "删除通知"+result);

                        break;
                }

            }
        });

    }
}
