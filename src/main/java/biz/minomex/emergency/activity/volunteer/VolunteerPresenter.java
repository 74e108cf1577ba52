/*
 * Loads one site's details and people by id and passes them to the view. site() shows loading,
 * builds the site/info URL and sends the id with the application token. The callback hides loading
 * in both outcomes, and when the code is 100 it passes the site and then the users to the view.
 * The view must be attached through the VolunteerPresenter method before site() runs.
 */
package biz.minomex.emergency.activity.volunteer;

import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;

import java.util.HashMap;

public class VolunteerPresenter extends BasePresenterImpl<VolunteerContract.View>
        implements VolunteerContract.Presenter {
    private static final String TAG = "VolunteerPresenter";
    /**
     * Set only by the VolunteerPresenter method and null until that call.
     */
    private VolunteerContract.View mView;

    /**
     * An ordinary void method, not a constructor, so callers must invoke it explicitly after the
     * presenter exists.
     */
    public void VolunteerPresenter(VolunteerContract.View view) {
        mView = view;
    }

    @Override
    public void site(String id) {
        mView.showLoading();
        String url = APICommon.getApiWebUrl("site/info");
        LogUtil.e(TAG, url);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        httpNetRequest(url, params);
    }

    private void httpNetRequest(String url, HashMap params) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, params, new ApiCallBack() {
            @Override
            public void onFailure(String errorMsg) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(String state) {
                mView.hideLoading();
                VolunteerBean utilBean = GsonUtil.GsonToBean(state, VolunteerBean.class);
                // Only code 100 updates the view; for any other code, as for a failure, the
                // loading state ends and nothing is shown.
                if (utilBean.getCode() == 100) {
                    VolunteerBean.DataBean data = utilBean.getData();
                    // The site is passed first, so the header is filled before the grid adapter is
                    // built.
                    mView.setSite(data.getSite());
                    mView.setUser(data.getUser());
                }

                Log.d("VolunteerPresenter", "站体信息：" + state);
            }
        });
    }
}
