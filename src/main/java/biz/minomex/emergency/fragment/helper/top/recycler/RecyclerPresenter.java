/*
 * Fetches the current user's status from the "/seekHelp/isAppoval" endpoint and hands two digits
 * from the reply to the view. The fragment must first call RecyclerPresenter(view) to store itself
 * in mView, then call isAppoval(). The request runs through HttpUtil, and its callback hides
 * loading, shows the error message, or parses the reply and calls back into mView.
 */
package biz.minomex.emergency.fragment.helper.top.recycler;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.fragment.helper.top.recycler.model.Bean;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;

import java.util.HashMap;

public class RecyclerPresenter extends BasePresenterImpl<RecyclerContract.View> implements RecyclerContract.Presenter {

    private static final String TAG = "RecyclerPresenter";
    RecyclerContract.View mView;
    /**
     * This is a plain method, not a constructor, and it is the only place mView is set, so it must
     * run before any request's callback fires.
     */
    public void RecyclerPresenter(RecyclerContract.View view){
        this.mView=view;
    }

    @Override
    public void isAppoval() {
        String urlPath = APICommon.getApiWebUrl("/seekHelp/isAppoval");
        LogUtil.e(TAG, urlPath);
        HashMap map = new HashMap();
        map.put("userId", AppApplication.USERID);
        // The tag string selects the branch in onSuccess and has to match the case label exactly.
        httpNetRequest(urlPath, map,"isappoval");
    }
    /**
     * 发起网络请求，按请求类型处理返回结果
     * @param urlPath
     */
    private void httpNetRequest(String urlPath, HashMap map,String is) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, urlPath, map, new ApiCallBack() {
            @Override
            public void onFailure(String message) {
                mView.hideLoading();
                mView.showError(message);
            }

            @Override
            public void onSuccess(String result) {
                mView.hideLoading();
                LogUtil.d(TAG,is+"-->:"+result);
                switch (is){
                    case "isappoval":
                        LogUtil.d(TAG,"实名认证更新:"+result);
                        Bean bean = GsonUtil.GsonToBean(result, Bean.class);
                        if (100 == bean.getCode()) {
                            String authenticationStatus=bean.getData();
                            // Only a status containing ':' reaches the view: the first and last
                            // characters become the two codes, so "3:3" gives isAppoval(3, 3). A
                            // non-digit at either end makes Integer.valueOf throw
                            // NumberFormatException.
                            if (authenticationStatus.contains(":")){
                                String crad = authenticationStatus.substring(0, 1);   //证件状态
                                String tencDater = authenticationStatus.substring(authenticationStatus.length()-1,authenticationStatus.length()); //腾讯状态
                                int tenc = Integer.valueOf(crad);
                                int power = Integer.valueOf(tencDater);
                                mView.isAppoval(tenc,power);
                                LogUtil.d(TAG,String.valueOf(tenc));
                            }
                        }
                        LogUtil.d(TAG,bean.getData());
                        break;
                }
            }
        });
    }

}
