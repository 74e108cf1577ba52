/*
 * Presenter for the identity-info screen, adding nothing to the base implementation.
 */
package biz.minomex.emergency.fragment.Modif.top.ideninfo;

import biz.minomex.emergency.base.mvp.BasePresenterImpl;

public class IdenInfoPresenter extends BasePresenterImpl<IdenInfoContract.View>
        implements IdenInfoContract.Presenter {
}
