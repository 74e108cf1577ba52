/*
 * Pairs an empty end-order view interface with a presenter interface bound to that view type.
 */
package biz.minomex.emergency.fragment.volunteer.btm.endorder;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class EndOrderContract {
    public interface View extends BaseView {

    }

    public interface Presenter extends BasePresenter<EndOrderContract.View> {
    }
}
