/*
 * Empty View and Presenter interfaces that link the chat screen to the MVP base types.
 */
package biz.minomex.emergency.activity.chat;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class ChatContract {
    public interface View extends BaseView {
    }

    public interface Presenter extends BasePresenter<View> {
    }
}
