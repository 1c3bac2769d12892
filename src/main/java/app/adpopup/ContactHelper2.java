package app.adpopup;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.api.ApiEndpoints2;

/**
 * Customer service. The chat SDK is not part of this build, so conversations open the customer
 * service web page, and the unread counts the chat would report stay 0.
 */
public class ContactHelper2 {

    /**
     * Only ever set to 0 in this class: clear() resets them and nothing here raises them.
     */
    public static int unreadCount;
    public static int unreadMsgCount;

    private static boolean enabled;
    private static BeanUser user;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void setUserInfo(Context context, BeanUser beanUser) {
        user = beanUser;
    }

    /** Forgets the signed-in user of the chat, as on sign-out. */
    public static void clear() {
        user = null;
        unreadCount = 0;
        unreadMsgCount = 0;
    }

    public static void openChat(Activity activity) {
        // While disabled the chat entry does nothing at all, not even the contact-us fallback.
        if (!enabled) {
            return;
        }
        open(activity, ApiEndpoints2.MainPageUrls.customerServiceUrl(), null);
    }

    public static void openContact(Activity activity) {
        ActionRouter2.openContactUs(activity);
    }

    public static void openContact(Activity activity, String url, String title) {
        open(activity, url, title);
    }

    /**
     * The consult details are not used; a consult opens the same chat page as openChat.
     */
    public static void openConsult(Activity activity, String name, String gameId, String orderId, boolean shopping) {
        openChat(activity);
    }

    public static void openUrl(Activity activity, String url, String title) {
        open(activity, url, title);
    }

    public static void open(Activity activity, String url, String title) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // An empty url falls back to the contact-us page rather than opening a blank web page.
        if (TextUtils.isEmpty(url)) {
            ActionRouter2.openContactUs(activity);
            return;
        }
        WebViewActivity.start(activity, url);
    }
}
