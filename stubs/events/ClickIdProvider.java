// Stands in for the ad conversion SDK's click-id reader (com.bytedance.applog.convert): no ad click is known.
package events;

import android.content.Context;

import convert.ClickInfo;

public class ClickIdProvider {

    public static ClickInfo getClickInfo(Context context) {
        return new ClickInfo();
    }
}
