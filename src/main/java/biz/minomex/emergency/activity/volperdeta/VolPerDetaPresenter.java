/*
 * Presenter for the person detail screen; it adds nothing to BasePresenterImpl.
 */
package biz.minomex.emergency.activity.volperdeta;

import biz.minomex.emergency.base.mvp.BasePresenterImpl;

public class VolPerDetaPresenter extends BasePresenterImpl<VolPerDetaContract.View>
        implements VolPerDetaContract.Presenter {

}
