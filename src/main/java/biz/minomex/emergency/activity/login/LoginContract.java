/*
 * Pairs a presenter method and a view method of the same name: the presenter receives the typed
 * number and decides whether to call the view's nextLoginVCode to navigate.
 */
package biz.minomex.emergency.activity.login;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class LoginContract {

    public interface Presenter extends BasePresenter<View> {
        void nextLoginVCode(String phone);

    }

    public interface View extends BaseView {
        void nextLoginVCode(String phone);

    }
}
