/*
 * Fetches the station's goods list for the view. The view set through IntegEmergStaPresenter(view)
 * shows the loading indicator, the result and any errors, so it must be set before equipMent()
 * runs. equipMent builds the URL and passes a tag to httpNetRequest, and the callback uses that
 * tag to choose how to parse the reply.
 */
package biz.minomex.emergency.activity.integemergsta;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.activity.integemergsta.model.ItemInventoryBean;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;

import java.util.HashMap;

public class IntegEmergStaPresenter extends BasePresenterImpl<IntegEmergStaContract.View> implements IntegEmergStaContract.Presenter{
    private IntegEmergStaContract.View mView;

    public void IntegEmergStaPresenter(IntegEmergStaContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void equipMent() {
        mView.showLoading();
        String  url =  APICommon.getApiWebUrl("seekHelp/goods");
        LogUtil.e("IntegEmergStaPresenter", url);
        // The parameter map is empty; the tag "api_equipment" selects the parsing branch in
        // onSuccess.
        httpNetRequest(url,new HashMap<>(),"api_equipment");
    }

    /**
     * 统一请求网络
     * @param paramsName
     * @param paramsMap
     * @param userType
     */
    private void httpNetRequest(String paramsName, HashMap paramsMap,String userType) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, paramsName, paramsMap, new ApiCallBack() {
            @Override
            public void onSuccess(String result) {
                // Loading is hidden before any parsing, on success and on failure alike, even for
                // a tag with no matching case below.
                mView.hideLoading();
                switch (userType){
                    case "api_equipment":{ // 物品详情
                        LogUtil.d("IntegEmergStaPresenter", "物品详情："+ result);
                        ItemInventoryBean itemInventoryBean = GsonUtil.GsonToBean(result,ItemInventoryBean.class);
                        // A reply without data leaves the view unchanged, with no list and no
                        // error shown.
                        if (itemInventoryBean.getData()!=null){
                            mView.equipMent(itemInventoryBean.getData());
                        }
                        break;
                    }
                }
            }

            @Override
            public void onFailure(String err) {
                mView.hideLoading();
                mView.showError(err);
            }
        });
    }
}
