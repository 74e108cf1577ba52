/*
 * Presenter for the InspecPlan screen that adds nothing beyond BasePresenterImpl.
 */
package biz.minomex.emergency.fragment.Modif.inspecplan;

import biz.minomex.emergency.base.mvp.BasePresenterImpl;

public class InspecPlanPresenter extends BasePresenterImpl<InspecPlanContract.View>
        implements InspecPlanContract.Presenter {
}
