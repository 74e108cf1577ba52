/*
 * Callbacks through which VolAssistanceFragment hands data and user actions to its host. The host
 * gets the phone number, the request details and volunteer counts. It also gets popup, messaging
 * and notice actions, and supplies the current position.
 */
package biz.minomex.emergency.fragment.volunteer.top.volassistance;

import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.RescueSituationBean;
import biz.minomex.emergency.fragment.model.PersionBean;
import biz.minomex.emergency.fragment.volunteer.top.volassistance.bean.OftenBean;
import biz.minomex.emergency.fragment.volunteer.top.volassistance.bean.VolAssistanceBean;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public interface VolAssistanceImp {

    //求助
    void Response(String content);

    //电话
    void getPhone(String phone);

    /**
     * The fragment calls this with a null list and both flags true.
     */
    void showPopupWindow(View view, List<PersionBean> mh, boolean isSetOnline, boolean showCallCenter);

    //距离
    String getDisTance(LatLonPoint latLonPoint, boolean isDistance);

    String getDisTanceNumBer(LatLonPoint latLonPoint, LatLonPoint latlon, boolean isDistance);

    void TimSendMessage();

    /**
     * The fragment passes the caller's coordinates and phone that rescueSituation stored earlier.
     */
    String oftenCompletion(OftenBean.DataBean dataBean, LatLonPoint latLonPoint, String phone);

    void CurrentVolNumberPeople(VolAssistanceBean.DataBean dataBean);

    void setTNum(int s);
    /**
     * Called with 2 when the presenter reports the end of the response.
     */
    void responseEnd(int EndType);


    // 请求居住地
    void setPosintionAdd(String address, String TYPE);


    //请求内容
    void rescueSituation(RescueSituationBean.DataBean dataBean);


    /**
     * content is the reinforcement summary; the second argument gets the caller address text.
     */
    void ReinContent(String content , String type);

    void getTvPhoneNum(TextView textView);


    void rescueSituationError();

    void nullDisTance();


    /**
     * Receives the id of each ts entry whose status makes the fragment re-fetch its request.
     */
    void gnoticeDell(String RequestingReinforcement);


    double[] getLatLng();

    /**
     * Receives the finished message, including the accepting volunteer's name and the requested
     * count.
     */
    void currentSalvageError(String content);

}
