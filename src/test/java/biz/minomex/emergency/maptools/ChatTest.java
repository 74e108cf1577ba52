/*
 * Drives the rescue group chat from start to end. A help request is posted to the stub server, and
 * the group id in its reply is the group the test later writes into. The test then moves from the
 * main screen through the message list into the chat screen, building each screen from the intent
 * the one before it started, so the steps must run in this order. On the chat layout it checks the
 * title, the notice, an incoming message and one the user types and sends, using find to reach the
 * input and button.
 */
package biz.minomex.emergency.maptools;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.Backend;
import biz.minomex.emergency.R;
import biz.minomex.emergency.Session;
import biz.minomex.emergency.activity.chat.ChatActivity;
import biz.minomex.emergency.activity.main.MainActivity;
import biz.minomex.emergency.activity.message.MessageActivity;
import biz.minomex.emergency.stub.StubServer;

import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** The rescue group chat: notice banner, member count in the title, a member's message and one sent. */
    @Test
    public void groupChatShowsAndSends() {
        MainActivity main = Session.main("13900000026").get();
        String reply = StubServer.call("/ifs/seekHelp/add", "mobileId", AppApplication.USERID, "type", "1", "chatroom", "天河路100号");
        // The greedy leading .* makes this capture the last groupId value in the reply; if no
        // groupId field matches, replaceAll returns the reply unchanged.
        String group = reply.replaceAll(".*\"groupId\":\"([^\"]+)\".*", "$1");
        main.findViewById(R.id.img_title_message).performClick();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, Backend.next(main)).setup().get();
        RecyclerView list = messages.findViewById(R.id.rlv_message);
        // Rows can only be looked up once the list has an adapter, so the looper idles until one
        // is set.
        Backend.idleUntil(() -> list.getAdapter() != null);
        Views.row(Views.layout(list), "应急聊天室").findViewById(R.id.ll_item).performClick();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(messages).getNextStartedActivityForResult().intent).setup().get();

        View layout = chat.findViewById(R.id.chat_layout);
        // The title holds the login number followed by the member count in brackets, here 1.
        assertTrue(Backend.idleUntil(() -> Views.texts(layout).contains("13900000026(1)")));
        assertTrue(Views.texts(layout).contains("小应提醒"));
        // The message is delivered to the group id parsed from the reply, so it only shows if the
        // chat screen joined that same group.
        TIMManager.deliver(group, "10002_王芳", "我已出发，五分钟到");
        assertTrue(Backend.idleUntil(() -> Views.texts(layout).contains("我已出发，五分钟到")));

        // find returns the first EditText in depth-first order; the send button below is likewise
        // the first Button in the layout.
        EditText input = find(layout, EditText.class);
        input.setText("我在路口等你");
        find(layout, Button.class).performClick();
        assertTrue(Backend.idleUntil(() -> Views.texts(layout).contains("我在路口等你")));
    }

    /**
     * Depth-first pre-order search that returns the view itself when it has the type, otherwise
     * the first match among its children in child order, or null when nothing in the subtree
     * matches; for a layout holding a TextView and then a LinearLayout with a Button, a Button
     * search goes into the LinearLayout and returns its Button.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
