/*
 * Fetches a user's points records from the user/jifen endpoint and passes them to the view. The
 * view must first be handed in through PointManagePresenter(view), which stores it in mView.
 * userJifen then shows loading and sends the user id and type with the token, and the callback
 * hides loading on either outcome. Only a response with code 100 reaches the view, the list first
 * and then the total.
 */
package biz.minomex.emergency.activity.pointmanage;

import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;

import java.util.HashMap;

public class PointManagePresenter extends BasePresenterImpl<PointManageContract.View> implements PointManageContract.Presenter {

    private static final String TAG = "PointManagePresenter";
    private PointManageContract.View mView;

    /**
     * An ordinary method, not a constructor, so mView stays null until it is called.
     */
    public void PointManagePresenter(PointManageContract.View view) {
        this.mView = view;
    }

    public void userJifen(int type) {
        mView.showLoading();
        String apiUrl = APICommon.getApiWebUrl("user/jifen");
        LogUtil.e(TAG, apiUrl);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", AppApplication.USERID);
        map.put("type", type);
        httpNetRequest(apiUrl, map);
    }

    private void httpNetRequest(String apiUrl, HashMap<String, Object> map) {
        // Both callbacks end loading; onFailure leaves the view's data as it was.
        HttpUtil.doApiReQuest(AppApplication.TOKEN, apiUrl, map, new ApiCallBack() {
            @Override
            public void onFailure(String content) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(String content) {
                mView.hideLoading();
                Log.d(TAG, "救助查询：" + content);
                PointManageBean nearbyOtherBean = GsonUtil.GsonToBean(content, PointManageBean.class);
                // Any other code is ignored without telling the view, so the list keeps its
                // previous contents.
                if (nearbyOtherBean.getCode() == 100) {
                    mView.userJifen(nearbyOtherBean.getData().getList());
                    mView.userSum(nearbyOtherBean.getData().getSum());
                }
            }
        });
    }
}
