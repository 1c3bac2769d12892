/*
 * Pins the outputs of the time, count, size, price and click-throttle helpers for sample inputs.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

import app.adpopup.PriceUtil;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Test
    public void serverSecondsAndDeviceMillisFormatAlike() {
        TimeZone saved = TimeZone.getDefault();
        // Formatting uses the default zone, so UTC makes the expected strings hold on any machine;
        // the finally block restores the zone so later tests keep theirs.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            checkTimes();
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    private void checkTimes() {
        long seconds = 1_700_000_000L; // 2023-11-14 22:13:20 UTC
        // The same instant given as seconds, as milliseconds and as a numeric string must format
        // the same, so format tells the units apart itself.
        assertEquals("2023-11-14 22:13", TimeUtils.format(seconds, TimeUtils.DEFAULT_FORMAT));
        assertEquals("2023-11-14 22:13", TimeUtils.format(seconds * 1000L, TimeUtils.DEFAULT_FORMAT));
        assertEquals("2023-11-14 22:13", TimeUtils.format("1700000000", TimeUtils.DEFAULT_FORMAT));
        assertEquals(2, TimeUtils.daysBetween("2024-02-28", "2024-03-01"));
        // An empty date gives 0 rather than an error.
        assertEquals(0, TimeUtils.daysBetween("", "2024-03-01"));

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        // isYesterday is given seconds here and isToday milliseconds.
        assertTrue(TimeUtils.isYesterday(yesterday.getTimeInMillis() / 1000L));
        assertFalse(TimeUtils.isToday(yesterday.getTimeInMillis()));
        assertEquals("刚刚", TimeUtils.formatTime(System.currentTimeMillis() / 1000L));
    }

    @Test
    public void countsSizesAndPrices() {
        assertEquals("9999", FormatUtils.formatCount(9999));
        assertEquals("1万", FormatUtils.formatCount(10000));
        // Counts of 10000 and up are shown in units of 万 with one decimal: 123456 gives 12.3. A
        // string that is not a number, like 12a, comes back unchanged.
        assertEquals("12.3万", FormatUtils.formatCount("123456"));
        assertEquals("12a", FormatUtils.formatCount("12a"));
        assertEquals("1023B", FormatUtils.formatSize(1023));
        // 1024 times 1536 bytes is 1.5 times 1048576, so 1.5MB; 1023 is below one KB and stays in
        // bytes.
        assertEquals("1.5MB", FormatUtils.formatSize(1024 * 1536));
        assertEquals(0, FormatUtils.parse("x1"));

        assertEquals(60.0, PriceUtil.divide(200 * 30, 100.0, 0), 0);
        // 12500 / 10000 is 1.25, which kept to one place becomes 1.3, so a trailing 5 rounds up;
        // dividing by 0 gives 0.
        assertEquals(1.3, PriceUtil.divide(12500, 10000.0, 1), 0);
        assertEquals(0.0, PriceUtil.divide(5, 0, 1), 0);
        // The sum keeps two decimals, the larger scale of its two inputs.
        assertEquals("12.50", PriceUtil.add("10.5", "2.00").toPlainString());
        // Unparseable or null input does not make a positive sum.
        assertFalse(PriceUtil.isPositive(PriceUtil.add("abc", null).toString()));
    }

    @Test
    public void clicksWithinHalfASecondAreDropped() {
        // Moving ten seconds ahead puts the first check well clear of any click recorded earlier.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        assertFalse(ClickUtils.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(499));
        assertTrue(ClickUtils.isFastClick());
        // The dropped click at 499 ms did not restart the window, so one more millisecond, 500 ms
        // after the accepted click, already passes.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertFalse(ClickUtils.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        // With a custom 200 ms window, a click 300 ms later passes.
        assertFalse(ClickUtils.isFastClick(200L));
    }
}
