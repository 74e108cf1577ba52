/*
 * Drives the login flow through the real screens against the stub server. It checks that a short
 * phone number goes nowhere and that a correct SMS code opens the main screen. It also checks that
 * a wrong code leaves the user on the code screen with a toast, and that the agreement link opens
 * its page. Session supplies the path from splash to the code screen for each test.
 */
package biz.minomex.emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import biz.minomex.emergency.activity.login.LoginActivity;
import biz.minomex.emergency.activity.loginvcode.LoginVCodeActivity;
import biz.minomex.emergency.activity.main.MainActivity;
import biz.minomex.emergency.activity.useragree.UserAgreeActivity;
import biz.minomex.emergency.stub.StubServer;

import com.tencent.qcloud.tim.uikit.utils.Tool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void phoneMustHaveElevenCharacters() {
        Backend.start();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("1380000");
        login.findViewById(R.id.btn_login).performClick();
        assertNull(Backend.next(login));
    }

    @Test
    public void codeLogsInAndOpensMainScreen() {
        String phone = "13911112222";
        // Session.login requests a code, reads it back from the stub and logs in, returning the
        // intent to the main screen.
        Intent main = Session.login(phone);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen receives the login answer as JSON text in the DATABEAN extra.
        assertTrue(main.getStringExtra("DATABEAN").contains("\"state\":\"100\""));
        // Login stores the user id in preferences under "userid", matching the static id the app
        // keeps.
        assertEquals(AppApplication.USERID, Tool.getValue(RuntimeEnvironment.getApplication(), "userid"));
        // The stub records the phone in its state once that user has logged in.
        assertTrue(StubServer.state().contains(phone));
    }

    @Test
    public void wrongCodeIsRefusedAndUserStays() {
        LoginVCodeActivity screen = Session.codeScreen("13911113333").get();
        screen.findViewById(R.id.btn_login_vcode).performClick();
        Backend.idleUntil(() -> StubServer.sms("13911113333") != null);
        // Picks a code that surely differs from the one sent: if the SMS was 000000 it types
        // 111111, otherwise 000000.
        String wrong = StubServer.sms("13911113333").equals("000000") ? "111111" : "000000";
        ((EditText) screen.findViewById(R.id.et_code)).setText(wrong);
        ((CheckBox) screen.findViewById(R.id.checkBox)).setChecked(true);
        // Lets the checkbox change and the text watchers settle before login is pressed.
        Backend.idleUntil(() -> true);
        screen.findViewById(R.id.btn_login).performClick();
        // Waits until a toast appears while the screen is still open; the refusal is reported by a
        // toast, not by navigation.
        Backend.idleUntil(() -> false == screen.isFinishing() && org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertNull(Backend.next(screen));
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void agreementOpensFromCodeScreen() {
        // Any phone reaches the code screen; no login is needed to open the agreement.
        LoginVCodeActivity screen = Session.codeScreen(Session.SEEKER).get();
        screen.findViewById(R.id.tv_login_useragre).performClick();
        Intent next = Backend.next(screen);
        assertEquals(UserAgreeActivity.class.getName(), next.getComponent().getClassName());
        // Building the agreement screen from the exact intent shows that it opens with the extras
        // it was given.
        assertNotNull(Robolectric.buildActivity(UserAgreeActivity.class, next).setup().get().getWindow());
    }
}
