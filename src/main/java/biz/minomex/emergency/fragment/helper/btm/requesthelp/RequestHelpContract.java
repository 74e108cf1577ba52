/*
 * Declares the interfaces the request-help presenter and fragment implement: the presenter checks
 * for orders in progress and updates the role, and the view supplies coordinates and an address
 * and receives the ts list or the current situation.
 */
package biz.minomex.emergency.fragment.helper.btm.requesthelp;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.RescueBean1;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.RescueSituationBean;

import java.util.List;

public class RequestHelpContract {

    public interface Presenter extends BasePresenter<RequestHelpContract.View> {

        /**
         * 判断更新上线是否正在进行中单子
         */
        void currentSituation();

        /**
         * 更新上线
         */
        void upRole();

    }

    /**
     * RequestHelpFragment implements this; its shehe and userSHSituation switch on the status
     * strings of the data they receive.
     */
    public interface View extends BaseView {

        /**
         * 获取最新的经纬度
         * @return 经纬度
         */
        double[] getLatLng();

        /**
         * 当前地址
         */
        void getPositionAdd();

        /**
         * 正在进行中的舍贺
         * @param tsBeanList 列表
         */
        void shehe(List<RescueBean1.DataBean.TsBean>tsBeanList);

        /**
         * 当前救助情况
         */
        void userSHSituation(RescueSituationBean.DataBean dataBean);
    }
}
