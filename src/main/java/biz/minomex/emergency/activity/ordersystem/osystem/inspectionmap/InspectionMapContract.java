/*
 * Declares the calls between the map screen and its presenter. The presenter hands a fetched
 * extract record to showExtract, and the view asks for camera moves and the current coordinates.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.inspectionmap;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class InspectionMapContract {

    public interface View extends BaseView {

        void showExtract(InMapBean.DataBean data);

    }

    public interface Presenter extends BasePresenter<View> {

        void goToAnimateCamera();

        double[] getPositionLatLng();
    }

}
