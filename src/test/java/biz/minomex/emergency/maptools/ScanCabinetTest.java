/*
 * Tests the scan screen by sending generated QR bitmaps straight to the capture fragment, so no
 * camera is involved. scanReturnGoodsOpensDoor toggles the torch label, scans a cabinet code and
 * chooses the return option in the first dialog. In the goods dialog the first submit is refused
 * with a toast; after the second row is ticked the door dialog appears and the stub state records
 * the goods. codeOfAnotherHostIsRefused scans a code for another host and checks for the not-found
 * toast, and that the stub's unlocks entry is unchanged. The helpers build the bitmaps, match
 * toasts and take unlock snapshots.
 */
package biz.minomex.emergency.maptools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import biz.minomex.emergency.Backend;
import biz.minomex.emergency.R;
import biz.minomex.emergency.Session;
import biz.minomex.emergency.activity.main.MainActivity;
import biz.minomex.emergency.activity.scancode.ScanCodeActivity;
import biz.minomex.emergency.stub.StubServer;

import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

/**
 * Native graphics mode runs real Android graphics code, so the pixels written by qr and the text
 * layout behind getLineCount are not shadow values.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanCabinetTest {

    /** Scan a cabinet, choose "return", tick goods (none ticked is refused), the door opens; the torch toggles. */
    @Test
    public void scanReturnGoodsOpensDoor() throws WriterException {
        MainActivity main = Session.main(Session.VOLUNTEER).get();
        main.findViewById(R.id.img_title_scan).performClick();
        Intent intent = Backend.next(main);
        assertEquals(ScanCodeActivity.class.getName(), intent.getComponent().getClassName());
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class, intent).setup().get();

        TextView torch = scan.findViewById(R.id.tv_richsacn_content);
        scan.findViewById(R.id.linear1).performClick();
        // Each tap on the torch area switches its label, so two taps must give the two different
        // strings.
        assertEquals(scan.getString(R.string.Ixrq2AHA), torch.getText().toString());
        scan.findViewById(R.id.linear1).performClick();
        assertEquals(scan.getString(R.string.Di8IMFNH), torch.getText().toString());

        CaptureFragment camera = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        // The encoded bitmap goes to the fragment as if the camera had captured it.
        camera.onFrame(qr("http://203.0.113.10:8080/lock/open/1/GZ0001"));
        Dialog kind = ShadowDialog.getLatestDialog();
        // Picks the second option of the choice dialog and confirms it with the dialog's call
        // button.
        kind.findViewById(R.id.ll_dialog_02).performClick();
        kind.findViewById(R.id.tv_dialog_call).performClick();

        // The choice dialog stays the latest dialog until the goods dialog appears, so the test
        // waits for a different dialog that is showing.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != kind && ShadowDialog.getLatestDialog().isShowing());
        Dialog goods = ShadowDialog.getLatestDialog();
        RecyclerView list = goods.findViewById(R.id.rlv_dialog);
        Backend.idleUntil(() -> list.getChildCount() == 2);
        // The first item's label must fit on one line.
        assertEquals(1, ((TextView) list.getChildAt(0).findViewById(R.id.checkBox)).getLineCount());
        // The list is measured and laid out at 800 by 2000 pixels so that both rows are attached
        // before they are clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 2000);
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.checkBox).performClick();
        goods.findViewById(R.id.tv_dialog_call).performClick();
        // The boolean result is asserted, so if the toast never appears the test fails instead of
        // waiting for ever.
        assertTrue(Backend.idleUntil(() -> toasted("请选择物品")));

        list.getChildAt(1).findViewById(R.id.checkBox).performClick();
        goods.findViewById(R.id.tv_dialog_call).performClick();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != goods);
        TextView door = ShadowDialog.getLatestDialog().findViewById(R.id.tv_massege);
        assertTrue(door.getText().toString().startsWith("柜门已开"));
        // The second row is recorded as goods g-0002 with type 2, which is the option chosen in
        // the first dialog.
        assertTrue(StubServer.state().contains("\"goodId\":\"g-0002\",\"type\":\"2\""));
    }

    /** A code that names another host gets no request and so not the user's phone number. */
    @Test
    public void codeOfAnotherHostIsRefused() throws WriterException {
        MainActivity main = Session.main(Session.VOLUNTEER).get();
        main.findViewById(R.id.img_title_scan).performClick();
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class, Backend.next(main)).setup().get();
        // Snapshot of the unlocks entry before scanning, compared with a second snapshot after the
        // toast.
        String unlocks = unlocks();
        CaptureFragment camera = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        camera.onFrame(qr("http://198.51.100.20/lock/open/5/GZ0005"));
        assertTrue(Backend.idleUntil(() -> toasted("该锁不存在")));
        assertEquals(unlocks, unlocks());
    }

    /**
     * Turns the unlocks member of the stub state JSON into a string so that two snapshots compare
     * with equals; a missing member would make get return null, and toString would then throw.
     */
    private static String unlocks() {
        return new JsonParser().parse(StubServer.state()).getAsJsonObject().get("unlocks").toString();
    }

    /**
     * Searches every toast shown in the app, not just the latest, by the text in its view; toasts
     * with no view are skipped.
     */
    static boolean toasted(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null && Views.texts(toast.getView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Encodes the text as a 300 by 300 QR matrix and copies it pixel by pixel into an ARGB bitmap:
     * black where the matrix bit is set, white elsewhere. For example, a set bit at x 10, y 20
     * becomes a black pixel at the same place.
     */
    static Bitmap qr(String text) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}
