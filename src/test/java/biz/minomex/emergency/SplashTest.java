/*
 * Checks where the splash screen leads. With no saved login it opens the login screen and finishes
 * itself. After a real login it opens the main screen with the saved login data. Each test first
 * gets a freshly seeded stub server in setUp.
 */
package biz.minomex.emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import biz.minomex.emergency.activity.login.LoginActivity;
import biz.minomex.emergency.activity.main.MainActivity;
import biz.minomex.emergency.activity.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Runs before every test so the stub server and the proxy settings match the new application.
     */
    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void withoutSavedLoginOpensLogin() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] found = new Intent[1];
        Backend.idleUntil(() -> (found[0] = Backend.next(splash.get())) != null);
        Intent next = found[0];
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself after handing off, so back navigation does not return to it.
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void withSavedLoginOpensMainScreen() {
        // Logging in leaves the login saved in preferences; a newly built splash must then skip
        // the login screen.
        Session.login(Session.SEEKER);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        Backend.idleUntil(() -> (next[0] = Backend.next(splash.get())) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // The saved login answer is passed on in the DATABEAN extra and contains the seeker's
        // phone.
        assertTrue(next[0].getStringExtra("DATABEAN").contains("13800000001"));
    }
}
