/*
 * Checks that the main screen's help phone button starts HelpPhoneActivity, and that tapping the
 * third entry of its list starts a dial intent with that entry's number. The activity is built
 * from the exact intent the main screen started, so it receives the same extras.
 */
package biz.minomex.emergency.maptools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import biz.minomex.emergency.Backend;
import biz.minomex.emergency.R;
import biz.minomex.emergency.Session;
import biz.minomex.emergency.activity.helpphone.HelpPhoneActivity;
import biz.minomex.emergency.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpPhoneTest {

    /** The toolbar's help phone button lists the emergency numbers; a tap dials one. */
    @Test
    public void helpPhoneDials() {
        MainActivity main = Session.main(Session.SEEKER).get();
        main.findViewById(R.id.btn_help_phone).performClick();
        Intent intent = Backend.next(main);
        assertEquals(HelpPhoneActivity.class.getName(), intent.getComponent().getClassName());
        HelpPhoneActivity phones = Robolectric.buildActivity(HelpPhoneActivity.class, intent).setup().get();
        // The list is laid out first because getChildAt only returns views that layout has
        // created; without it the third child would be null.
        ListView list = Views.layout((ListView) phones.findViewById(R.id.lv_help_phone));
        // Position and id are both 2, the third row, which is the row whose number the assertions
        // below expect.
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent dial = shadowOf(phones).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:120", dial.getData().toString());
    }
}
