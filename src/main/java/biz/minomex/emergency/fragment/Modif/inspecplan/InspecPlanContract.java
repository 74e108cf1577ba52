/*
 * Declares empty View and Presenter interfaces that the InspecPlan fragment and presenter
 * implement to fit the MVP base types.
 */
package biz.minomex.emergency.fragment.Modif.inspecplan;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class InspecPlanContract {
    public interface View extends BaseView {

    }

    public interface Presenter extends BasePresenter<View> {

    }
}
