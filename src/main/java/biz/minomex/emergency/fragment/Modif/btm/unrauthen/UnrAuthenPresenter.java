/*
 * Presenter for the unverified screen, adding nothing beyond the base presenter implementation.
 */
package biz.minomex.emergency.fragment.Modif.btm.unrauthen;

import biz.minomex.emergency.base.mvp.BasePresenterImpl;

public class UnrAuthenPresenter extends BasePresenterImpl<UnrAuthenContract.View> implements UnrAuthenContract.Presenter {
}
