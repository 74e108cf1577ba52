/*
 * Callback surface the rescue fragments use to reach their host. Both fragments send phone and
 * message actions through it; EvaluationFragment also sends comment actions, and
 * HelperRescueFragmant hands over request data, volunteer resets and dialog triggers.
 */
package biz.minomex.emergency.fragment.helper.btm.helperrescue;

import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.RescueSituationBean;
import biz.minomex.emergency.fragment.model.PersionBean;
import biz.minomex.emergency.fragment.volunteer.top.volassistance.bean.OftenBean;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public interface HelperRescueImp {

    void getPhone(String phone);

    void TimSendMessage();

    String GetHelpPosition();

    void setPosintionAdd(String groupId, String s);

    String getDisTanceNumBer(LatLonPoint mPoint, LatLonPoint lonPoint, boolean b);

    String getDisTance(LatLonPoint point, boolean b);

    String oftenCompletion(OftenBean.DataBean data, LatLonPoint mPoint, String phoneBean);

    void completedNotExist(boolean b);

    void rescueSituation(RescueSituationBean.DataBean dataBean);

    void getTvPhoneNum(TextView tvPhoneNum);

    /**
     * HelperRescueFragmant passes its volunteer list, while EvaluationFragment passes null, so an
     * implementation receives both.
     */
    void showPopupWindow(View v, List<PersionBean> mBean, boolean b, boolean tim);

    void commentOrder(boolean b);

    /**
     * Called with false when the evaluation view is created and with true when its comment button
     * is tapped.
     */
    void comment(boolean b);

    void getVolLocDistance(LatLonPoint mPoint, TextView tvDisTance, TextView tvVolun, TextView tvAdd);

    void gnoticeDell(String id);

    void showDialogCameOut(String name);

    void cleanVolunteer();
}
