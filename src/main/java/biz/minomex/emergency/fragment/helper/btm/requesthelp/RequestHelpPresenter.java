/*
 * Polls the help-request status on a timer and sends the other seek-help requests, reporting each
 * result to a RequestHelpContract.View. startUploadTime sets up a java.util.Timer that posts an
 * empty Message to a Handler every few seconds, and the Handler calls currentSituation. Every
 * request goes through httpNetRequest with a type tag, and that tag picks the success branch. The
 * view is stored by the RequestHelpPresenter(View) method, so that method must run before any
 * request or callback uses mView. The timer and task fields are shared by the start and stop
 * methods and are rebuilt after each stop.
 */
package biz.minomex.emergency.fragment.helper.btm.requesthelp;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.RescueBean1;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.RescueSituationBean;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.RescueSituationBean1;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RequestHelpPresenter extends BasePresenterImpl<RequestHelpContract.View> implements RequestHelpContract.Presenter{
    /**
     * Set only by the void method RequestHelpPresenter(View), which is an ordinary method and not
     * a constructor, so this stays null until that method is called.
     */
    private RequestHelpContract.View mView;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            currentSituation();
            super.handleMessage(msg);
        }
    };
    private Timer orderTimer = null;
    private TimerTask orderTimerTask = null;
    public void RequestHelpPresenter(RequestHelpContract.View mView){
        this.mView = mView;
    }

    /**
     * The first tick comes after 1000 ms and then one every 5000 ms (fixed delay), and each tick
     * calls currentSituation. java.util.Timer throws IllegalStateException when a task is
     * scheduled a second time, so a second start needs stopUploadTimer in between.
     */
    public void startUploadTime(){
        if (orderTimer == null) {
            orderTimer = new Timer();
        }
        if (orderTimerTask == null) {
            orderTimerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    handler.sendMessage(message);
                }
            };
        }

        if (orderTimerTask != null && orderTimer != null)
            orderTimer.schedule(orderTimerTask, 1000, 5000);

    }

    /**
     * Both fields are cancelled and set to null so the next startUploadTime builds new ones,
     * because a cancelled Timer or TimerTask cannot be scheduled again.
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

    @Override
    public void currentSituation() {
        String url = APICommon.getApiWebUrl("seekHelp/sh");
        LogUtil.e("RequestHelpPresenter", url);
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", AppApplication.USERID);
        params.put("cid", AppApplication.CID);
        httpNetRequest(url, params, "usersh");
    }

    /**
     * latLong needs at least two elements: index 0 is sent as latitude and index 1 as longitude.
     * The "synchro" tag has no case in the switch, so a success only hides loading and calls
     * getPositionAdd.
     */
    public void uploadLatitudeLongitude(double[] latLong){
        String url = APICommon.getApiWebUrl("seekHelp/synchro");
        LogUtil.e("RequestHelpPresenter",url);
        LogUtil.d("RequestHelpPresenter","经度--latitude:"+latLong[0]);
        LogUtil.d("RequestHelpPresenter","纬度--longitude:"+latLong[1]);
        HashMap<String,Object> params = new HashMap<>();
        params.put("userId",AppApplication.USERID);
        params.put("latitude",latLong[0]);
        params.put("longitude",latLong[1]);
        httpNetRequest(url,params,"synchro");
    }

    public void gnoticeDel(String notyfyId) {
        mView.showLoading();
        String url = APICommon.getApiWebUrl("seekHelp/gnoticeDelId");
        LogUtil.d("MainPresenter","删除通知：>>"+url);
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", AppApplication.USERID);
        params.put("id", notyfyId);
        LogUtil.d("MainPresenter", "id:"+notyfyId);
        // The server's reply is only logged, so the view learns the outcome only through
        // hideLoading or showError.
        httpNetRequest(url, params, "gnoticeDel");
    }

    @Override
    public void upRole() {
        mView.showLoading();
        String url = APICommon.getApiWebUrl("seekHelp/upRole");
        HashMap<String, Object> params = new HashMap<>();
        // This request sends the user id under the key "id", while the other requests here send it
        // as "userId".
        params.put("id", AppApplication.USERID);
        httpNetRequest(url, params, "upRole");
    }

    /**
     * The session token and the parameters go to HttpUtil, and type is captured in the callback to
     * choose the success branch. Both outcomes call hideLoading first, which matches the
     * showLoading that gnoticeDel and upRole make.
     */
    private void httpNetRequest(String url,HashMap hashMap,final String type){
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, hashMap, new ApiCallBack() {
            @Override
            public void onFailure(String message) {
                mView.hideLoading();

                mView.showError(message);
            }

            @Override
            public void onSuccess(String response) {
                mView.hideLoading();
                LogUtil.d("用户当前救助情况用户当前救助情况","用户当前救助情况:"+response);
                // Called on every success, whatever the type tag, before the switch.
                mView.getPositionAdd();
                switch (type) {
                    case "upRole":
                        Log.d("RequestHelpPresenter", "成为志愿者：" + response);
                        break;
                    case "usersh":
                        try {
                            // If data is null, neither userSHSituation nor shehe is called. If
                            // seekHelpIng is missing, the first getter throws, and the catch below
                            // takes the list form.
                            RescueSituationBean1 bean = GsonUtil.GsonToBean(response, RescueSituationBean1.class);
                            if (bean.getData() != null) {
                                RescueSituationBean1.DataBean.SeekHelpIngBean seekHelpIng = bean.getData().getSeekHelpIng();
                                // Copies the nested seekHelpIng fields one by one into the flat
                                // RescueSituationBean.DataBean that userSHSituation takes, so a
                                // field added to either bean must also be copied here.
                                RescueSituationBean.DataBean ll = new RescueSituationBean.DataBean();
                                ll.setSeekHelp(seekHelpIng.getSeekHelp());
                                ll.setGroupId(seekHelpIng.getGroupId());
                                ll.setLatitude(seekHelpIng.getLatitude());
                                ll.setType(seekHelpIng.getType());
                                ll.setNearby(seekHelpIng.getNearby());
                                ll.setTUser(seekHelpIng.getTUser());
                                ll.setUSet(seekHelpIng.getUSet());
                                ll.setMobileId(seekHelpIng.getMobileId());
                                ll.setPhone(seekHelpIng.getPhone());
                                ll.setId(seekHelpIng.getId());
                                ll.setLongitude(seekHelpIng.getLongitude());
                                ll.setStatus(seekHelpIng.getStatus());
                                mView.userSHSituation(ll);
                                Log.d("---->", "onSuccess1: ");
                            }
                        } catch (Exception e) {
                            // Response without a running seek-help: parse it as the list form instead
                            RescueBean1 rescueBean1 = GsonUtil.GsonToBean(response, RescueBean1.class);
                            // The ts list is passed to the view unchanged, including when it is
                            // empty.
                            List<RescueBean1.DataBean.TsBean> mList = rescueBean1.getData().getTs();
                            mView.shehe(mList);
                            Log.d("---->", "onSuccess2: ");
                        }
                        break;
                    case "gnoticeDel":
                        LogUtil.d("RequestHelpPresenter", response);
                        break;
                }

            }
        });
    }
}
