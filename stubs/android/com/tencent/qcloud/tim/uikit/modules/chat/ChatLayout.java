// Stand-in for the chat UI kit's chat screen: title, notice, the group's messages, an input and a send button.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public class ChatLayout extends LinearLayout {

    private final TitleBarLayout titleBar;
    private final TextView info;
    private final NoticeLayout noticeLayout;
    private final ScrollView scroll;
    private final MessageLayout messageLayout;
    private final EditText input;
    private final Button send;
    private TIMConversation conversation;

    private final TIMMessageListener listener = msgs -> {
        for (TIMMessage msg : msgs) {
            if (conversation != null && msg.getConversation() == conversation) {
                show(msg);
                conversation.setReadMessage(null, null);
            }
        }
        return false;
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        info = new TextView(context);
        info.setVisibility(GONE);
        noticeLayout = new NoticeLayout(context);
        messageLayout = new MessageLayout(context);
        scroll = new ScrollView(context);
        scroll.addView(messageLayout);
        input = new EditText(context);
        send = new Button(context);
        send.setText("发送");
        LinearLayout bar = new LinearLayout(context);
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        addView(titleBar);
        addView(info);
        addView(noticeLayout);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(bar);
    }

    public void initDefault() {
        titleBar.setOnLeftClickListener(v -> {
            if (getContext() instanceof Activity) ((Activity) getContext()).finish();
        });
        send.setOnClickListener(v -> sendText());
    }

    /** Shows the info line (the group id) under the title. */
    public void visiInfo() {
        info.setVisibility(VISIBLE);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        titleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        info.setText(chatInfo.getId());
        conversation = TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
        // The whole history loads at once here, while the real chat screen loads earlier messages
        // in pages as the user scrolls up.
        conversation.getMessage(Integer.MAX_VALUE, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                for (int i = msgs.size() - 1; i >= 0; i--) {
                    show(msgs.get(i));
                }
                conversation.setReadMessage(null, null);
            }
        });
        TIMManager.getInstance().addMessageListener(listener);
    }

    /**
     * Only typed text can be sent here; the real chat input also sends images, voice and faces.
     */
    private void sendText() {
        String text = input.getText().toString().trim();
        if (text.isEmpty() || conversation == null) return;
        input.setText("");
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                show(sent);
            }
        });
    }

    private void show(TIMMessage msg) {
        messageLayout.addMessage(new MessageInfo(msg));
        scroll.post(() -> scroll.fullScroll(FOCUS_DOWN));
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public NoticeLayout getNoticeLayout() {
        return noticeLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public void exitChat() {
        TIMManager.getInstance().removeMessageListener(listener);
        if (conversation != null) conversation.setReadMessage(null, null);
    }
}
