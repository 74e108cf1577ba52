/*
 * Declares the two sides of the points screen: the view must accept the user data the presenter
 * fetches, through AppInfor, and the presenter adds nothing beyond BasePresenter.
 */
package biz.minomex.emergency.activity.integral;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;
import biz.minomex.emergency.fragment.Modif.btm.appinfor.AppInfoBean;

public class IntegralContract {

    public interface Presenter extends BasePresenter<View> {
    }

    public interface View extends BaseView {
        void AppInfor(AppInfoBean.DataBean data);
    }
}
