/*
 * Static navigation shortcuts: each opens a web page, the profile, the tool box or a MainActivity
 * tab, starting from the given activity.
 */
package app.adpopup;

import android.app.Activity;
import android.text.TextUtils;

import event.TabJumpMessage;

import bus.RxBus;

import util.ActivityNavigator;
import util.ToastUtils;

import com.a3733.cwbgamebox.ui.home.ToolBoxActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;

public class ActionHelper {

    public static void openWebPage(Activity activity, String url) {
        // A null or empty url shows the coming-soon toast instead of opening an empty page.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(activity, activity.getString(R.string.coming_soon));
            return;
        }
        WebViewActivity.startNoToolBar(activity, url);
    }

    public static void openAccountPage(Activity activity) {
        ActivityNavigator.start(activity, MyProfileActivity.class);
    }

    public static void openPage(Activity activity) {
        // With no index given, this defaults to MainActivity's NAVIGATION_MY tab.
        openPage(activity, MainActivity.NAVIGATION_MY);
    }

    /**
     * Switches MainActivity to the bottom tab of the given index, starting it when the caller is
     * another screen.
     */
    public static void openPage(Activity activity, int tabIndex) {
        // The tab message goes out on the bus in every case. MainActivity is started only when the
        // caller is some other screen.
        RxBus.getDefault().post(new TabJumpMessage(tabIndex));
        if (!(activity instanceof MainActivity)) {
            MainActivity.start(activity);
        }
    }

    public static void openFunctionPage(Activity activity) {
        ToolBoxActivity.start(activity, null);
    }
}
