/*
 * Tests the message screen. messagesOpenByType posts a help request so that a chat room row
 * exists, then opens the message list from the main screen. It checks the order of the row kinds
 * and taps the chat, warning and community rows to see which activity each one starts. Closing the
 * list must hide the main screen's red dot, which the test sets visible first.
 * warningLinkOpensLearning opens a warning, checks its title and HTML body, then passes a link
 * through the WebView client and follows it into the learning page with LearnTest.loadedUrl.
 */
package biz.minomex.emergency.maptools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.Backend;
import biz.minomex.emergency.R;
import biz.minomex.emergency.Session;
import biz.minomex.emergency.activity.chat.ChatActivity;
import biz.minomex.emergency.activity.emergcomm.Comm.spostdetail.SPostDetailActivity;
import biz.minomex.emergency.activity.emerglearn.EmergLearnActivity;
import biz.minomex.emergency.activity.emergwarn.EmergWarnActivity;
import biz.minomex.emergency.activity.main.MainActivity;
import biz.minomex.emergency.activity.message.MessageActivity;
import biz.minomex.emergency.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /** The message list by type; rows open the chat, the warning and the post; leaving hides the red dot. */
    @Test
    public void messagesOpenByType() {
        MainActivity main = Session.main("13900000028").get();
        StubServer.call("/ifs/seekHelp/add", "mobileId", AppApplication.USERID, "type", "1", "chatroom", "天河路100号");
        // The dot is forced visible so that the last assertion shows the closed list hid it, not
        // that it was never shown.
        main.findViewById(R.id.img_red).setVisibility(View.VISIBLE);
        main.findViewById(R.id.img_title_message).performClick();
        Intent intent = Backend.next(main);
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MessageActivity> screen = Robolectric.buildActivity(MessageActivity.class, intent).setup();
        RecyclerView list = screen.get().findViewById(R.id.rlv_message);
        Backend.idleUntil(() -> list.getAdapter() != null);
        Views.layout(list);
        String rows = Views.texts(list);
        // Compares positions in the joined row text: the chat room must come before the warning,
        // and the system notice before the community message. The first argument is the failure
        // message, so a failed check prints every row's text.
        assertTrue(rows, rows.indexOf("应急聊天室") < rows.indexOf("应急预警") && rows.indexOf("系统公告") < rows.indexOf("社区消息"));

        Views.row(list, "应急聊天室").findViewById(R.id.ll_item).performClick();
        // Chat rows are started for a result, so this reads the for-result queue rather than using
        // Backend.next.
        Intent chat = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The warning row is found by the text 暴雨, which begins the warning title asserted in
        // warningLinkOpensLearning.
        Views.row(list, "暴雨").findViewById(R.id.ll_item).performClick();
        assertEquals(EmergWarnActivity.class.getName(), Backend.next(screen.get()).getComponent().getClassName());
        Views.row(list, "社区消息").findViewById(R.id.ll_item).performClick();
        Intent post = Backend.next(screen.get());
        assertEquals(SPostDetailActivity.class.getName(), post.getComponent().getClassName());
        // The community row passes its post id as a string extra.
        assertEquals("503", post.getStringExtra("id"));
        // Repeats the stub message-list query for this user while the looper idles, until the
        // reply contains 5$0; the boolean result is asserted so that a timeout fails the test.
        assertTrue(Backend.idleUntil(() -> StubServer.call("/message/list/" + AppApplication.USERID).contains("5$0")));

        // The message screen is ended through its whole lifecycle, and only after destroy is the
        // dot checked.
        screen.pause().stop().destroy();
        assertEquals(View.GONE, main.findViewById(R.id.img_red).getVisibility());
    }

    /** A warning shows its HTML; its activity link opens the learning screen on the activity's page. */
    @Test
    public void warningLinkOpensLearning() {
        // Only logs in without opening the main screen, so the message screen is built with no
        // intent.
        Session.login(Session.SEEKER);
        ActivityController<MessageActivity> messages = Robolectric.buildActivity(MessageActivity.class).setup();
        RecyclerView list = messages.get().findViewById(R.id.rlv_message);
        Backend.idleUntil(() -> list.getAdapter() != null);
        Views.row(Views.layout(list), "暴雨").findViewById(R.id.ll_item).performClick();
        EmergWarnActivity warn = Robolectric.buildActivity(EmergWarnActivity.class, Backend.next(messages.get())).setup().get();
        assertEquals("暴雨橙色预警", ((TextView) warn.findViewById(R.id.tv_emerg_title)).getText().toString());
        WebView web = warn.findViewById(R.id.wv_emerg_content);
        // The body arrives through loadDataWithBaseURL, which the shadow records; until then the
        // getter returns null.
        Backend.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("今夜有暴雨"));

        // Calls the screen's WebView client directly, the way a tapped link would, so the warning
        // screen is the one that starts the learning screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://app.rescue.example/");
        Intent learn = Backend.next(warn);
        assertEquals(EmergLearnActivity.class.getName(), learn.getComponent().getClassName());
        String url = learn.getStringExtra("Url");
        assertEquals("http://203.0.113.10:8080/activitys/info/a1/10001", url);
        assertEquals(url, LearnTest.loadedUrl(learn));
        // Only the path from /activitys onward is sent to the stub, without the host part.
        assertTrue(StubServer.call(url.substring(url.indexOf("/activitys"))).contains("防汛避险演练"));
    }
}
