/*
 * Pairs a list view that receives one page of posts through showData with a presenter that
 * requests a page by number and type.
 */
package biz.minomex.emergency.activity.emergcomm.Comm.servicepost;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import java.util.List;

/**
 * 契约类
 */
public class ServicePostContract {
    public interface View extends BaseView{
        void showData(List<ServicePostBean.DataBean> data);
    }
    public interface Presenter extends BasePresenter<View>{
        void communityList(int page,int type);
    }
}
