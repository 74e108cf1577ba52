/*
 * Runs several screens reached from the main screen and the station. These are points and their
 * records, station goods and a product detail, and the station introduction page. Others are
 * rescue records before and after a finished help request, the statistics screens with their
 * counts, and the pay test screen. It borrows MallTest's helpers and open through a private
 * instance, so every screen opened here is torn down by that instance's closeScreens. Data the
 * screens show, such as finished help requests and comments, is created by calling the stub
 * directly.
 */
package biz.minomex.emergency.mall;

import static biz.minomex.emergency.mall.MallTest.call;
import static biz.minomex.emergency.mall.MallTest.row;
import static biz.minomex.emergency.mall.MallTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.Backend;
import biz.minomex.emergency.R;
import biz.minomex.emergency.Session;
import biz.minomex.emergency.activity.emerglearn.EmergLearnActivity;
import biz.minomex.emergency.activity.integemergsta.IntegEmergStaActivity;
import biz.minomex.emergency.activity.productdetails.ProductDetailsActivity;
import biz.minomex.emergency.activity.text.TestActivity;
import biz.minomex.emergency.stub.StubServer;

import com.google.gson.JsonElement;
import com.liaoinstan.springview.widget.SpringView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Points, station goods and introduction, rescue records, statistics, the WeChat pay test screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Used for open and closeScreens; its opened list holds the screens of this test.
     */
    private final MallTest screens = new MallTest();

    @After
    public void closeScreens() {
        screens.closeScreens();
    }

    /** Clicks the view and opens the screen it starts. */
    private <T extends Activity> T click(Activity from, int id) throws Exception {
        return click(from, from.findViewById(id));
    }

    /**
     * Clicks, polls until the source screen has started an intent, then opens it through MallTest
     * so it is closed after the test.
     */
    private <T extends Activity> T click(Activity from, View view) throws Exception {
        view.performClick();
        Intent[] next = new Intent[1];
        Backend.idleUntil(() -> (next[0] = Backend.next(from)) != null);
        return screens.open(next[0]);
    }

    /** A help request by the seeker that volunteer 10003 took and ended; returns its id. */
    private static String finishedHelp(String seeker) {
        String id = call("/ifs/seekHelp/add", "mobileId", seeker, "type", "1", "chatroom", "天河路1号")
                .getAsJsonObject("data").get("id").getAsString();
        // The response comes before the confirm, both by user 10003, leaving the request ended.
        call("/ifs/seekHelp/response", "heipId", id, "assist", "", "userId", "10003");
        call("/ifs/seekHelp/confirm", "helpId", id, "userId", "10003");
        return id;
    }

    @Test
    public void pointsTilesOpenRecords() throws Exception {
        Activity main = Session.main(Session.VOLUNTEER).get();
        Activity points = click(main, R.id.ll_info_jifen);
        // The points total shows with one decimal, reading 860.0.
        Backend.idleUntil(() -> text(points, R.id.tv_integral_).equals("860.0"));
        assertEquals("860.0", text(points, R.id.tv_integral_));
        Activity records = click(points, R.id.ll_integral_02);
        Backend.idleUntil(() -> text(records, R.id.tv_point_num).contains("20.0"));
        // Records sum service points into one label, and 20.0 must appear before the full text is
        // compared.
        assertEquals("服务总积分：20.0分", text(records, R.id.tv_point_num));
        assertEquals("天河体育中心救助", ((TextView) row(records, R.id.rv_unlock, 0).findViewById(R.id.tv_01)).getText().toString());
    }

    @Test
    public void stationGoodsOpenDetails() throws Exception {
        Session.login(Session.SEEKER);
        Activity goods = screens.open(new Intent(RuntimeEnvironment.application, IntegEmergStaActivity.class));
        // The row at adapter position 1 is compared by name, and its ll_item opens the product
        // detail.
        View first = row(goods, R.id.rv_integ_sta, 1);
        assertEquals("自动体外除颤器", ((TextView) first.findViewById(R.id.img_item_layout_name)).getText().toString());
        Activity detail = click(goods, first.findViewById(R.id.ll_item));
        assertTrue(detail instanceof ProductDetailsActivity);
        assertEquals("数量：2", text(detail, R.id.tv02));
        assertEquals("品牌：迈瑞", text(detail, R.id.tv04));
    }

    @Test
    public void stationIntroductionOpensPage() throws Exception {
        Activity main = Session.main(Session.SEEKER).get();
        Activity h5 = click(main, R.id.tv_main_station);
        WebView page = h5.findViewById(R.id.webview);
        // The web view loads the stub's introduction page, and the stub serves that page with the
        // station's name.
        assertEquals("http://203.0.113.10:8080/good/seekHelp/introduce", shadowOf(page).getLastLoadedUrl());
        assertTrue(StubServer.call("/good/seekHelp/introduce").contains("天河体育中心救助站"));
    }

    @Test
    public void rescueRecordsEmptyThenDetail() throws Exception {
        Activity main = Session.main("13800000077").get();
        // A user without rescue records sees the empty layout, whose button starts learning with
        // isStudy set to true.
        Activity none = click(main, R.id.ll_info_dingdan);
        assertEquals(View.VISIBLE, none.findViewById(R.id.rl_mall_order).getVisibility());
        none.findViewById(R.id.btn_order_understand).performClick();
        Intent learn = Backend.next(none);
        assertEquals(EmergLearnActivity.class.getName(), learn.getComponent().getClassName());
        assertTrue(learn.getBooleanExtra("isStudy", false));

        // USERID holds the id from the login in Session.main, so the help request belongs to this
        // user.
        String help = finishedHelp(AppApplication.USERID);
        // A rating of 5 with a comment must show as 非常满意 together with the comment text on the
        // detail screen.
        call("/ifs/comment", "type", "1", "id", help, "evaluate", "5", "comment", "来得很快");
        // Records are opened again from main, picking up the request that now exists.
        Activity records = click(main, R.id.ll_info_dingdan);
        Activity detail = click(records, row(records, R.id.rv_order, 0));
        Backend.idleUntil(() -> text(detail, R.id.tv_wk_order_02).equals("13800000077"));
        assertEquals("已完成", text(detail, R.id.tv_wk_order_05));
        assertEquals("非常满意", text(detail, R.id.tv_com_num));
        assertEquals("来得很快", text(detail, R.id.et_content));
    }

    @Test
    public void statisticsScreensShowCounts() throws Exception {
        Activity main = Session.main("13800000004").get();
        // Twenty-one finished requests from user 10001 and one from 10004 fill the response-times
        // list, so that loading more must add rows.
        for (int i = 0; i < 21; i++) finishedHelp("10001");
        finishedHelp("10004");
        Activity stati = click(main, R.id.ll_info_shuju);
        // uses sums describe over every site; the usage screen's first row must show that total,
        // so sites of 3 and 5 give 8.
        int uses = 0;
        for (JsonElement site : call("/count/site").getAsJsonArray("data"))
            uses += site.getAsJsonObject().get("describe").getAsInt();
        Activity usage = click(stati, R.id.btn_data_stati_01);
        assertEquals(String.valueOf(uses), ((TextView) row(usage, R.id.rv_unlock, 0).findViewById(R.id.tv_usage_rate)).getText().toString());
        Activity times = click(stati, R.id.btn_data_stati_02);
        // Row 1 of the response-times list must show this user's phone.
        assertEquals("13800000004", ((TextView) row(times, R.id.rv_unlock, 1).findViewById(R.id.tv_item_restime_01)).getText().toString());
        RecyclerView timeList = times.findViewById(R.id.rv_unlock);
        // The first page's size is kept so that loading more can be checked for growth.
        int firstPage = timeList.getAdapter().getItemCount();
        ((SpringView) times.findViewById(R.id.sp_unlock)).callLoadmore();
        assertTrue(Backend.idleUntil(() -> timeList.getAdapter().getItemCount() > firstPage));
        // rylx is summed over every day the stub returns, and it must match the first row of the
        // numbers screen.
        int rylx = 0;
        for (JsonElement day : call("/count/user").getAsJsonArray("data"))
            rylx += day.getAsJsonObject().get("rylx").getAsInt();
        Activity numbers = click(stati, R.id.btn_data_stati_03);
        assertEquals(String.valueOf(rylx),
                ((TextView) row(numbers, R.id.rv_unlock, 0).findViewById(R.id.tv_number_01)).getText().toString());
        Activity cameras = click(stati, R.id.btn_data_stati_04);
        assertEquals("天河体育中心救助站", ((TextView) row(cameras, R.id.rv_unlock, 1).findViewById(R.id.tv_camera_01)).getText().toString());
    }

    @Test
    public void testScreenSendsPayReq() {
        // The test screen is built without an intent, and its button hands a PayReq to WeChat's
        // SDK, whose log is then checked.
        Activity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        test.findViewById(R.id.btn).performClick();
        // the SDK checks the PayReq; this one carries only the app id, so it goes no further
        assertTrue(MallTest.sdkSaid("checkArgs fail, invalid partnerId"));
    }
}
