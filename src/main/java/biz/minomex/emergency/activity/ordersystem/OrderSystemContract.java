/*
 * Declares the view and presenter interfaces for the order system menu; neither adds anything to
 * its base MVP type.
 */
package biz.minomex.emergency.activity.ordersystem;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class OrderSystemContract {
    public interface View extends BaseView {

    }
    public interface Presenter extends BasePresenter<View> {

    }
}
