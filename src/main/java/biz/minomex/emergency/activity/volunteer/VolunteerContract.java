/*
 * Defines the volunteer screen's MVP pair. The presenter takes a site id and requests its data,
 * and the view receives the site details and the people list through two separate callbacks.
 */
package biz.minomex.emergency.activity.volunteer;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import java.util.List;

public class VolunteerContract {
    public interface Presenter extends BasePresenter<View> {
        void site(String id);
    }

    public interface View extends BaseView {
        void setSite(VolunteerBean.DataBean.SiteBean site);
        void setUser(List<VolunteerBean.DataBean.UserBean> users);
    }
}
