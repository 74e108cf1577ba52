/*
 * Pairs the presenter call that asks for items by name with the view callback that receives the
 * resulting list.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.selectbody;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import java.util.List;

public class SelectBodyContract {

    public interface Presenter extends BasePresenter<View>{

        void UploadImage(String name);


    }

    public interface View extends BaseView{

        void showStrBean(List<SelectBodyBean.DataBean> dataBeans);
    }
}
