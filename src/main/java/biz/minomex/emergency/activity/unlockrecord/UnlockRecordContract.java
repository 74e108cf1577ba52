/*
 * Pairs the view and presenter interfaces for the unlock record screen: the presenter fetches a
 * numbered page for an id, and showList receives it.
 */
package biz.minomex.emergency.activity.unlockrecord;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import java.util.List;


public class UnlockRecordContract {
    public interface View extends BaseView {
        void showList(List<UnlockBean.DataBean.ListBean> list);

    }

    public interface Presenter extends BasePresenter<UnlockRecordContract.View> {
         void lockInfo(String id,int number);
    }
}
