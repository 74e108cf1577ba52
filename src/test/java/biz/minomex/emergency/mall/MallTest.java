/*
 * Tests the mall flow against the stub server. It lists goods and shows an out-of-stock item, and
 * buys an item while WeChat's SDK finds no WeChat, then feeds a pay answer. It also shows and
 * copies a purchase's exchange code and opens a purchase from the order list. open builds each
 * started screen from its class name and records the controller, so closeScreens can tear every
 * one down after the test. The static helpers row, text, call, sdkSaid and shown are shared with
 * ScreensTest.
 */
package biz.minomex.emergency.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.Backend;
import biz.minomex.emergency.R;
import biz.minomex.emergency.Session;
import biz.minomex.emergency.activity.mall.MallActivity;
import biz.minomex.emergency.activity.order.OrderActivity;
import biz.minomex.emergency.activity.purchase.PurchaseActivity;
import biz.minomex.emergency.activity.purresult.PurResultActivity;
import biz.minomex.emergency.stub.StubServer;
import biz.minomex.emergency.wxapi.WXPayEntryActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The mall, buying through WeChat pay, the purchase result and the user's orders. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
    /**
     * Controllers of every screen built by open, in opening order; ScreensTest fills its own copy
     * through its MallTest instance.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // Runs pause, stop and destroy on each controller in turn, so no screen outlives its test.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    /** Opens the screen the intent names, as the system would, and closes it after the test (EventBus subscribers). */
    @SuppressWarnings("unchecked")
    <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component name, so the intent must name an explicit
        // target; the unchecked cast trusts the caller's T.
        ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * Waits until the adapter holds the position, then measures and lays the list out at 1080 by
     * 5000 pixels so that the row's view holder exists to be returned.
     */
    static View row(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        Backend.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * kv holds alternating keys and values for the stub request, and the reply is parsed as a JSON
     * object.
     */
    static JsonObject call(String path, String... kv) {
        return new JsonParser().parse(StubServer.call(path, kv)).getAsJsonObject();
    }

    /** Places and pays an order of one "家庭急救包" as the app and WeChat's server do; returns the order number. */
    static String paidOrder(String user) {
        // apppay returns the order number as out_trade_no under data, and the SUCCESS notify then
        // marks that order paid.
        String no = call("/v1/weixin/apppay.json", "type", "1", "id", "c-01", "num", "1", "user", user)
                .getAsJsonObject("data").get("out_trade_no").getAsString();
        call("/v1/weixin/notify.json", "out_trade_no", no, "result_code", "SUCCESS");
        return no;
    }

    @Test
    public void mallListsGoodsAndItemShowsStock() throws Exception {
        Activity main = Session.main(Session.SEEKER).get();
        main.findViewById(R.id.img_title_cart).performClick();
        MallActivity mall = open(Backend.next(main));
        assertEquals("便携式灭火器", ((TextView) row(mall, R.id.rv_mall, 1).findViewById(R.id.tv_mall_name)).getText().toString());
        assertEquals("￥88.00", ((TextView) row(mall, R.id.rv_mall, 1).findViewById(R.id.tv_mall_price)).getText().toString());
        row(mall, R.id.rv_mall, 1).performClick();
        PurResultActivity item = open(Backend.next(mall));
        Backend.idleUntil(() -> text(item, R.id.tv_result_name).equals("便携式灭火器"));
        // The item at position 1 has no stock: a count of 0, the 暂无库存 label and a disabled buy
        // button.
        assertEquals("0", text(item, R.id.tv_item_num));
        assertEquals("暂无库存", text(item, R.id.tv_kecun));
        assertFalse(item.findViewById(R.id.btn_pur_result).isClickable());
        // taking one away from none must not offer to pay for nothing
        item.findViewById(R.id.img_minus).performClick();
        assertFalse(item.findViewById(R.id.btn_pur_result).isClickable());
    }

    @Test
    public void buyIsUnpaidWithoutWeChatAndPaidOnWeChatsAnswer() throws Exception {
        Session.login(Session.SEEKER);
        Intent intent = new Intent(RuntimeEnvironment.application, PurResultActivity.class).putExtra("id", "c-01");
        PurResultActivity item = open(intent);
        Backend.idleUntil(() -> text(item, R.id.tv_result_name).equals("家庭急救包"));
        // Stock and the user's order count are read first so later checks are relative; adding one
        // to the quantity buys two, so stock 10 must drop to 8.
        int stock = call("/mall/goods", "id", "c-01").getAsJsonObject("data").get("max").getAsInt();
        int paid = paidCount("10001");
        item.findViewById(R.id.img_add).performClick();
        Backend.idleUntil(() -> true);
        item.findViewById(R.id.btn_pur_result).performClick();
        // The payment button lives in a dialog, so shown searches the showing dialogs for it.
        Backend.idleUntil(() -> shown(R.id.btn_payment) != null);
        shown(R.id.btn_payment).performClick();
        // the PayReq reaches WeChat's SDK, which finds no WeChat: nothing answers and the order stays unpaid
        Backend.idleUntil(() -> sdkSaid("sendReq, req type = 5"));
        assertTrue(sdkSaid("pay fail"));
        // No order was added while WeChat gave no answer.
        assertEquals(paid, paidCount("10001"));

        // WeChat's answer: the pay response handed to the app's WXPayEntryActivity
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        // The intent carries the pay response's bundle with errCode 0, plus the message extras:
        // content, SDK version, sender package and a checksum built from those same three values.
        Intent answer = new Intent(RuntimeEnvironment.application, WXPayEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x27000D00).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D00, "com.tencent.mm"));
        open(answer);
        // Handling the answer makes the item screen start the purchase screen with the order
        // number in id.
        Intent result = Backend.next(item);
        assertEquals(PurchaseActivity.class.getName(), result.getComponent().getClassName());
        String no = result.getStringExtra("id");
        // The client answer alone does not pay; the test sends the server's notify for that order
        // before checking stock and the first listed order.
        call("/v1/weixin/notify.json", "out_trade_no", no, "result_code", "SUCCESS");
        assertEquals(stock - 2, call("/mall/goods", "id", "c-01").getAsJsonObject("data").get("max").getAsInt());
        assertEquals(no, call("/mall/order/10001").getAsJsonArray("data").get(0).getAsJsonObject().get("no").getAsString());
    }

    /** Whether WeChat's SDK logged a line starting so. */
    static boolean sdkSaid(String text) {
        // Scans every log item of the test, matching tags that start with MicroMsg. and messages
        // that start with the text.
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            if (item.tag.startsWith("MicroMsg.") && item.msg.startsWith(text)) return true;
        return false;
    }

    /** The view of a dialog on screen. */
    static View shown(int id) {
        // Only showing dialogs count; the first one holding the id gives its view, and none gives
        // null.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(id) != null) return d.findViewById(id);
        return null;
    }

    private static int paidCount(String user) {
        // The size of the data array the stub returns for the user's orders.
        return call("/mall/order/" + user).getAsJsonArray("data").size();
    }

    @Test
    public void purchaseShowsCodeAndCopiesIt() throws Exception {
        Session.login(Session.SEEKER);
        String no = paidOrder("10001");
        // The exchange code is read from the stub first so the screen and the clipboard can be
        // compared with it.
        String code = call("/mall/info", "id", no).getAsJsonObject("data").getAsJsonObject("order").get("exchange").getAsString();
        PurchaseActivity purchase = open(new Intent(RuntimeEnvironment.application, PurchaseActivity.class).putExtra("id", no));
        Backend.idleUntil(() -> text(purchase, R.id.tv_pur_ticket_code).equals(code));
        assertEquals("家庭急救包", text(purchase, R.id.tv_pur_name));
        assertEquals("订单编号：" + no, text(purchase, R.id.tv_pur_num));
        purchase.findViewById(R.id.btn_click_copy).performClick();
        ClipboardManager clip = (ClipboardManager) purchase.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy confirmation is a dialog that closes by itself, and the test waits until it has
        // closed.
        Dialog toast = ShadowDialog.getLatestDialog();
        assertTrue(toast.isShowing());
        Backend.idleUntil(() -> !toast.isShowing());
        assertFalse(toast.isShowing());
    }

    @Test
    public void myOrdersOpenPurchase() throws Exception {
        Activity main = Session.main(Session.SEEKER).get();
        // The order is paid through the stub before the orders screen opens, and it must then be
        // the first row there.
        String no = paidOrder("10001");
        main.findViewById(R.id.img_title_cart).performClick();
        MallActivity mall = open(Backend.next(main));
        mall.findViewById(R.id.tv_mall_order).performClick();
        OrderActivity orders = open(Backend.next(mall));
        View first = row(orders, R.id.rv_order, 0);
        assertEquals("订单编号：" + no, ((TextView) first.findViewById(R.id.tv_item_order_code)).getText().toString());
        first.findViewById(R.id.btn_pur_result).performClick();
        // The row's button starts the purchase screen asynchronously, so its intent is polled for
        // before the class and id are checked.
        Intent[] next = new Intent[1];
        Backend.idleUntil(() -> (next[0] = Backend.next(orders)) != null);
        assertEquals(PurchaseActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(no, next[0].getStringExtra("id"));
        assertNotNull(open(next[0]));
    }
}
