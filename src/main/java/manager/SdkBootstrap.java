package manager;

import android.text.TextUtils;

import analytics.Analytics;
import com.a3733.gamebox.app.App;

/**
 * Front of the ad-attribution service: the device id it reports under, and paid orders. The
 * service itself is not part of this build, so payments go to the app's own analytics.
 */
public class SdkBootstrap {

    private static volatile SdkBootstrap instance;

    private boolean released;

    public static SdkBootstrap getInstance() {
        if (instance == null) {
            synchronized (SdkBootstrap.class) {
                if (instance == null) {
                    instance = new SdkBootstrap();
                }
            }
        }
        return instance;
    }

    public String getDeviceId() {
        String id = UserManager2.getInstance().getAndroidId();
        // Falls back to the UUID when the Android ID is null or empty.
        return TextUtils.isEmpty(id) ? UserManager2.getInstance().getUuid() : id;
    }

    public void trackPayment(String amount, String currency, String orderNum, float moneySum) {
        // After release payments are dropped; nothing here sets released back to false.
        if (released) {
            return;
        }
        // The event name packs the order: "A1", 6.0f and "CNY" give "purchase_A1_6.0CNY".
        Analytics.getInstance().onEvent(App.app, "purchase_" + orderNum + "_" + moneySum + currency);
    }

    public void release() {
        released = true;
    }
}
