/*
 * Checks that the study and activity buttons on the main screen each start EmergLearnActivity, and
 * that its WebView loads the expected server page. It then asks the stub server for that page
 * directly to confirm its content. MessageTest and SafetyTest also use loadedUrl: it asserts that
 * the intent targets the learning screen, builds the screen from it and returns the last URL the
 * shadow WebView recorded.
 */
package biz.minomex.emergency.maptools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import biz.minomex.emergency.Backend;
import biz.minomex.emergency.R;
import biz.minomex.emergency.Session;
import biz.minomex.emergency.activity.emerglearn.EmergLearnActivity;
import biz.minomex.emergency.activity.main.MainActivity;
import biz.minomex.emergency.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LearnTest {

    /** The main screen's study and activity buttons open the learning screen on the server's pages. */
    @Test
    public void studyAndActivityPages() {
        MainActivity main = Session.main(Session.SEEKER).get();
        main.findViewById(R.id.ll_study).performClick();
        String study = loadedUrl(Backend.next(main));
        assertEquals("http://203.0.113.10:8080/study/index/", study);
        assertTrue(StubServer.call("/study/index/").contains("/study/info/s3\">心肺复苏"));

        Backend.idleUntil(() -> true);
        main.findViewById(R.id.btn_enter).performClick();
        String activities = loadedUrl(Backend.next(main));
        assertEquals("http://203.0.113.10:8080/activitys", activities);
        assertTrue(StubServer.call("/activitys").contains("防汛避险演练"));
    }

    static String loadedUrl(Intent intent) {
        assertEquals(EmergLearnActivity.class.getName(), intent.getComponent().getClassName());
        EmergLearnActivity learn = Robolectric.buildActivity(EmergLearnActivity.class, intent).setup().get();
        // The shadow records only URLs passed to loadUrl, so the screen has to open its page that
        // way for this to return a value.
        return shadowOf((WebView) learn.findViewById(R.id.wv_emerg_learn)).getLastLoadedUrl();
    }
}
