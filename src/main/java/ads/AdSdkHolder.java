/*
 * Static ad entry points that never deliver an ad. Each load or show method posts one task to the
 * main looper, and that task runs only the failure or no-reward callbacks. So a callback always
 * runs later, on the main thread, after the calling method has returned. The static id and flag
 * fields are only stored here.
 */
package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * The ad slots served by the second ad network and their switch. That network's SDK is not part
 * of this build: every load ends without an ad, on the main thread, through the callback's
 * failure path (a reward slot then lets the caller go on without the reward video).
 */
public class AdSdkHolder {

    public static boolean enabled;
    public static boolean isEnabled;
    public static String expressPosId = "";
    public static String posId = "";
    public static String unitId = "";
    public static String adId = "";
    public static String interstitialAdId = "";
    public static String rewardAdId = "";

    public interface ExpressAdCallback {

        void onLoadFailed();

        void onExpressLoaded(TTNativeExpressAd ad);

        void onFullScreenLoaded(TTFullScreenVideoAd ad);

        void onAdClose();
    }

    public interface TtAdListener {

        void onAdError();

        void onAdLoaded(TTNativeExpressAd ad);

        void onVideoAdLoaded(TTFullScreenVideoAd ad);

        void onAdClose();
    }

    public interface InterstitialAdListener {

        void onLoadFailed();

        void onNativeAdLoaded(TTNativeExpressAd ad);

        void onFullScreenVideoLoaded(TTFullScreenVideoAd ad);

        void onAdClose();
    }

    public interface RewardAdListener {

        void onAdLoaded();

        void onComplete(boolean isReward);
    }

    public abstract static class AdCallback {

        public void onAdRequest() {
        }

        public void onRewardEarned(boolean isReward) {
        }
    }

    public interface Listener {

        void onReward(boolean isReward);

        /**
         * The default body leaves onReward as the one abstract method, so a lambda can implement
         * Listener.
         */
        default void onClose() {
        }
    }

    /**
     * Lets subclasses override onClose as a normal class method, but they must still supply
     * onReward.
     */
    public abstract static class RewardListener implements Listener {

        @Override
        public void onClose() {
        }
    }

    /**
     * Builds a new main-looper Handler for each call. Because the callback is posted rather than
     * called directly, it never runs inside the caller's own stack, even when the caller is
     * already on the main thread.
     */
    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void showExpressAd(Activity activity, String posId, int width, int height, ViewGroup container,
                                     ExpressAdCallback callback) {
        // Only onLoadFailed is reached; the loaded and close callbacks of this interface are never
        // called from here.
        post(callback::onLoadFailed);
    }

    public static void loadTtExpressAd(Activity activity, String posId, int width, int height, ViewGroup container,
                                       TtAdListener listener) {
        post(listener::onAdError);
    }

    public static void loadInterstitialAd(Activity activity, String posId, InterstitialAdListener listener) {
        post(listener::onLoadFailed);
    }

    public static void loadRewardAd(Activity activity, String posId, AdCallback callback) {
        // Both calls run in one posted task, in this order: the request notice comes first, then
        // onRewardEarned(false).
        post(() -> {
            callback.onAdRequest();
            callback.onRewardEarned(false);
        });
    }

    public static void loadRewardAd(Activity activity, String posId, RewardAdListener listener) {
        // onAdLoaded is skipped; the listener hears only onComplete(false).
        post(() -> listener.onComplete(false));
    }

    public static void show(Activity activity, String posId, Listener listener) {
        // onReward(false) runs before onClose. With a RewardListener, onClose does nothing unless
        // it is overridden.
        post(() -> {
            listener.onReward(false);
            listener.onClose();
        });
    }
}
