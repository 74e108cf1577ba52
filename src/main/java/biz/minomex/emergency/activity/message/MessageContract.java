/*
 * Declares the view callbacks the presenter drives, the list result and opening a post by id, plus
 * an empty presenter interface that extends BasePresenter.
 */
package biz.minomex.emergency.activity.message;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import java.util.List;

public class MessageContract {
    public interface View extends BaseView {

        void showResult(List<MessageBean.DataBean> result);

        void showH5(String url, String extra);
    }


    public interface Presenter extends BasePresenter<View> {

    }
}
