package b7;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import manager.AppSettings;

/** Configured pages and switches of the welfare and gold screens, and the date form they show. */
public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getGoldLootUrl() {
        return AppSettings.getInstance().getGoldLootUrl();
    }

    public boolean isGuideEnabled() {
        return AppSettings.getInstance().isGuideEnabled();
    }

    /** A time in seconds as a date (yyyy-MM-dd); other text comes back as it is. */
    public String getString(String seconds) {
        // Only all-digit text is read as seconds; "-5", "1.5", empty or null come back unchanged.
        if (TextUtils.isEmpty(seconds) || !TextUtils.isDigitsOnly(seconds)) {
            return seconds;
        }
        // Seconds times 1000 gives milliseconds; for example, 86400 becomes one day after the
        // epoch, in the device's time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(Long.parseLong(seconds) * 1000));
    }
}
