/*
 * Walks the home safety flow. Tapping the 其他求助 help type puts a SafetyFragment into the main
 * screen, and choosing the 家庭用电 category starts RiskInveActivity. Ticking two of its three risks
 * and submitting starts TroubResultsActivity with the count. Its button opens the learning screen
 * on the matching course. Rows are found by their text, so each step first waits for its list to
 * reach the expected item count.
 */
package biz.minomex.emergency.maptools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import biz.minomex.emergency.Backend;
import biz.minomex.emergency.R;
import biz.minomex.emergency.Session;
import biz.minomex.emergency.activity.main.MainActivity;
import biz.minomex.emergency.activity.riskinve.RiskInveActivity;
import biz.minomex.emergency.activity.riskinve.TroubResultsActivity;
import biz.minomex.emergency.fragment.Modif.safety.SafetyFragment;
import biz.minomex.emergency.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafetyTest {

    /** Help type "其他求助" shows the checklists; two risks ticked; the result leads to the matching course. */
    @Test
    public void checklistToCourse() throws Exception {
        MainActivity main = Session.main(Session.SEEKER).get();
        RecyclerView types = main.findViewById(R.id.lv_header_list);
        Backend.idleUntil(() -> types.getAdapter() != null);
        Views.row(Views.layout(types), "其他求助").findViewById(R.id.ll_type).performClick();
        // The category list only exists once the fragment has been swapped in, so the test waits
        // for that before looking for the list.
        Backend.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_peiche) instanceof SafetyFragment);
        RecyclerView categories = main.findViewById(R.id.rv_mall);
        // Waits for exactly two categories so the lookup does not run on a half-filled list.
        Backend.idleUntil(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2);
        Views.row(Views.layout(categories), "家庭用电").findViewById(R.id.ll_item_safety).performClick();

        Intent intent = Backend.next(main);
        assertEquals(RiskInveActivity.class.getName(), intent.getComponent().getClassName());
        RiskInveActivity risks = Robolectric.buildActivity(RiskInveActivity.class, intent).setup().get();
        RecyclerView items = risks.findViewById(R.id.rv_risk);
        Backend.idleUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 3);
        // Only the first lookup lays the list out; the second reuses the children that layout
        // created.
        Views.row(Views.layout(items), "插座").findViewById(R.id.tv_item_name).performClick();
        Views.row(items, "电线").findViewById(R.id.tv_item_name).performClick();
        risks.findViewById(R.id.btn_risk_submit).performClick();

        Intent result = Backend.next(risks);
        // The extra key is spelled numBer in the code; the value 2 matches the two rows ticked
        // above.
        assertEquals(2, result.getIntExtra("numBer", 0));
        TroubResultsActivity troub = Robolectric.buildActivity(TroubResultsActivity.class, result).setup().get();
        assertTrue(((TextView) troub.findViewById(R.id.tv_troub_content)).getText().toString().contains("有2 项存在风险"));
        // the course id comes with the study/list answer
        java.lang.reflect.Field id = TroubResultsActivity.class.getDeclaredField("id");
        id.setAccessible(true);
        // Clicking before id holds something other than an empty string would open the wrong
        // course, so the test waits on the field itself.
        Backend.idleUntil(() -> !"".equals(id.get(troub)));
        troub.findViewById(R.id.btn_troub_result).performClick();
        assertEquals("http://203.0.113.10:8080/study/info/s1", LearnTest.loadedUrl(Backend.next(main)));
        // The course page must mention 插座, the first of the risks ticked above.
        assertTrue(StubServer.call("/study/info/s1").contains("插座"));
    }
}
