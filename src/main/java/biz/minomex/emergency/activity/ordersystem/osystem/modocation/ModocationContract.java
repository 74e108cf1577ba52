/*
 * Declares the view and presenter pair for the site relocation screen. The presenter removes
 * tagged map markers and submits the new site position, and the view receives the result code.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.modocation;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import com.amap.api.services.core.LatLonPoint;

public class ModocationContract {
    public interface View extends BaseView {
        /**
         * The int is the reply code, and the activity treats 100 as success.
         */
        void drawMapSite(int modocationBean);

    }

    public interface Presenter extends BasePresenter<ModocationContract.View> {

        void cleanDrawingType(Object key);
        void siteUp(String siteId, LatLonPoint latLonPoint, String district, String township, String formatAddress, String qdm, String address, String jddm);

    }

}
