/*
 * Declares the presenter and view interfaces for the phone screen on top of the base MVP types.
 * Neither adds any methods.
 */
package biz.minomex.emergency.activity.modifyphone;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class ModifyPhoneContract {
    public interface Presenter extends BasePresenter<View> {

    }

    public interface View extends BaseView {

    }
}
