package tools;

import android.content.Context;

import ads.AdSdkHolder;
import gdt.AdConfig;

/** Whether a reward video goes before a download: when an ad network is switched on. */
public class AdSwitch {

    public static boolean isVideoAdEnabled(Context context) {
        // True if either network's flag is on. With both off, no video is shown.
        return AdConfig.enabled || AdSdkHolder.enabled;
    }
}
