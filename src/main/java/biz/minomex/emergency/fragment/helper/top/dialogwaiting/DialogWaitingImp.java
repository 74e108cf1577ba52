/*
 * Callbacks through which DialogWaitingFragment reports a created request, the phone number, the
 * helper list from each poll and the end of the request.
 */
package biz.minomex.emergency.fragment.helper.top.dialogwaiting;

import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.RescueSituationBean;

import java.util.ArrayList;

public interface DialogWaitingImp {
    void gnoticEend(boolean completed);
    void sendWaitHelpId(String helpId,String groupId);
    void rescueSituation(String helpId ,String groupId, ArrayList<RescueSituationBean.DataBean.USetBean> data);
    void getPhone(String phone);
    void completedNotExist(boolean completed);
}
