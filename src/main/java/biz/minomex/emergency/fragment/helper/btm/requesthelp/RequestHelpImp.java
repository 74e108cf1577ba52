package biz.minomex.emergency.fragment.helper.btm.requesthelp;

import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.RescueSituationBean;

import java.util.ArrayList;

/**
 * The host of RequestHelpFragment implements this and sets it through setHelpImp. The fragment
 * calls it for every click and status result, so it must be set before the view is used.
 */
public interface RequestHelpImp {


    /**
     * 获取经纬度
     */
    double[] getLatLng();

    /**
     * 获取地址
     *
     * @return 地址
     */
    String getPosintionAdd();

    /**
     * 查看当前救助单号和地址
     *
     * @return 当前地址
     */
    String GetHelpPosition();

    /**
     * 设置选址的当前位置
     */
    void setDinAdd();

    /**
     * 首页上拉和下拉
     *
     * @param isView 是否显示底部
     */
    void EmergencyLearn(boolean isView);


    /**
     * 立即呼叫救助
     */
    void ImmediatelyCallHelp();

    /**
     * 删除单号
     *
     * @param tsId 单号id
     */
    void gnoticeDell(String tsId);


    /**
     * 显示救助单号是否有转带审核成功的舍合
     *
     * @param tsId 舍合单号id
     */
    void isAppovalts(String tsId);

    /**
     * 显示当前正在救助的单号
     *
     * @param tsId 当前正在救助的单号id
     */
    void InTheRescue(String tsId);

    /**
     * 点击事件
     * @param type 判断status
     * @param content 提示语
     */
    void onClickCaveat(int type,String content);

    /**
     * 跳转H5页面
     */
    void BacktoHome();

    /**
     * 查看当前救助情况
     *
     * @param tsId 紧急救助单号
     */
    void rescueSituation(String tsId,String groupId,ArrayList<RescueSituationBean.DataBean.USetBean>list);


}
