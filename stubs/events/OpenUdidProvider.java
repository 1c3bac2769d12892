// Stands in for the ad conversion SDK's open UDID reader (com.bytedance.applog.convert): the device's Android id.
package events;

import android.content.Context;
import android.provider.Settings;

public class OpenUdidProvider {

    public static String getOpenUdid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
