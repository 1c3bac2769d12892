package tools;

import android.app.Activity;

import com.a3733.gamebox.ui.account.LoginActivity;

import app.adpopup.ActionRouter2;
import manager.UserManager;

/** Opens the pages the game detail screen leads to. */
public class PageRouter {

    public static void openSvip(Activity activity) {
        ActionRouter2.openSvipRecharge(activity);
    }

    public static void openCardShop(Activity activity) {
        ActionRouter2.openCardPage(activity);
    }

    /** Whether the user is signed in; if not, opens the sign-in screen (for a result when asked). */
    public static boolean checkLogin(Activity activity, boolean forResult) {
        if (UserManager.getInstance().isLogin()) {
            return true;
        }
        // With forResult the sign-in result comes back to this activity.
        if (forResult) {
            LoginActivity.startForResult(activity);
        } else {
            LoginActivity.start(activity);
        }
        return false;
    }
}
