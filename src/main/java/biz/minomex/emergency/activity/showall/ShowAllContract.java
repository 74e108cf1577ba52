/*
 * Declares empty view and presenter roles for the volunteer grid screen, adding nothing beyond the
 * base interfaces.
 */
package biz.minomex.emergency.activity.showall;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class ShowAllContract {
    public interface View extends BaseView {

    }

    public interface Presenter extends BasePresenter<ShowAllContract.View> {

    }
}
