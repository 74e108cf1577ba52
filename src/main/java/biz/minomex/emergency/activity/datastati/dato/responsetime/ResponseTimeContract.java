/*
 * Pairs the response-time view, which receives one page of records through countUser, with a
 * presenter whose countUser takes a zero-based page number to fetch.
 */
package biz.minomex.emergency.activity.datastati.dato.responsetime;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import java.util.List;

public class ResponseTimeContract {

    public interface View extends BaseView {

        void countUser(List<ResponseTimeBean.DataBean> dataBeans);
    }

    public interface Presenter extends BasePresenter<View> {
        void countUser(int number);

    }
}
