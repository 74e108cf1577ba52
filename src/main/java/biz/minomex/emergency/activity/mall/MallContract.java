/*
 * Defines the mall screen's pair: the view receives the product list and the presenter fetches it.
 */
package biz.minomex.emergency.activity.mall;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import java.util.List;

public class MallContract {
    public interface View extends BaseView{
        void mallList(List<MallBean.DataBean> data);
    }
    public interface Presenter extends BasePresenter<View>{
        void mallList();
    }
}
