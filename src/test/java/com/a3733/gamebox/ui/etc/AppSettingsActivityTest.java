/*
 * Drives the settings screen into the app settings screen and checks the two auto-play switches
 * through UserManager2. It checks that they open at their defaults, that each tap writes its flag,
 * and that a screen built again reads the saved values back. The @Before step zeroes ClickUtils'
 * static lastClickTime by reflection, before any activity is built. setAccessible is needed
 * because the field is private, and setLong takes a null target because the field is static.
 */
package com.a3733.gamebox.ui.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.SettingItem;

import java.lang.reflect.Field;

import manager.UserManager2;

import util.ClickUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings > app settings: the two switches save the flags the video lists read. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsActivityTest {

    @Before
    public void freshClicks() throws Exception {
        // a new run of the app: no tap has gone through yet
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
    }

    @Test
    public void switchesSaveTheAutoPlayFlagsTheVideoListsRead() {
        // setup() takes the activity through create, start and resume, so its views exist and
        // answer clicks. The tap only records the intent it starts, and getNextStartedActivity
        // takes that intent off the shadow's list.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.itemAppSetting).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(AppSettingsActivity.class.getName(), next.getComponent().getClassName());

        // Building from the captured intent gives the screen whatever extras the settings screen
        // put in it, as a real launch would.
        AppSettingsActivity screen = Robolectric.buildActivity(AppSettingsActivity.class, next).setup().get();
        SettingItem wifi = screen.findViewById(R.id.itemAutoPlay);
        SettingItem mobile = screen.findViewById(R.id.itemMobileAutoPlay);
        // the defaults the lists use: play on WiFi, not on mobile data
        assertTrue(wifi.getSwitchRight().isChecked());
        assertFalse(mobile.getSwitchRight().isChecked());

        // One tap on each switch flips it: WiFi goes from on to off, and mobile goes from off to
        // on.
        wifi.getSwitchRight().performClick();
        mobile.getSwitchRight().performClick();
        assertFalse(UserManager2.getInstance().isAutoPlay());
        // isAutoPlayEnabled is expected to stay false with the mobile switch now on, so it follows
        // the WiFi switch here.
        assertFalse(UserManager2.getInstance().isAutoPlayEnabled());
        assertTrue(UserManager2.getInstance().isMobileAutoPlay());

        // A fresh instance from the same intent can only get these states from what the taps
        // saved, not from the first instance's views.
        AppSettingsActivity reopened = Robolectric.buildActivity(AppSettingsActivity.class, next).setup().get();
        assertFalse(((SettingItem) reopened.findViewById(R.id.itemAutoPlay)).getSwitchRight().isChecked());
        assertTrue(((SettingItem) reopened.findViewById(R.id.itemMobileAutoPlay)).getSwitchRight().isChecked());
    }
}
