/*
 * Creates a help request and then polls its status every five seconds, forwarding parsed results
 * to a DialogWaitingContract.View. startTime schedules a TimerTask that carries the help id in a
 * Message to a Handler, and the Handler calls rescueSituation with that id. Both requests go
 * through httpNetRequest, whose type tag ("ADD" or "HEIP") selects the parsing. The view is stored
 * by the void DialogWaitingPresenter(View, Context) method, which must run before any request. The
 * view stops polling through stopTimer.
 */
package biz.minomex.emergency.fragment.helper.top.dialogwaiting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.common.Constants;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.AddBean;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.RescueSituationBean;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class DialogWaitingPresenter extends BasePresenterImpl<DialogWaitingContract.View> implements DialogWaitingContract.Presenter {
    /**
     * Set only by the void method DialogWaitingPresenter(View, Context), which is not a
     * constructor, so this stays null until that method is called.
     */
    private DialogWaitingContract.View mView;
    private Context mContext;
    private String TAG = "DialogWaitingPresenter";
    private Timer timer = null;
    private TimerTask timerTask = null;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String helpId = (String) msg.obj;
            rescueSituation(helpId);
            super.handleMessage(msg);
        }
    };
    public void DialogWaitingPresenter(DialogWaitingContract.View mView,Context mContext){
        this.mView = mView;
        this.mContext = mContext;
    }

    /**
     * The first poll comes after 1000 ms and then one every 5000 ms. helpId is fixed when the task
     * is built, and scheduling an already scheduled task throws IllegalStateException, so polling
     * a different id needs stopTimer first.
     */
    public void startTime(final String helpId) {
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    // Each tick sends a new Message carrying the same helpId captured above.
                    message.obj = helpId;
                    handler.sendMessage(message);
                }
            };
        }
        if (timerTask != null && timer != null)
            timer.schedule(timerTask, 1000, 5000);
    }

    /**
     * Cancels and sets both fields to null so a later startTime can build and schedule a new timer
     * and task.
     */
    public void stopTimer() {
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
     * 马上呼叫
     */
    @Override
    public void callHelpAway(String type,double[] latLong) {
        // The loading indicator shown here is hidden in either callback branch. latLong needs at
        // least two elements, with index 0 as latitude and index 1 as longitude.
        mView.showLoading();
        String url = APICommon.getApiWebUrl("seekHelp/add");
        LogUtil.e("DialogWaitingPresenter", url);

        HashMap<String, Object> params = new HashMap<>();
        params.put("mobileId", AppApplication.USERID);
        params.put("type", type);
        // Sends the constant 0 under the key Constants.OTHER.
        params.put(Constants.OTHER, 0);
        params.put("latitude",latLong[0]);
        params.put("longitude",latLong[1]);
        httpNetRequest(url, params, "ADD");

    }

    /**
     * 当前搜救
     */
    @Override
    public void rescueSituation(String aResult) {
        // Sends the help id as "heipId" along with the user id. It shows no loading indicator, but
        // the callback still calls hideLoading.
        String url = APICommon.getApiWebUrl("seekHelp/heip");
        LogUtil.e("DialogWaitingPresenter", url);

        HashMap<String, Object> params = new HashMap<>();
        params.put("heipId", aResult);
        params.put("userId", AppApplication.USERID);
        httpNetRequest(url, params, "HEIP");
    }

    private void httpNetRequest(String url, HashMap hashMap, final String type) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, hashMap, new ApiCallBack() {
            @Override
            public void onFailure(String message) {
                mView.hideLoading();

                mView.showError(message);
            }

            @Override
            public void onSuccess(String response) {
                // Runs for both types before parsing, so the loading indicator closes even when
                // parsing below throws.
                mView.hideLoading();
                LogUtil.d(TAG, type + "-->:" + response);
                switch (type) {
                    //马上求救
                    case "ADD":
                        LogUtil.d(TAG, "马上呼救onSuccess:" + response);
                        AddBean addBean = GsonUtil.GsonToBean(response, AddBean.class);
                        mView.showAddData(addBean.getData());

                        break;
                    //搜救
                    case "HEIP":
                        LogUtil.d(TAG, "查看当前救助情况onSuccess:" + response);
                        RescueSituationBean situationBean = GsonUtil.GsonToBean(response, RescueSituationBean.class);
                        LogUtil.d("DialogWaitingPresenter","Rbean:"+situationBean);

                        // equals is called on the literals, so a null error goes to the else
                        // branch. Either of the two fixed messages ends the request through
                        // rescueSituationError, which stops the timer.
                        if(("单号已完成或不存在").equals(situationBean.getError())||("求救已完成").equals(situationBean.getError())){
                            mView.rescueSituationError(situationBean.getError());
                        }else {
                            // data is turned back into JSON and parsed as DataBean, so the view
                            // always gets a typed bean.
                            RescueSituationBean.DataBean aResult = GsonUtil.GsonToBean(GsonUtil.GsonString(situationBean.getData()), RescueSituationBean.DataBean.class);
                            mView.rescueSituation(aResult);
                        }
                        break;
                }


            }
        });
    }

}
