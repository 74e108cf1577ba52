/*
 * Checks that picking a place in the search screen becomes the user's own position. The help
 * panel's address starts SearchPoiActivity for a result, the first result is tapped, and the
 * result intent is handed back to the main screen. The map must then hold a marker with the
 * expected title at the picked latitude, and the stub server's state must record that latitude.
 * Last, the main screen is stopped and restarted under a different stub location, and the
 * own-position check shows that the live location did not replace the picked place.
 */
package biz.minomex.emergency.maptools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import biz.minomex.emergency.Backend;
import biz.minomex.emergency.MainScreenTest;
import biz.minomex.emergency.R;
import biz.minomex.emergency.Session;
import biz.minomex.emergency.activity.main.MainActivity;
import biz.minomex.emergency.activity.searchpoi.SearchPoiActivity;
import biz.minomex.emergency.stub.StubServer;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PositionSearchTest {

    /** The help panel's address opens the place search; the picked place becomes the user's position. */
    @Test
    public void pickedPlaceMovesThePosition() {
        ActivityController<MainActivity> screen = Session.main(Session.SEEKER);
        MainActivity main = screen.get();
        // The address view exists only once the help panel is in place, so the click waits for it.
        Backend.idleUntil(() -> main.findViewById(R.id.tv_home_skh_add) != null);
        main.findViewById(R.id.tv_home_skh_add).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SearchPoiActivity.class.getName(), asked.intent.getComponent().getClassName());

        SearchPoiActivity search = Robolectric.buildActivity(SearchPoiActivity.class, asked.intent).setup().get();
        ((TextView) search.findViewById(R.id.search_input)).setText("越秀公园");
        ListView list = search.findViewById(R.id.resultList);
        // Setting the text is the only trigger for the search; the wait ends as soon as there is
        // one result.
        Backend.idleUntil(() -> list.getAdapter().getCount() > 0);
        list.getAdapter().getView(0, null, list).findViewById(R.id.ll).performClick();
        // The search screen finishes with result code 2, the same code passed to receiveResult
        // below.
        assertEquals(2, shadowOf(search).getResultCode());
        Intent picked = shadowOf(search).getResultIntent();

        // Passing the original request intent lets the shadow match it to the request code the
        // main screen asked with.
        shadowOf(main).receiveResult(asked.intent, 2, picked);
        AMap aMap = ((MapView) main.findViewById(R.id.mp_main)).getMap();
        boolean marked = false;
        for (Marker marker : aMap.getMapScreenMarkers()) {
            // ORs over every marker, so any one with the title and a latitude within 1e-6 of
            // 23.13962 sets the flag, whatever the order of the markers.
            marked |= "我的标点".equals(marker.getTitle()) && Math.abs(marker.getPosition().latitude - 23.13962) < 1e-6;
        }
        assertEquals(true, marked);
        assertTrue(Backend.idleUntil(() -> StubServer.state().contains("\"latitude\":\"23.13962")));

        // coming back from another screen keeps the picked place: live location stays off
        screen.pause().stop();
        // The new location is set while the screen is stopped; the finally block clears it so
        // later tests do not see it.
        System.setProperty("stub.location.lat", "23.1415");
        try {
            screen.restart().resume();
            // Gives the looper three seconds so that any location update would arrive before the
            // check.
            shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertFalse(MainScreenTest.ownPositionAt(aMap, 23.1415));
        } finally {
            System.clearProperty("stub.location.lat");
        }
    }
}
