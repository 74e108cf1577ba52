/*
 * Defines how the user-information screen and its presenter talk. The view asks the presenter to
 * load the profile, fetch one level of region choices, or submit edits, and the presenter answers
 * through the view callbacks.
 */
package biz.minomex.emergency.fragment.Modif.btm.appinfor;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import java.util.List;

public class AppInforContract {

    public interface Presenter extends BasePresenter<View> {

        //查询用户信息
        void AppInfor();

        //提交用户信息
        void apply(RequestBean request);

        /**
         * @param type 11 = 省 12 = 市 13 = 区
         *             <p>
         *             21 = 省 22 = 市 23 = 区
         */
        void provLevel(String path, int type, int pid);


    }

    public interface View extends BaseView {

        //级联数据显示
        void showListData(List<AddBean.DataBean> list, int type);

        //获取用户信息
        void AppInfor(AppInfoBean.DataBean info);

        //切换到下一个Activity
        void nextActivity();


    }
}
