/*
 * Presenter for the sign-in screen that adds nothing beyond BasePresenterImpl.
 */
package biz.minomex.emergency.fragment.Modif.inspsignin;

import biz.minomex.emergency.base.mvp.BasePresenterImpl;

public class InspSignInPresenter extends BasePresenterImpl<InspSignInContract.View>
        implements InspSignInContract.Presenter {

}
