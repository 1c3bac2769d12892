/*
 * Checks that TransparentThemeActivity applies the orientation named in its "orientation" extra,
 * which is passed as a String rather than an int, so landscape requested this way is what
 * getRequestedOrientation reports.
 */
package com.a3733.cwbgamebox.ui.sdk;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The transparent host takes the orientation its starter asks for. */
@RunWith(RobolectricTestRunner.class)
public class TransparentThemeActivityTest {

    @Test
    public void theRequestedOrientationIsTaken() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransparentThemeActivity.class)
                .putExtra("orientation", String.valueOf(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
        TransparentThemeActivity host = Robolectric.buildActivity(TransparentThemeActivity.class, intent).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, host.getRequestedOrientation());
    }
}
