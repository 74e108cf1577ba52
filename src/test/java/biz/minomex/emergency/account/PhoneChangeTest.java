/*
 * Drives a certified user through changing the login phone: settings, then the phone screen, then
 * a wizard that first checks name and identity number and then takes a new number and its SMS code
 * from the stub server. Each next screen is built by Robolectric from the intent the previous one
 * started. The test ends by checking four things: the stub's stored phone changed, the wizard
 * starts login, it finishes the main screen, and a login with the new number yields the same user
 * id.
 */
package biz.minomex.emergency.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.Backend;
import biz.minomex.emergency.R;
import biz.minomex.emergency.Session;
import biz.minomex.emergency.activity.login.LoginActivity;
import biz.minomex.emergency.activity.main.MainActivity;
import biz.minomex.emergency.activity.modifynow.ModifyNowActivity;
import biz.minomex.emergency.activity.modifyphone.ModifyPhoneActivity;
import biz.minomex.emergency.activity.setting.SettingActivity;
import biz.minomex.emergency.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneChangeTest {

    @Test
    public void certifiedUserChangesPhoneAndLogsInWithIt() {
        MainActivity main = Accounts.certifiedUser("13977770001", "周杰", "44010619930303567X");
        // USERID is read right after login so that the final login with the new number can be
        // matched to this same account.
        String id = AppApplication.USERID;
        main.findViewById(R.id.ll_info_setting).performClick();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, Backend.next(main)).setup().get();
        setting.findViewById(R.id.ll_sett_login_phone).performClick();
        ModifyPhoneActivity phone = Robolectric.buildActivity(ModifyPhoneActivity.class, Backend.next(setting)).setup().get();
        // The current number is shown masked, with its first three and last four digits around
        // four stars.
        assertEquals("139****0001", ((TextView) phone.findViewById(R.id.tv_modify_phone)).getText().toString());
        phone.findViewById(R.id.btn_modify_now).performClick();
        ModifyNowActivity wizard = Robolectric.buildActivity(ModifyNowActivity.class, Backend.next(phone)).setup().get();

        Accounts.type(wizard, R.id.et_verifi_name, "周杰");
        // An identity number differing from the registered one only in its last character must be
        // refused with a prompt containing 不符 before the correct one is typed and accepted.
        Accounts.type(wizard, R.id.et_verifi_id, "440106199303035679");
        wizard.findViewById(R.id.btn_next_step).performClick();
        Backend.idleUntil(() -> ((TextView) wizard.findViewById(R.id.tv_verifi_prompt)).getText().toString().contains("不符"));
        Accounts.type(wizard, R.id.et_verifi_id, "44010619930303567X");
        wizard.findViewById(R.id.btn_next_step).performClick();
        // The phone step counts as reached once its input exists in the wizard's view tree.
        Backend.idleUntil(() -> wizard.findViewById(R.id.et_cell_phone) != null);

        // Ten digits leave the code button disabled and eleven enable it, while next-step stays
        // disabled because no code has been entered yet.
        Accounts.type(wizard, R.id.et_cell_phone, "1397777000");
        assertFalse(wizard.findViewById(R.id.btn_cell_vcode).isClickable());
        Accounts.type(wizard, R.id.et_cell_phone, "13977770002");
        assertTrue(wizard.findViewById(R.id.btn_cell_vcode).isClickable());
        assertFalse(wizard.findViewById(R.id.btn_next_step).isClickable());
        wizard.findViewById(R.id.btn_cell_vcode).performClick();
        Backend.idleUntil(() -> StubServer.sms("13977770002") != null);
        Accounts.type(wizard, R.id.et_cell_code, StubServer.sms("13977770002"));
        wizard.findViewById(R.id.btn_next_step).performClick();
        Backend.idleUntil(() -> wizard.findViewById(R.id.tv_prompt) != null);
        assertTrue(((TextView) wizard.findViewById(R.id.tv_prompt)).getText().toString().startsWith("您已成功修改登录手机号"));
        assertEquals("13977770002", Accounts.user(id, "phone"));

        wizard.findViewById(R.id.btn_login).performClick();
        assertEquals(LoginActivity.class.getName(), Backend.next(wizard).getComponent().getClassName());
        // Heading to login finishes both the wizard and the main screen opened at the start.
        assertTrue(wizard.isFinishing() && main.isFinishing());
        // The login intent's DATABEAN must carry the user id read before the change, showing that
        // the new number reaches the same account.
        assertTrue(Session.login("13977770002").getStringExtra("DATABEAN").contains("\"userId\":\"" + id + "\""));
    }
}
