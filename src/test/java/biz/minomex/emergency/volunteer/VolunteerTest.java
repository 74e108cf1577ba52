/*
 * Tests volunteer 10002's main screen under Robolectric: going offline with the slider, declining
 * or taking a request, the on-the-way panel, reinforcements, withdrawing, ending, push notices and
 * forced logout. Direct StubServer calls play the seeker (10001) and a second volunteer (10003).
 * Results are checked in the server's JSON state, under its helps, notices and users sections. The
 * activity controller is kept in a field so closeScreen can tear the screen down after each test,
 * and freshBackend calls StubServer.stop before each one. goToRescue chains volunteerOnMain,
 * seekHelp, requestShown and the accept tap, and six of the tests begin with it.
 */
package biz.minomex.emergency.volunteer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import biz.minomex.emergency.Backend;
import biz.minomex.emergency.R;
import biz.minomex.emergency.Session;
import biz.minomex.emergency.activity.login.LoginActivity;
import biz.minomex.emergency.activity.main.MainActivity;
import biz.minomex.emergency.fragment.volunteer.btm.askshelp.AsksHelpFragment;
import biz.minomex.emergency.fragment.volunteer.btm.endorder.EndOrderFragment;
import biz.minomex.emergency.fragment.volunteer.btm.sliunlock.SliUnlockFragment;
import biz.minomex.emergency.fragment.volunteer.top.volassistance.VolAssistanceFragment;
import biz.minomex.emergency.stub.StubServer;
import biz.minomex.emergency.util.GsonUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.utils.TypeBean;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VolunteerTest {

    /**
     * Null until volunteerOnMain runs, which is why closeScreen checks it.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity main;

    @Before
    public void freshBackend() {
        // Stops the server before each test, so no test begins on the server left by the one
        // before.
        StubServer.stop();
    }

    /**
     * Stops the screen's polling timers, which would otherwise go on into the next test. MainActivity.onDestroy
     * throws after its fragments are gone (the base unbinds mMapView first), so its last two steps are done here.
     */
    @After
    public void closeScreen() {
        // Tests that fail before opening the screen leave screen null.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    private Fragment at(int container) {
        return main.getSupportFragmentManager().findFragmentById(container);
    }

    /**
     * Parses the server's whole state on each call, so every read sees the latest values.
     */
    private static JsonObject state() {
        return new JsonParser().parse(StubServer.state()).getAsJsonObject();
    }

    private static String online(String userId) {
        return state().getAsJsonObject("users").getAsJsonObject(userId).get("online").getAsString();
    }

    /** Drags the slider's knob from one end to the other. */
    private static void slide(View slider, boolean right) {
        // The touches start and end one pixel inside the view's edges so they stay within its
        // bounds. For a 300 px slider sliding right, the knob goes from x 1 to x 299, at a fixed y
        // of 5.
        float from = right ? 1 : slider.getWidth() - 1, to = right ? slider.getWidth() - 1 : 1;
        long t = SystemClock.uptimeMillis();
        // The three events are 10 ms apart on one down time, making a single drag gesture.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 5, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, to, 5, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, 5, 0));
    }

    /** A seeker's help request at the seeker's place, as made from the seeker's phone; returns its id. */
    private static String seekHelp() {
        // Files a type-1 request for seeker 10001 with an address and coordinates, as the seeker's
        // phone would.
        String reply = StubServer.call("/ifs/seekHelp/add", "mobileId", "10001", "type", "1", "other", "0",
                "chatroom", "五山路3号", "latitude", "23.1657650000", "longitude", "113.3483370000");
        // The new request's id comes back in data.id.
        return new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
    }

    /** The volunteers the map shows (seekHelp/Location type 2), as JSON text. */
    private static String volunteersOnMap() {
        return StubServer.call("/ifs/seekHelp/Location", "type", "2");
    }

    /** The user's notices on the server, of the given status or (null) of any. */
    private static int notices(String userId, String status) {
        // Counts the notice entries for the user; when status is not null, only entries with that
        // status count. For example, notices("10003", "9") counts 10003's status-9 notices.
        int n = 0;
        for (com.google.gson.JsonElement e : state().getAsJsonArray("notices")) {
            JsonObject o = e.getAsJsonObject();
            if (userId.equals(o.get("userId").getAsString()) && (status == null || status.equals(o.get("status").getAsString()))) n++;
        }
        return n;
    }

    /** Taps the view in the newest dialog on screen that has it. */
    private static void clickInDialog(int id) {
        // The array lets the lambda hand the dialog out. Each pass keeps the last showing dialog
        // in getShownDialogs that has the view.
        Dialog[] found = new Dialog[1];
        assertTrue(Backend.idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && d.findViewById(id) != null) found[0] = d;
            return found[0] != null;
        }));
        found[0].findViewById(id).performClick();
    }

    /** The volunteer takes a seeker's fresh request and is on the way; returns the request's id. */
    private String goToRescue() {
        volunteerOnMain();
        String helpId = seekHelp();
        requestShown();
        // btn_home_order_help takes the request.
        at(R.id.fl_main_btm).getView().findViewById(R.id.btn_home_order_help).performClick();
        assertTrue(Backend.idleUntil(() -> at(R.id.fl_main_top) instanceof VolAssistanceFragment));
        // the panel's first status poll (1 s after it opens) gives the screen its rescue id, which withdrawing sends
        assertTrue(Backend.idleUntil(() -> {
            // vRId is private, so reflection reads it; the wait ends once it is no longer the
            // empty string.
            java.lang.reflect.Field rid = MainActivity.class.getDeclaredField("vRId");
            rid.setAccessible(true);
            return !"".equals(rid.get(main));
        }));
        return helpId;
    }

    /** Waits for the request panel, then for a pause between two of its 5 s polls. */
    private void requestShown() {
        assertTrue(Backend.idleUntil(() -> at(R.id.fl_main_btm) instanceof AsksHelpFragment));
        // The pause is measured in wall-clock time, not on the looper's clock, while idleUntil
        // keeps the looper and its polls running.
        long quiet = System.currentTimeMillis() + 2000;
        Backend.idleUntil(() -> System.currentTimeMillis() > quiet);
    }

    private void volunteerOnMain() {
        // Kept in the field so closeScreen can stop the screen's timers.
        screen = Session.main(Session.VOLUNTEER);
        main = screen.get();
        Backend.idleUntil(() -> at(R.id.fl_main_btm) instanceof SliUnlockFragment);
    }

    @Test
    public void sliderTakesVolunteerOfflineAndBack() {
        volunteerOnMain();
        View slider = at(R.id.fl_main_btm).getView().findViewById(R.id.su_layout_sliding);
        // Sliding right takes the volunteer offline, and the map's volunteer list then leaves out
        // 10002.
        slide(slider, true);
        assertTrue(Backend.idleUntil(() -> !volunteersOnMap().contains("\"10002\"")));
        // Sliding back brings 10002 back onto the map with a name and the seeded latitude.
        slide(slider, false);
        assertTrue(Backend.idleUntil(() -> volunteersOnMap().contains("\"id\":\"10002\",\"name\":\"王芳\",\"latitude\":\"23.129163\"")));
    }

    @Test
    public void volunteerDeclinesRequest() {
        volunteerOnMain();
        seekHelp();
        requestShown();
        // Declining returns the volunteer to the slider panel and sends no notice to 10002.
        at(R.id.fl_main_btm).getView().findViewById(R.id.btn_home_order_unable).performClick();
        assertTrue(Backend.idleUntil(() -> at(R.id.fl_main_btm) instanceof SliUnlockFragment));
        assertEquals(0, notices("10002", null));
    }

    /** An entry of the panel's order list (seekHelp/rescue's ts), with its caller's phone and name in data. */
    private static String entry(String status, String latitude, String longitude, String name) {
        // data is itself a JSON string inside the entry, so its quotes are escaped twice. For
        // example, entry("9", …, "") gives an id of "n9" and a data string whose name is empty.
        return "{\"id\":\"n" + status + "\",\"helpId\":\"1\",\"status\":\"" + status + "\",\"assist\":\"\",\"latitude\":\""
                + latitude + "\",\"longitude\":\"" + longitude + "\",\"content\":\"增援\",\"data\":\"{\\\"phone\\\":\\\"13800000001\\\",\\\"name\\\":\\\""
                + name + "\\\"}\"}";
    }

    /** Order lists as the panel's poll hands them on: an empty name, a caveat ahead of the order, no list. */
    @Test
    public void requestPanelTakesUnusualOrderLists() {
        volunteerOnMain();
        seekHelp();
        requestShown();
        AsksHelpFragment panel = (AsksHelpFragment) at(R.id.fl_main_btm);
        panel.orderCompletion(GsonUtil.GsonToBean("{\"data\":{\"ts\":[" + entry("9", "23.17", "113.35", "")
                + "]}}", TypeBean.class).getData());
        // An empty caller name is shown masked as "**".
        assertEquals("**", ((TextView) panel.getView().findViewById(R.id.tv_order_rein_name)).getText().toString());
        // the second entry is no request, so the third is shown, and the distance is to the third's place
        panel.orderCompletion(GsonUtil.GsonToBean("{\"data\":{\"ts\":[" + entry("18", "0", "0", "")
                + "," + entry("24", "0", "0", "") + "," + entry("1", "23.17", "113.35", "甲") + "]}}",
                TypeBean.class).getData());
        // Lets the distance update that orderCompletion started reach the view.
        shadowOf(Looper.getMainLooper()).idle();
        String shown = ((TextView) panel.getView().findViewById(R.id.tv_home_order_distance)).getText().toString();
        // The expected text comes from main.getDisTance itself, so the unit and rounding match
        // whatever the screen uses.
        assertEquals(main.getDisTance(new LatLonPoint(23.17, 113.35), false), shown);
        // A reply whose data holds no ts list sends the volunteer back to the slider panel.
        panel.orderCompletion(GsonUtil.GsonToBean("{\"data\":{}}",
                TypeBean.class).getData());
        assertTrue(Backend.idleUntil(() -> at(R.id.fl_main_btm) instanceof SliUnlockFragment));
    }

    @Test
    public void onTheWayShowsDistanceAndRoute() {
        goToRescue();
        View panel = at(R.id.fl_main_top).getView();
        TextView distance = panel.findViewById(R.id.tv_home_goto_distance);
        // Only a location update fills the distance, which then ends in the metre sign; the route
        // line comes from a separate route search.
        assertTrue(Backend.idleUntil(() -> distance.getText().toString().endsWith("米")));
        AMap map = ((MapView) main.findViewById(R.id.mp_main)).getMap();
        assertTrue(Backend.idleUntil(() -> !map.getPolylines().isEmpty()));
    }

    @Test
    public void volunteerAgreesRescueHasEnded() {
        String helpId = goToRescue();
        // Volunteer 10003 joins the request and confirms the end. The first volunteer's screen
        // then asks for agreement, and tv_dialog_call accepts.
        StubServer.call("/ifs/seekHelp/response", "heipId", helpId, "assist", "", "userId", "10003");
        StubServer.call("/ifs/seekHelp/confirm", "helpId", helpId, "userId", "10003");
        clickInDialog(R.id.tv_dialog_call);
        assertTrue(Backend.idleUntil(() -> at(R.id.fl_main_btm) instanceof EndOrderFragment));
        // Ending sets the request's status to 3 on the server.
        assertEquals("3", state().getAsJsonObject("helps").getAsJsonObject(helpId).get("status").getAsString());
    }

    @Test
    public void reinforcementCalledAnsweredAndCancelled() {
        String helpId = goToRescue();
        // The first tap on the reinforce button only opens the tab_the_end bar.
        main.findViewById(R.id.img_the_end_reinforce).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_the_end).getVisibility());
        // Lets the looper run once so the bound click handling is ready before the second tap.
        Backend.idleUntil(() -> true);
        main.findViewById(R.id.img_the_end_reinforce_2).performClick();
        TextView timer = main.findViewById(R.id.tv_timer);
        // The reinforcement timer counts down from 05:00, so any text with 04:5 shows that it is
        // running.
        assertTrue(Backend.idleUntil(() -> timer.getVisibility() == View.VISIBLE && timer.getText().toString().contains("04:5")));
        JsonObject assists = state().getAsJsonObject("helps").getAsJsonObject(helpId).getAsJsonObject("assists");
        String assistId = assists.keySet().iterator().next();
        // The reinforcement record asks for 2 more people, and volunteer 10003 gets one status-9
        // notice for it.
        assertEquals(2, assists.getAsJsonObject(assistId).get("num").getAsInt());
        assertEquals(1, notices("10003", "9"));

        // Answering with the assist id accepts the reinforcement, not the request. The panel then
        // names the responder masked with "**".
        StubServer.call("/ifs/seekHelp/response", "heipId", helpId, "assist", assistId, "userId", "10003");
        TextView rein = at(R.id.fl_main_top).getView().findViewById(R.id.tv_home_goto_rein);
        assertTrue(Backend.idleUntil(() -> rein.getText().toString().equals("志愿者-**刚已接受您的增援请求,正前来增援")));

        // While a reinforcement call is open, the same button cancels it after a confirm. The
        // server then marks the assist with status 2, and the button reads 增援 again.
        main.findViewById(R.id.img_the_end_reinforce).performClick();
        clickInDialog(R.id.tv_dialog_call);
        assertTrue(Backend.idleUntil(() -> state().getAsJsonObject("helps").getAsJsonObject(helpId).getAsJsonObject("assists")
                .getAsJsonObject(assistId).get("status").getAsInt() == 2));
        assertEquals("增援", ((TextView) main.findViewById(R.id.img_the_end_reinforce)).getText().toString());
    }

    @Test
    public void volunteerWithdraws() {
        String helpId = goToRescue();
        assertTrue(main.findViewById(R.id.rl_cancel_order).isShown());
        // Withdrawing needs a confirm, then it shows the end panel; the volunteer's member entry
        // gets status 4.
        main.findViewById(R.id.rl_cancel_order).performClick();
        clickInDialog(R.id.tv_dialog_call);
        assertTrue(Backend.idleUntil(() -> at(R.id.fl_main_btm) instanceof EndOrderFragment));
        assertEquals("4", state().getAsJsonObject("helps").getAsJsonObject(helpId).getAsJsonObject("members")
                .getAsJsonObject("10002").get("status").getAsString());
    }

    @Test
    public void volunteerEndsRescue() {
        String helpId = goToRescue();
        // Ending from the volunteer's side also needs a confirm, and it sets the request's status
        // to 3.
        main.findViewById(R.id.btn_home_the_end).performClick();
        clickInDialog(R.id.tv_dialog_call);
        assertTrue(Backend.idleUntil(() -> at(R.id.fl_main_btm) instanceof EndOrderFragment));
        assertEquals("3", state().getAsJsonObject("helps").getAsJsonObject(helpId).get("status").getAsString());
    }

    @Test
    public void pushReachesMainScreen() {
        volunteerOnMain();
        // A status-10 push shows its str as a custom toast, takes a wake lock, and sets the
        // reinforcement timer to 05:00.
        PushManager.getInstance().deliverPayload(main, "{\"status\":10,\"str\":\"陈刚已接单，正往求助者的位置奔跑...\",\"id\":\"1\"}");
        assertTrue(Backend.idleUntil(() -> ShadowToast.getLatestToast() != null));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_msg);
        assertEquals("陈刚已接单，正往求助者的位置奔跑...", toast.getText().toString());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(((TextView) main.findViewById(R.id.tv_timer)).getText().toString().contains("05:00"));
    }

    @Test
    public void forcedOfflineLeadsToLogin() {
        volunteerOnMain();
        // Being forced offline brings up a dialog; confirming it finishes the main screen and
        // starts the login screen.
        TIMManager.forceOffline();
        assertTrue(Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_call) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_dialog_call).performClick();
        assertTrue(main.isFinishing());
        // The login screen is started through the application, so its intent is read from the
        // application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void requestReachesVolunteerWhoGoes() {
        String helpId = goToRescue();
        // After taking the request, the server holds it in status 2 with 10002 among its members.
        JsonObject help = state().getAsJsonObject("helps").getAsJsonObject(helpId);
        assertEquals("2", help.get("status").getAsString());
        assertTrue(help.getAsJsonObject("members").has("10002"));
    }
}
