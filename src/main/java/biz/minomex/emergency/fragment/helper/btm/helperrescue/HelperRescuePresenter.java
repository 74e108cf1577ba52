/*
 * Polls the server for a help order's expected rescuer count, and can also fetch the order's
 * current situation or delete its progress record, passing parsed results to a view. startTime
 * schedules a TimerTask that posts the order id to a Handler every five seconds, and the Handler
 * calls seekHelpOften, so each request is issued from the Handler's thread. stopTimer cancels and
 * discards both, so the next startTime builds fresh ones. All three requests go through
 * httpNetRequest, whose type tag chooses how the response is parsed and which view method receives
 * it.
 */
package biz.minomex.emergency.fragment.helper.btm.helperrescue;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.RescueSituationBean;
import biz.minomex.emergency.fragment.volunteer.top.volassistance.bean.OftenBean;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class HelperRescuePresenter extends BasePresenterImpl<HelperRescueContract.View> implements HelperRescueContract.Presenter {

    private String TAG = "HelperRescuePresenter";
    /**
     * Set only by the HelperRescuePresenter method below, which is a plain void method and not a
     * constructor, so it must be called before any request or every callback would dereference a
     * null mView.
     */
    private HelperRescueContract.View mView;

    public void HelperRescuePresenter(HelperRescueContract.View view) {
        mView = view;
    }
    /**
     * Both are null while no polling is active; stopTimer resets them to null because a cancelled
     * Timer or TimerTask cannot be scheduled again.
     */
    private Timer timer = null;
    private TimerTask timerTask = null;
    /**
     * 计时请求接口
     *
     * @param helpId 单号id
     */
    public void startTime(final String helpId) {
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread, so it only hands the id to the
                    // Handler instead of issuing the request itself.
                    Message message = new Message();
                    message.obj = helpId;
                    handler.sendMessage(message);
                }
            };
        }
        if (timerTask != null && timer != null) {
            // First tick after 1000 ms, then every 5000 ms: for example at 1 s, 6 s and 11 s after
            // the call, each sending the same helpId.
            timer.schedule(timerTask, 1000, 5000);// 延时以调用timerTask方法
        }
    }

    public void stopTimer() {
        if (timerTask != null){
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String id = (String) msg.obj;
            seekHelpOften(id);
            super.handleMessage(msg);
        }
    };


    /**
     * 查看当前求助情况
     */
    @Override
    public void rescueSituation(String id) {
        String url = APICommon.getApiWebUrl("seekHelp/heip");
        LogUtil.e("HelperRescuePresenter", url);

        HashMap<String, String> params = new HashMap<>();
        params.put("heipId", id);
        params.put("userId", AppApplication.USERID);

        httpNetRequest(url, params, "HEIP");
    }

    /**
     * 已预计救助人数接口
     */
    @Override
    public void seekHelpOften(String id) {
        String url = APICommon.getApiWebUrl("seekHelp/often");
        LogUtil.e("HelperRescuePresenter", url);
        LogUtil.d(TAG,"heipId:"+id);

        HashMap<String, String> params = new HashMap<>();
        params.put("heipId", id);
        params.put("userId", AppApplication.USERID);

        httpNetRequest(url, params, "often");
    }


    /**
     * 删除进度单接口
     *
     * @param id 单号id
     */
    public void gnoticeDel(String id) {
        // Only this request shows the loading indicator; every response path hides it again.
        mView.showLoading();
        String url = APICommon.getApiWebUrl("seekHelp/gnoticeDel");
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", AppApplication.USERID);
        params.put("helpId", id);
        httpNetRequest(url, params, "gnoticeDel");
    }

    /**
     * 封装接口
     *
     * @param url    请求地址
     * @param params 参数
     */
    private void httpNetRequest(String url, HashMap params, final String type) {
        // The type tag selects the parsing branch; failure and success both hide the loading
        // indicator first, and a tag matching no case does nothing more.
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, params, new ApiCallBack() {
            @Override
            public void onFailure(String errorMsg) {
                mView.hideLoading();
                mView.showError(errorMsg);
            }

            @Override
            public void onSuccess(String resultsString) {
                mView.hideLoading();
                LogUtil.d("HelperRescuePresenter", type + "-->:" + resultsString);
                switch (type) {
                    case "HEIP":
                        LogUtil.d(TAG,"查看当前救助情况onSuccess:" + resultsString);
                        RescueSituationBean bean = GsonUtil.GsonToBean(resultsString, RescueSituationBean.class);
                        // A finished or missing order is reported through this exact error text;
                        // any other error value falls through to parsing data.
                        if ("单号已完成或不存在".equals(bean.getError())) {
                            mView.rescueSituationError(bean.getError());
                        } else {
                            // data is serialized back to JSON and parsed again so the view
                            // receives a typed DataBean.
                            RescueSituationBean.DataBean dataBean = GsonUtil.GsonToBean(GsonUtil.GsonString(bean.getData()), RescueSituationBean.DataBean.class);
                            mView.rescueSituation(dataBean);
                        }
                        break;
                    case "often":
                        LogUtil.d("HelperRescuePresenter", "及预计救助人数:" + resultsString);
                        OftenBean oftenBean = GsonUtil.GsonToBean(resultsString, OftenBean.class);
                        LogUtil.d("HelperRescuePresenter", "OftenBean:"+oftenBean.toString());
                        // When data is null the view is not notified, so a polling tick with no
                        // data leaves the view unchanged.
                        if (oftenBean.getData() != null) {
                            mView.oftenCompletion(oftenBean.getData());
                        }
                        break;
                    case "gnoticeDel":
                        mView.gnoticedel();
                        break;
                }
            }
        });
    }
}
