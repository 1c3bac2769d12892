// Stands in for the GDT ad SDK's native express ad view (com.qq.e): an empty view, since no ad is ever served.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    /**
     * Draws nothing; the real view renders the ad.
     */
    public void render() {
    }

    public void destroy() {
        removeAllViews();
    }
}
