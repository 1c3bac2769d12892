/*
 * Declares what a controller needs from the screen hosting it: the activity, game info,
 * picture-in-picture state, status and network change reports, and play time updates.
 */
package app.play.api;

import android.app.Activity;

import com.a3733.lib_hmycloud.bean.GameInfo;
import com.privilin.hmcp.enums.NetWorkState;

public interface PlayHost {
    Activity getActivity();

    GameInfo getGameInfo();

    boolean isInPip();

    void setHmyPlayCallbackStatus(int status, String msg);

    void setDialogListener(GameDialogListener listener);

    void onNetworkChanged(NetWorkState old);

    void upPlayTime(int t);
}
