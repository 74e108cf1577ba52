/*
 * Sends the requests for a volunteer's help-request screen and passes the parsed results back to
 * the view. Every request goes through httpNetRequest, whose type tag picks how onSuccess handles
 * the reply. startRescueTime starts a Timer that posts to a Handler every five seconds, and the
 * Handler then fetches the rescue status. The timer fields belong to startRescueTime and
 * stopRescueTimer. mView has to be set through AsksHelpPresenter(view) before any request, because
 * every path and callback dereferences it.
 */
package biz.minomex.emergency.fragment.volunteer.btm.askshelp;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.common.Constants;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.RescueSituationBean;
import biz.minomex.emergency.fragment.volunteer.btm.sliunlock.model.TypeBeanA;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;

import com.tencent.qcloud.tim.uikit.utils.TypeBean;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class AsksHelpPresenter extends BasePresenterImpl<AsksHelpContract.View> implements AsksHelpContract.Presenter {
    private AsksHelpContract.View mView;
    private Timer Rescuetimer = null;
    private TimerTask RescuetimerTask = null;

    /**
     * Stores the view that all requests and reply callbacks use. This is a method, so it has to be
     * called explicitly.
     */
    public void AsksHelpPresenter(AsksHelpContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void gnoticeDel(String helpId) {
        mView.showLoading();
        // getApiWebUrl turns the endpoint path into a full request URL. The reply is routed by the
        // tag "gnoticeDel".
        String url = APICommon.getApiWebUrl("seekHelp/gnoticeDel");
        Log.d("AsksHelpPresenter", "gnoticeDel:"+url);
        Log.d("AsksHelpPresenter", "gnoticeDel:"+ AppApplication.USERID);
        Log.d("AsksHelpPresenter", "gnoticeDel:"+helpId);
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", AppApplication.USERID);
        map.put("helpId", helpId);
        httpNetRequest(url, map, "gnoticeDel");
    }

    /**
     * 判断救援状态
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the Looper of the thread that built the presenter, so each timer tick makes
            // its status request there and not on the Timer thread.
            rescueTyte();
            super.handleMessage(msg);
        }
    };

    @Override
    public void volunteerResponse(String helpId, String assistId) {
        mView.showLoading();
        String url = APICommon.getApiWebUrl("seekHelp/response");
        LogUtil.e("AsksHelpPresenter", "url:" + url);
        LogUtil.e("AsksHelpPresenter", "heipId:" + helpId);
        LogUtil.e("AsksHelpPresenter", "assistId:" + assistId);

        HashMap<String, String> map = new HashMap<>();
        // The server receives the help id under the key heipId, spelled as written here.
        map.put("heipId", helpId);
        // A null or empty assistId is sent as an empty string, so the key is always present in the
        // map.
        map.put(Constants.ASSIST, TextUtils.isEmpty(assistId) ? "" : assistId);
        map.put("userId", AppApplication.USERID);
        httpNetRequest(url, map, "response");
    }

    public void startRescueTime() {
        if (Rescuetimer == null) {
            Rescuetimer = new Timer();
        }
        if (RescuetimerTask == null) {
            RescuetimerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    // The task runs on the Timer's own thread. It only posts a message and leaves
                    // the request itself to the handler.
                    handler.sendMessage(message);
                }
            };
        }
        if (RescuetimerTask != null && Rescuetimer != null) {
            // The first status poll happens after 1000 ms, and later polls repeat every 5000 ms
            // until stopRescueTimer.
            Rescuetimer.schedule(RescuetimerTask, 1000, 5000);
        }
    }

    /**
     * Both fields are nulled after cancel because a cancelled Timer or TimerTask cannot be
     * scheduled again. The next startRescueTime then builds new ones.
     */
    public void stopRescueTimer() {
        if (RescuetimerTask != null) {
            RescuetimerTask.cancel();
            RescuetimerTask = null;
        }

        if (Rescuetimer != null) {
            Rescuetimer.cancel();
            Rescuetimer = null;
        }
    }

    /**
     * Sends only the user id. The reply is handled under the tag "rescue".
     */
    private void rescueTyte() {
        String URL = APICommon.getApiWebUrl("seekHelp/rescue");
        LogUtil.e("AsksHelpPresenter", URL);
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", AppApplication.USERID);
        httpNetRequest(URL, map, "rescue");
    }

    /**
     * Every request carries AppApplication.TOKEN. On failure, loading is hidden and the message is
     * shown, whatever the type. Timer polls also call hideLoading even though they never showed
     * it.
     */
    private void httpNetRequest(String url, HashMap map, String type) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, map, new ApiCallBack() {
            @Override
            public void onFailure(String message) {
                mView.hideLoading();
                mView.showError(message);
            }

            @Override
            public void onSuccess(String response) {
                mView.hideLoading();
                // The type tag comes from the caller. An unknown tag does nothing after
                // hideLoading.
                switch (type) {
                    case "rescue":
                        LogUtil.d("AsksHelpPresenter", "result:" + response);
                        // The reply is first read as a TypeBean. Any exception falls back to
                        // TypeBeanA and orderCompletionA, and that includes the toString at the
                        // next line when the parse gives null.
                        try {
                            TypeBean order = GsonUtil.GsonToBean(response, TypeBean.class);
                            LogUtil.d("AsksHelpPresenter", "order:" + order.toString());
                            if (null != order) {
                                LogUtil.d("AsksHelpPresenter", "获取用户状态onSuccess:" + 1);
                                mView.orderCompletion(order.getData());
                            }
                        } catch (Exception e) {
                            TypeBeanA order = GsonUtil.GsonToBean(response, TypeBeanA.class);
                            if (null != order.getData()) {
                                mView.orderCompletionA(order.getData());
                            }
                        }
                        break;

                    case "response":
                        LogUtil.d("AsksHelpPresenter", "志愿者响应 前往救助" + response);
                        RescueSituationBean order1 = GsonUtil.GsonToBean(response, RescueSituationBean.class);
                        LogUtil.d("AsksHelpPresenter", order1.toString());
                        try {
                            // A non-empty error goes to currentSalvageError and stops there. No
                            // group id is read in that case.
                            if(!TextUtils.isEmpty(order1.getError())){
                                mView.currentSalvageError(order1.getError());
                                return;
                            }

                            // getData is written back to JSON and parsed as DataBean, so whatever
                            // object it returns becomes a typed bean with groupId.
                            RescueSituationBean.DataBean data = GsonUtil.GsonToBean(GsonUtil.GsonString(order1.getData()), RescueSituationBean.DataBean.class);
                            mView.currentSalvage(data.getGroupId());
                        } catch (Exception e) {
                            // If the block above throws, this runs the same conversion once more
                            // outside any try.
                            RescueSituationBean.DataBean data = GsonUtil.GsonToBean(GsonUtil.GsonString(order1.getData()), RescueSituationBean.DataBean.class);

                            mView.currentSalvage(data.getGroupId());
                        }
                        break;

                    case "gnoticeDel":
                        mView.gnoticeDel();
                        break;
                }
            }
        });
    }
}
