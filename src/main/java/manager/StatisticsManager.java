package manager;

import android.content.Context;
import android.text.TextUtils;

import analytics.Analytics;

/** Reports clicks on configured entries (by their click id) and named events. */
public class StatisticsManager {

    private static volatile StatisticsManager instance;

    public static StatisticsManager getInstance() {
        if (instance == null) {
            synchronized (StatisticsManager.class) {
                if (instance == null) {
                    instance = new StatisticsManager();
                }
            }
        }
        return instance;
    }

    public void reportClick(Context context, Object clickId) {
        String id = clickId == null ? null : String.valueOf(clickId);
        if (TextUtils.isEmpty(id) || "0".equals(id)) {
            return;
        }
        Analytics.getInstance().onEvent(context, "click_" + id);
    }

    public void report(Context context, Object clickId) {
        reportClick(context, clickId);
    }

    public void onEvent(Context context, String eventId) {
        Analytics.getInstance().onEvent(context, eventId);
    }
}
