/*
 * Checks the settings screen of the seeded volunteer. It shows the certified state and opens the
 * about screen with a version label. Signing out starts login, finishes both the main and settings
 * screens, clears the stored userid and bean, and marks user 10002 offline on the stub server.
 */
package biz.minomex.emergency.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import biz.minomex.emergency.Backend;
import biz.minomex.emergency.R;
import biz.minomex.emergency.Session;
import biz.minomex.emergency.activity.about.AboutActivity;
import biz.minomex.emergency.activity.login.LoginActivity;
import biz.minomex.emergency.activity.main.MainActivity;
import biz.minomex.emergency.activity.setting.SettingActivity;

import com.tencent.qcloud.tim.uikit.utils.Tool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void volunteerSeesStatusAboutAndSignsOut() {
        MainActivity main = Session.main(Session.VOLUNTEER).get();
        // The approval flag arrives asynchronously, so the test waits for it before opening
        // settings, whose real-name label is compared with the same text.
        Backend.idleUntil(() -> "已实名".equals(Tool.getValue(main, "isAppoval")));
        main.findViewById(R.id.ll_info_setting).performClick();
        Intent open = Backend.next(main);
        assertEquals(SettingActivity.class.getName(), open.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        assertEquals("已实名", ((TextView) setting.findViewById(R.id.tv_sett_real)).getText().toString());

        setting.findViewById(R.id.ll_sett_about).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, Backend.next(setting)).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.tv_version_number)).getText().toString().startsWith("版本号："));

        setting.findViewById(R.id.ll_sett_signout).performClick();
        assertEquals(LoginActivity.class.getName(), Backend.next(setting).getComponent().getClassName());
        assertTrue(main.isFinishing() && setting.isFinishing());
        // Tool.getValue reads the stored values; after signing out both read as empty strings.
        assertEquals("", Tool.getValue(setting, "userid"));
        assertEquals("", Tool.getValue(setting, "bean"));
        // Going offline is a server request that completes later, hence the wait before the
        // assertion.
        Backend.idleUntil(() -> "0".equals(Accounts.user("10002", "online")));
        assertEquals("0", Accounts.user("10002", "online"));
    }
}
