/*
 * Fetches the user's message list and the info for single messages from the HTTP API, using the
 * app's stored user id and token. It shows the view's loading state before each request and hides
 * it on success or failure. The view must first be set through the method named MessagePresenter,
 * since every callback uses mView. A list response reaches showResult only when its code is 100,
 * while an info response is parsed into EmergWarnBean.
 */
package biz.minomex.emergency.activity.message;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.activity.emergwarn.EmergWarnBean;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;

import java.util.List;

public class MessagePresenter extends BasePresenterImpl<MessageContract.View> implements MessageContract.Presenter {
    private MessageContract.View mView;

    /**
     * A plain method despite its name, not a constructor. It stores the view for later callbacks.
     */
    public void MessagePresenter(MessageContract.View view) {
        mView = view;
    }

    public void addPeople() {
        mView.showLoading();
        String url = String.format("%s/message/list/%s", "http://203.0.113.1:8080", AppApplication.USERID);
        LogUtil.e("MainPresenter", "resultresult:" + url);
        httpNetRequest(url, 1);
    }

    public void info(String id) {
        mView.showLoading();
        // The path joins message id and user id with "$", so id 7 and user 42 give
        // ".../message/info/7$42".
        String url = String.format("%s/message/info/%s", "http://203.0.113.1:8080", id + "$" + AppApplication.USERID);
        LogUtil.e("MainPresenter", "resultresult:" + url);
        httpNetRequest(url, 2);
    }

    private void httpNetRequest(final String url, final int requestType) {
        // requestType picks how onSuccess parses the body: 1 for the list, 2 for info. On failure
        // the code only hides the loading state.
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, null, new ApiCallBack() {

            @Override
            public void onFailure(String errorMsg) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                mView.hideLoading();
                LogUtil.d("MessagePresenter", "result:" + result);
                switch (requestType) {
                    case 1:
                        MessageBean bean = GsonUtil.GsonToBean(result, MessageBean.class);
                        // Any other code hides the loader and leaves the list as it was.
                        if (bean.getCode() == 100) {
                            List<MessageBean.DataBean> map = bean.getData();
                            mView.showResult(map);
                            LogUtil.d("MessagePresenter", "result:" + result);
                        }

                        break;
                    case 2:
                        EmergWarnBean emergWarnBean = GsonUtil.GsonToBean(result, EmergWarnBean.class);
                        EmergWarnBean.DataBean dataBean = emergWarnBean.getData();
                        String content = dataBean.getContent();
                        break;
                }
            }
        });
    }

}
