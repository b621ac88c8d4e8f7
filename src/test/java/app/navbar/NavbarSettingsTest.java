/*
 * Checks that NavbarSettings keeps values in the "nav_key" shared preferences, so a second
 * instance reads what the first wrote. It also checks that unset values fall back to defaults.
 */
package app.navbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavbarSettingsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesSurviveANewInstanceAndDefaultsFillTheRest() {
        NavbarSettings saved = new NavbarSettings(context);
        // A fresh store has these defaults: remembering on, idle opacity 45, and all five keys
        // enabled in NAMES order.
        assertTrue(saved.isRememberPosition());
        assertEquals(45, saved.getShowOpacityWhenHide());
        assertEquals("BACK_KEY_1 HOME_KEY_1 RECENT_TASK_KEY_1 NOTIFICATION_KEY_1 SCREEN_OFF_KEY_1", saved.getSortData());
        saved.setKeyPosition(1);
        saved.setAlwaysExpand(true);
        saved.setRememberPositionX(120);
        saved.setRatingApp(true);

        NavbarSettings read = new NavbarSettings(context);
        assertEquals(1, read.getKeyPosition());
        assertTrue(read.isAlwaysExpand());
        assertEquals(120, read.getRememberPositionX());
        assertTrue(read.isRatingApp());
        // These were never set, so they come from the defaults: y is 48 and the bar is off.
        assertEquals(48, read.getRememberPositionY());
        assertFalse(read.isShowNavbar());
        // The key position is stored under "key position".
        assertTrue(context.getSharedPreferences("nav_key", Context.MODE_PRIVATE).contains("key position"));
    }
}
