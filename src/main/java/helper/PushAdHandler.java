package helper;

import android.content.Context;

import tools.AdSwitch;

/** Ad switch and screen size for the game pages and their pop-ups. */
public class PushAdHandler {

    public static boolean isAdEnabled(Context context) {
        return AdSwitch.isVideoAdEnabled(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
