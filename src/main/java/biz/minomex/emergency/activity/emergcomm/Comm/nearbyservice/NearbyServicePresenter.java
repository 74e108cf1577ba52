/*
 * Sends the two nearby-service requests and turns their JSON results into calls on the view. It
 * also holds the helpers that style buttons and place arrow icons. The view must be handed in
 * through the NearbyServicePresenter method first, because every method reads mView. The first
 * request goes to showData, and each filtered or paged request goes to showDataList.
 */
package biz.minomex.emergency.activity.emergcomm.Comm.nearbyservice;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.TextView;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.R;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;

import java.util.HashMap;

public class NearbyServicePresenter extends BasePresenterImpl<NearbyServiceContract.View> implements NearbyServiceContract.Presenter {
    private static final String TAG = "NearbyServicePresenter";

    private NearbyServiceContract.View mView;

    /**
     * An ordinary method, not a constructor. It stores the view and then requests the initial data
     * straight away.
     */
    public void NearbyServicePresenter(NearbyServiceContract.View context) {
        mView=context;


        communityNearby();
    }


    public  String[] getBeans() {
        return new String[]{"全部", "越秀区", "荔湾区", "海珠区", "天河区", "白云区", "黄埔区", "番禺区", "花都区", "南沙区", "增城区", "从化区"};
    }


    @Override
    public void communityNearby() {
        mView.showLoading();
        HashMap map=new HashMap();
        String url = "http://203.0.113.10:8080/community/nearby";
        Log.d(TAG, url);
        // The tag "user" routes this response to showData in httpNetRequest.
        httpNetRequest(url,map,"user");
    }

    @Override
    public void nearbyList(String region,String type,int page) {
        mView.showLoading();
        HashMap map=new HashMap();
        String url = "http://203.0.113.10:8080/community/nearby/list";
        Log.d(TAG, url);
        map.put("region",region);
        map.put("type",type);
        // The current filter and page go as request parameters. The tag "list" routes the response
        // to showDataList.
        map.put("page",page);
        httpNetRequest(url,map,"list");
    }

    /**
     * Here type is the routing tag, not the service filter of nearbyList.
     */
    private void httpNetRequest(String url,HashMap map,final String type){
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, map, new ApiCallBack() {
            @Override
            public void onSuccess(String jsonResult) {
                Log.d(TAG,jsonResult);
                switch (type)
                {
                    case "user":
                        NearbyServiceBean nearbyServiceBean = GsonUtil.GsonToBean(jsonResult, NearbyServiceBean.class);
                        // The view is updated only when the parsed code equals 100. Any other code
                        // is dropped without a call to the view.
                        if (nearbyServiceBean.getCode()==100){
                            mView.showData(nearbyServiceBean.getData());
                        }
                        break;
                    case "list":
                        NearbyServiceBean nearbyServiceBean1 = GsonUtil.GsonToBean(jsonResult, NearbyServiceBean.class);
                        if (nearbyServiceBean1.getCode()==100){
                            // Only the ld list reaches the view. The areas in this response are
                            // not used.
                            mView.showDataList(nearbyServiceBean1.getData().getLd());
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(String e) {

            }
        });
    }


    @Override
    public void setOnClickFalse(TextView button) {
        // Both styles go back through the view's setOnClick as a background drawable plus a text
        // colour resource.
        mView.setOnClick(button,R.drawable.btn_back_bg_select_07_pressed,R.color.c_gray_6);
    }

    @Override
    public void setOnClickTrue(TextView button) {
        mView.setOnClick(button,R.drawable.shape_login_btn_orange_bg_lf_12,R.color.c_orange_4);
    }

    // 将图标设置在文字右侧
    public void getaVoid(TextView view1, Drawable up) {
        view1.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, up, null);
    }

    @Override
    public void getaVoid(Drawable icon_down) {
        // Always targets the view's getTVall text view.
        getaVoid(mView.getTVall(), icon_down);
    }

}
