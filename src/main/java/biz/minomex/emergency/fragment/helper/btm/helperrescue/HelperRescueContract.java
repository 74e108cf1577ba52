/*
 * Declares what the rescue presenter can be asked and how it answers. The presenter takes a group
 * or help id and replies through the matching View method: rescueSituation, or
 * rescueSituationError on failure, for a situation request, and oftenCompletion for a
 * seekHelpOften request. gnoticedel is the extra View hook the fragment uses to re-arm its
 * one-time dialog.
 */
package biz.minomex.emergency.fragment.helper.btm.helperrescue;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.RescueSituationBean;
import biz.minomex.emergency.fragment.volunteer.top.volassistance.bean.OftenBean;

public class HelperRescueContract {
    public interface View extends BaseView {
        void rescueSituationError(String error);

        void rescueSituation(RescueSituationBean.DataBean dataBean);

        void oftenCompletion(OftenBean.DataBean data);

        void gnoticedel();
    }

    public interface Presenter extends BasePresenter<HelperRescueContract.View> {

        void rescueSituation(String mGroupId);

        void seekHelpOften(String mGroupId);
    }
}
