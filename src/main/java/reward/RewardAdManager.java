/*
 * Holds the switch and ad id of the reward video slot. It also loads a reward video for a
 * placement through AdConfig, which reports to the given Listener.
 */
package reward;

import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import gdt.AdConfig;

/** The reward video slot of the game detail page. */
public class RewardAdManager {

    public static boolean enabled;
    public static String adId = "";

    public interface Listener extends AdConfig.RewardCallback {
    }

    public static RewardVideoAD load(Context context, String posId, Listener listener) {
        return AdConfig.loadRewardVideo(context, posId, listener);
    }
}
