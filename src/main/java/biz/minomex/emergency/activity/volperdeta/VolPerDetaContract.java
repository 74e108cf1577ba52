/*
 * Declares the empty MVP interfaces that link the person detail screen to its presenter.
 */
package biz.minomex.emergency.activity.volperdeta;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class VolPerDetaContract {
    public interface Presenter extends BasePresenter<View> {

    }

    public interface View extends BaseView {

    }
}
