/*
 * Empty view and presenter contracts that link the evaluation fragment to its presenter through
 * the shared MVP base types.
 */
package biz.minomex.emergency.fragment.helper.btm.evaluation;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class EvaluationContract {
    public interface View extends BaseView {

    }

    public interface Presenter extends BasePresenter<EvaluationContract.View> {

    }
}
