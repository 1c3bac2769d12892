/*
 * Drives BgsSdk under Robolectric through init, start and stop. A callback counts onConnectSuccess
 * calls, and the tests check that an init and start after a stop connect again and that a short
 * token also connects.
 */
package com.nortetec.commonplaysdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.cloud.CloudMagic;

import com.baidu.armvm.api.SdkView;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BgsSdkTest {

    @Test
    public void aStoppedPhoneStartsAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous callback raise a count the test can read, since
        // the callback can capture only effectively final locals.
        int[] connects = {0};
        HashMap<String, Object> options = phoneOptions(activity, connects);
        options.put("keyBoardSwitch", true); // an option that the init after a stop sets on a new play manager
        BgsSdk sdk = new BgsSdk(activity);
        for (int run = 1; run <= 2; run++) {
            sdk.initPhone(options);
            sdk.startPhone("0123456789abcdef0123456789abcdef-tk");
            // Runs the tasks queued on the main looper, so a connect posted there has been
            // reported before the count is checked.
            shadowOf(Looper.getMainLooper()).idle();
            // The count is never reset between runs. It reads 1 after the first start and 2 after
            // the second, so each run must add exactly one connect.
            assertEquals(run, connects[0]);
            sdk.stopPhone();
        }
    }

    @Test
    public void aShortTokenConnects() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] connects = {0};
        BgsSdk sdk = new BgsSdk(activity);
        sdk.initPhone(phoneOptions(activity, connects));
        sdk.startPhone("short-tk");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, connects[0]);
    }

    private static HashMap<String, Object> phoneOptions(Activity activity, int[] connects) {
        HashMap<String, Object> options = new HashMap<>();
        options.put("sdkView", new SdkView(activity));
        options.put("uuid", "u7");
        options.put("width", 720);
        options.put("height", 1280);
        options.put("bitrate", 2048);
        options.put("fps", 30);
        options.put("sdkCallback", new CloudMagic.CloudMagicCallback() {
            @Override
            public void onConnectSuccess() {
                connects[0]++;
            }
        });
        return options;
    }
}
