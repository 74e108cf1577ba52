/*
 * Presenter for the About screen; it adds nothing to BasePresenterImpl.
 */
package biz.minomex.emergency.activity.about;

import biz.minomex.emergency.base.mvp.BasePresenterImpl;

public class AboutPresenter extends BasePresenterImpl<AboutContract.View>
        implements AboutContract.Presenter {
}
