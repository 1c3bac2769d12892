package app.util;

import android.app.Activity;

/** Whether an action can be carried out on the given screen, or must go through a launch screen. */
public class PermissionChecker {

    private static final PermissionChecker INSTANCE = new PermissionChecker();

    public static PermissionChecker getInstance() {
        return INSTANCE;
    }

    /**
     * False for a null, finishing or destroyed screen, which can no longer host new UI.
     */
    public boolean check(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
