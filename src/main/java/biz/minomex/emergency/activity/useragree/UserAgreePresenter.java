/*
 * Presenter for the agreement screen; it adds nothing to BasePresenterImpl.
 */
package biz.minomex.emergency.activity.useragree;

import biz.minomex.emergency.base.mvp.BasePresenterImpl;

public class UserAgreePresenter extends BasePresenterImpl<UserAgreeContract.View>
        implements UserAgreeContract.Presenter {

}
