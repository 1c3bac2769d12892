package events;

import bus.RxBus;

/** The app's event bus under the name the detail widgets use. */
public class AppEventBus {

    /**
     * Returns RxBus.getDefault(), so posts here reach every subscriber of that bus.
     */
    public static RxBus getInstance() {
        return RxBus.getDefault();
    }
}
