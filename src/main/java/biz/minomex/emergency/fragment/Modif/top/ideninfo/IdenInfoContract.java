/*
 * Declares the empty View and Presenter interfaces that tie the identity-info fragment to its
 * presenter through the MVP base types.
 */
package biz.minomex.emergency.fragment.Modif.top.ideninfo;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class IdenInfoContract {
    public interface View extends BaseView {

    }

    public interface Presenter extends BasePresenter<View> {

    }
}
