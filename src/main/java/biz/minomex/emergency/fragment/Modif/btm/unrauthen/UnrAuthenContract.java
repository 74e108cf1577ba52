/*
 * Pairs an empty view interface with an empty presenter interface bound to that view, so this
 * unverified screen uses only the base MVP contract.
 */
package biz.minomex.emergency.fragment.Modif.btm.unrauthen;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class UnrAuthenContract {

    public interface View extends BaseView {

    }


    public interface Presenter extends BasePresenter<View> {

    }

}
