/*
 * Declares the empty View and Presenter interfaces linking the chat fragment to its presenter.
 */
package biz.minomex.emergency.fragment.chat;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class ChatContract {
    public interface View extends BaseView {

    }

    public interface Presenter extends BasePresenter<View> {

    }
}
