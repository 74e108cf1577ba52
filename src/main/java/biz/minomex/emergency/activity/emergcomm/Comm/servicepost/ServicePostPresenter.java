/*
 * Requests one page of community posts for a type and the current user, parses the JSON reply into
 * ServicePostBean and passes its data list to the view. The view is stored by
 * ServicePostPresenter(View), which is a method rather than a constructor. It must run before
 * communityList, because communityList calls mView at once.
 */
package biz.minomex.emergency.activity.emergcomm.Comm.servicepost;

import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;

import java.util.HashMap;

public class ServicePostPresenter extends BasePresenterImpl<ServicePostContract.View> implements ServicePostContract.Presenter {
    private static final String TAG = "ServicePostPresenter";
    private  ServicePostContract.View mView;

    public void ServicePostPresenter(ServicePostContract.View View){
        this.mView=View;
    }
    @Override
    public void communityList(int number,int type) {
        mView.showLoading();
        HashMap<String,Object> map = new HashMap<>();
        String url = "http://203.0.113.10:8080/community/list";
        Log.d(TAG, url);
        // The page number is sent exactly as the fragment holds it, starting at 0.
        map.put("page",number);
        map.put("type",type);
        map.put("userId",AppApplication.USERID);

        httpNetRequest(url,map);
    }

    private void httpNetRequest(String url, HashMap<String,Object> task) {

        HttpUtil.doApiReQuest(AppApplication.TOKEN,url, task, new ApiCallBack() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG,result);
                ServicePostBean commonBean = GsonUtil.GsonToBean( result, ServicePostBean.class);
                // Only a reply with code 100 reaches showData; any other reply is logged above and
                // then dropped.
                if (commonBean.getCode() == 100) {
                  mView.showData(commonBean.getData());
                }
            }

            @Override
            public void onFailure(String data) {

            }
        });
    }

}
