/*
 * Declares both sides of the verification-code login screen: the view shows login success and
 * code-request results, and the presenter requests a code or a login for a phone number.
 */
package biz.minomex.emergency.activity.loginvcode;

import android.widget.Button;

import biz.minomex.emergency.activity.loginvcode.model.VCodeBean;
import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class LoginVCodeContract {
    public interface View extends BaseView {
        void showSuccess(boolean bRet, String result);
        void showVCodeResult(VCodeBean mBean);
    }

    public interface Presenter extends BasePresenter<View> {
        void initLogin(String phone, Button btnVCode);
        void requestLogin(String phone, String code);
    }
}
