/*
 * Drives a volunteer screen by polling the server on two java.util.Timer schedules: the status
 * task posts message 1 every 5 s and the upload task posts message 2 every 30 s, both after a 1 s
 * delay. The handler turns those messages into requests on its own thread. Every request, whether
 * polled or called directly, goes through httpNetRequest, which tags it with a type string and
 * routes the reply to view callbacks. The context and view must be set by calling
 * SliUnlockPresenter before any timer starts or request returns, since the handler and the
 * callbacks read mView.
 */
package biz.minomex.emergency.fragment.volunteer.btm.sliunlock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.RescueSituationBean1;
import biz.minomex.emergency.fragment.volunteer.top.volassistance.bean.VolAssistanceBean;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;

import com.tencent.qcloud.tim.uikit.utils.TypeBean;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SliUnlockPresenter extends BasePresenterImpl<SliUnlockContract.View> implements SliUnlockContract.Presenter {
    private Context mContext;
    private SliUnlockContract.View mView;

    /**
     * Status polling pair; stopOrderTimer nulls both so the next start builds fresh ones, as a
     * cancelled Timer or TimerTask cannot be scheduled again.
     */
    private Timer timer = null;
    private TimerTask timerTask = null;
    /**
     * Held only while the two start methods create and schedule tasks; the stop methods change the
     * same fields without taking it.
     */
    private Lock lock = new ReentrantLock();
    //消息处理
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Timer tasks run on the Timer's background thread and only send a message, so the
            // requests are issued here, on the thread whose Looper the no-argument Handler bound
            // to when the presenter was built.
            switch (msg.what) {
                case 1://获取救援现状消息
                    rescueTyte();

                    //用户当前救援消息
                    currentSituation();
                    break;
                case 2://上传位置

                    // The view may return null, in which case the upload goes out with only
                    // userId.
                    uploadLatitudeLongitude(mView.getLatLng());
                    break;
            }
            super.handleMessage(msg);
        }

    };
    private Timer orderTimer = null;
    private TimerTask orderTimerTask = null;


    /**
     * Declared void, so this is an ordinary method, not a constructor: callers must invoke it
     * after construction, or mView stays null and the handler and callbacks throw
     * NullPointerException.
     */
    public void SliUnlockPresenter(Context mContext, SliUnlockContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void getObtainRescue() {
    }

    /**
     * 获取救援现状接口
     */
    private void rescueTyte() {
        // Polled every 5 s through message 1; the reply is parsed under the rescue tag into one of
        // two order shapes.
        String purl = APICommon.getApiWebUrl("seekHelp/rescue");
        LogUtil.e("SliUnlockPresenter", purl);
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("userId", AppApplication.USERID);
        httpNetRequest(purl, mHashMap, "rescue");
    }

    /**
     * 离线
     */
    @Override
    public void offlineLocation() {
        // Sends id and cid rather than userId; the reply is only logged.
        String purl = APICommon.getApiWebUrl("seekHelp/leave");
        LogUtil.e("SliUnlockPresenter", purl);
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("id", AppApplication.USERID);
        mHashMap.put("cid", AppApplication.CID);
        httpNetRequest(purl, mHashMap, "api_leave");
    }

    /**
     * 上传经纬度
     *
     * @param latLng
     */
    public void uploadLatitudeLongitude(double[] latLng) {
        String purl = APICommon.getApiWebUrl("seekHelp/synchro");
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("userId", AppApplication.USERID);
        // Index 0 is sent as latitude and index 1 as longitude, so a non-null array needs at least
        // two entries.
        if (latLng != null) {
            mHashMap.put("latitude", latLng[0]);
            mHashMap.put("longitude", latLng[1]);
        }
        httpNetRequest(purl, mHashMap, "synchro");
    }

    /**
     * 用户当前救援消息
     */
    private void currentSituation() {
        // The reply is handled under usersh, which chooses between seekHelpIng and
        // seekNullHelpIng.
        String purl = APICommon.getApiWebUrl("seekHelp/sh");
        LogUtil.e("SliUnlockPresenter", purl);
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("userId", AppApplication.USERID);
        mHashMap.put("cid", AppApplication.CID);
        httpNetRequest(purl, mHashMap, "usersh");
    }

    /**
     * 删除通知
     *
     * @param helpId
     */
    @Override
    public void gnoticeDel(String helpId) {
        // Keyed by helpId, unlike gnoticeDell, which sends a record id to a different endpoint;
        // both use the gnoticeDel tag.
        mView.showLoading();
        String purl = APICommon.getApiWebUrl("seekHelp/gnoticeDel");
        Log.d("SliUnlockPresenter", purl);
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("userId", AppApplication.USERID);
        mHashMap.put("helpId", helpId);
        httpNetRequest(purl, mHashMap, "gnoticeDel");
    }

    public void gnoticeDell(String id) {
        mView.showLoading();
        String purl = APICommon.getApiWebUrl("seekHelp/gnoticeDelId");
        LogUtil.d("SliUnlockPresenter", "删除通知：>>" + purl);
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("userId", AppApplication.USERID);
        mHashMap.put("id", id);
        LogUtil.d("SliUnlockPresenter", "id:" + id);
        // The gnoticeDel tag has no case in the success switch, so a successful delete only
        // triggers the posintionAdd call made for every reply.
        httpNetRequest(purl, mHashMap, "gnoticeDel");
    }

    /**
     * @param url
     * @param mHashMap
     * @param type     用以区分请求接口
     */
    private void httpNetRequest(String url, final HashMap<String, Object> mHashMap, final String type) {
        // Every request carries AppApplication.TOKEN; the caller's type string alone decides how
        // the reply is handled, and a tag with no case falls through the switch untouched.
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, mHashMap, new ApiCallBack() {
            @Override
            public void onSuccess(String result) {
                // Runs for every successful reply, before the type-specific handling.
                mView.posintionAdd();
                switch (type) {
                    case "api_leave":
                        LogUtil.d("SliUnlockPresenter", "离线:" + result);
                        break;
                    case "rescue":
                        // The reply is first read as a TypeBean; if parsing or orderCompletion
                        // throws, the same text is parsed again as a VolAssistanceBean and passed
                        // to orderVolCompletion instead. An exception from that second attempt is
                        // not caught here.
                        try {
                            LogUtil.d("SliUnlockPresenter", "志愿者状态1 result:" + result);
                            TypeBean order = GsonUtil.GsonToBean(result, TypeBean.class);
                            LogUtil.d("SliUnlockPresenter", "order:" + order);
                            if (order != null) {
                                LogUtil.d("SliUnlockPresenter", "获取用户状态onSuccess:1");
                                mView.orderCompletion(order.getData());
                            }
                        } catch (Exception e) {
                            LogUtil.d("SliUnlockPresenter", "志愿者状态2 result:" + result);
                            VolAssistanceBean orders = GsonUtil.GsonToBean(result, VolAssistanceBean.class);
                            LogUtil.d("SliUnlockPresenter", "order:" + orders);
                            if (orders != null) {
                                LogUtil.d("SliUnlockPresenter", "获取用户状态onSuccess:1");
                                mView.orderVolCompletion(orders.getData());
                            }
                        }
                        break;
                    case "usersh":
                        try {
                            RescueSituationBean1 beans = GsonUtil.GsonToBean(result, RescueSituationBean1.class);
                            // A null bean throws here and lands in the catch below. A reply with
                            // no data returns without calling the view, while data with no
                            // seekHelpIng calls seekNullHelpIng.
                            if (beans.getData() == null) {
                                return;
                            }
                            RescueSituationBean1.DataBean.SeekHelpIngBean homeBean1 = beans.getData().getSeekHelpIng();
                            if (beans.getData() == null || homeBean1 == null) {

                                mView.seekNullHelpIng();

                                return;
                            }
                            mView.seekHelpIng(homeBean1);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "synchro":
                        //上传经纬度
                        LogUtil.d("SliUnlockPresenter", "上传位置:" + result);
                        break;
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failure handling is the same for every tag: it only hides the loading indicator.
                mView.hideLoading();
            }
        });

    }

    /**
     * 救援现状轮询
     */
    public void startOrderTime() {
        // Calling again without stopOrderTimer reuses the already scheduled task, so
        // Timer.schedule throws IllegalStateException, which the catch prints, and the existing 1
        // s delay, 5 s period schedule carries on unchanged.
        if (timer == null) {
            timer = new Timer();
        }
        lock.lock();
        try {
            if (timerTask == null) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 1;

                        handler.sendMessage(message);
                    }
                };
            }

            if (timerTask != null && timer != null) {
                timer.schedule(timerTask, 1000, 5000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Cancelling stops future runs, but a message already posted to the handler is not removed and
     * still runs once.
     */
    public void stopOrderTimer() {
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
     * 上传位置(30s)
     */
    public void startUploadTime() {
        // Same pattern as startOrderTime, posting message 2 after 1 s and then every 30 s; a
        // repeat call without stopUploadTimer leaves the running schedule in place.
        if (orderTimer == null) {
            orderTimer = new Timer();
        }
        lock.lock();
        try {
            if (orderTimerTask == null) {
                orderTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 2;

                        handler.sendMessage(message);
                    }
                };
            }

            if (orderTimerTask != null && orderTimer != null) {
                orderTimer.schedule(orderTimerTask, 1000, 30000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Must run before startUploadTime can schedule again, because it nulls the cancelled task and
     * timer so fresh ones get built.
     */
    public void stopUploadTimer() {
        if (orderTimerTask != null) {
            orderTimerTask.cancel();
            orderTimerTask = null;
        }
        if (orderTimer != null) {
            orderTimer.cancel();
            orderTimer = null;
        }
    }
}
