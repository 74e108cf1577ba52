/*
 * Declares the splash view callback that receives the stored bean string, and the presenter call
 * that starts reading stored login data.
 */
package biz.minomex.emergency.activity.splash;

import android.content.Context;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class SplashContract {
    public interface View extends BaseView {
        void Login(String bean);
    }

    public interface Presenter extends BasePresenter<SplashContract.View> {
        void getLogin(Context context);
    }
}
