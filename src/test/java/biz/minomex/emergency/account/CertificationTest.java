/*
 * Follows a new, uncertified user to the certification page from three places: the main screen's
 * banner, the not-verified panel of the phone-change wizard and the settings screen. The form is
 * submitted straight to the stub. The test then checks that settings, the main screen and the
 * stored state all report that certification is under review. Results of 99 are delivered by hand
 * through shadowOf(...).receiveResult, so the screens react as they would on return.
 */
package biz.minomex.emergency.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.Backend;
import biz.minomex.emergency.R;
import biz.minomex.emergency.Session;
import biz.minomex.emergency.activity.index.IndexOActivity;
import biz.minomex.emergency.activity.main.MainActivity;
import biz.minomex.emergency.activity.modifynow.ModifyNowActivity;
import biz.minomex.emergency.activity.setting.SettingActivity;
import biz.minomex.emergency.stub.StubServer;

import com.tencent.qcloud.tim.uikit.utils.Tool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @Test
    public void newUserCertifiesFromBannerSettingsAndPanel() {
        Intent login = Session.login("13977770021");
        String id = AppApplication.USERID;
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login).setup().get();
        // A new user's certification status is saved in preferences under "isAppoval" after the
        // backend answers.
        Backend.idleUntil(() -> "未实名".equals(Tool.getValue(main, "isAppoval")));

        // the banner opens the page for this user; leaving it returns 99
        main.findViewById(R.id.rl_back).performClick();
        Intent fromBanner = Backend.next(main);
        IndexOActivity page = Robolectric.buildActivity(IndexOActivity.class, fromBanner).setup().get();
        WebView web = page.findViewById(R.id.web_index);
        // The page loads the certification URL for this user id; requests to that host reach the
        // stub through the proxy settings.
        assertEquals("http://203.0.113.10:8080/certification/index/" + id, shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.img_back).performClick();
        // Leaving the page by its back button sets result code 99.
        assertEquals(99, shadowOf(page).getResultCode());
        // Hands the 99 result back to the main screen, as on a real return from the page.
        shadowOf(main).receiveResult(fromBanner, 99, null);

        // the not-verified panel of the phone change opens it too
        ModifyNowActivity wizard = Robolectric.buildActivity(ModifyNowActivity.class,
                new Intent(main, ModifyNowActivity.class).putExtra("type", true)).setup().get();
        // The wizard opened with type true shows the not-verified panel, whose link leads to the
        // same page.
        wizard.findViewById(R.id.tv_unr_phone).performClick();
        assertEquals(IndexOActivity.class.getName(), Backend.next(wizard).getComponent().getClassName());

        // Settings: the user submits the page's form and comes back
        main.findViewById(R.id.ll_info_setting).performClick();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, Backend.next(main)).setup().get();
        // The settings entry for certification is shown because the user is not yet certified.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.img_sett_real).getVisibility());
        setting.findViewById(R.id.ll_sett_real).performClick();
        Intent fromSettings = Backend.next(setting);
        assertEquals(IndexOActivity.class.getName(), fromSettings.getComponent().getClassName());
        // Posting the form fields to the stub stands in for the user filling in the web page; the
        // reply text reports a review.
        assertTrue(StubServer.call("/certification/index/" + id, "accountName", "郑洁", "idCard", "440106199505057890").contains("审核"));
        // On the 99 result, settings fetches the status again and shows it as under review.
        shadowOf(setting).receiveResult(fromSettings, 99, null);
        assertEquals("审核中", Accounts.text(setting, R.id.tv_sett_real));
        // The main screen, still open, refreshes its top notice to the waiting text.
        Backend.idleUntil(() -> Accounts.text(main, R.id.tv_top).contains("请耐心等待"));
        // The stub stores the certification state for the user as this value after the form is
        // sent.
        assertEquals("2:2", Accounts.user(id, "cert"));
        assertEquals("审核中", Tool.getValue(main, "isAppoval"));
    }
}
