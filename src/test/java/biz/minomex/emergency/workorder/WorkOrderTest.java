/*
 * Robolectric tests that walk the app's work-order screens by clicking views and following each
 * started Intent into the next activity. hub logs a phone number in through Session and taps the
 * drawer's work-order entry. click and open then chain screens, checking at each step that the
 * Intent targets the expected class. list waits until a RecyclerView has rows to read. The worker
 * test mixes UI steps with direct StubServer.call requests to seed an order and read it back, so
 * each server check comes after a wait for the UI action that caused it.
 */
package biz.minomex.emergency.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import biz.minomex.emergency.Backend;
import biz.minomex.emergency.R;
import biz.minomex.emergency.Session;
import biz.minomex.emergency.activity.main.MainActivity;
import biz.minomex.emergency.activity.ordersystem.OrderSystemActivity;
import biz.minomex.emergency.activity.ordersystem.osystem.inspection.InspectionActivity;
import biz.minomex.emergency.activity.ordersystem.osystem.repairsitu.RepairSituActivity;
import biz.minomex.emergency.activity.ordersystem.osystem.selectbody.SelectBodyActivity;
import biz.minomex.emergency.activity.ordersystem.osystem.selectbody.SelectBodyBean;
import biz.minomex.emergency.activity.ordersystem.osystem.storageinstr.StorageInstrActivity;
import biz.minomex.emergency.activity.ordersystem.osystem.wkorderdetail.WkOrderDetailActivity;
import biz.minomex.emergency.activity.ordersystem.osystem.workorder.WorkOrderActivity;
import biz.minomex.emergency.activity.storagelist.StorageListActivity;
import biz.minomex.emergency.stub.StubServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WorkOrderTest {
    /**
     * Login phone numbers for two roles: the admin hub hides the storage button btn_sys_jxrk,
     * while the worker tests click it.
     */
    static final String ADMIN = "13800000004";
    static final String WORKER = "13800000003";

    /** Logs in and opens the work-order hub from the drawer. */
    static OrderSystemActivity hub(String phone) {
        MainActivity main = Session.main(phone).get();
        main.findViewById(R.id.ll_info_gongdan).performClick();
        return open(OrderSystemActivity.class, Backend.next(main));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails before building anything when the click started a different screen; an Intent
        // without a component would throw NullPointerException here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume until visible, so its views
        // exist and its onCreate work has been started when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T click(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        return open(type, Backend.next(from));
    }

    static RecyclerView list(Activity a, int id, int atLeast) {
        RecyclerView rv = a.findViewById(id);
        // All three conditions matter: callers read rows through getChildAt, which gives null
        // until the RecyclerView has laid out at least one child, even when the adapter already
        // holds items.
        Backend.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= atLeast && rv.getChildCount() > 0);
        return rv;
    }

    static String text(View v, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if it is
        // not found under v.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void adminHubOpensOrdersAndInspectionsWithoutStorage() {
        OrderSystemActivity hub = hub(ADMIN);
        assertEquals("工单系统", text(hub.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(View.GONE, hub.findViewById(R.id.btn_sys_jxrk).getVisibility());
        WorkOrderActivity orders = click(hub, R.id.btn_sys_gd, WorkOrderActivity.class);
        RecyclerView rv = list(orders, R.id.rv_work_order, 2);
        // Row 0's tv_02 holds the order number, expected to start with GD.
        assertTrue(text(rv.getChildAt(0), R.id.tv_02).startsWith("GD"));
        click(hub, R.id.btn_sys_xj, InspectionActivity.class);
    }

    @Test
    public void workerCommentsAndRecordsRepairOfPendingOrder() throws Exception {
        Backend.start();
        // Seeds a new order so a pending row exists; its guarantee text is what the detail screen
        // is later awaited on.
        StubServer.call("/ifs/wos/add", "site", "2", "guarantee", "急救包缺失", "founder", "10003");
        OrderSystemActivity hub = hub(WORKER);
        WorkOrderActivity orders = click(hub, R.id.btn_sys_gd, WorkOrderActivity.class);
        RecyclerView rv = list(orders, R.id.rv_work_order, 2);
        orders.findViewById(R.id.btn_tv_all).performClick();
        Backend.idleUntil(() -> true);
        // The finished filter must narrow the list to exactly one row, marked 已办结.
        orders.findViewById(R.id.btn_work_ybj).performClick();
        assertTrue(Backend.idleUntil(() -> rv.getAdapter().getItemCount() == 1 && "已办结".equals(text(rv.getChildAt(0), R.id.tv_04))));
        Backend.idleUntil(() -> true);
        // A second click toggles the filter off again, which the next check sees as the list
        // growing past one row with a pending (待办) row first.
        orders.findViewById(R.id.btn_work_ybj).performClick();
        assertTrue(Backend.idleUntil(() -> rv.getAdapter().getItemCount() > 1 && "待办".equals(text(rv.getChildAt(0), R.id.tv_04))));
        assertEquals("岗顶地铁站救助站", text(rv.getChildAt(0), R.id.tv_03));
        rv.getChildAt(0).performClick();

        WkOrderDetailActivity detail = open(WkOrderDetailActivity.class, Backend.next(orders));
        // This id drives both the server lookups below and the reopened detail screen.
        String id = detail.getIntent().getStringExtra("id");
        // Waiting for the seeded guarantee text shows that the detail screen loaded the order
        // created above, not some other pending one.
        Backend.idleUntil(() -> "急救包缺失".equals(text(detail.getWindow().getDecorView(), R.id.tv_wk_order_07)));
        ((EditText) detail.findViewById(R.id.et_content)).setText("尽快处理");
        detail.findViewById(R.id.btn_report).performClick();
        Backend.idleUntil(detail::isFinishing);
        // The stored comment must carry the worker's openId, checked only after the detail screen
        // finished, since the screen finishes once posting is done.
        assertTrue(StubServer.call("/ifs/wos/info", "id", id).contains("\"openId\":\"陈刚\",\"creationTime\""));

        // Reopened with a fresh Intent holding only the id, so the 已发表 button state and the
        // visible repair entry must come from reloaded order data.
        WkOrderDetailActivity again = open(WkOrderDetailActivity.class, new Intent(detail, WkOrderDetailActivity.class).putExtra("id", id));
        Backend.idleUntil(() -> "已发表".equals(text(again.getWindow().getDecorView(), R.id.btn_report)));
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_login).getVisibility());
        again.findViewById(R.id.btn_login).performClick();
        Intent repairIntent = Backend.next(again);
        RepairSituActivity repair = open(RepairSituActivity.class, repairIntent);

        // a photo: picked from the gallery, cropped into head.jpg, uploaded
        Bitmap bmp = Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888);
        // Written before any result is delivered; the crop result below is an empty Intent that
        // carries no image.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "head.jpg"))) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The photo grid needs at least two items; tapping item 0 opens the chooser dialog read
        // next.
        RecyclerView photos = list(repair, R.id.rv_report09, 2);
        photos.getChildAt(0).performClick();
        Backend.idleUntil(() -> true);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_gallery).performClick();
        Intent gallery = shadowOf(repair).getNextStartedActivity();
        // A fake media URI stands in for the picked picture, and the app answers it by starting
        // the crop action asserted below.
        shadowOf(repair).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://media/1")));
        Intent crop = shadowOf(repair).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // Counts stored uploads by splitting the stub's state on "upload/": with two uploads the
        // string splits into three parts, so a larger length later means a new upload arrived.
        int files = StubServer.state().split("upload/").length;
        shadowOf(repair).receiveResult(crop, Activity.RESULT_OK, new Intent());
        Backend.idleUntil(() -> StubServer.state().split("upload/").length > files);
        // the grid shows the uploaded photo once the answer is back
        Backend.idleUntil(() -> !org.robolectric.shadows.ShadowLog.getLogsForTag("MechaStorageAdapter").isEmpty());

        ((EditText) repair.findViewById(R.id.et_content)).setText("已补充急救包");
        repair.findViewById(R.id.btn_login).performClick();
        Backend.idleUntil(repair::isFinishing);
        // Result code 1 is what the repair screen hands back to its caller on success.
        assertEquals(1, shadowOf(repair).getResultCode());
        String info = StubServer.call("/ifs/wos/info", "id", id);
        // Passing info as the message prints the whole server answer when status 4, the repair
        // text or the uploaded image path is missing.
        assertTrue(info, info.contains("\"status\":\"4\"") && info.contains("\"repair\":\"已补充急救包\"") && info.contains("\"repairImg\":\"upload/"));
    }

    @Test
    public void stationPickerSearchesAndReturnsStation() {
        // Only the worker hub offers btn_sys_jxrk, which opens the storage list.
        StorageListActivity storage = click(hub(WORKER), R.id.btn_sys_jxrk, StorageListActivity.class);
        StorageInstrActivity form = click(storage, R.id.tv_myaccount, StorageInstrActivity.class);
        SelectBodyActivity picker = click(form, R.id.tv_report_01_name, SelectBodyActivity.class);
        // Waits for at least five stations, so the search below visibly narrows a full list.
        list(picker, R.id.rv_select_boy, 5);
        ((EditText) picker.findViewById(R.id.et_ss)).setText("石牌");
        RecyclerView rv = picker.findViewById(R.id.rv_select_boy);
        Backend.idleUntil(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        assertEquals("石牌社区服务点", text(rv.getChildAt(0), R.id.tv_select_item));
        // The click goes to the inner tv_select_item view, not the row itself.
        rv.getChildAt(0).findViewById(R.id.tv_select_item).performClick();
        // Checked without any wait, so the pick must finish the picker at once.
        assertTrue(picker.isFinishing());
        assertEquals(1, shadowOf(picker).getResultCode());
        // The chosen station comes back as a serialized SelectBodyBean.DataBean whose id is "3".
        assertEquals("3", ((SelectBodyBean.DataBean) shadowOf(picker).getResultIntent().getSerializableExtra("bean")).getId());
    }
}
