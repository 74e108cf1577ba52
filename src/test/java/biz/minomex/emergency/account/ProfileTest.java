/*
 * Exercises the profile screen opened from the main screen's header name in three cases. A seeker
 * edits name and sex and is asked before leaving; a volunteer with empty work details keeps them
 * empty after saving; a volunteer edits occupation, work area and avatar. Saving happens on the
 * my-account button, which finishes the screen, and results are read back from the stub server's
 * user records. The avatar path writes a red 300-pixel JPEG named head.jpg to external storage,
 * answers the camera and crop requests with results, and lets MediaScanner answer the uri lookup.
 */
package biz.minomex.emergency.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.Backend;
import biz.minomex.emergency.R;
import biz.minomex.emergency.Session;
import biz.minomex.emergency.activity.main.MainActivity;
import biz.minomex.emergency.activity.personinfor.PersonInforActivity;
import biz.minomex.emergency.stub.StubServer;

import com.tencent.qcloud.tim.uikit.utils.Tool;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** The device's media scanner, which the camera intent asks for the photo's uri; it keeps the file's own uri. */
    public static class MediaScanner extends ContentProvider {
        /**
         * Answers any method with a bundle whose uri entry is a file uri for the path passed as
         * arg; the method name and extras are ignored.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable("uri", Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * The remaining operations do nothing: queries and types give null, inserts give null and
         * changes report zero rows.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Opens the profile from the header name and waits until the phone field shows text, so the
     * checks and edits run after the profile has been filled in.
     */
    static PersonInforActivity profile(MainActivity main) {
        main.findViewById(R.id.tv_header_name).performClick();
        PersonInforActivity info = Robolectric.buildActivity(PersonInforActivity.class, Backend.next(main)).setup().get();
        Backend.idleUntil(() -> !Accounts.text(info, R.id.tv_info_phone).isEmpty());
        return info;
    }

    @Test
    public void seekerEditsNameAndSexAndIsAskedBeforeLosingThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Session.login("13977770031")).setup().get();
        // Waiting for the stored approval flag to read 未实名 makes sure this freshly logged-in user
        // is known to be uncertified before the profile opens.
        Backend.idleUntil(() -> "未实名".equals(Tool.getValue(main, "isAppoval")));
        String id = AppApplication.USERID;
        PersonInforActivity info = profile(main);
        // For this uncertified user neither the career field nor the first work-area picker is
        // shown.
        assertFalse(info.findViewById(R.id.et_info_career).isShown() || info.findViewById(R.id.tv_app_add_01).isShown());
        Accounts.type(info, R.id.tv_info_name, "孙丽");
        info.findViewById(R.id.ll_info_sex).performClick();
        Backend.idleUntil(() -> info.findViewById(R.id.tv_nan) != null);
        info.findViewById(R.id.tv_nan).performClick();
        // The sex picker's choices appear asynchronously, and waiting on the label confirms the
        // choice was applied before leaving.
        Backend.idleUntil(() -> "男".equals(Accounts.text(info, R.id.tv_info_sex)));

        // Backing out with unsaved edits must raise a dialog, and its cancel button keeps the
        // screen open.
        info.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.tv_dialog_cancel).performClick();
        assertFalse(info.isFinishing());

        // The my-account button saves and closes; after the toast, the stub holds the new name and
        // sex stored as 1 for the choice made.
        info.findViewById(R.id.tv_myaccount).performClick();
        Backend.idleUntil(info::isFinishing);
        Backend.idleUntil(() -> "保存成功".equals(Accounts.toast()));
        assertEquals("保存成功", Accounts.toast());
        assertEquals("孙丽", Accounts.user(id, "name"));
        assertEquals("1", Accounts.user(id, "sex"));
    }

    @Test
    public void volunteerWithoutWorkDetailsSeesAndKeepsThemEmpty() {
        MainActivity main = Session.main("13800000101").get();
        PersonInforActivity info = profile(main);
        // Empty work details show as empty strings, and saving writes empty strings back, not
        // nulls.
        assertEquals("", Accounts.text(info, R.id.et_info_career));
        assertEquals("", Accounts.text(info, R.id.et_info_jzqy));
        info.findViewById(R.id.tv_myaccount).performClick();
        Backend.idleUntil(info::isFinishing);
        assertEquals("", Accounts.user("10101", "occupation"));
        assertEquals("", Accounts.user("10101", "housead"));
    }

    @Test
    public void volunteerEditsWorkAndAvatar() throws Exception {
        MainActivity main = Session.main("13800000003").get();
        PersonInforActivity info = profile(main);
        Accounts.type(info, R.id.et_info_career, "消防队长");
        // Before any pick, the fourth area label shows 省.
        assertEquals("省", Accounts.text(info, R.id.tv_app_add_04));
        // Picking indices 0, 0 and 1 on the three levels yields the province, city and district
        // stored below as code and name pairs.
        Accounts.pick(info, R.id.tv_app_add_01, 0);
        Accounts.pick(info, R.id.tv_app_add_02, 0);
        Accounts.pick(info, R.id.tv_app_add_03, 1);

        // Registers MediaScanner under the media authority, so the camera request's uri lookup is
        // answered by this test provider.
        Robolectric.setupContentProvider(MediaScanner.class, "media");
        info.findViewById(R.id.ll_info_title).performClick();
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // The photo file is written before the camera result is delivered, so it already exists
        // when the screen goes on to the crop request.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "head.jpg"))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result is an empty intent; afterwards the screen's stored titleImage must be
        // non-empty and equal to the avatar the stub records for the user.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        Backend.idleUntil(() -> !Tool.getValue(info, "titleImage").isEmpty());
        assertEquals(Tool.getValue(info, "titleImage"), Accounts.user("10003", "avatar"));

        info.findViewById(R.id.tv_myaccount).performClick();
        Backend.idleUntil(info::isFinishing);
        assertEquals("消防队长", Accounts.user("10003", "occupation"));
        // Only the work area was picked, so the home city stays empty.
        assertEquals("440000_广东省,440100_广州市,440104_越秀区", Accounts.user("10003", "workcity"));
        assertEquals("", Accounts.user("10003", "housecity"));

        PersonInforActivity again = profile(main);
        assertEquals("越秀区", Accounts.text(again, R.id.tv_app_add_03));
        ImageView avatar = again.findViewById(R.id.img_info);
        // The reopened screen loads the avatar back, and a bitmap 300 wide shows it is the saved
        // photo and not a default drawable.
        Backend.idleUntil(() -> avatar.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 300);
        assertEquals(300, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
        assertTrue(StubServer.state().contains(Tool.getValue(info, "titleImage")));
    }
}
