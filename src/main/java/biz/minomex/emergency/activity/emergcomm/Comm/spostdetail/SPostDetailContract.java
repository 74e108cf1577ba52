package biz.minomex.emergency.activity.emergcomm.Comm.spostdetail;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

/**
 * 契约类
 */
public class SPostDetailContract {
    /**
     * success follows a completed sign-up. error carries a message that is shown as a toast.
     */
    public interface View extends BaseView{
        void showData(SPostDetailBean.DataBean bean);
        void success();
        void  error(String data);
    }
    public interface Presenter extends BasePresenter<View>{
        void communityInfo(String id);
        /**
         * Sent from the sign-up button with the post id.
         */
        void communityAdd(String id);

    }
}
