/*
 * Pairs a view and a presenter interface for the phone-change step: the presenter requests a code
 * and submits phone plus code, and the view drives buttons, countdown and navigation.
 */
package biz.minomex.emergency.fragment.Modif.btm.cellphone;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class CellPhoneContract {
    public interface View extends BaseView {
        void showEtTtpe(int type);
        void codeFalse(int code);
        void nextActivity();
    }
    public interface Presenter extends BasePresenter<View> {
        void getPhoneCode(String phone);
        void getPhoneNew(String phone, String code);
    }
}
