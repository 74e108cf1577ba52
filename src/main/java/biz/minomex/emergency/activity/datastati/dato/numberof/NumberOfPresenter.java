/*
 * Fetches volunteer counts for NumberOfActivity. The view passes itself in through the
 * NumberOfPresenter method, which issues the request immediately. The loading indicator is shown
 * before the call and hidden on both success and failure. Parsed entries reach the view only when
 * the response code is 100.
 */
package biz.minomex.emergency.activity.datastati.dato.numberof;

import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;

import java.util.HashMap;
import java.util.List;

public class NumberOfPresenter extends BasePresenterImpl<NumberOfContract.View> implements NumberOfContract.Presenter {

    private static final String TAG = "NumberOfPresenter";
    /**
     * Set by NumberOfPresenter; countUser dereferences it, so that method must run first.
     */
    private NumberOfContract.View mView;

    /**
     * A plain void method, not a constructor, even though it shares the class name.
     */
    public void NumberOfPresenter(NumberOfContract.View mView) {
        this.mView = mView;

        countUser();
    }

    public void countUser() {

        mView.showLoading();
        final String url = "http://203.0.113.10:8080/count/user";
        LogUtil.e(TAG, url);

        // No parameters are sent; the map stays empty.
        final HashMap<String, Object> ms = new HashMap<>();
        httpNetRequest(url, ms);

    }

    private void httpNetRequest(String url, HashMap hashMap) {

        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, hashMap, new ApiCallBack() {

            @Override
            public void onFailure(String error) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                mView.hideLoading();
                Log.d(TAG, "志愿者统计：" + result);

                NumberOfBean numberOfBean = GsonUtil.GsonToBean(result, NumberOfBean.class);

                // Any other code ends the request silently, with the loading indicator already
                // hidden.
                if (numberOfBean.getCode() == 100) {

                    List<NumberOfBean.DataBean> dataBeans = numberOfBean.getData();
                    mView.countUser(dataBeans);

                }

            }
        });

    }
}
