/*
 * Sends the entered name and ID number, together with the current user id, to the seekHelp/yz
 * endpoint and turns the reply into view calls. The fragment must call VerifiedPresenter(view)
 * first, because mView is the only view reference used here and stays null until then. The shared
 * btnTextWatcher also calls mView on every edit, so the fragment can recompute its button.
 */
package biz.minomex.emergency.fragment.Modif.btm.verified;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.fragment.Modif.btm.cellphone.CodeBean;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;

import java.util.HashMap;

public class VerifiedPresenter extends BasePresenterImpl<VerifiedContract.View> implements VerifiedContract.Presenter {
    private static final String TAG = "VerifiedPresenter";
    private VerifiedContract.View mView;

    /**
     * A plain method named like the class, not a constructor; it stores the view that every other
     * method here calls.
     */
    public void VerifiedPresenter(VerifiedContract.View mView) {
        this.mView = mView;                      //将子类传过来的View再赋值给 VerifiedContract.View
    }

    @Override
    public void Authentication(String verifyName, String verifyId) {
        // Loading is shown before the request, and both callbacks hide it again.
        mView.showLoading();
        String httpApi = "seekHelp/yz";
        String httpUrl = APICommon.getApiWebUrl(httpApi);
        LogUtil.e(TAG, httpUrl);

        LogUtil.e(TAG, "idCard:" + verifyId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("accountName", verifyName);
        params.put("idCard", verifyId);
        // The server receives three keys, accountName, idCard and Id, the last taken from the
        // static AppApplication.USERID.
        params.put("Id", AppApplication.USERID);

        httpNetRequest(httpUrl, params);
    }


    public TextWatcher btnTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.d(TAG, "beforeTextChanged" + s);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d(TAG, "onTextChanged" + s);
            // Only onTextChanged acts; the other two callbacks just log.
            mView.showEmpty();
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.d(TAG, "afterTextChanged" + s);
        }
    };

    // 网络请求
    private void httpNetRequest(String url, HashMap<String, Object> params) {
        // Authorizes with the static AppApplication.TOKEN as read at call time.
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, params, new ApiCallBack() {
            @Override
            public void onFailure(String errorMsg) {
                // On failure the loading state is cleared and the error is shown.
                Log.d(TAG, errorMsg);
                mView.hideLoading();
                mView.showError(errorMsg);
            }

            @Override
            public void onSuccess(String data) {
                mView.hideLoading();
                Log.d(TAG, "onSuccess:" + data);

                // A reply with code 100 moves on, and every other reply is treated as a mismatch.
                if (GsonUtil.GsonToBean(data, CodeBean.class).getCode() == 100) {
                    mView.nextActivity();
                } else {
                    mView.showFailure();
                }

            }
        });

    }
}
