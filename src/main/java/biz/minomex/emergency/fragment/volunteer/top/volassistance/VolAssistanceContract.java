/*
 * Pairs the view and presenter interfaces for volunteer assistance. The presenter's
 * rescueSituation and seekHelpOften each take a code string. The view receives results as
 * VolAssistanceBean, RescueSituationBean or OftenBean data, an error code string, or argument-free
 * signals, and supplies location as a double array through getLatLng.
 */
package biz.minomex.emergency.fragment.volunteer.top.volassistance;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.RescueSituationBean;
import biz.minomex.emergency.fragment.volunteer.top.volassistance.bean.OftenBean;
import biz.minomex.emergency.fragment.volunteer.top.volassistance.bean.VolAssistanceBean;

public class VolAssistanceContract {

    public interface View extends BaseView{
        void orderCompletion(VolAssistanceBean.DataBean content);

        void dateView();

        void rescueSituation(RescueSituationBean.DataBean dataBean);

        void rescueSituationError(String code);

        void UpdateLine();

        void VDisRescue();

        void responseEnd();

        void oftenCompletion(OftenBean.DataBean dataBean);

        double[] getLatLng();
    }
    public interface Presenter extends BasePresenter<View> {
        void rescueSituation(String code);

        void seekHelpOften(String code);
    }
}
