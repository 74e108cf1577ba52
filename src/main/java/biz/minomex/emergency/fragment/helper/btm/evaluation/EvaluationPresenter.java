/*
 * Presenter for the evaluation screen; it adds nothing to the base implementation.
 */
package biz.minomex.emergency.fragment.helper.btm.evaluation;

import biz.minomex.emergency.base.mvp.BasePresenterImpl;

public class EvaluationPresenter extends BasePresenterImpl<EvaluationContract.View> implements EvaluationContract.Presenter {
}
