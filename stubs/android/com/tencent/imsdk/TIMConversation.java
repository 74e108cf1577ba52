// Stand-in for the Tencent IM SDK's conversation: a group's messages and members kept in memory.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TIMConversation {

    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private final Set<String> members = new LinkedHashSet<>();
    private int readCount;

    TIMConversation(String peer) {
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public synchronized long getUnreadMessageNum() {
        long n = 0;
        for (int i = readCount; i < messages.size(); i++) {
            if (!messages.get(i).isSelf()) n++;
        }
        return n;
    }

    public synchronized void setReadMessage(TIMMessage lastReadMsg, TIMCallBack callback) {
        readCount = lastReadMsg == null ? messages.size() : messages.indexOf(lastReadMsg) + 1;
        if (callback != null) {
            TIMManager.post(callback::onSuccess);
        }
    }

    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        final String user = TIMManager.getInstance().getLoginUser();
        if (user == null) {
            TIMManager.post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        add(msg, user);
        TIMManager.post(() -> callback.onSuccess(msg));
    }

    /** Up to count messages older than lastMsg (null: the newest), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> callback) {
        final List<TIMMessage> result = new ArrayList<>();
        synchronized (this) {
            int end = lastMsg == null ? messages.size() : Math.max(messages.indexOf(lastMsg), 0);
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(messages.get(i));
            }
        }
        TIMManager.post(() -> callback.onSuccess(result));
    }

    synchronized void join(String user) {
        members.add(user);
    }

    synchronized List<String> memberList() {
        return new ArrayList<>(members);
    }

    /**
     * Sending adds the sender to the group with no membership check, whereas the real SDK rejects
     * group messages from users who are not members.
     */
    synchronized void add(TIMMessage msg, String sender) {
        msg.setSender(sender);
        msg.setConversation(this);
        members.add(sender);
        messages.add(msg);
    }
}
