/*
 * Process-wide singleton that writes events and page start and end to the debug log under the
 * Analytics tag. Nothing is logged until init has run once. The other event and page methods are
 * aliases that funnel into onEvent, onPageStart and onPagePause.
 */
package analytics;

import android.content.Context;
import android.util.Log;

/**
 * Counts and reports the app's events and page views. The analytics service behind it is not part
 * of this build, so events go to the log.
 */
public class Analytics {

    private static final String TAG = "Analytics";

    /**
     * volatile, so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile Analytics instance;

    private boolean initialized;

    public static Analytics getInstance() {
        if (instance == null) {
            synchronized (Analytics.class) {
                if (instance == null) {
                    instance = new Analytics();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // The context is not kept. init only sets the flag, and no method here clears it.
        initialized = true;
    }

    public void onEvent(Context context, String eventId) {
        if (initialized) {
            Log.d(TAG, "event " + eventId);
        }
    }

    public void trackEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public void logEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public void onResume(Context context) {
        onPageStart(context);
    }

    public void onPause(Context context) {
        onPagePause(context);
    }

    public void onPageStart(Context context) {
        // A null context is skipped, because the log line needs its class name.
        if (initialized && context != null) {
            Log.d(TAG, "page start " + context.getClass().getSimpleName());
        }
    }

    public void onPageResume(Context context) {
        onPageStart(context);
    }

    public void onPagePause(Context context) {
        if (initialized && context != null) {
            Log.d(TAG, "page end " + context.getClass().getSimpleName());
        }
    }
}
