/*
 * Pairs the statistics menu view with its presenter; both interfaces add nothing to their bases.
 */
package biz.minomex.emergency.activity.datastati;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class DataStatiContract {
    public interface View extends BaseView {
    }

    public interface Presenter extends BasePresenter<View> {
    }
}
