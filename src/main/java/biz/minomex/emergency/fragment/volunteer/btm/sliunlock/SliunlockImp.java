/*
 * Declares callbacks for an unlock screen: getLatLng and getPosintionAdd supply location data,
 * while the void methods receive order codes, applicant counts as TypeBean or VolAssistanceBean
 * data, boolean flags and strings.
 */
package biz.minomex.emergency.fragment.volunteer.btm.sliunlock;

import biz.minomex.emergency.fragment.volunteer.top.volassistance.bean.VolAssistanceBean;

import com.tencent.qcloud.tim.uikit.utils.TypeBean;

public interface SliunlockImp {
    double[] getLatLng();

    String getPosintionAdd();

    void orderCompletionA(int code);

    void CurrentNumberPeople(TypeBean.DataBean applyCount);

    void EmergencyLearn(boolean isSuccess);

    void WhetherOline(boolean aBoolean);

    void setDinAdd();

    void onClickCaveat(int coed, String type);

    void isAppovalts(String app);

    void setLlSli(boolean app);

    void BacktoHome();

    void CurrentVollNumberPeople(VolAssistanceBean.DataBean data);
}
