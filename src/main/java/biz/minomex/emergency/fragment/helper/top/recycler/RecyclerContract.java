/*
 * Pairs a view that receives two parsed status codes with a presenter that requests them for
 * RecyclerTopFragment.
 */
package biz.minomex.emergency.fragment.helper.top.recycler;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class RecyclerContract {

        public interface View extends BaseView {
            void isAppoval(int crad,int tencDater);
        }
    public interface Presenter extends BasePresenter<View> {
        void isAppoval();
    }
}
