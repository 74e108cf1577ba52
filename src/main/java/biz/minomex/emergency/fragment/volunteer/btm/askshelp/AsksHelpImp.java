/*
 * Declares the calls between the help-request screen and its host: reading the current address and
 * the distance to a point, and result hooks for responses, phone, assists, deletion, completion
 * status and rescue groups.
 */
package biz.minomex.emergency.fragment.volunteer.btm.askshelp;

import com.amap.api.services.core.LatLonPoint;

public interface AsksHelpImp {
    /**
     * 获取当前位置地址
     */
    String getPosintionAdd();

    /**
     * 获取与当前坐标位置距离
     */
    String getDisTance(LatLonPoint mLatLonPoint,boolean isDouble);

    void setPosintionAdd(String mPositionAdd, String add);

    void Response(String res);

    void getPhone(String number);

    void getAssist(String assists);

    void gnoticeDel(String helpId);

    void orderCompletionA(int status);

    void currentSalvage(String groupId,String msg);
    void currentSalvageError(String error);
}
