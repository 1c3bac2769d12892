package util;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class FormatUtils {

    /**
     * Counts from 10,000 up are shown in units of 万 (ten thousand) with one decimal, e.g. 12.3万.
     */
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return new DecimalFormat("0.#").format(count / 10000.0) + "万";
    }

    public static String formatCount(String count) {
        if (TextUtils.isEmpty(count) || !TextUtils.isDigitsOnly(count)) {
            return count;
        }
        try {
            return formatCount(Long.parseLong(count));
        } catch (NumberFormatException e) {
            return count;
        }
    }

    public static String formatCountText(String count) {
        return formatCount(count);
    }

    public static String formatNumber(long number) {
        return formatCount(number);
    }

    /**
     * A byte count as B, KB, MB or GB, with up to two decimals.
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return Math.max(bytes, 0) + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new DecimalFormat("0.##").format(value) + units[unit];
    }

    /**
     * The text as an int, or 0 when it is not a number.
     */
    public static int parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
