/*
 * Pairs the volunteer-count view, which receives the list of entries through countUser, with a
 * presenter that adds nothing beyond the base presenter.
 */
package biz.minomex.emergency.activity.datastati.dato.numberof;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import java.util.List;

public class NumberOfContract {

    public interface View extends BaseView {

        void countUser(List<NumberOfBean.DataBean> dataBeans);

    }

    public interface Presenter extends BasePresenter<View> {

    }
}
