package app.adpopup;

import android.content.Context;

/**
 * Front of the game accelerator's VPN. The VPN service is not part of this build, so it never
 * runs and a restart does nothing.
 */
public class VpnController {

    /**
     * running is only ever set to false, so isRunning always returns false.
     */
    private static final VpnController INSTANCE = new VpnController();

    private boolean running;

    public static VpnController getInstance() {
        return INSTANCE;
    }

    public void init() {
        running = false;
    }

    public boolean isRunning(Context context) {
        return running;
    }

    /**
     * Because running is always false, this returns at once.
     */
    public void restart(Context context, Object config) {
        if (!running) {
            return;
        }
        running = false;
    }
}
