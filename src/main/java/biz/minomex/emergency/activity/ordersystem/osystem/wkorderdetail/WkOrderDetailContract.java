/*
 * Declares the two sides of the work order detail screen. The presenter loads an order and posts a
 * comment, and the view receives the parsed order, its comments and site data, and the success
 * signal after a comment is posted.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.wkorderdetail;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import java.util.List;

public class WkOrderDetailContract {
    public interface Presenter extends BasePresenter<View> {
        void wosInfo(String id);
        void wosComment(String uid, String commentTxt);
    }

    public interface View extends BaseView {
        void wosInfo(WkOrderDetailBean.DataBean.WoBean site);
        void showComment(List<WkOrderDetailBean.DataBean.CommentBean> data);
        void showSite(WkOrderDetailBean.DataBean.SiteBean site);
        void success();
    }
}
