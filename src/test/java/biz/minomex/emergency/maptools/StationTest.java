/*
 * Covers the rescue station screens from two entry points. stationMarkerOpensPanel opens the main
 * screen as a volunteer, waits for the map's point items and clicks the one with the expected
 * station title. It checks that the station fragment shows its address, that its rows start the
 * volunteer and unlock record screens with the station id, and that the info icon brings back the
 * unlock fragment. stationVolunteersAndDetail builds the volunteer screen directly from an intent
 * and checks the sixteen-entry grid, the footer that passes all entries to ShowAllActivity, and a
 * volunteer card whose tap dials.
 */
package biz.minomex.emergency.maptools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.Backend;
import biz.minomex.emergency.R;
import biz.minomex.emergency.Session;
import biz.minomex.emergency.activity.main.MainActivity;
import biz.minomex.emergency.activity.showall.ShowAllActivity;
import biz.minomex.emergency.activity.unlockrecord.UnlockRecordActivity;
import biz.minomex.emergency.activity.volperdeta.VolPerDetaActivity;
import biz.minomex.emergency.activity.volunteer.VolunteerActivity;
import biz.minomex.emergency.fragment.Modif.stainfo.StaInfoFragment;
import biz.minomex.emergency.fragment.volunteer.btm.sliunlock.SliUnlockFragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MultiPointItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StationTest {

    /** A station marker opens its panel; the panel's rows lead to volunteers, unlock records and back. */
    @Test
    public void stationMarkerOpensPanel() {
        MainActivity main = Session.main(Session.VOLUNTEER).get();
        AMap aMap = ((MapView) main.findViewById(R.id.mp_main)).getMap();
        // Point items are added after the station data loads, so the loop would find nothing
        // without this wait.
        Backend.idleUntil(() -> !aMap.getMultiPointItems().isEmpty());
        for (MultiPointItem item : aMap.getMultiPointItems()) {
            // Clicks every item with this title; if none matches, the fragment never appears and
            // the address check below fails.
            if (item.getTitle().equals("天河体育中心救助站")) {
                aMap.performPointClick(item);
            }
        }
        Backend.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_main_btm) instanceof StaInfoFragment);
        assertEquals("天河区天河路299号", ((TextView) main.findViewById(R.id.tv_sta_add)).getText().toString());
        // isShown needs the view and all its ancestors to be visible, so this proves the panel is
        // on screen and not only filled in.
        assertTrue(main.findViewById(R.id.tv_sta_name).isShown() && main.findViewById(R.id.tv_sta_add).isShown());

        main.findViewById(R.id.tv_zhiyuanzhe).performClick();
        Intent volunteers = Backend.next(main);
        assertEquals(VolunteerActivity.class.getName(), volunteers.getComponent().getClassName());
        // The station id travels as the string 1, together with the address shown in the panel.
        assertEquals("1", volunteers.getStringExtra("id"));
        assertEquals("天河区天河路299号", volunteers.getStringExtra("add"));

        Backend.idleUntil(() -> true);
        main.findViewById(R.id.btn_jilu).performClick();
        Intent records = Backend.next(main);
        assertEquals(UnlockRecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("1", records.getStringExtra("id"));

        Backend.idleUntil(() -> true);
        main.findViewById(R.id.img_sta_info).performClick();
        // The boolean from idleUntil is asserted, so the fragment swap back must happen before the
        // wait runs out.
        assertTrue(Backend.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_main_btm) instanceof SliUnlockFragment));
    }

    /** The station's volunteers, the "more" footer to all of them, and a volunteer's card that dials. */
    @Test
    public void stationVolunteersAndDetail() {
        // The backend is started directly, since no Session call opens a main screen in this test.
        Backend.start();
        Intent start = new Intent().putExtra("id", "5").putExtra("add", "越秀区起义路1号");
        VolunteerActivity screen = Robolectric.buildActivity(VolunteerActivity.class, start).setup().get();
        RecyclerView grid = screen.findViewById(R.id.rv_volunteer);
        // Waits for 16 items, the count the grid holds for station 5; the last one is the footer
        // clicked below.
        Backend.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 16);
        // The grid is laid out 8000 pixels tall so that all 16 children get views; a RecyclerView
        // only creates views for rows that fit, so getChildAt(15) could otherwise be null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 8000);
        assertEquals("队员01", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_item_name)).getText().toString());

        // Child 15, the sixteenth, carries the more button.
        grid.getChildAt(15).findViewById(R.id.btn_next).performClick();
        Intent all = Backend.next(screen);
        assertEquals(ShowAllActivity.class.getName(), all.getComponent().getClassName());
        // All 16 beans go into the extra, not only the rows that are visible.
        assertEquals(16, all.getParcelableArrayListExtra("mBeans").size());

        // Child 5 is an ordinary volunteer row, whose tap starts the detail card rather than the
        // list.
        grid.getChildAt(5).performClick();
        Intent card = Backend.next(screen);
        assertEquals(VolPerDetaActivity.class.getName(), card.getComponent().getClassName());
        VolPerDetaActivity detail = Robolectric.buildActivity(VolPerDetaActivity.class, card).setup().get();
        assertEquals("责任志愿者", ((TextView) detail.findViewById(R.id.tv_vol_per_type)).getText().toString());
        detail.findViewById(R.id.ll_vol_per).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Only the end of the URI is checked, because the number is preceded by the dial scheme.
        assertTrue(dial.getData().toString().endsWith("13800000106"));
    }
}
