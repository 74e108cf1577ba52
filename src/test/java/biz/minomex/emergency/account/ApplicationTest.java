/*
 * Walks a certified user through the volunteer application wizard. The test enters identity data,
 * then checks the order rules of the address pickers. It picks province, city and district, fills
 * in work details and submits. It then checks the stored fields in the stub's state and the
 * screens the user returns to. The first main screen stays open, so the pending-review text can be
 * read on it after the wizard closes.
 */
package biz.minomex.emergency.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.Backend;
import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.main.MainActivity;
import biz.minomex.emergency.activity.modifynow.ModifyNowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void certifiedUserAppliesToBeVolunteer() {
        // Only a certified user may apply; the helper logs in, certifies through the stub and
        // waits for the certified status.
        MainActivity main = Accounts.certifiedUser("13977770011", "吴静", "440106199404046789");
        String id = AppApplication.USERID;
        main.findViewById(R.id.ll_app_vol).performClick();
        // The wizard is built from the intent the main screen just started, so it carries the
        // application mode.
        ModifyNowActivity wizard = Robolectric.buildActivity(ModifyNowActivity.class, Backend.next(main)).setup().get();
        assertEquals("申请成为志愿者", Accounts.text(wizard, R.id.tv_title));
        Accounts.type(wizard, R.id.et_verifi_name, "吴静");
        Accounts.type(wizard, R.id.et_verifi_id, "440106199404046789");
        wizard.findViewById(R.id.btn_next_step).performClick();
        // The second step shows the name typed on the first step, which signals that the step
        // change has happened.
        Backend.idleUntil(() -> wizard.findViewById(R.id.tv_app_01) != null && "吴静".equals(Accounts.text(wizard, R.id.tv_app_01)));

        // The three address labels start out showing their placeholder texts, concatenated here.
        assertEquals("省市区", Accounts.text(wizard, R.id.tv_app_add_01) + Accounts.text(wizard, R.id.tv_app_add_02)
                + Accounts.text(wizard, R.id.tv_app_add_03));
        View submit = wizard.findViewById(R.id.btn_next_step);
        // Scrolls the submit button into view and waits until part of it is visible on screen,
        // because later taps need the laid-out form.
        submit.requestRectangleOnScreen(new Rect(0, 0, submit.getWidth(), submit.getHeight()), true);
        assertTrue(Backend.idleUntil(() -> submit.getGlobalVisibleRect(new Rect())));
        // Tapping the city label before a province is chosen must only show a toast and open no
        // list.
        wizard.findViewById(R.id.tv_app_add_02).performClick();
        Backend.idleUntil(() -> "请选择省".equals(Accounts.toast()));
        assertEquals("请选择省", Accounts.toast());
        // Likewise, the district label refuses with a toast until a city is chosen.
        wizard.findViewById(R.id.tv_app_add_03).performClick();
        Backend.idleUntil(() -> "请选择市".equals(Accounts.toast()));
        assertEquals("请选择市", Accounts.toast());
        // Picks row 0 at each level in order; every pick waits for its label text to change before
        // the next level is opened.
        Accounts.pick(wizard, R.id.tv_app_add_01, 0);
        Accounts.pick(wizard, R.id.tv_app_add_02, 0);
        Accounts.pick(wizard, R.id.tv_app_add_03, 0);
        // Row 0 of each list leads to this district in the stub's address data.
        assertEquals("天河区", Accounts.text(wizard, R.id.tv_app_add_03));
        Accounts.type(wizard, R.id.et_info_career, "司机");
        Accounts.type(wizard, R.id.et_info_gzdw, "体育东路1号");
        wizard.findViewById(R.id.btn_next_step).performClick();
        Backend.idleUntil(() -> wizard.findViewById(R.id.tv_prompt) != null);
        assertTrue(Accounts.text(wizard, R.id.tv_prompt).startsWith("您的申请资料已提交"));
        // Submitting sets the application state to 2 in the stub's user record.
        assertEquals("2", Accounts.user(id, "vapply"));
        // The work city is stored as code_name pairs for province, city and district, joined by
        // commas.
        assertEquals("440000_广东省,440100_广州市,440106_天河区", Accounts.user(id, "workcity"));
        assertEquals("司机", Accounts.user(id, "occupation"));
        // No home address was entered, so that field is stored empty.
        assertEquals("", Accounts.user(id, "housecity"));

        // The last page's button returns to the main screen instead of going back through the
        // wizard.
        wizard.findViewById(R.id.btn_login).performClick();
        Intent home = Backend.next(wizard);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // the main screen it opens (without the login extra) comes up with the user's drawer
        MainActivity again = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertEquals("13977770011", Accounts.text(again, R.id.tv_header_tel));
        // The wizard finishes itself after opening the main screen.
        Backend.idleUntil(() -> wizard.isFinishing());
        assertTrue(wizard.isFinishing());
        // The main screen opened before the wizard shows the pending-review notice once the
        // application is in.
        assertEquals("审核中，请耐心等待...", Accounts.text(main, R.id.tv_info_tz));
    }
}
