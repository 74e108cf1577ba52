/*
 * Presenter for the chat screen, holding a view reference.
 */
package biz.minomex.emergency.activity.chat;

import biz.minomex.emergency.base.mvp.BasePresenterImpl;

public class ChatPresenter extends BasePresenterImpl<ChatContract.View>
        implements ChatContract.Presenter {

    /**
     * This stays null until the ChatPresenter method is called, which ChatActivity does in
     * initActivityView.
     */
    ChatContract.View mView;

    public void ChatPresenter (ChatContract.View view) {
        mView=view;
    }
}
