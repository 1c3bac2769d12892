/*
 * Hosts the cloud game screen. It reads its game from the shared HmyCloudManager, shows a
 * full-screen PlayView and registers itself as the manager's PlayHost, so status, network and
 * play-time updates reach that view. The inner listener passes menu actions (VIP, buying time,
 * collecting) to the app's GameDialogListener when one is set, and ends the session through the
 * manager. Lifecycle calls are forwarded to the PlayView, which exists only when onCreate found
 * game info.
 */
package com.a3733.lib_hmycloud;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import app.play.api.GameDialogListener;
import app.play.api.PlayHost;

import common.AppCallbacks;

import com.a3733.lib_hmycloud.bean.GameInfo;
import com.a3733.lib_hmycloud.view.PlayView;
import com.privilin.hmcp.enums.NetWorkState;
import com.privilin.hmcp.widgets.HmcpVideoView;

import cn.luhaoming.libraries.base.BasicActivity;

import hmy.cloud.HmyCloudManager;

public class NewHmyPlayActivity extends BasicActivity implements PlayHost {

    public static final String TAG = "NewHmyPlayActivity";

    /**
     * Stays null when onCreate closes early for lack of game info, which is why the methods below
     * check it before use.
     */
    public PlayView playView;

    /**
     * Each action asks the manager for the dialog listener at call time, so a listener set or
     * cleared later is picked up; with none set, the dialog actions do nothing.
     */
    private final PlayListener listener = new PlayListener() {
        @Override
        public void openVip(Activity activity, int requestCode) {
            GameDialogListener callback = HmyCloudManager.getInstance().getCallback();
            if (callback != null) {
                callback.showTipDialog(activity, requestCode);
            }
        }

        @Override
        public void buyPlayTime(Activity activity, int requestCode) {
            GameDialogListener callback = HmyCloudManager.getInstance().getCallback();
            if (callback != null) {
                callback.showExitTip(activity, requestCode);
            }
        }

        @Override
        public void collectGame(Activity activity, GameInfo gameInfo, boolean isFromMenu,
                                AppCallbacks.GameDialogCallback callback) {
            GameDialogListener dialogListener = HmyCloudManager.getInstance().getCallback();
            if (dialogListener != null) {
                dialogListener.showGameDialog(activity, gameInfo, isFromMenu, callback);
            }
        }

        @Override
        public Activity getTopActivity() {
            GameDialogListener callback = HmyCloudManager.getInstance().getCallback();
            // With no dialog listener, this activity itself is returned as the top activity.
            return callback == null ? NewHmyPlayActivity.this : callback.getHostActivity();
        }

        @Override
        public void onGameFinish() {
            HmyCloudManager.getInstance().release();
        }
    };

    public interface PlayListener {
        void openVip(Activity activity, int requestCode);

        void buyPlayTime(Activity activity, int requestCode);

        void collectGame(Activity activity, GameInfo gameInfo, boolean isFromMenu, AppCallbacks.GameDialogCallback callback);

        Activity getTopActivity();

        void onGameFinish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Without game info there is nothing to play, so the screen closes before PlayView is
        // built or the activity is attached as host.
        if (getGameInfo() == null) {
            finish();
            return;
        }
        playView = new PlayView(this);
        setContentView(playView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Attached only after playView exists, so status and time callbacks from the manager find
        // a view to update.
        HmyCloudManager.getInstance().attachHost(this);
    }

    /**
     * Back opens the game menu, or closes it when it is open; leaving goes through the menu's exit.
     */
    @Override
    public void onBackPressed() {
        if (playView == null) {
            super.onBackPressed();
        } else if (playView.gameMenuTool.isShowing()) {
            playView.gameMenuTool.dismiss();
        } else {
            playView.showMenu();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playView != null) {
            playView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playView != null) {
            playView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Leaving the game ends the session: the next start queues again.
        if (isFinishing() && getGameInfo() != null) {
            // Only a real finish that had game info releases the session; a recreation, where
            // isFinishing is false, keeps it.
            listener.onGameFinish();
        }
        if (playView != null) {
            playView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean isInPip() {
        // Picture-in-picture exists only from API 24 (N), so older devices always report false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode();
    }

    @Override
    public void setHmyPlayCallbackStatus(int status, String msg) {
        if (playView != null) {
            playView.playerStatusCallback(status, msg);
        }
    }

    /**
     * Stores nothing; the inner listener reads the dialog listener from HmyCloudManager on every
     * call.
     */
    @Override
    public void setDialogListener(GameDialogListener listener) {
    }

    @Override
    public void onNetworkChanged(NetWorkState state) {
        if (playView != null) {
            playView.onNetworkChanged(state);
        }
    }

    @Override
    public void upPlayTime(int playTime) {
        if (playView != null) {
            playView.setPlayTime(playTime);
            // The menu's time display is refreshed right after the view takes the new value.
            playView.gameMenuTool.updateTime();
        }
    }

    @Override
    public GameInfo getGameInfo() {
        return HmyCloudManager.getInstance().getGameInfo();
    }

    public HmcpVideoView getHmcpVideoView() {
        return HmyCloudManager.getInstance().getVideoView();
    }

    public PlayListener getListener() {
        return listener;
    }

    public void addHomeVerification(String uri) {
        // The toast shows the game name, or the uri itself when there is no game info.
        Toast.makeText(this, getGameInfo() == null ? uri : getGameInfo().getName(), Toast.LENGTH_SHORT).show();
    }
}
