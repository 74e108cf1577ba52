/*
 * Backs the phone-change screen. getPhoneCode asks the server for a code for one number, and
 * getPhoneNew submits number, code and the stored user id. Both start a 60-second countdown on the
 * shared ThreadPoolUtil handler before the request goes out. Replies arrive in one callback, where
 * a type string picks how the body is parsed. The view is set by the CellPhonePresenter method,
 * not a constructor, so it must run before any request or text change.
 */
package biz.minomex.emergency.fragment.Modif.btm.cellphone;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;
import biz.minomex.emergency.util.thread.ThreadPoolUtil;

import java.util.HashMap;

public class CellPhonePresenter extends BasePresenterImpl<CellPhoneContract.View> implements CellPhoneContract.Presenter {
    private static final String TAG = "CellPhonePresenter";
    private CellPhoneContract.View mView;
    private int mCountTime;
    private Runnable mCountRunnable;

    public void CellPhonePresenter(CellPhoneContract.View mView) {
        this.mView = mView;
    }



    @Override
    public void getPhoneCode(String phone) {
        // Starting before the request means the button counts down even while the call is still
        // pending.
        onCountDown();
        mView.showLoading();
        String url = APICommon.getApiWebUrl("getExitPhoneCode");
        LogUtil.e(TAG, url);
        LogUtil.e(TAG, "phone:" + phone);
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        httpNetRequest(url, map, "code_");
    }

    @Override
    public void getPhoneNew(String phone, String code) {
        onCountDown();
        mView.showLoading();
        String url = APICommon.getApiWebUrl("seekHelp/newPhone");
        LogUtil.e(TAG, url);
        LogUtil.e(TAG, "phone:" + phone);
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("userId", AppApplication.USERID);
        httpNetRequest(url, map, "_phone");
    }
    /**
     * type picks how onSuccess parses the reply and must match a case below; a failure shows the
     * error and ends the countdown on its next tick.
     */
    private void httpNetRequest(String url, HashMap hashMap, final String type) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, hashMap, new ApiCallBack() {
            @Override
            public void onFailure(String e) {
                Log.d(TAG, e);
                mView.hideLoading();
                mView.showError(e);
                mCountTime = 0;
            }

            @Override
            public void onSuccess(String result) {
                mView.hideLoading();
                Log.d(TAG, "onSuccess:" + result);
                switch (type) {
                    case "code_":
                        PhoneCodeBean codeBean = GsonUtil.GsonToBean(result, PhoneCodeBean.class);
                        // The code reply carries its code as text, so only the exact string 100
                        // counts as success. Anything else shows the detail and leaves the
                        // countdown running.
                        if (!codeBean.getCode().equals("100")) mView.showError(codeBean.getDetail());
                        break;
                    case "_phone":
                        CodeBean bean = GsonUtil.GsonToBean(result, CodeBean.class);
                        // The submit reply carries a numeric code: 100 moves on through
                        // nextActivity, and any other value shows its error.
                        if (bean.getCode() != 100) {
                            mView.showError(bean.getError());
                        } else {
                            mView.nextActivity();
                        }
                        break;
                    default:
                }
            }
        });
    }

    /**
     * Resets the count to 60 and cancels any earlier runnable, so a second request restarts the
     * countdown rather than running two at once. Trace: ticks at 1 s to 60 s show 59 down to 0,
     * and the tick at 61 s finds -1, re-evaluates the buttons and stops reposting.
     */
    private void onCountDown() {
        mCountTime = 60;
        if (mCountRunnable != null) ThreadPoolUtil.handler.removeCallbacks(mCountRunnable);
        mCountRunnable = new Runnable() {
            @Override
            public void run() {
                mCountTime--;
                if (mCountTime < 0) {
                    mView.showEtTtpe(1);
                    // Clears pending what-0 messages on the shared handler, the same call the
                    // fragment makes in onDestroyView.
                    ThreadPoolUtil.handler.removeMessages(0);
                    return;
                }
                mView.codeFalse(mCountTime);
                ThreadPoolUtil.handler.postDelayed(this, 1000);
            }
        };
        ThreadPoolUtil.handler.postDelayed(mCountRunnable, 1000);
    }

    /**
     * type is passed back unchanged on every keystroke: the fragment uses 1 for the phone field
     * and 2 for the code field.
     */
    public TextWatcher getBtnTextWatcher( final int type) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mView.showEtTtpe(type);
            }

            @Override
            public void afterTextChanged (Editable s){
            }
        };
    }

}
