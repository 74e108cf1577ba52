package biz.minomex.emergency.activity.index;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

/**
 * MVP contract for the certification page. Neither interface adds methods.
 */
public class IndexContract {

    public interface View extends BaseView {
    }

    public interface Presenter extends BasePresenter<View> {
    }
}
