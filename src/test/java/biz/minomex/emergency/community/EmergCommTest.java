/*
 * Covers the community screen reached from the main screen's life entry. Cases include a volunteer
 * signing up for a service post, and a seeker being refused and sent to the main screen. Others
 * test the staff tab's total, role filter and paging, and nearby services filtered by district and
 * type. Helpers open each next screen from the intent the previous one started, take the fragment
 * in the bottom container, read text by view id, and click a label by climbing to the nearest view
 * with a click listener. Expected staff counts come from the stub server's state, since other
 * logins add users.
 */
package biz.minomex.emergency.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import biz.minomex.emergency.Backend;
import biz.minomex.emergency.R;
import biz.minomex.emergency.Session;
import biz.minomex.emergency.activity.emergcomm.EmergCommActivity;
import biz.minomex.emergency.activity.emergcomm.Comm.commstaff.CommStaffFragment;
import biz.minomex.emergency.activity.emergcomm.Comm.nearbyservice.NearbyServiceFragment;
import biz.minomex.emergency.activity.emergcomm.Comm.spostdetail.SPostDetailActivity;
import biz.minomex.emergency.activity.main.MainActivity;
import biz.minomex.emergency.stub.StubServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.liaoinstan.springview.widget.SpringView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EmergCommTest {

    @Test
    public void volunteerOpensServicePostAndSignsUp() {
        EmergCommActivity comm = open(Session.VOLUNTEER);
        RecyclerView list = comm.findViewById(R.id.rv_unlock);
        // The unlocked list shows two posts once loaded, and clicking before then would find no
        // matching label.
        Backend.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 2);
        click(list, "石牌街长者探访活动");
        SPostDetailActivity detail = (SPostDetailActivity) start(comm, SPostDetailActivity.class);
        TextView button = detail.findViewById(R.id.btn_login);
        Backend.idleUntil(() -> "石牌街长者探访活动".equals(text(detail, R.id.tv_ctitle)));
        button.performClick();
        // Signing up turns the button into 已报名 and disables it; the stub then reports signup 1 for
        // post 502 and user 10002.
        Backend.idleUntil(() -> "已报名".equals(button.getText().toString()));
        assertFalse(button.isClickable());
        assertTrue(StubServer.call("/community/info", "id", "502", "userId", "10002").contains("\"signup\":\"1\""));
    }

    @Test
    public void seekerMayNotSignUpAndIsSentHome() {
        EmergCommActivity comm = open(Session.SEEKER);
        RecyclerView list = comm.findViewById(R.id.rv_unlock);
        Backend.idleUntil(() -> list.getChildCount() == 2);
        click(list, "天河路社区义诊志愿服务");
        SPostDetailActivity detail = (SPostDetailActivity) start(comm, SPostDetailActivity.class);
        Backend.idleUntil(() -> "天河路社区义诊志愿服务".equals(text(detail, R.id.tv_ctitle)));
        detail.findViewById(R.id.btn_login).performClick();
        // The refusal is a dialog; its message and its call button are found through the window's
        // decor view.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("本活动只有志愿者可报名，请先申请成为志愿者", text(dialog, R.id.tv_dialog_tel));
        dialog.findViewById(R.id.tv_dialog_call).performClick();
        // A condition that already holds just lets queued work run once before the started intent
        // is read.
        Backend.idleUntil(() -> true);
        assertEquals(MainActivity.class.getName(), Backend.next(detail).getComponent().getClassName());
        // The refused seeker stays unsigned, with signup 0 for post 501 and user 10001.
        assertTrue(StubServer.call("/community/info", "id", "501", "userId", "10001").contains("\"signup\":\"0\""));
    }

    @Test
    public void staffCountsFilterByRoleAndPage() {
        // Before the screen opens, 21 extra users sign in through the stub with their SMS codes,
        // phones formatted as 1370000 followed by the index padded to four digits, from 0000 to
        // 0020.
        Backend.start();
        for (int i = 0; i < 21; i++) {
            String phone = String.format("1370000%04d", i);
            StubServer.call("/getCode", "phone", phone);
            StubServer.call("/login", "phone", phone, "code", StubServer.sms(phone));
        }
        EmergCommActivity comm = open(Session.VOLUNTEER);
        click(comm.findViewById(R.id.lv_header_list), "社区人员");
        Backend.idleUntil(() -> fragment(comm) instanceof CommStaffFragment && fragment(comm).getView() != null
                && !text(fragment(comm).getView(), R.id.tv_usage_rate).isEmpty());
        View staff = fragment(comm).getView();
        // all counts every user in the stub's state and social counts those whose role is 3; the
        // header total must equal all.
        int all = 0, social = 0;
        for (Map.Entry<String, com.google.gson.JsonElement> u : users().entrySet()) {
            all++;
            if ("3".equals(u.getValue().getAsJsonObject().get("role").getAsString())) social++;
        }
        assertEquals(String.valueOf(all), text(staff, R.id.tv_usage_rate));
        RecyclerView list = staff.findViewById(R.id.rv_conm_staff);
        staff.findViewById(R.id.btn_tv_all).performClick();
        staff.findViewById(R.id.btn_comm_staff_06).performClick();
        // After the role filter is chosen, the third row must show 社会人士, and the first page still
        // holds 21 items.
        Backend.idleUntil(() -> "社会人士".equals(text(list.getChildAt(2), R.id.tv03)));
        assertEquals(21, list.getAdapter().getItemCount());
        ((SpringView) staff.findViewById(R.id.sp_unlock)).callLoadmore();
        // Loading more with the filter on must end at social plus one item; for example, 25 users
        // with role 3 give 26.
        int expected = social + 1;
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == expected);
        assertEquals(expected, list.getAdapter().getItemCount());
        staff.findViewById(R.id.btn_comm_staff_01).performClick();
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 21);
        ((SpringView) staff.findViewById(R.id.sp_unlock)).callLoadmore();
        // With the filter set back, loading more grows the list to the user count capped at 40,
        // plus one: 23 users give 24, while 60 users give 41.
        int everyone = Math.min(all, 40) + 1;
        assertTrue(Backend.idleUntil(() -> list.getAdapter().getItemCount() == everyone));
    }

    @Test
    public void nearbyServicesFilterByDistrictAndType() {
        EmergCommActivity comm = open(Session.SEEKER);
        RecyclerView tabs = comm.findViewById(R.id.lv_header_list);
        // All three tabs must be laid out before the nearby label can be found and clicked.
        Backend.idleUntil(() -> tabs.getChildCount() == 3);
        click(tabs, "附近服务");
        Backend.idleUntil(() -> fragment(comm) instanceof NearbyServiceFragment && fragment(comm).getView() != null);
        RecyclerView list = fragment(comm).getView().findViewById(R.id.rv_service);
        // Six services show unfiltered, the district choice leaves three, and the third type
        // button leaves two, of which the second row is checked by name.
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 6);
        list.findViewById(R.id.tv_all_01).performClick();
        RecyclerView districts = list.findViewById(R.id.ll_all_01);
        Backend.idleUntil(() -> districts.getChildCount() == 3);
        click(districts, "越秀区");
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        list.findViewById(R.id.btn_nearby_03).performClick();
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("海珠广场社区居委会", text(list.getChildAt(1), R.id.tv01));
    }

    /** Logs in, taps the main screen's community entry and opens the screen it starts. */
    private static EmergCommActivity open(String phone) {
        MainActivity main = Session.main(phone).get();
        // The entry is waited for before clicking, since the lookup may return null until the main
        // screen has it in its tree.
        Backend.idleUntil(() -> main.findViewById(R.id.ll_layout_life) != null);
        main.findViewById(R.id.ll_layout_life).performClick();
        return (EmergCommActivity) start(main, EmergCommActivity.class);
    }

    /**
     * Polls until the source activity has started an intent, checks its target class and builds
     * that activity through setup; the one-slot array lets the lambda keep the intent it read.
     */
    private static Activity start(Activity from, Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        Backend.idleUntil(() -> (next[0] = Backend.next(from)) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /**
     * Returns whatever fragment currently sits in the fl_emerg_btm container, or null if none
     * does.
     */
    private static Fragment fragment(EmergCommActivity comm) {
        return comm.getSupportFragmentManager().findFragmentById(R.id.fl_emerg_btm);
    }

    /**
     * The users object of the stub's state JSON, one entry per user, each with a role field.
     */
    private static JsonObject users() {
        return new JsonParser().parse(StubServer.state()).getAsJsonObject().getAsJsonObject("users");
    }

    /**
     * Accepts an activity or a view as root; a null root or a missing view gives an empty string
     * instead of failing, so wait conditions can poll before views exist.
     */
    private static String text(Object root, int id) {
        View v = root instanceof Activity ? ((Activity) root).findViewById(id) : root == null ? null : ((View) root).findViewById(id);
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    /** Clicks the nearest clickable view around the text shown inside the group. */
    private static void click(ViewGroup group, String label) {
        // If no text matches, find returns null and this call fails; otherwise parents are climbed
        // until one has a click listener, such as a row layout around its title.
        View v = find(group, label);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * Depth-first search in child order, where the first TextView whose whole text equals the
     * label wins, so a partial match never counts.
     */
    private static View find(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) return found;
            }
        return null;
    }
}
