/*
 * Declares empty view and presenter interfaces for the station info screen, so its fragment and
 * presenter fit the shared MVP base types without adding methods.
 */
package biz.minomex.emergency.fragment.Modif.stainfo;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class StaInfoContract {
    //定义视图View层的接口
    public interface View extends BaseView {

    }
    //定义presenter层的接口
    public interface Presenter extends BasePresenter<StaInfoContract.View> {
    }
}
