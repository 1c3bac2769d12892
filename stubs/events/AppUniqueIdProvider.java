// Stands in for the ad conversion SDK's app unique id reader (com.bytedance.applog.convert): no id source is available.
package events;

import android.content.Context;

import kotlin.Pair;

public class AppUniqueIdProvider {

    public static Pair<String, String> getAppUniqueId(Context context, String preferredSource) {
        return new Pair<>("", "");
    }
}
