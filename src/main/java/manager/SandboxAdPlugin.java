package manager;

import adplugin.SandboxAdListener;

/**
 * The ad plugin that sandbox games show a splash ad through. The plugin is not part of this
 * build: a load ends at once with the listener's close, so the game launch goes on.
 */
public class SandboxAdPlugin {

    public static final int AD_TYPE_SPLASH = 1;

    /**
     * Only one listener is kept; registering replaces the previous one.
     */
    private static SandboxAdListener listener;

    public static String getKeyForPackage(String packageName) {
        // Key per package, e.g. "com.example.game" gives "sandbox_ad_com.example.game".
        return "sandbox_ad_" + packageName;
    }

    public static String getSettingKey() {
        return "sandbox_ad_plugin";
    }

    public static int getAdType() {
        return AD_TYPE_SPLASH;
    }

    public static void registerAdListener(SandboxAdListener adListener) {
        listener = adListener;
    }

    public static void loadAd(String packageName, int userId) {
        SandboxAdListener l = listener;
        if (l != null) {
            // Closes at once with the listener's own ad type; without a registered listener the
            // call does nothing.
            l.onClose(packageName, userId, l.getAdType());
        }
    }
}
