/*
 * Fetches message data for the warning screen and hands parsed results to the registered view.
 * addPeople loads the user's message list and info loads one message's details; both show loading,
 * build a URL from the server base and AppApplication.USERID, and send it with
 * AppApplication.TOKEN through httpNetRequest, whose what code picks the parser.
 */
package biz.minomex.emergency.activity.emergwarn;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.activity.message.MessageBean;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;

import java.util.List;

public class EmergWarnPresenter extends BasePresenterImpl<EmergWarnContract.View> implements EmergWarnContract.Presenter {
    EmergWarnContract.View mView;

    /**
     * An ordinary method despite its name, so it has to be called explicitly; until then mView is
     * null.
     */
    public void EmergWarnPresenter(EmergWarnContract.View mView) {
        this.mView = mView;
    }

    public void addPeople() {
        mView.showLoading();
        String result = String.format("%s/message/list/%s", "http://203.0.113.10:8080", AppApplication.USERID);
        LogUtil.e("MainPresenter", "resultresult:" + result);
        httpNetRequest(result, 1);
    }


    public void info(String data) {
        mView.showLoading();
        // The last path segment joins id and user with "$": id "42" and user "7" give
        // .../message/info/42$7.
        String result = String.format("%s/message/info/%s", "http://203.0.113.10:8080", data + "$" + AppApplication.USERID);
        LogUtil.e("MainPresenter", "resultresult:" + result);
        httpNetRequest(result, 2);
    }

    private void httpNetRequest(String url, int what) {

        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, null,  new ApiCallBack() {
            @Override
            public void onFailure(String data) {
                // Failure only hides loading; the view gets no result.
                mView.hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                mView.hideLoading();
                LogUtil.d("MessagePresenter", "result:" + data);
                // what 1 parses a MessageBean list for showResult; what 2 parses EmergWarnBean and
                // passes its content and founder to showH5.
                switch (what) {
                    case 1:
                        List<MessageBean.DataBean> dataBeanList = GsonUtil.GsonToBean(data, MessageBean.class).getData();
                        mView.showResult(dataBeanList);
                        break;
                    case 2:
                        EmergWarnBean dataBean = GsonUtil.GsonToBean(data, EmergWarnBean.class);
                        String result = dataBean.getData().getFounder();
                        String content = dataBean.getData().getContent();
                        mView.showH5(content, result);
                        break;
                    default:
                        break;
                }

            }
        });
    }

}
