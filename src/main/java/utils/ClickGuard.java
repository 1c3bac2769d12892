package utils;

import app.adpopup.ClickFilter;

/** Guards the community screens against repeated taps. */
public class ClickGuard {

    public static boolean isFastClick() {
        // Shares ClickFilter's timing, so a tap here and one elsewhere through ClickFilter count
        // against each other.
        return ClickFilter.isFastClick();
    }
}
