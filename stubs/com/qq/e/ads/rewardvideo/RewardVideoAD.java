// Stands in for the GDT ad SDK's reward video ad (com.qq.e): loads no ad and reports no fill.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {

    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    /**
     * Always posts a no-fill error; the real SDK fetches an ad first.
     */
    public void loadAD() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(AdError.noFill()));
        }
    }

    public boolean hasShown() {
        return false;
    }

    public boolean isValid() {
        return false;
    }

    public void showAD() {
    }
}
