/*
 * Logs a seeker and a volunteer in and checks the main screen that follows. The seeker gets the
 * help panel, drawer header and map markers. The own-position marker moves to a new location when
 * the screen resumes. The volunteer gets the slider panel instead. Marker lookups read each
 * marker's attached object: Boolean.TRUE marks the own position and "volunteerType" marks a
 * volunteer.
 */
package biz.minomex.emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;

import biz.minomex.emergency.activity.main.MainActivity;
import biz.minomex.emergency.fragment.helper.btm.requesthelp.RequestHelpFragment;
import biz.minomex.emergency.fragment.volunteer.btm.sliunlock.SliUnlockFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void seekerSeesMapDrawerAndHelpPanel() {
        MainActivity main = Session.main(Session.SEEKER).get();
        // The bottom panel fragment is added after the backend answers, so the test waits for it
        // before checking its type.
        Backend.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_main_btm) != null);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_main_btm) instanceof RequestHelpFragment);
        // The header name comes from the stub's seeded user for this phone; the phone line shows
        // the login number.
        assertEquals("李明", ((TextView) main.findViewById(R.id.tv_header_name)).getText().toString());
        assertEquals(Session.SEEKER, ((TextView) main.findViewById(R.id.tv_header_tel)).getText().toString());
        AMap map = ((MapView) main.findViewById(R.id.mp_main)).getMap();
        // aid stations from seekHelp/Location type 1, volunteers (type 2) and the own position as markers
        assertTrue(Backend.idleUntil(() -> map.getMultiPointItems().size() == 5 && hasMarker(map, "volunteerType")
                && hasMarker(map, Boolean.TRUE)));
    }

    @Test
    public void liveLocationResumesWhenTheMapComesBack() {
        ActivityController<MainActivity> screen = Session.main(Session.SEEKER);
        AMap map = ((MapView) screen.get().findViewById(R.id.mp_main)).getMap();
        // Stopping the screen first means the location set below is only seen through the restart
        // and resume path.
        screen.pause().stop();
        // The test expects the location reported after resume to take this latitude.
        System.setProperty("stub.location.lat", "23.1415");
        try {
            screen.restart().resume();
            assertTrue(Backend.idleUntil(() -> ownPositionAt(map, 23.1415)));
        } finally {
            // Cleared in finally because system properties outlive the test and would move the
            // position in later tests.
            System.clearProperty("stub.location.lat");
        }
    }

    /** Whether the own-position marker stands at the latitude. */
    public static boolean ownPositionAt(AMap map, double latitude) {
        for (Marker marker : map.getMapScreenMarkers()) {
            // Coordinates are doubles, so they are compared within 1e-6 rather than for exact
            // equality; a marker without an object never matches.
            if (Boolean.TRUE.equals(marker.getObject()) && Math.abs(marker.getPosition().latitude - latitude) < 1e-6) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasMarker(AMap map, Object tag) {
        for (Marker marker : map.getMapScreenMarkers()) {
            // Calling equals on the non-null tag lets markers whose object is null simply fail to
            // match.
            if (tag.equals(marker.getObject())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void volunteerSeesSliderPanel() {
        // The volunteer phone is seeded with the role that selects SliUnlockFragment for the
        // bottom panel.
        MainActivity main = Session.main(Session.VOLUNTEER).get();
        Backend.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_main_btm) != null);
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.fl_main_btm));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_main_btm) instanceof SliUnlockFragment);
    }
}
