/*
 * Defines the view and presenter pair for the help-order screen. The presenter sends a volunteer's
 * response or deletes a notice. The view receives order lists, salvage results or errors, and the
 * delete callback.
 */
package biz.minomex.emergency.fragment.volunteer.btm.askshelp;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;
import biz.minomex.emergency.fragment.volunteer.btm.sliunlock.model.TypeBeanA;

import com.tencent.qcloud.tim.uikit.utils.TypeBean;

public class AsksHelpContract {
    public interface View extends BaseView{
        void orderCompletion(TypeBean.DataBean typeBean);
        void orderCompletionA(TypeBeanA.DataBean typeBean);
        void currentSalvage(String s);

        void currentSalvageError(String msg);

        void gnoticeDel();
    }

    public interface Presenter extends BasePresenter<View>{
        void volunteerResponse(String helpId, String tag_id);
        void gnoticeDel(String id);
    }
}
