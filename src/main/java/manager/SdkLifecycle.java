/*
 * Groups checks around outside game runtimes: whether the simulator service is running, the
 * mini-game state kept by MiniGameLauncher, and keeping this app's own download records out of
 * lists. init must run first; until then appContext is null and shouldHide returns false for every
 * record.
 */
package manager;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.okserver.download.DownloadInfo;

import java.util.List;

/**
 * Start and hand-back of the outside game runtimes: mini games and the simulator service that the
 * main screen binds.
 */
public class SdkLifecycle {

    public static final SdkLifecycle INSTANCE = new SdkLifecycle();

    private static final String SIMULATOR_SERVICE = "com.a3733.gamebox.service.SimulatorService";

    private Context appContext;

    public void init(Activity activity) {
        // Keeps the application context rather than the activity, so the singleton holds no
        // activity after it finishes.
        appContext = activity.getApplicationContext();
    }

    @SuppressWarnings("deprecation")
    public boolean checkSimulatorService(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null manager or a null service list counts as the simulator service not running.
        List<ActivityManager.RunningServiceInfo> services = am == null ? null : am.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                if (SIMULATOR_SERVICE.equals(info.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getState() {
        return MiniGameLauncher.getState();
    }

    public static void restore(Activity activity, String state) {
        // Restoring only stores the state string; a null state becomes an empty string.
        MiniGameLauncher.updateState(state);
    }

    public static boolean isMiniGame(BeanGame game) {
        return MiniGameLauncher.isMiniGame(game);
    }

    /** Download records of this app itself (its own updates) are kept out of the game lists. */
    public static boolean shouldHide(DownloadInfo info) {
        Context context = INSTANCE.appContext;
        return info != null && context != null && !TextUtils.isEmpty(info.getPackageName())
                && info.getPackageName().equals(context.getPackageName());
    }

    /**
     * Adds nothing of its own, so SdkLifecycle.MiniGameLauncher reaches the same static members as
     * manager.MiniGameLauncher.
     */
    public static class MiniGameLauncher extends manager.MiniGameLauncher {
    }
}
