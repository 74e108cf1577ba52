/*
 * Drives the help seeker's main screen through one help request from start to end under
 * Robolectric, while direct StubServer calls act for volunteer 10002 and the server's replies and
 * state show what the app sent. Every test starts with callForHelp, which opens the screen for the
 * seeker session, files a request, and keeps the activity and the request id in the two fields.
 * The helpers accept, at, map and marker then read those fields. Backend.idleUntil runs the looper
 * until its condition holds, so the screen's own polls and redraws get to run before each check.
 * openHelp asks seekHelp/sh which request user 10001 has open.
 */
package biz.minomex.emergency.seeker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import biz.minomex.emergency.Backend;
import biz.minomex.emergency.R;
import biz.minomex.emergency.Session;
import biz.minomex.emergency.activity.main.MainActivity;
import biz.minomex.emergency.fragment.helper.btm.evaluation.EvaluationFragment;
import biz.minomex.emergency.fragment.helper.btm.helperrescue.HelperRescueFragmant;
import biz.minomex.emergency.fragment.helper.btm.requesthelp.RequestHelpFragment;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.DialogWaitingFragment;
import biz.minomex.emergency.stub.StubServer;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The help seeker's jobs: call for help, be rescued, cancel, evaluate (volunteer 10002 played through the stand-in). */
@RunWith(RobolectricTestRunner.class)
public class SeekerTest {
    /**
     * Set only by callForHelp; at, map and marker read it, so they work only after that call.
     */
    private MainActivity main;
    /**
     * The open request's id, taken from seekHelp/sh just after the call; accept, confirm and the
     * state checks all key on it.
     */
    private String helpId;

    @Test
    public void callForHelpWaitsUntilAVolunteerAccepts() {
        callForHelp();
        // The stored request carries the help type and place chosen in callForHelp, read back as
        // the strings the server keeps.
        JsonObject help = openHelp();
        assertEquals("2", help.get("type").getAsString());
        assertEquals("1", help.get("other").getAsString());
        // Before anyone accepts, volunteer 10002's rescue query already lists this request, so the
        // request has been offered to that volunteer.
        assertTrue(StubServer.call("/ifs/seekHelp/rescue", "userId", "10002").contains("\"helpId\":\"" + helpId + "\""));
        // While the request waits, the title bar offers the cancel action.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_title_cancel_order).getVisibility());
        accept();
        // Once the volunteer accepts, the server moves the request to status 2.
        assertEquals("2", openHelp().get("status").getAsString());
    }

