/*
 * Declares the calls used to set up the SDK, attach a PlayHost, start a game with a
 * GameDialogListener, pause, resume, report play time and release.
 */
package app.play.api;

import android.app.Activity;
import android.content.Context;

import com.a3733.lib_hmycloud.bean.GameInfo;

public interface CloudPlayController {

    void initSdk(Context context, String accessKey, String accessToken, boolean runOnMainThread, EmptyInitCallback mEmptyInitCallback);

    void resume();

    void pause();

    GameInfo getGameInfo();

    void attachHost(PlayHost host);

    void startGame(Activity activity, GameInfo gameInfo, boolean isUserErrorHandling, GameDialogListener listener);

    void release();

    void upPlayTime(int playingTime);

}
