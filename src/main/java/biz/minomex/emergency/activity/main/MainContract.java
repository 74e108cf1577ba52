/*
 * Defines the two sides of the main screen's model–view–presenter pair. View lists the display
 * callbacks the screen must offer, such as dialogs, countdowns, map markers and error notices.
 * Presenter lists the requests the screen can make, covering login, location tracking, help calls
 * and their ending, notifications and map clean-up. Presenter extends BasePresenter typed with
 * this View, so a presenter built on this contract works against this View type.
 */
package biz.minomex.emergency.activity.main;

import biz.minomex.emergency.activity.loginvcode.model.LoginResultBean;
import biz.minomex.emergency.activity.main.model.AidStationBean;
import biz.minomex.emergency.activity.main.model.AppBean;
import biz.minomex.emergency.activity.main.model.VolunteerBean;
import biz.minomex.emergency.activity.main.overlay.WalkRouteOverlay;
import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;
import biz.minomex.emergency.fragment.Modif.btm.appinfor.AppInfoBean;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.AddBean;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class MainContract {

    /**
     * Implemented by the screen. The map drawing methods each take a list of decoded data beans,
     * one list per marker kind.
     */
    public interface View extends BaseView {

        LatLng getLatlng();

        void showOrderDialog(String simpleName, String text);

        void infoBasicDisplay(LoginResultBean.DataBean data);

        void AppInfor(AppInfoBean.DataBean data);

        void showAsksHelp(String phone, String orderId, String callerUid, Object caller);

        void disCountdown(String orderId);

        void onCountDown();

        void reinforce();

        void Countdown();

        void isAppoval();

        void completedNotExist(boolean flag);

        void rescuerCancelsOrder();

        void responseEnd(int code);

        void gnoticEend(boolean success);

        void someoneRescue(String desc);

        void showAddData(AddBean.DataBean s);

        void drawMapVolunteer(List<VolunteerBean.DataBean> dataBeans);

        void drawMapRequesthelp(List<AidStationBean.DataBean> dataBeans);

        void drawMapSite(List<AidStationBean.DataBean> dataBeans);

        void tokenError();

        void reinforceError();
    }

    /**
     * Implemented by the screen's presenter. Two method names, responseEnd and gnoticEend, also
     * appear on View with different parameters.
     */
    public interface Presenter extends BasePresenter<View> {
        void getLogin(String userId, String userSig);

        void loadMap();

        void upRole();

        void volunteerLocation();

        void offlineLocation();

        /**
         * The position comes back in two forms, an address String and a double array. The array
         * type fixes neither its length nor the order of its values.
         */
        String getPositionAdd();

        double[] getPositionLatLng();

        void startLocation();

        void stopLocation();

        void callHelpAway(String other, String type, double[] latLng);

        void responseEnd(String helpId, int type);

        void confirmEnd(String helpId);

        void assistEnd(String helpId, String assistId);

        void gnoticEend(String helpId);

        void gnoticeDel(String id);

        void addPeople(String helpId, String num);

        void dateUpLocation();

        void receiveNotification(AppBean appBean);

        void goToAnimateCamera();

        void UpdateCurrentIcon();

        void dataAnalysis(String data);

        void cleanDrawingType(Object obj);

        /**
         * Takes the caller's own list of walk-route overlays rather than one held inside the
         * presenter.
         */
        void cleanOverlays(List<WalkRouteOverlay> rescueWalkRouteOverlayList);

        void AppInfor();
    }
}
