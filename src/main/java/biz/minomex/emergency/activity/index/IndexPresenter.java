/*
 * Presenter for the index screen; all of its behaviour comes from BasePresenterImpl.
 */
package biz.minomex.emergency.activity.index;

import biz.minomex.emergency.base.mvp.BasePresenterImpl;

public class IndexPresenter extends BasePresenterImpl<IndexContract.View> implements IndexContract.Presenter{
}
