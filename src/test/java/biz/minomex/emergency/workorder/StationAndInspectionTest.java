/*
 * Tests worker 10003's work-order screens under Robolectric: storing equipment and editing the
 * record, mechanical storage, moving a station to the map centre, and an inspection saved as a
 * draft, loaded again and submitted. Robolectric does not launch the activities a screen starts.
 * Each step therefore takes the started intent from Backend.next or nextScreen, builds that screen
 * with start, and hands results back through receiveResult. WORKER, click, hub, list and text come
 * from WorkOrderTest. tap, toast, nextScreen and submitPastWarning are static and package-visible
 * for use beyond this class. Outcomes are checked with the server's own list and info queries for
 * user 10003.
 */
package biz.minomex.emergency.workorder;

import static biz.minomex.emergency.workorder.WorkOrderTest.WORKER;
import static biz.minomex.emergency.workorder.WorkOrderTest.click;
import static biz.minomex.emergency.workorder.WorkOrderTest.hub;
import static biz.minomex.emergency.workorder.WorkOrderTest.list;
import static biz.minomex.emergency.workorder.WorkOrderTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import biz.minomex.emergency.Backend;
import biz.minomex.emergency.R;
import biz.minomex.emergency.Session;
import biz.minomex.emergency.activity.ordersystem.osystem.inspection.InspectionActivity;
import biz.minomex.emergency.activity.ordersystem.osystem.inspectionmap.InspectionMapActivity;
import biz.minomex.emergency.activity.ordersystem.osystem.inspectionplan.InspectionPlanActivity;
import biz.minomex.emergency.activity.ordersystem.osystem.mechastorage.MechaStorageActivity;
import biz.minomex.emergency.activity.ordersystem.osystem.modocation.ModocationActivity;
import biz.minomex.emergency.activity.ordersystem.osystem.selectbody.SelectBodyActivity;
import biz.minomex.emergency.activity.ordersystem.osystem.storageinstr.StorageInstrActivity;
import biz.minomex.emergency.activity.storagelist.StorageListActivity;
import biz.minomex.emergency.stub.StubServer;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.liaoinstan.springview.widget.SpringView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StationAndInspectionTest {

    static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // Fails here if the screen started something other than the expected activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so it is on screen when
        // returned.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Clicks a bound view once the looper is idle (ButterKnife's debounce re-arms through a posted task). */
    static void tap(Activity a, int id) {
        // Runs the looper first so the debounce that the previous click armed has been cleared.
        Backend.idleUntil(() -> true);
        // Clearing old toasts makes toast() wait for the one this click causes.
        ShadowToast.reset();
        a.findViewById(id).performClick();
    }

    /** Waits for the next screen the activity starts. */
    static Intent nextScreen(Activity a) {
        Intent[] next = new Intent[1];
        // Polls Backend.next while the looper runs until an intent appears; the array carries it
        // out of the lambda.
        Backend.idleUntil(() -> (next[0] = Backend.next(a)) != null);
        return next[0];
    }

    static String toast() {
        // Waits for any toast, so callers reset toasts first, as tap does.
        Backend.idleUntil(() -> ShadowToast.getLatestToast() != null);
        return text(ShadowToast.getLatestToast().getView(), R.id.tv_toast_msg);
    }

    /** Submits the form, accepts the warning about going above the default count, and waits for the toast. */
    static String submitPastWarning(StorageInstrActivity form) {
        // Submitting above the default count first shows a warning dialog, whose tv_dialog_call
        // goes ahead.
        tap(form, R.id.btn_submit);
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_call).performClick();
        // The form finishes after a successful save, and the result toast is read after that.
        Backend.idleUntil(form::isFinishing);
        return toast();
    }

    @Test
    public void workerStoresEquipmentAboveDefaultThenEditsIt() {
        StorageListActivity storage = click(hub(WORKER), R.id.btn_sys_jxrk, StorageListActivity.class);
        RecyclerView rows = list(storage, R.id.rv_view, 1);
        // The row count before the new record lets the refresh be checked for exactly one more
        // row.
        int before = rows.getAdapter().getItemCount();

        tap(storage, R.id.tv_myaccount);
        ActivityController<StorageInstrActivity> created = start(StorageInstrActivity.class, Backend.next(storage));
        StorageInstrActivity form = created.get();
        assertEquals("请选择站体", text(form.getWindow().getDecorView(), R.id.tv_report_01_name));
        // With no station picked, submitting stops at a prompt toast and saves nothing.
        tap(form, R.id.btn_submit);
        assertEquals("请选择站体", toast());

        // the station picker returns 天河体育中心救助站 (type 1): the catalogue's type-1 defaults are preselected
        tap(form, R.id.tv_report_01_name);
        Intent pick = Backend.next(form);
        SelectBodyActivity picker = start(SelectBodyActivity.class, pick).get();
        // Row 0 of the picker is chosen; receiveResult delivers the picker's result to the form
        // under request code 1.
        list(picker, R.id.rv_select_boy, 5).getChildAt(0).findViewById(R.id.tv_select_item).performClick();
        shadowOf(form).receiveResult(pick, 1, shadowOf(picker).getResultIntent());
        RecyclerView goods = list(form, R.id.rv_instr_view, 3);
        // One tap on plus takes the first good from its default of 1 to 2, above the default,
        // which later brings up the warning.
        goods.getChildAt(0).findViewById(R.id.img_add).performClick();
        assertEquals("2", text(goods.getChildAt(0), R.id.tv_item_num));
        assertEquals("入库成功", submitPastWarning(form));
        // Destroys the form so its timers and callbacks end before the list is checked.
        created.pause().stop().destroy();

        ((SpringView) storage.findViewById(R.id.sv_view)).callRefresh();
        // The refreshed list shows the new record first, with the status text of a record sent for
        // review.
        Backend.idleUntil(() -> rows.getAdapter().getItemCount() == before + 1 && "提交审核".equals(text(rows.getChildAt(0), R.id.tv_05)));
        // The goods are joined as name*count: the first at 2, the second at its default of 4.
        assertEquals("自动体外除颤器*2&#10;急救包*4", text(rows.getChildAt(0), R.id.tv_04));

        // the new record opens in edit mode with its saved quantities
        rows.getChildAt(0).findViewById(R.id.ll_item).performClick();
        // Tapping the row opens the same form in edit mode, with the submit button reading 提交修改.
        StorageInstrActivity edit = start(StorageInstrActivity.class, Backend.next(storage)).get();
        assertEquals("提交修改", text(edit.getWindow().getDecorView(), R.id.btn_submit));
        RecyclerView saved = list(edit, R.id.rv_instr_view, 3);
        // The saved quantities load after the form opens, so the test waits for the second good to
        // show 4.
        Backend.idleUntil(() -> "4".equals(text(saved.getChildAt(1), R.id.tv_item_num)));
        // Minus takes the second good from 4 to 3. Both goods are still above their defaults, so
        // the warning shows again, and the server ends with w-0001:2 and w-0002:3.
        saved.getChildAt(1).findViewById(R.id.img_minus).performClick();
        assertEquals("修改成功", submitPastWarning(edit));
        // The list is queried for user 10003 with limit "0", and the record must have status 1.
        String mine = StubServer.call("/ifs/wos/warehousingList", "id", "10003", "limit", "0");
        assertTrue(mine, mine.contains("\"good\":\"w-0001:2,w-0002:3\"") && mine.contains("\"status\":\"1\""));
    }

    @Test
    public void mechaStorageRunsWhenStarted() {
        Activity main = Session.main(WORKER).get();
        MechaStorageActivity form = start(MechaStorageActivity.class, new Intent(main, MechaStorageActivity.class)).get();
        assertEquals("请选择站体", text(form.getWindow().getDecorView(), R.id.tv_report_01_name));
        // On this form the submit button is btn_login; without a station it gives the prompt
        // toast.
        tap(form, R.id.btn_login);
        assertEquals("请选择站体", toast());
        tap(form, R.id.tv_report_01_name);
        // This form picks its station in a dialog, not in a separate screen; tapping a row closes
        // the dialog.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView stations = ShadowDialog.getLatestDialog().findViewById(R.id.rv_select_body);
        Backend.idleUntil(() -> stations.getChildCount() > 0);
        stations.getChildAt(0).findViewById(R.id.ll_item).performClick();
        Backend.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Ticking ckb_03 makes the saved good the string "2".
        tap(form, R.id.ckb_03);
        tap(form, R.id.btn_login);
        assertEquals("入库成功", toast());
        assertTrue(form.isFinishing());
        String mine = StubServer.call("/ifs/wos/warehousingList", "id", "10003", "limit", "0");
        // The saved start time must equal the text of the time button, which the form fills on its
        // own.
        assertTrue(mine, mine.contains("\"good\":\"2\"") && mine.contains("\"startTime\":\"" + text(form.getWindow().getDecorView(), R.id.btn_mecha_time_01)));
    }

    @Test
    public void stationMovedToTheMapCentre() {
        Activity main = Session.main(WORKER).get();
        InspectionPlanActivity plan = start(InspectionPlanActivity.class,
                new Intent(main, InspectionPlanActivity.class).putExtra("isfo", true)).get();
        // Moving a station before one is picked gives the prompt toast.
        tap(plan, R.id.tv_report_01_name1);
        assertEquals("请选择站体", toast());
        tap(plan, R.id.tv_report_01_name);
        Intent pick = Backend.next(plan);
        SelectBodyActivity picker = start(SelectBodyActivity.class, pick).get();
        // Row 1 of the picker is the station whose name the move screen then shows as its title.
        list(picker, R.id.rv_select_boy, 5).getChildAt(1).findViewById(R.id.tv_select_item).performClick();
        shadowOf(plan).receiveResult(pick, 1, shadowOf(picker).getResultIntent());
        tap(plan, R.id.tv_report_01_name1);
        ModocationActivity moco = start(ModocationActivity.class, Backend.next(plan)).get();
        assertEquals("岗顶地铁站救助站", text(moco.getWindow().getDecorView(), R.id.tv_title));

        // the user drags the map to 人民公园; the centre is reverse-geocoded into the panel
        AMap map = ((MapView) moco.findViewById(R.id.map_view)).getMap();
        // Lets the map finish setting up before the camera is moved.
        Backend.idleUntil(() -> true);
        // Moves the camera to this point at zoom 17. The centre is geocoded from the new position,
        // and its street fills tv_name.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(23.1292, 113.2644), 17));
        Backend.idleUntil(() -> "吉祥路1号".equals(text(moco.getWindow().getDecorView(), R.id.tv_name)));
        tap(moco, R.id.btn_signin);
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The confirm dialog shows the district of the new centre, and tv_dialog_06 saves it.
        assertEquals("越秀区", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_dialog_03));
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_06).performClick();
        assertEquals("修改成功", toast());
        assertTrue(moco.isFinishing());
        // Station 2's record on the server now holds the new district and the full geocoded
        // address.
        String site = StubServer.call("/ifs/site/info", "id", "2");
        assertTrue(site, site.contains("\"region\":\"越秀区\",\"address\":\"广东省广州市越秀区北京街道吉祥路1号\""));
    }

    /** Taps the sign-in button and goes on from the dialog: the map asks wos/extract for a draft. */
    static void signIn(InspectionMapActivity map) {
        // Signing in waits until the current place's name has been filled.
        Backend.idleUntil(() -> !text(map.getWindow().getDecorView(), R.id.tv_name).isEmpty());
        assertEquals("签到", text(map.getWindow().getDecorView(), R.id.btn_signin));
        tap(map, R.id.btn_signin);
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // tv_dialog_sign_next continues from the sign-in dialog to the inspection form.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sign_next).performClick();
    }

    @Test
    public void inspectionSavedAsDraftThenLoadedAndSubmitted() throws Exception {
        Activity hub = hub(WORKER);
        InspectionActivity inspections = click(hub, R.id.btn_sys_xj, InspectionActivity.class);
        tap(inspections, R.id.tv_myaccount);
        ActivityController<InspectionMapActivity> mapc = start(InspectionMapActivity.class, Backend.next(inspections));
        InspectionMapActivity map = mapc.get();
        signIn(map);
        Intent planIntent = nextScreen(map);
        mapc.pause().stop();  // the form covers the map
        ActivityController<InspectionPlanActivity> planc = start(InspectionPlanActivity.class, planIntent);
        InspectionPlanActivity plan = planc.get();

        tap(plan, R.id.tv_report_01_name);
        Intent pick = Backend.next(plan);
        SelectBodyActivity picker = start(SelectBodyActivity.class, pick).get();
        list(picker, R.id.rv_select_boy, 5).getChildAt(1).findViewById(R.id.tv_select_item).performClick();
        shadowOf(plan).receiveResult(pick, 1, shadowOf(picker).getResultIntent());
        // Ticks a problem box and fills its handling text, then picks the first item of the report
        // list.
        tap(plan, R.id.checkBox11);
        tap(plan, R.id.ll_plan_02);
        tap(plan, R.id.cb_01);
        ((EditText) plan.findViewById(R.id.et_content_01)).setText("更换过期灭火器");
        list(plan, R.id.rv_report, 3).getChildAt(0).findViewById(R.id.cb_item).performClick();

        // a patrol photo from the gallery, cropped into head.jpg and uploaded
        Bitmap bmp = Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888);
        // Writes a 250×250 JPEG to head.jpg on external storage before the crop result arrives.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "head.jpg"))) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The first cell of the photo grid opens a chooser, and its gallery entry starts the
        // gallery.
        list(plan, R.id.rv_report07, 2).getChildAt(0).performClick();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_gallery) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_gallery).performClick();
        Intent gallery = shadowOf(plan).getNextStartedActivity();
        // A gallery result with a content URI makes the form start the crop screen.
        shadowOf(plan).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(plan).getNextStartedActivity();
        // Counting "upload/" pieces in the state before the crop result shows later whether a new
        // upload was recorded.
        int files = StubServer.state().split("upload/").length;
        // An OK crop result with an empty intent is enough for the form to upload head.jpg.
        shadowOf(plan).receiveResult(crop, Activity.RESULT_OK, new Intent());
        Backend.idleUntil(() -> StubServer.state().split("upload/").length > files);
        // the form keeps the photo's path once the answer is back
        Backend.idleUntil(() -> org.robolectric.shadows.ShadowLog.getLogsForTag("InspectionPlanPresenter").stream()
                .anyMatch(log -> log.msg.contains("\"data\":\"upload/")));

        // back: kept as a draft
        tap(plan, R.id.img_back);
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_call) != null);
        // Going back from an unsent form offers to save it as a draft, and tv_dialog_call accepts.
        assertEquals("查询到您本次巡检尚未提交，是否要帮您保存到草稿箱？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_dialog_tel));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_call).performClick();
        Backend.idleUntil(plan::isFinishing);
        planc.pause().stop().destroy();
        // The map screen comes back to the front once the form is gone.
        mapc.restart().resume();

        // the next sign-in offers the draft and loads it
        signIn(map);
        // The second sign-in finds the draft and asks whether to load it, and tv_dialog_call loads
        // it.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_call) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_call).performClick();
        planIntent = nextScreen(map);
        mapc.pause().stop();
        InspectionPlanActivity draft = start(InspectionPlanActivity.class, planIntent).get();
        // The loaded draft brings back the station, the handling text and the ticked box.
        assertEquals("岗顶地铁站救助站", text(draft.getWindow().getDecorView(), R.id.tv_report_01_name));
        assertEquals("更换过期灭火器", text(draft.getWindow().getDecorView(), R.id.et_content_01));
        assertTrue(((CheckBox) draft.findViewById(R.id.cb_01)).isChecked());
        tap(draft, R.id.btn_submit);
        assertEquals("巡检上报成功", toast());
        // The form finishes with result code 1. Handed to the map under that code, the result
        // makes the map finish as well.
        assertEquals(1, shadowOf(draft).getResultCode());
        shadowOf(map).receiveResult(planIntent, 1, null);
        assertTrue(map.isFinishing());

        String mine = StubServer.call("/ifs/wos/wos", "id", "10003", "status", "");
        // The stored order holds the handling text, the problem flags string, the good w-0001 and
        // an uploaded photo path.
        assertTrue(mine, mine.contains("\"handle\":\"更换过期灭火器\"") && mine.contains("\"problem\":\"100000000000000\"")
                && mine.contains("\"gid\":\"w-0001\"") && mine.contains("\"patrolImg\":\"upload/"));

        // a row of the list opens the same form read-only
        InspectionActivity again = click(hub, R.id.btn_sys_xj, InspectionActivity.class);
        // The submitted inspection is listed under its station's name.
        assertEquals("岗顶地铁站救助站", text(list(again, R.id.rview, 1).getChildAt(0), R.id.tv_item_02));
        ((RecyclerView) again.findViewById(R.id.rview)).getChildAt(0).performClick();
        InspectionPlanActivity detail = start(InspectionPlanActivity.class, nextScreen(again)).get();
        // Opened from the list, the form is titled 巡检详情, with no submit button, its text field not
        // focusable and its saved box still ticked.
        assertEquals("巡检详情", text(detail.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_submit).getVisibility());
        assertTrue(!detail.findViewById(R.id.et_content_01).isFocusable() && ((CheckBox) detail.findViewById(R.id.cb_01)).isChecked());
    }
}
