/*
 * Declares the presenter and view interfaces that link ModifyNowActivity and ModifyNowPresenter to
 * the base MVP types. Neither adds any methods.
 */
package biz.minomex.emergency.activity.modifynow;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class ModifyNowContract {
    public interface Presenter extends BasePresenter<View> {

    }

    public interface View extends BaseView {

    }
}
