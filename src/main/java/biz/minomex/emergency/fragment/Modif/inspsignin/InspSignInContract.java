/*
 * Declares empty View and Presenter interfaces that the sign-in fragment and presenter implement
 * to fit the MVP base types.
 */
package biz.minomex.emergency.fragment.Modif.inspsignin;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class InspSignInContract {

    public interface View extends BaseView {

    }

    public interface Presenter extends BasePresenter<View> {

    }
}