    @Test
    public void rescuedSeekerSeesRespondersCallsOneAndHearsWhoLeft() {
        callForHelp();
        accept();
        TextView distance = main.findViewById(R.id.tv_home_wait_distance);
        // The distance ends in the metre sign and a marker titled with the volunteer's name
        // appears only after the rescue panel has had a location update.
        assertTrue(Backend.idleUntil(() -> distance.getText().toString().endsWith("米") && marker("王芳") != null));
        assertTrue(Backend.idleUntil(() -> !map().getPolylines().isEmpty()));
        // the next redraw pass plans the volunteer's route again; it replaces the first line
        assertTrue(Backend.idleUntil(() -> ShadowLog.getLogsForTag("WalkOtherRouteUtils").size() > 1));
        // Draining the main looper lets the second route finish replacing the first, so the count
        // below sees one line rather than two.
        shadowOf(main.getMainLooper()).idle();
        assertEquals(1, map().getPolylines().size());

        // The phone button opens a popup of the people the seeker can call; its first row is the
        // volunteer.
        main.findViewById(R.id.rl_telphone).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView row = (TextView) ((ViewGroup) popup.getContentView()).getChildAt(0);
        assertTrue(row.getText().toString().startsWith("志愿者-王芳"));
        row.performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("立即拨打", ((TextView) prompt.findViewById(R.id.tv_dialog_call)).getText().toString());
        prompt.findViewById(R.id.tv_dialog_call).performClick();
        // Other activities may have been started before the dialler, so the loop skips any queued
        // intent that is not ACTION_DIAL.
        Intent dial = shadowOf(main).getNextStartedActivity();
        while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction())) dial = shadowOf(main).getNextStartedActivity();
        assertEquals("tel:13800000002", String.valueOf(dial.getData()));

        // The volunteer's own rescue query gives the rescue id (data.rid) that responseEnd needs.
        String rid = data(StubServer.call("/ifs/seekHelp/rescue", "userId", "10002")).get("rid").getAsString();
        // responseEnd with type 3 withdraws the volunteer, and the seeker's screen reports this in
        // an alert dialog.
        StubServer.call("/ifs/seekHelp/responseEnd", "RescueId", rid, "type", "3", "userId", "10002");
        assertTrue(Backend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing() && dialogText()
                .equals("【志愿者-王芳】因临时有事，已退出本次救助")));
    }

    @Test
    public void cancelWhileWaitingEndsRequestAndReturnsToHelpPanel() {
        callForHelp();
        // Cancelling asks for confirmation, and tv_dialog_call is the confirming button.
        main.findViewById(R.id.tv_title_cancel_order).performClick();
        assertEquals("是否确认取消求助？", dialogText());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_dialog_call).performClick();
        assertTrue(Backend.idleUntil(() -> at(R.id.fl_main_btm) instanceof RequestHelpFragment));
        assertTrue(Backend.idleUntil(() -> ShadowToast.getLatestToast() != null && "该求助单已取消".equals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_msg)).getText().toString())));
        // The server keeps the cancelled request with the seeker's id and type 2, in that field
        // order in its JSON state.
        assertTrue(StubServer.state().contains("\"id\":\"" + helpId + "\",\"mobileId\":\"10001\",\"type\":\"2\""));
        // After the cancel, seekHelp/sh no longer reports an open request.
        assertEquals(null, openHelp());
    }

    @Test
    public void endNoticeTakesTheSeekerToTheEvaluation() {
        callForHelp();
        accept();
        // A push payload with status 3 ends the rescue on the seeker's side without any server
        // call.
        PushManager.getInstance().deliverPayload(main, "{\"status\":3,\"str\":\"本次救助已结束\",\"id\":\"1\"}");
        assertTrue(Backend.idleUntil(() -> at(R.id.fl_main_btm) instanceof EvaluationFragment));
    }

    @Test
    public void endedRescueAsksForCommentOfAtMost150Characters() {
        callForHelp();
        accept();
        TextView distance = main.findViewById(R.id.tv_home_wait_distance);
        assertTrue(Backend.idleUntil(() -> distance.getText().toString().endsWith("米")));
        // The volunteer confirming the end on the server is enough; the screen's poll moves the
        // seeker to the evaluation panel.
        StubServer.call("/ifs/seekHelp/confirm", "helpId", helpId, "userId", "10002");
        assertTrue(Backend.idleUntil(() -> at(R.id.fl_main_btm) instanceof EvaluationFragment));
        assertTrue(((TextView) main.findViewById(R.id.tv_end_name)).getText().toString().contains("王芳"));
        Dialog comment = ShadowDialog.getLatestDialog();
        EditText text = comment.findViewById(R.id.et_content);
        View submit = comment.findViewById(R.id.btn_troub_result);
        // new String(new char[151]) is 151 NUL characters, and replace turns each one into the
        // same character. This is one over the 150 limit, so the submit button stays unclickable.
        text.setText(new String(new char[151]).replace('\0', '好'));
        assertFalse(submit.isClickable());
        text.setText("来得很快，谢谢");
        assertTrue(submit.isClickable());
        submit.performClick();
        assertTrue(Backend.idleUntil(() -> comment.findViewById(R.id.ll_com_02).getVisibility() == View.VISIBLE));
        // The evaluation is stored under "1:" plus the help id. Its score of 5 is what the form
        // sends when no other score is chosen.
        assertTrue(StubServer.state().contains("\"1:" + helpId + "\":{\"evaluate\":5,\"comment\":\"来得很快，谢谢\"}"));

        // After the dialog is closed, reopening the comment shows the saved text and a button
        // labelled as already submitted.
        comment.findViewById(R.id.img_cancle).performClick();
        main.findViewById(R.id.btn_comment).performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(Backend.idleUntil(() -> "已提交".equals(((TextView) shown.findViewById(R.id.btn_troub_result)).getText().toString())));
        assertEquals("来得很快，谢谢", ((TextView) shown.findViewById(R.id.et_content)).getText().toString());

        // Tapping the map after the evaluation takes the seeker back to the help-request panel.
        map().performMapClick(new LatLng(23.13, 113.26));
        assertTrue(Backend.idleUntil(() -> at(R.id.fl_main_btm) instanceof RequestHelpFragment));
    }

    /** From the main screen: picks the second help type, taps "立即呼叫救助" and calls from the second place. */
    private void callForHelp() {
        // Builds the main activity for the seeker session; Session.main returns its controller.
        main = Session.main(Session.SEEKER).get();
        Backend.idleUntil(() -> at(R.id.fl_main_btm) instanceof RequestHelpFragment);
        RecyclerView types = main.findViewById(R.id.lv_header_list);
        // Waits for at least two type rows so that child 1 exists before it is tapped.
        Backend.idleUntil(() -> types.getChildCount() > 1);
        types.getChildAt(1).findViewById(R.id.ll_type).performClick();
        main.findViewById(R.id.btn_home_skh_call).performClick();
        AlertDialog place = ShadowAlertDialog.getLatestAlertDialog();
        place.findViewById(R.id.ll_dialog_02).performClick();
        place.findViewById(R.id.tv_dialog_call).performClick();
        assertTrue(Backend.idleUntil(() -> at(R.id.fl_main_top) instanceof DialogWaitingFragment));
        helpId = openHelp().get("id").getAsString();
    }

    /** Volunteer 10002 accepts; the waiting panel's poll hands over to the rescue panel. */
    private void accept() {
        // The parameter name heipId is the one the server reads. An empty assist answers the
        // request itself, whereas an assist id answers a reinforcement call.
        StubServer.call("/ifs/seekHelp/response", "heipId", helpId, "assist", "", "userId", "10002");
        assertTrue(Backend.idleUntil(() -> at(R.id.fl_main_btm) instanceof HelperRescueFragmant));
    }

    private Fragment at(int container) {
        return main.getSupportFragmentManager().findFragmentById(container);
    }

    private AMap map() {
        return ((MapView) main.findViewById(R.id.mp_main)).getMap();
    }

    private Marker marker(String title) {
        for (Marker m : map().getMapScreenMarkers()) if (title.equals(m.getTitle())) return m;
        return null;
    }

    /**
     * Reads tv_dialog_tel, the field in which the app's alert dialogs show their message.
     */
    private static String dialogText() {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_dialog_tel)).getText().toString();
    }

    private static JsonObject data(String reply) {
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data");
    }

    private static JsonObject openHelp() {
        JsonObject sh = data(StubServer.call("/ifs/seekHelp/sh", "userId", "10001"));
        return sh.getAsJsonObject("seekHelpIng");
    }
}
