/*
 * Declares the screen's contract: the presenter adds nothing to BasePresenter, and the view adds
 * two callbacks the presenter calls once responses arrive.
 */
package biz.minomex.emergency.activity.emergwarn;

import biz.minomex.emergency.activity.message.MessageBean;
import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import java.util.List;

public class EmergWarnContract {
    public interface Presenter extends BasePresenter<EmergWarnContract.View> {
    }

    public interface View extends BaseView {
        void showH5(String content,String result);
        void showResult(List<MessageBean.DataBean> dataBeanList);
    }
}
