// Stand-in for the Tencent IM SDK's entry point: sign-in accepted, groups and messages kept in memory for the process.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {

    private static final TIMManager instance = new TIMManager();

    private final Map<String, TIMConversation> conversations = new HashMap<>();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private volatile TIMUserStatusListener userStatusListener;
    private volatile String loginUser;

    public static TIMManager getInstance() {
        return instance;
    }

    public void login(String identifier, String userSig, final TIMCallBack callback) {
        if (identifier == null || identifier.isEmpty()) {
            post(() -> callback.onError(6017, "invalid identifier"));
            return;
        }
        loginUser = identifier;
        post(callback::onSuccess);
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** The signed-in user joins the group on opening it. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        TIMConversation c = group(peer);
        if (loginUser != null) c.join(loginUser);
        return c;
    }

    synchronized TIMConversation group(String peer) {
        TIMConversation c = conversations.get(peer);
        if (c == null) {
            c = new TIMConversation(peer);
            conversations.put(peer, c);
        }
        return c;
    }

    synchronized TIMConversation findGroup(String peer) {
        return conversations.get(peer);
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public void setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
    }

    /** Test hook: another member's text reaches the group on the main thread, as the IM server would send it. */
    public static void deliver(final String groupId, final String sender, String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        final TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        post(() -> {
            instance.group(groupId).add(msg, sender);
            for (TIMMessageListener l : instance.listeners) {
                l.onNewMessages(Collections.singletonList(msg));
            }
        });
    }

    /** Test hook: the IM server signs the user out (signed in elsewhere), on the main thread. */
    public static void forceOffline() {
        post(() -> {
            instance.loginUser = null;
            if (instance.userStatusListener != null) instance.userStatusListener.onForceOffline();
        });
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
