/*
 * Presenter for the statistics menu; it adds no behaviour beyond its base class.
 */
package biz.minomex.emergency.activity.datastati;

import biz.minomex.emergency.base.mvp.BasePresenterImpl;

public class DataStatiPresenter extends BasePresenterImpl<DataStatiContract.View> implements DataStatiContract.Presenter {
}
