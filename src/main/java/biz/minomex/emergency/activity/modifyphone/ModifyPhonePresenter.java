/*
 * Presenter for ModifyPhoneActivity that adds nothing to BasePresenterImpl.
 */
package biz.minomex.emergency.activity.modifyphone;

import biz.minomex.emergency.base.mvp.BasePresenterImpl;

public class ModifyPhonePresenter extends BasePresenterImpl<ModifyPhoneContract.View> implements ModifyPhoneContract.Presenter {

}
