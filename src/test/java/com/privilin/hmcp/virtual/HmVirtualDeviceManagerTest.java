/*
 * Checks that HmVirtualDeviceManager, after a layout is saved, loads that saved layout for JSON
 * holding only an empty xbox list. The result must be a single button, the built-in gamepad's
 * first, named LT.
 */
package com.privilin.hmcp.virtual;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HmVirtualDeviceManagerTest {

    @Test
    public void savedLayoutLoadsForALayoutWithoutMouse() {
        Context context = RuntimeEnvironment.getApplication();
        HmVirtualDeviceManager manager = HmVirtualDeviceManager.get();
        manager.loadingLayoutFromJson(null, "pkg", context); // the built-in gamepad; the user keeps its first button
        manager.saveLayout(manager.getXboxLayout().subList(0, 1), HmVirtualDeviceManager.TYPE_STICK, context);

        // This JSON has no mouse key, which is the case the test covers.
        manager.loadingLayoutFromJson("{\"xbox\":[]}", "pkg", context);
        assertEquals(1, manager.getXboxLayout().size());
        assertEquals("LT", manager.getXboxLayout().get(0).getName());
    }
}
