/*
 * Declares empty presenter and view contracts that pair EmergCommActivity with its presenter.
 */
package biz.minomex.emergency.activity.emergcomm;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class EmergCommContract {

    public interface Presenter extends BasePresenter<View> {
    }

    public interface View extends BaseView {

    }
}
