package app.api;

import android.app.Activity;
import android.text.TextUtils;

import com.a3733.gamebox.bean.BeanPoints;

import java.util.List;

import manager.UserManager;

/**
 * Answer of one ApiManager request, delivered on the main thread. The bean type is read from the
 * type argument of the subclass, so each callback is parsed into the bean it declares.
 */
public abstract class ApiCallback<T> {

    /**
     * Runs on the main thread. For a String callback it gets the raw body; otherwise it gets the
     * whole answer parsed into T.
     */
    public abstract void onOk(T bean);

    /**
     * code is CODE_FAILED when no answer was read, else the server's code (0 or less). The default
     * ignores it.
     */
    public void onNg(int code, String msg) {
    }

    /** Points earned by the request; called before onOk. */
    public void onPoints(Activity activity, List<BeanPoints> points) {
    }

    /** The server no longer accepts the login token: the stored login is dropped. Called before onNg. */
    public void onTokenError(Activity activity) {
        // The default drops the stored login.
        UserManager.getInstance().logout(null);
    }

    /** Whether a failure message is shown as a toast before onNg. */
    public boolean isShowErrToast() {
        // Returning false here suppresses the toast for every code.
        return true;
    }

    /** True when the caller handles this error code itself, without the shared toast. */
    public boolean isSelfDealErr(int code) {
        return false;
    }

    /**
     * Joins the non-empty point texts, one per line. Example: "a", a null entry, "b" gives "a\nb".
     * A null or empty list gives "".
     */
    public static String getPointsStr(List<BeanPoints> points) {
        StringBuilder sb = new StringBuilder();
        if (points != null) {
            for (BeanPoints p : points) {
                if (p == null || TextUtils.isEmpty(p.getText())) continue;
                if (sb.length() > 0) sb.append('\n');
                sb.append(p.getText());
            }
        }
        return sb.toString();
    }
}
