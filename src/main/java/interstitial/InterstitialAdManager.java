/*
 * Loads an interstitial ad through AdConfig and displays it the moment it is received. Listener
 * gives every callback an empty body, so callers override only what they need. show wraps the
 * caller's listener, forwards the receive, no-ad and close events to it, and calls show on the ad
 * itself when it arrives.
 */
package interstitial;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import gdt.AdConfig;

/** The interstitial slot of the game detail page: the ad shows as soon as it arrives. */
public class InterstitialAdManager {

    public static boolean enabled;
    public static String adId = "";

    public abstract static class Listener implements UnifiedInterstitialADListener {

        @Override
        public void onADReceive() {
        }

        @Override
        public void onVideoCached() {
        }

        @Override
        public void onNoAD(AdError adError) {
        }

        @Override
        public void onADOpened() {
        }

        @Override
        public void onADExposure() {
        }

        @Override
        public void onADClicked() {
        }

        @Override
        public void onADLeftApplication() {
        }

        @Override
        public void onADClosed() {
        }

        @Override
        public void onRenderSuccess() {
        }

        @Override
        public void onRenderFail() {
        }
    }

    public static UnifiedInterstitialAD show(Activity activity, String posId, Listener listener) {
        // A one-slot array lets the anonymous listener reach the ad object that loadInterstitialAd
        // returns, because a local assigned after the listener is created could not be captured.
        UnifiedInterstitialAD[] holder = new UnifiedInterstitialAD[1];
        holder[0] = AdConfig.loadInterstitialAd(activity, posId, new Listener() {
            @Override
            public void onADReceive() {
                listener.onADReceive();
                // If the ad arrives before loadInterstitialAd has returned, holder is still empty
                // and nothing is shown; an ad reported invalid is not shown either.
                if (holder[0] != null && holder[0].isValid()) {
                    holder[0].show();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                listener.onNoAD(adError);
            }

            @Override
            public void onADClosed() {
                listener.onADClosed();
            }
        });
        return holder[0];
    }
}
