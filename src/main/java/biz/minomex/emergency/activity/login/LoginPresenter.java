/*
 * Checks the phone number's length before navigation; LoginPresenter(view) must set the view
 * before nextLoginVCode is called.
 */
package biz.minomex.emergency.activity.login;

import biz.minomex.emergency.base.mvp.BasePresenterImpl;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter {

    LoginContract.View view;

    public void LoginPresenter(LoginContract.View view) {
        this.view = view;
    }

    @Override
    public void nextLoginVCode(String phone) {
        // Only the length is checked, so any 11 characters pass and all other input is silently
        // ignored.
        if (phone.length() == 11) {
            view.nextLoginVCode(phone);
        }
    }
}
