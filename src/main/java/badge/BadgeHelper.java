/*
 * Builds one badge request from the launcher activity's component and the count. Every call
 * delivers it in two ways: as a broadcast, then as a content-provider call whose failure is
 * ignored. clear simply sets the count to 0.
 */
package badge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.net.Uri;

/**
 * Shows an unread count on the launcher icon, for launchers that take a badge broadcast (Samsung,
 * LG, Sony and others) or the Huawei/Honor badge provider.
 */
public class BadgeHelper {

    public static void setCount(Context context, int count) {
        if (context == null) {
            return;
        }
        // Falls back to the given context when it has no application context.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        // An app without a launcher activity gets no badge, and nothing is sent.
        if (component == null) {
            return;
        }
        // Negative counts are clamped, so -3 is sent as 0.
        int value = Math.max(count, 0);
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", value);
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        app.sendBroadcast(intent);

        Bundle extra = new Bundle();
        extra.putString("package", component.getPackageName());
        extra.putString("class", component.getClassName());
        extra.putInt("badgenumber", value);
        try {
            // Always attempted after the broadcast; any exception from the provider call is
            // swallowed.
            app.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        } catch (Exception ignored) {
            // Not a Huawei launcher.
        }
    }

    public static void clear(Context context) {
        setCount(context, 0);
    }
}
