package biz.minomex.emergency.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.Backend;
import biz.minomex.emergency.R;
import biz.minomex.emergency.Session;
import biz.minomex.emergency.activity.main.MainActivity;
import biz.minomex.emergency.stub.StubServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.qcloud.tim.uikit.utils.Tool;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Test helpers of the account screens. */
final class Accounts {

    private Accounts() {
    }

    /** A user's field as the backend stand-in keeps it. */
    static String user(String id, String key) {
        JsonObject users = new JsonParser().parse(StubServer.state()).getAsJsonObject().getAsJsonObject("users");
        return users.getAsJsonObject(id).get(key).getAsString();
    }

    /** Logs a new phone in, has it certified on the certification page and by the staff, and opens its main screen. */
    static MainActivity certifiedUser(String phone, String name, String idCard) {
        Intent login = Session.login(phone);
        String id = AppApplication.USERID;
        StubServer.call("/certification/index/" + id, "accountName", name, "idCard", idCard);
        StubServer.call("/certification/review", "userId", id, "pass", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login).setup().get();
        Backend.idleUntil(() -> "已实名".equals(Tool.getValue(main, "isAppoval")));
        return main;
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast, which the app shows in its own view. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView msg = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_toast_msg);
        return msg == null ? String.valueOf(ShadowToast.getTextOfLatestToast()) : msg.getText().toString();
    }

    /** Taps an address label and picks the row at position in the list that pops up. */
    static void pick(Activity screen, int label, int position) {
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String old = text(screen, label);
        screen.findViewById(label).performClick();
        Backend.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_app);
        list.performItemClick(null, position, position);
        Backend.idleUntil(() -> !text(screen, label).equals(old));
    }
}
