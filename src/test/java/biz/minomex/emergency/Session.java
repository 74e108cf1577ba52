package biz.minomex.emergency;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import biz.minomex.emergency.activity.login.LoginActivity;
import biz.minomex.emergency.activity.loginvcode.LoginVCodeActivity;
import biz.minomex.emergency.activity.main.MainActivity;
import biz.minomex.emergency.activity.splash.SplashActivity;
import biz.minomex.emergency.stub.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Signs a user in through the login screens, as a new user does, and opens the main screen it leads to.
 */
public final class Session {
    public static final String SEEKER = "13800000001";
    public static final String VOLUNTEER = "13800000002";

    /** Main screens opened by tests; their polling timers run on until the screen is destroyed. */
    private static final List<ActivityController<MainActivity>> OPEN = new ArrayList<>();

    private Session() {
    }

    /** Destroys the main screens a finished test left open, so their polls stop. */
    static void closeScreens() {
        for (ActivityController<MainActivity> main : OPEN) {
            try {
                main.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // destroyed by the test itself
            }
        }
        OPEN.clear();
    }

    /** The code screen for this phone, reached from the app's start (a new user goes from the splash to the login screen). */
    public static ActivityController<LoginVCodeActivity> codeScreen(String phone) {
        Backend.start();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] start = new Intent[1];
        Backend.idleUntil(() -> (start[0] = Backend.next(splash)) != null);
        Activity login = Robolectric.buildActivity(LoginActivity.class, start[0]).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.btn_login).performClick();
        Intent next = Backend.next(login);
        return Robolectric.buildActivity(LoginVCodeActivity.class, next).setup();
    }

    /** Asks for a code, types it, ticks the agreement and logs in; returns the intent that opens the main screen. */
    public static Intent login(String phone) {
        LoginVCodeActivity screen = codeScreen(phone).get();
        screen.findViewById(R.id.btn_login_vcode).performClick();
        Backend.idleUntil(() -> StubServer.sms(phone) != null);
        ((EditText) screen.findViewById(R.id.et_code)).setText(StubServer.sms(phone));
        ((CheckBox) screen.findViewById(R.id.checkBox)).setChecked(true);
        Backend.idleUntil(() -> true);
        screen.findViewById(R.id.btn_login).performClick();
        Intent[] main = new Intent[1];
        Backend.idleUntil(() -> (main[0] = Backend.next(screen)) != null);
        return main[0];
    }

    /** The main screen after a real login, with the first answers of the backend applied. */
    public static ActivityController<MainActivity> main(String phone) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, login(phone)).setup();
        OPEN.add(main);
        Backend.idleUntil(() -> true);
        return main;
    }
}
