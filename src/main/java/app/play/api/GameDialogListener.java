/*
 * Declares the host-side operations a game session can call back into: game, alert, tip and
 * play-time dialogs, the float and mini windows, login, the play timer, JSON messages and
 * attaching views. It has no behaviour of its own.
 */
package app.play.api;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import com.a3733.lib_hmycloud.bean.GameInfo;
import com.a3733.lib_hmycloud.bean.UserInfo;

import common.AppCallbacks;

import org.json.JSONException;

public interface GameDialogListener {
    void showGameDialog(Activity activityWeakReference, GameInfo gameInfo, boolean isFromMenu,
                        AppCallbacks.GameDialogCallback gameDialogCallback);

    UserInfo getUserInfo();

    /**
     * Returns the built Dialog, so the caller decides when to show it.
     */
    Dialog createAlertDialog(int type, String title, String msg, String cancelText, String confirmText,
                             View.OnClickListener cancelListener, View.OnClickListener confirmListener);

    void showMenu();

    void onReconnect();

    void resumeGame();

    void restartGame();

    void dismissDialog();

    void showExitTip(Activity activity, int resId);

    void showTipDialog(Activity activity, int resId);

    int getAppIcon();

    boolean isFloatShowing();

    void showFloatWindow(Activity activity);

    void hideFloatWindow();

    /**
     * The boolean result lets an implementation report whether the view was attached.
     */
    boolean attachView(Activity activity, FrameLayout decorView, View inflate);

    void showPlayTimeDialog(Activity activity, int leftMinute);

    void closeAllDialogs();

    void clearState();

    Activity getHostActivity();

    void requestLogin(Activity activity, AppCallbacks.ResultCallback<UserInfo> callback);

    void startPlayTimer();

    /**
     * Declares JSONException, so implementations that build the message as JSON leave that error
     * to the caller.
     */
    void sendJsonMessage(Activity actWeakReference, String msg) throws JSONException;

    void showMiniWindow(Activity activity, FrameLayout flContainer);

    void setMiniMode(boolean isMini);
}
