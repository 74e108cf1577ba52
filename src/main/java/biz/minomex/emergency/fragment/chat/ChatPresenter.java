/*
 * Presenter for the chat screen, with no behaviour beyond its base class.
 */
package biz.minomex.emergency.fragment.chat;

import biz.minomex.emergency.base.mvp.BasePresenterImpl;

public class ChatPresenter extends BasePresenterImpl<ChatContract.View>
        implements ChatContract.Presenter {
}
