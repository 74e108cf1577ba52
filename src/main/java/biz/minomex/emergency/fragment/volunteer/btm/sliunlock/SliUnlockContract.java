/*
 * Declares the view and presenter halves for the slide-to-unlock screen: the view receives order,
 * volunteer and help-seeking results and supplies its own coordinates, while the presenter exposes
 * getObtainRescue, offlineLocation and deletion of a notice by message id.
 */
package biz.minomex.emergency.fragment.volunteer.btm.sliunlock;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.RescueSituationBean1;
import biz.minomex.emergency.fragment.volunteer.top.volassistance.bean.VolAssistanceBean;

import com.tencent.qcloud.tim.uikit.utils.TypeBean;

public class SliUnlockContract {
    public interface View extends BaseView {

        void orderCompletion(TypeBean.DataBean body);


        void posintionAdd();

        double[] getLatLng();

        void seekHelpIng(RescueSituationBean1.DataBean.SeekHelpIngBean body);

        void seekNullHelpIng();

        void orderVolCompletion(VolAssistanceBean.DataBean body);

    }

    public interface Presenter extends BasePresenter<View> {

        void offlineLocation();


        void getObtainRescue();

        void gnoticeDel(String msgID);
    }
}
