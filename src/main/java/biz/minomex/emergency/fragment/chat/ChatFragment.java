/*
 * Hosts a chat screen built on the Tencent IM UI kit's ChatLayout, for the conversation passed in
 * the arguments. Setup first reads the arguments and configures the layout and its title bar. It
 * then asks the IM SDK for the group's members so their count can go into the title, and finally
 * pins a fixed notice. onDestroy leaves the chat.
 */
package biz.minomex.emergency.fragment.chat;

import android.util.Log;
import android.view.View;

import biz.minomex.emergency.R;
import biz.minomex.emergency.base.mvp.MVPBaseFragment;

import butterknife.BindView;

import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends MVPBaseFragment<ChatContract.View, ChatPresenter>
        implements ChatContract.View {

    @BindView(R.id.chat_layout)
    ChatLayout mChatLayout;

    private TitleBarLayout mTitleBar;
    private ChatInfo mChatInfo;
    private boolean info;

    @Override
    protected void initFragmentOperate() {
        // Both values come from the fragment arguments; a missing "info" flag reads as false.
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        info = getArguments().getBoolean("info");
        // initView must run first: it hands mChatInfo to the layout, and initData later renames
        // that same object.
        initView();
        initData();

        NoticeLayout();
    }

    private void NoticeLayout() {
        NoticeLayout noticeLayout = mChatLayout.getNoticeLayout();
        // Forces the notice area to stay shown and fills it with a fixed reminder text.
        noticeLayout.alwaysShow(true);
        noticeLayout.getContent().setText("小应提醒\n"
                + "志愿者即将到达您的位置救助您，志愿者到达前，请勿随意移动哦~");

        MessageLayout messageLayout = mChatLayout.getMessageLayout();
        messageLayout.setRightChatContentFontColor(0xffffffff);
    }

    private void initData() {
        // This call is asynchronous, so the title is updated only once the member list arrives; a
        // failure just logs the code and description.
        TIMGroupManager.getInstance().getGroupMembers(mChatInfo.getId(), new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int i, String s) {
                Log.d("ChatFragment", "loadGroupMembers failed, code: " + i + "|desc: " + s);
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                new ArrayList<>();

                Log.d("ChatFragment", "timGroupMemberInfos.size():" + timGroupMemberInfos.size());

                // Appends the member count to the current name, e.g. "Team" with 4 members becomes
                // "Team(4)"; the stored ChatInfo is changed, so a repeat call would append a
                // second count.
                String chatName = mChatInfo.getChatName() + "(" + timGroupMemberInfos.size() + ")";

                mChatInfo.setChatName(chatName);

                mChatLayout.getTitleBar().setTitle(mChatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);

            }
        });
    }

    private void initView() {
        mChatLayout.initDefault();

        if (info) {
            mChatLayout.visiInfo();

        }

        /**
         * 单聊组聊区分
         */
        mChatLayout.setChatInfo(mChatInfo);

        //给TiTleBar 设置监听
        mTitleBar = mChatLayout.getTitleBar();
        // Hides the title bar's right icon; the left control closes the whole host activity rather
        // than just this fragment.
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();

            }
        });

        //监听点击
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // The pop-up menu is given the clicked position minus one.
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // Ignores taps with no message; otherwise builds a ChatInfo holding the sender's
                // id when the SDK message is present.
                if (messageInfo == null) {
                    return;
                }
                ChatInfo contact = new ChatInfo();
                if (messageInfo.getTIMMessage() != null) {
                    String identify = messageInfo.getTIMMessage().getSender();
                    contact.setId(identify);
                }
            }
        });

    }


    @Override
    public int getLayout() {
        return R.layout.fragment_chat;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after the base cleanup, so the layout leaves the chat whenever the fragment is
        // destroyed.
        mChatLayout.exitChat();
    }

}
