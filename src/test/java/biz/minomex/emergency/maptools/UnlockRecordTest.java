package biz.minomex.emergency.maptools;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import biz.minomex.emergency.Backend;
import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.unlockrecord.UnlockRecordActivity;
import biz.minomex.emergency.stub.StubServer;

import com.liaoinstan.springview.widget.SpringView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnlockRecordTest {

    /** A station's unlock records under day headers; a pull refreshes with a new unlock, load-more adds the next page. */
    @Test
    public void recordsByDayRefreshAndLoadMore() {
        Backend.start();
        UnlockRecordActivity screen = Robolectric.buildActivity(UnlockRecordActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_unlock);
        // two seeded unlocks of one day: one header and two rows
        Backend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        StubServer.call("/lock/open/1/GZ0001", "mobile", "10003", "goodId", "g-0001", "type", "1");
        SpringView spring = screen.findViewById(R.id.sp_unlock);
        spring.callRefresh();
        // today's header and row come first
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 5);
        // 28 records: page 0 holds 20 of today's, page 1 the other 6 of today's and the seeded two
        for (int i = 0; i < 25; i++)
            StubServer.call("/lock/open/1/GZ0001", "mobile", "10003", "goodId", "g-0001", "type", "1");
        spring.callRefresh();
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 21);
        spring.callLoadmore();
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 30);
        assertEquals(30, list.getAdapter().getItemCount());
    }
}
