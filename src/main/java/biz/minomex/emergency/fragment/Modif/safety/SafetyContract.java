/*
 * Pairs the view and presenter interfaces for the safety list screen: the presenter's dicts()
 * fetches the entries and hands them to the view's showDicts.
 */
package biz.minomex.emergency.fragment.Modif.safety;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import java.util.List;

public class SafetyContract {
    public interface View extends BaseView {

        void showDicts(List<SafetyBean.DataBean> mBeans);
    }


    public interface Presenter extends BasePresenter<View> {

        void dicts();
    }
}
