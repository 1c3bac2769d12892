/*
 * Formats and compares times that may arrive as seconds or as milliseconds. Every long entry point
 * first passes through toMillis, string inputs go through parseLong, and formatting ends in
 * formatMillis with the device's default locale. formatTime(long) turns a time into a relative
 * Chinese label and falls back to a plain date after 30 days. isSameDay, isToday and isYesterday
 * compare calendar days in the default time zone.
 */
package util;

import android.content.Context;
import android.text.TextUtils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeUtils {

    /**
     * Several constants below hold identical pattern strings, but each is a separate value, so
     * editing one leaves the others with the same text unchanged.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_DEFAULT = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_FULL = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_NEWS_TIME = "MM-dd";
    public static final String FORMAT_PERIOD = "yyyy.MM.dd";
    public static final String GRID_TIME_FORMAT = "MM-dd HH:mm";
    public static final String LIST_TIME_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String TIME_FORMAT = "MM-dd HH:mm";
    public static final String PATTERN = "MM-dd HH:mm";
    public static final String SHELF_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String SHELF_TIME_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String TRADE_TIME_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String TRANSACTION_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String pattern = "yyyy-MM-dd HH:mm";
    public static final String timeFormat = "MM-dd HH:mm";

    /**
     * Server times come in seconds, device times in milliseconds; values below 10^11 (a date in
     * 1973 as milliseconds) are taken as seconds.
     */
    public static long toMillis(long time) {
        // Example: 1700000000 is below 10^11 and becomes 1700000000000 ms, while 1700000000000 is
        // returned as is. Math.abs gives negative values the same treatment.
        return Math.abs(time) < 100_000_000_000L ? time * 1000L : time;
    }

    public static String format(long time, String pattern) {
        return formatMillis(toMillis(time), pattern);
    }

    public static String format(String time, String pattern) {
        // A blank or non-numeric string becomes 0 through parseLong, so it formats as the epoch
        // instead of throwing.
        return format(parseLong(time), pattern);
    }

    public static String formatTime(long time, String pattern) {
        return format(time, pattern);
    }

    public static String formatTime(String time, String pattern) {
        return format(time, pattern);
    }

    public static String formatMillis(long millis, String pattern) {
        // A new SimpleDateFormat is made on every call, so no formatter instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatTimestamp(Timestamp timestamp, String pattern) {
        return formatMillis(timestamp.getTime(), pattern);
    }

    public static Timestamp toTimestamp(long time) {
        return new Timestamp(toMillis(time));
    }

    /**
     * How long ago the time was: just now, minutes, hours or days ago, and the date after 30 days.
     */
    public static String formatTime(long time) {
        long millis = toMillis(time);
        // A time in the future gives a negative difference and falls into the first branch.
        long diff = System.currentTimeMillis() - millis;
        if (diff < TimeUnit.MINUTES.toMillis(1)) {
            return "刚刚";
        }
        if (diff < TimeUnit.HOURS.toMillis(1)) {
            // Units truncate: a difference of 150000 ms is 2.5 minutes and shows as 2分钟前.
            return TimeUnit.MILLISECONDS.toMinutes(diff) + "分钟前";
        }
        if (diff < TimeUnit.DAYS.toMillis(1)) {
            return TimeUnit.MILLISECONDS.toHours(diff) + "小时前";
        }
        if (diff < TimeUnit.DAYS.toMillis(30)) {
            return TimeUnit.MILLISECONDS.toDays(diff) + "天前";
        }
        // From 30 days back on, only the date in DATE_FORMAT is shown.
        return formatMillis(millis, DATE_FORMAT);
    }

    public static String formatTime(String time) {
        return formatTime(parseLong(time));
    }

    public static String formatTime(Context context, long time) {
        // The context is not used, so the result is the same as formatTime(time).
        return formatTime(time);
    }

    public static String formatTime(Context context, String time) {
        return formatTime(time);
    }

    /**
     * Whole days from the first date to the second, both in DATE_PATTERN; 0 when either is
     * unreadable.
     */
    public static long daysBetween(String from, String to) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());
        try {
            Date a = sdf.parse(from);
            Date b = sdf.parse(to);
            // toDays truncates toward zero, so a span of 47 hours counts as 1 day, and a from
            // later than to gives a negative count.
            return TimeUnit.MILLISECONDS.toDays(b.getTime() - a.getTime());
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(toMillis(time1));
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(toMillis(time2));
        // Both calendars use the default time zone, so two instants match by local date rather
        // than by falling within a 24-hour window.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(long time) {
        return isSameDay(time, System.currentTimeMillis());
    }

    public static boolean isYesterday(long time) {
        // Yesterday means the local calendar day that holds the instant exactly 24 hours before
        // now.
        return isSameDay(time, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));
    }

    private static long parseLong(String s) {
        // Null and empty strings give 0 here. Surrounding whitespace is trimmed before parsing,
        // and any other unparsable text also gives 0.
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
