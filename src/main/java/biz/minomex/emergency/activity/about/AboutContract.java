/*
 * Empty View and Presenter interfaces that link the About screen to the shared MVP base types.
 */
package biz.minomex.emergency.activity.about;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class AboutContract {

    public interface View extends BaseView {

    }

    public interface Presenter extends BasePresenter<View> {
    }
}
