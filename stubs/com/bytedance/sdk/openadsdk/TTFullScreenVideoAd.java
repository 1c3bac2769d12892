// Stands in for the Pangle ad SDK's full-screen video ad (com.bytedance.sdk.openadsdk); the stand-ins never load one.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {
    void showFullScreenVideoAd(Activity activity);
}
