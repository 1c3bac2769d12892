/*
 * Each load method builds a GDT ad with a listener that turns SDK events into the app's callbacks,
 * starts loading at once and returns the ad object so the caller can show it later. Both
 * reward-video loaders share one adapter, which merges cache-ready and error into a single
 * load-over signal and turns any onReward into a reward of true. Interstitials pass the caller's
 * listener to the SDK unchanged.
 */
package gdt;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * The GDT ad slots of the game pages and their switch. A reward video reports when its load is
 * over (whether an ad came or not: the caller then shows it or goes on without) and when the
 * reward is earned. Native express ads have no loader in this build and report no fill.
 */
public class AdConfig {

    public static boolean enabled;
    public static boolean isEnabled;
    public static String nativePosId = "";
    public static String posId = "";
    public static String unitId = "";
    public static String adId = "";
    public static String interstitialAdId = "";
    public static String rewardAdId = "";

    public interface RewardCallback {

        default void onAdRequest() {
        }

        default void onLoaded() {
        }

        default void onRewardEarned(boolean isReward) {
        }

        default void onReward(boolean isReward) {
        }
    }

    public interface RewardAdListener {

        void onAdLoaded();

        void onComplete(boolean isReward);
    }

    public interface NativeAdCallback {

        void onLoadFailed();

        void onAdLoaded(NativeExpressADView adView);

        void onAdClose();
    }

    public interface NativeAdListener {

        void onAdError();

        void onAdLoaded(NativeExpressADView adView);

        void onAdClose();
    }

    /** Listens to a reward video and hands the load end and the reward on. */
    private abstract static class RewardAdapter implements RewardVideoADListener {

        /**
         * Called once the video is cached or the load failed; the subclass cannot tell which of
         * the two happened.
         */
        abstract void loaded();

        abstract void rewarded(boolean reward);

        @Override
        public void onADLoad() {
        }

        @Override
        public void onVideoCached() {
            // The load counts as over only when the video is cached, not at onADLoad, so the
            // caller hears once the video file is ready.
            loaded();
        }

        @Override
        public void onADShow() {
        }

        @Override
        public void onADExpose() {
        }

        @Override
        public void onReward(Map<String, Object> map) {
            // The reward map is not read: any onReward counts as earned, so rewarded(false) is
            // never sent from here.
            rewarded(true);
        }

        @Override
        public void onADClick() {
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onADClose() {
        }

        @Override
        public void onError(AdError error) {
            // An error also ends the load, so a caller waiting for loaded() is not left waiting
            // forever.
            loaded();
        }
    }

    public static RewardVideoAD loadRewardVideo(Context context, String posId, RewardCallback callback) {
        RewardVideoAD ad = new RewardVideoAD(context, posId, new RewardAdapter() {
            @Override
            void loaded() {
                // Each load end fires onLoaded and then onAdRequest, so a caller that overrides
                // both hears two calls in that order.
                callback.onLoaded();
                callback.onAdRequest();
            }

            @Override
            void rewarded(boolean reward) {
                // Calls onReward and then onRewardEarned, both with the same flag.
                callback.onReward(reward);
                callback.onRewardEarned(reward);
            }
        });
        // Loading starts before the ad is returned, so callbacks can arrive while the caller is
        // still storing the reference.
        ad.loadAD();
        return ad;
    }

    public static RewardVideoAD loadRewardVideoAd(Context context, String posId, RewardAdListener listener) {
        RewardVideoAD ad = new RewardVideoAD(context, posId, new RewardAdapter() {
            @Override
            void loaded() {
                listener.onAdLoaded();
            }

            @Override
            void rewarded(boolean reward) {
                listener.onComplete(reward);
            }
        });
        ad.loadAD();
        return ad;
    }

    public static UnifiedInterstitialAD loadInterstitialAd(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        UnifiedInterstitialAD ad = new UnifiedInterstitialAD(activity, posId, listener);
        ad.loadAD();
        return ad;
    }

    public static void showNativeAd(Activity activity, String posId, ViewGroup container, NativeAdCallback callback) {
        // Posted rather than called, so the failure arrives on the main thread after this method
        // returns, even when it is called from another thread; activity, posId and container are
        // not touched.
        new Handler(Looper.getMainLooper()).post(callback::onLoadFailed);
    }

    public static void loadNativeExpressAd(Activity activity, String posId, ViewGroup container, NativeAdListener listener) {
        // Same as showNativeAd: onAdError is posted to the main thread and arrives after this
        // method returns.
        new Handler(Looper.getMainLooper()).post(listener::onAdError);
    }
}
