/*
 * Declares an empty view interface and a presenter with a single call, offlineLocation, for the
 * result screen.
 */
package biz.minomex.emergency.fragment.Modif.btm.theresult;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class TheResultContract {
    public interface View extends BaseView {

    }
    public interface Presenter extends BasePresenter<TheResultContract.View> {
        void offlineLocation();
    }
}
