/*
 * Defines the identity-check contract: the presenter takes a name and an ID number, and the view
 * either reports a mismatch or moves on to the next step.
 */
package biz.minomex.emergency.fragment.Modif.btm.verified;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class VerifiedContract {

    public interface View extends BaseView {

       void showFailure();

        void nextActivity();
    }


    public interface Presenter extends BasePresenter<View> {
        void Authentication(String verifyName, String verifyId);
    }


}
