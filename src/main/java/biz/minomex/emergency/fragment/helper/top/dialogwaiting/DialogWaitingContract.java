/*
 * Declares the view and presenter interfaces for the help-waiting screen. The presenter starts a
 * new help request or polls an existing one, and the view receives the created request, each
 * status update, or the end-of-request message.
 */
package biz.minomex.emergency.fragment.helper.top.dialogwaiting;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.AddBean;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.RescueSituationBean;

public class DialogWaitingContract {
        public interface View extends BaseView{

            /**
             * 马上呼救
             * @param aResult
             */
            void showAddData(AddBean.DataBean aResult);

            /**
             * 搜救
             * @param aResult
             */
            void rescueSituation(RescueSituationBean.DataBean aResult);

            /**
             * error
             * @param aResult
             */
            void rescueSituationError(String aResult);
        }

    /**
     * Here rescueSituation takes the help id to poll, even though its parameter is named aResult.
     */
    public interface Presenter extends BasePresenter<View>{

        /**
         * 马上呼叫
         * @param latLong
         */
        void callHelpAway(String type,double[] latLong);

        /**
         * 当前搜救
         */
        void rescueSituation(String aResult);


    }

}
