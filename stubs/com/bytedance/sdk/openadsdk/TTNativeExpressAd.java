// Stands in for the Pangle ad SDK's native express ad (com.bytedance.sdk.openadsdk); the stand-ins never load one.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();

    void destroy();
}
