package app.adpopup;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

/**
 * Front of WeChat sign-in. The WeChat SDK is not part of this build: sign-in tells the user when
 * WeChat is missing and otherwise cannot go on, so no WxLoginEvent is posted.
 */
public class WxAuthManager {

    /**
     * The package looked up to decide whether WeChat is installed.
     */
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private static final WxAuthManager INSTANCE = new WxAuthManager();

    private boolean registered;

    public static WxAuthManager getInstance() {
        return INSTANCE;
    }

    /**
     * A null activity clears the registration.
     */
    public void register(Activity activity) {
        registered = activity != null;
    }

    /**
     * Shows the install toast when WeChat is missing or register got no activity; otherwise it
     * returns without doing anything else.
     */
    public void login(Activity activity) {
        if (activity == null) {
            return;
        }
        boolean installed;
        try {
            activity.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (!installed || !registered) {
            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
        }
    }
}
