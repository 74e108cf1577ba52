/*
 * Declares the empty presenter and view interfaces that pair the agreement screen with its
 * presenter through the shared MVP base types.
 */
package biz.minomex.emergency.activity.useragree;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class UserAgreeContract {
    public interface Presenter extends BasePresenter<View> {

    }

    public interface View extends BaseView {

    }
}
