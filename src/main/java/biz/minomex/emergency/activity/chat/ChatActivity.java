/*
 * Activity that hosts ChatFragment in R.id.empty_view and passes its intent extras on as the
 * fragment's arguments.
 */
package biz.minomex.emergency.activity.chat;

import android.os.Bundle;

import biz.minomex.emergency.R;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.fragment.chat.ChatFragment;

public class ChatActivity extends MVPBaseActivity<ChatContract.View, ChatPresenter>
        implements ChatContract.View {

    // 聊天的页面。
    private ChatFragment mChatFragment;

    @Override
    protected void initActivityView() {
        // The presenter method named ChatPresenter stores this view; it is a plain method, not a
        // constructor.
        getPresenter().ChatPresenter(this);
    }

    @Override
    protected void initActivityOperate() {
        Bundle bundle = this.getIntent().getExtras();
        mChatFragment = new ChatFragment();
        mChatFragment.setArguments(bundle);
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // transaction may then be lost.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, mChatFragment).commitAllowingStateLoss();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_chat;
    }





}
