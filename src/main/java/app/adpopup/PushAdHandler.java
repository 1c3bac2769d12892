package app.adpopup;

import android.app.Activity;
import android.content.Context;

import com.a3733.gamebox.bean.BeanPushAd;

import tools.AdSwitch;

/** Opens a push ad, and answers the ad switch and screen size for the game pages and their pop-ups. */
public class PushAdHandler {

    public static void handle(Activity activity, BeanPushAd pushAd) {
        if (activity != null && pushAd != null) {
            AppUtils.showPushAd(activity, pushAd);
        }
    }

    public static boolean isAdEnabled(Context context) {
        // Only the video ad switch is consulted.
        return AdSwitch.isVideoAdEnabled(context);
    }

    public static int getScreenHeight(Context context) {
        // In pixels, taken from the display metrics of the context's resources.
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
