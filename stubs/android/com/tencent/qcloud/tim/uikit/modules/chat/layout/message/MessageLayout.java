// Stand-in for the chat UI kit's message list: one row per message, the user's own on the right.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends LinearLayout {

    private final List<MessageInfo> messages = new ArrayList<>();
    private int rightFontColor = Color.BLACK;
    private OnItemClickListener onItemClickListener;

    public MessageLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void addMessage(MessageInfo info) {
        messages.add(info);
        addView(row(info, messages.size()));
    }

    public void setRightChatContentFontColor(int color) {
        rightFontColor = color;
        removeAllViews();
        for (int i = 0; i < messages.size(); i++) {
            addView(row(messages.get(i), i + 1));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Offers only copy and ignores the index, while the real menu also offers delete and, for
     * one's own recent messages, revoke.
     */
    public void showItemPopMenu(int index, final MessageInfo messageInfo, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add("复制");
        menu.setOnMenuItemClickListener(item -> {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("message", text(messageInfo)));
            return true;
        });
        menu.show();
    }

    // Positions count from 1, as in a list with a header row.
    private View row(final MessageInfo info, final int position) {
        boolean self = info.getTIMMessage().isSelf();
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(VERTICAL);
        row.setGravity(self ? Gravity.END : Gravity.START);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        TextView sender = new TextView(getContext());
        sender.setText(info.getTIMMessage().getSender());
        sender.setTextSize(12);
        // The sender name stands in for the avatar here, so onUserIconClick fires on a tap of the
        // name.
        sender.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onUserIconClick(v, position, info);
        });
        TextView content = new TextView(getContext());
        content.setText(text(info));
        content.setTextColor(self ? rightFontColor : Color.BLACK);
        content.setBackgroundColor(self ? 0xff2d8cf0 : 0xffeeeeee);
        content.setPadding(pad, pad, pad, pad);
        content.setOnLongClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onMessageLongClick(v, position, info);
            return true;
        });
        row.addView(sender);
        row.addView(content);
        return row;
    }

    private static String text(MessageInfo info) {
        // Only the first element is read, and non-text messages show as empty text, unlike the
        // real list, which draws images, voice and faces.
        TIMElem elem = info.getTIMMessage().getElement(0);
        return elem instanceof TIMTextElem ? ((TIMTextElem) elem).getText() : "";
    }

    public interface OnItemClickListener {

        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }
}
