/*
 * Runs one cloud-game streaming session at a time from a single shared instance. initSdk must
 * succeed before startGame does anything; startGame stores the game and its listener, then
 * checkStart either builds a new HmcpVideoView through startPlayer or resumes the one that exists.
 * Player events arrive in playerListener, which moves status between idle, preparing,
 * waiting-stream, in-game and playing, tracks netStatus, shows dialogs through the
 * GameDialogListener and keeps the queue notification up to date. releaseSession tears the view
 * down, and a forced release also drops the game and closes the play and loading screens.
 */
package hmy.cloud;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import common.PollTask;
import common.AppCallbacks.ResultCallback;

import app.dialog.base.BaseDialog2;
import app.dialog.impl.NewCommonDialog2;
import app.play.api.CloudPlayController;
import app.play.api.EmptyInitCallback;
import app.play.api.GameDialogListener;
import app.play.api.PlayHost;

import com.a3733.lib_hmycloud.HmyLoadingActivity;
import com.a3733.lib_hmycloud.NewHmyPlayActivity;
import com.a3733.lib_hmycloud.bean.GameInfo;
import com.a3733.lib_hmycloud.bean.UserInfo;
import com.a3733.lib_hmycloud.utils.HandlerTool;
import com.a3733.lib_hmycloud.view.PlayView;
import com.blankj.utilcode.util.ActivityUtils;
import com.privilin.hmcp.Constants;
import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.beans.IntentExtraData;
import com.privilin.hmcp.enums.NetWorkState;
import com.privilin.hmcp.enums.ScreenOrientation;
import com.privilin.hmcp.enums.StreamType;
import com.privilin.hmcp.listeners.OnInitCallBackListener;
import com.privilin.hmcp.listeners.OnUpdataGameUIDListener;
import com.privilin.hmcp.listeners.PlayerListener;
import com.privilin.hmcp.utils.StatusCallbackUtil;
import com.privilin.hmcp.widgets.HmcpVideoView;
import com.privilin.hmcp.widgets.beans.VirtualOperateType;

import hmy.cloud.CloudConstants.NetStatus;
import hmy.cloud.CloudConstants.Status;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONObject;

public class HmyCloudManager implements CloudPlayController {

    public static String TAG = "HmyCloudSdk";
    /**
     * Marked volatile so that the double-checked locking in getInstance cannot hand another thread
     * a reference to an instance that is still being built.
     */
    public static volatile HmyCloudManager instance;

    /**
     * Holds one of the Status constants and is written only through setStatus; isIdle, isPlaying,
     * isPreparing, isInGame and isWaitingStream all compare against it.
     */
    public int status = Status.IDLE;  // 流程状态
    /**
     * Set only by the SDK init callbacks; while false, initSdk will try again and startGame
     * returns early.
     */
    public boolean initialized; // 是否完成初始化
    /**
     * NONE means no live connection, or that a failure has reset it; case 102 sets CONNECTED and a
     * network error on a connected session sets DISCONNECTED. Any write that leaves DISCONNECTED
     * also ends a running keep-alive countdown.
     */
    public int netStatus = NetStatus.NONE; // 网络状态
    public NotificationManager notificationManager;
    /**
     * Set when the user cancels the notification-permission prompt, after which handleQueueUpdate
     * never asks again for the life of this instance.
     */
    public boolean permissionDenied = false;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static HmyCloudManager getInstance() {
        if (instance == null) {
            synchronized (HmyCloudManager.class) {
                if (instance == null) {
                    instance = new HmyCloudManager();
                }
            }
        }
        return instance;
    }

    /**
     * Registered on every new video view in startPlayer, so every session reports through this one
     * listener and the manager state it changes.
     */
    public PlayerListener playerListener = new PlayerListener() {
        @Override
        public void HmcpPlayerStatusCallback(String allJson) {
            // A malformed payload or a failing callback is caught here, which also skips the
            // forwarding to the host at the end.
            try {
                // With no listener or no view, the event is dropped and the host is not told about
                // it.
                if (getCallback() == null) return;
                if (videoView == null) return;
                // The payload carries an int status and a string data field; for some statuses
                // that data is itself JSON, as in cases 13 and 29.
                JSONObject mJson = new JSONObject(allJson);
                int mType = mJson.getInt(StatusCallbackUtil.STATUS);
                String mAllMessage = mJson.getString(StatusCallbackUtil.DATA);

                Log.d(NewHmyPlayActivity.TAG, "HmcpPlayerStatusCallback:" + allJson);

                switch (mType) {
                    case 1:
                        videoView.play();
                        break;
                    case 3: // 网络状态正常时回到空闲
                        Log.e("getCloudId======", HmcpManager.getInstance().getCloudId() + "");
                        getCallback().hideFloatWindow();
                        getCallback().dismissDialog();
                        // The session returns to idle only when no live connection is recorded; a
                        // connected session keeps its status here.
                        if (netStatus == NetStatus.NONE) {
                            getCallback().setMiniMode(isInGame());
                            setStatus(Status.IDLE); // --> 空闲
                        }
                        break;
                    case 6: // 网络异常
                        // With no connection ever made, the error dialog shows at once; a
                        // connected session instead gets a keep-alive grace period.
                        if (netStatus == NetStatus.NONE) {
                            getCallback().resumeGame();
                            showNetErrorDialog(mType);
                        } else {
                            netStatus = NetStatus.DISCONNECTED;
                            // 断网后按保活时长倒计时，超时则关闭会话
                            postRepeatedTask(new PollTask() {

                                // Read once when the countdown starts, so a later change to the
                                // game info does not change a countdown already running.
                                int remainingSeconds = getGameInfo().getKeepAliveTime();

                                @Override
                                public boolean isFinished() {
                                    // 网络恢复则停止计时
                                    if (netStatus != NetStatus.DISCONNECTED) {
                                        return true;
                                    } else if (remainingSeconds <= 0) {
                                        getCallback().setMiniMode(isInGame());
                                        setStatus(Status.IDLE); // --> 空闲
                                        // Only the stream is closed; the game info, host reference
                                        // and activities stay, unlike a forced release.
                                        releaseSession(false); // 只关闭会话
                                        PlayView.noNetGameOverDialog(getCallback().getHostActivity());
                                        return true;
                                    } else {
                                        return false;
                                    }
                                }

                                @Override
                                public void run() {
                                    remainingSeconds -= 1;
                                }
                            }, 1000);
                        }
                        break;
                    case 7: // 进入排队
                        videoView.entryQueue();
                        break;
                    case 11: // 无操作超时
                        // Resetting to NONE also stops any keep-alive countdown still running for
                        // this session.
                        netStatus = NetStatus.NONE;
                        if (SessionManager.getInstance().isActive()) {
                            // The dialog is posted through HandlerTool rather than shown inside
                            // the callback, and only while SessionManager reports an active
                            // session.
                            HandlerTool.instance().post(() -> showNoClickOverDialog());
                        }
                        break;
                    case 13: // 排队中，更新排队通知
                        getCallback().hideFloatWindow();
                        // A null callback means nothing reacts to the login result here.
                        getCallback().requestLogin(getCallback().getHostActivity(), null);
                        // A session already PLAYING keeps that status while queue updates arrive;
                        // any other status moves to PREPARING.
                        if (!isPlaying()) {
                            setStatus(Status.PREPARING); // --> 准备中
                        }
                        // The raw queue data goes to the host first and is then parsed again for
                        // the notification.
                        getCallback().sendJsonMessage(getCallback().getHostActivity(), mAllMessage);
                        handleQueueUpdate(mAllMessage);
                        break;
                    case 15: // 游戏时长不足
                        netStatus = NetStatus.NONE;
                        if (SessionManager.getInstance().isActive()) {
                            HandlerTool.instance().post(() -> showNoGameTimeDialog());
                        }
                        break;
                    case 16: // 排队成功
                        showQueueSuccess();
                        // The play timer starts only when the floating window is showing.
                        if (getCallback().isFloatShowing()) {
                            getCallback().startPlayTimer();
                        }
                        break;
                    case 29: {
                        // Only the one errorCode compared below triggers a reconnect; the break
                        // inside this block leaves the whole switch.
                        JSONObject errorJson = new JSONObject(mAllMessage);
                        if (errorJson.has("errorCode") && "200211008".equals(errorJson.getString("errorCode"))) {
                            getCallback().closeAllDialogs();
                            videoView.reconnection();
                            break;
                        }
                    }
                    // 其他错误码按网络异常处理
                    case 9:
                    case 10:
                    case 18:
                    case 19:
                    case 23:
                    case 24:
                    case 26:
                    case 27:
                    case 40:
                    case 42:
                        // Case 29 payloads with any other error code fall through to here along
                        // with the listed statuses. The reset to NONE stops any countdown, and the
                        // dialog shows the status number.
                        netStatus = NetStatus.NONE;
                        getCallback().resumeGame();
                        showNetErrorDialog(mType);
                        break;
                    case 36: // 无操作提示
                        // Only a warning; unlike cases 11 and 15, netStatus is not changed.
                        if (SessionManager.getInstance().isActive()) {
                            HandlerTool.instance().post(() -> showNoClickDialog());
                        }
                        break;
                    case 102: // 连接成功，进入游戏
                        // Entering the game clears the queue and success notifications and marks
                        // the connection, which also ends any keep-alive countdown.
                        cancelQueueNotification();
                        netStatus = NetStatus.CONNECTED;
                        Log.e("getCloudId======", HmcpManager.getInstance().getCloudId() + "");
                        // Applies the control layout that startGame derived from the game info.
                        videoView.setVirtualDeviceType(virtualOperateType);
                        // The move to IN_GAME and the opening of the play screen run only once; a
                        // later 102, such as after a reconnect, finds the game already in progress
                        // and skips them.
                        getCallback().requestLogin(getCallback().getHostActivity(), new ResultCallback<UserInfo>() {
                            @Override
                            public void onSu(UserInfo s) {
                                //游戏已经开启无需再弹窗请求登录。
                                if (!(isInGame())) {
                                    setStatus(Status.IN_GAME); // --> 游戏中
                                    getCallback().showFloatWindow(getCallback().getHostActivity());
                                    openPlayActivity(getCallback().getHostActivity());
                                    ActivityUtils.finishActivity(HmyLoadingActivity.class);
                                }
                            }

                            @Override
                            public void onError() {

                            }
                        });
                        break;
                    default:
                        break;
                }
                // Every parsed status, whether handled above or not, is passed with its raw JSON
                // to the attached host, if one is still alive.
                if (viewRef != null && viewRef.get() != null) {
                    viewRef.get().setHmyPlayCallbackStatus(mType, allJson);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        private void showNoClickDialog() {
            PlayView.noClickGameDialog(getCallback().getHostActivity(), 30L);
        }

        private void showNoClickOverDialog() {
            PlayView.noClickGameOverDialog(getCallback().getHostActivity());
        }

        private void showNoGameTimeDialog() {
            PlayView.noGameTimeDialog(getCallback().getHostActivity());
        }

        // The first button releases fully, clearing the game info and closing the play screens;
        // the second leaves reconnecting to the listener.
        private void showNetErrorDialog(int type) {
            NewCommonDialog2.createDialog(getCallback().getHostActivity(), "网络异常",
                    "检测到网络连接异常，请尝试手动重连游戏(" + type + ")",
                    true, "退出云游", "重新连接", new NewCommonDialog2.ConfirmCallback() {
                        @Override
                        public void onConfirm(BaseDialog2 dialog) {
                            HmyCloudManager.this.release();
                        }
                    }, new NewCommonDialog2.ConfirmCallback() {
                        @Override
                        public void onConfirm(BaseDialog2 dialog) {
                            getCallback().onReconnect();
                        }
                    });
        }


        @Override
        public void onPermissionNotGranted(final String permission) {
            if (getActivity22() == null) return;
            Log.e("HmyCloudSdk=======", "onPermissionNotGranted " + permission);
            if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
                final int writePermission = ContextCompat.checkSelfPermission(getActivity22(), permission);

                // When the permission is still missing, the user is asked first and the system
                // request is made only after confirming.
                if (writePermission != PackageManager.PERMISSION_GRANTED) {

                    NewCommonDialog2.createDialog(getActivity22(), "权限不足", "需要申请语音权限才能使用该功能",
                            true, "取消", "去授权", null, new NewCommonDialog2.ConfirmCallback() {
                                @Override
                                public void onConfirm(BaseDialog2 dialog) {
                                    ActivityCompat.requestPermissions(getActivity22(), new String[]{permission}, 2001);
                                }
                            });
                } else {
                    // The permission is already granted, so recording starts directly on the
                    // current view.
                    getInstance().getVideoView().startRecord();
                    Log.e("HmyCloudSdk=======", "startRecord");
                }
            }
            if (Manifest.permission.CAMERA.equals(permission)) {
                final int writePermission = ContextCompat.checkSelfPermission(getActivity22(), permission);

                if (writePermission != PackageManager.PERMISSION_GRANTED) {

                    NewCommonDialog2.createDialog(getActivity22(), "权限不足", "需要申请摄像头权限才能使用该功能",
                            true, "取消", "去授权", null, new NewCommonDialog2.ConfirmCallback() {
                                @Override
                                public void onConfirm(BaseDialog2 dialog) {
                                    ActivityCompat.requestPermissions(getActivity22(), new String[]{permission}, 2001);
                                }
                            });
                } else {
                    // The view is told the camera permission is granted so that it can continue.
                    getInstance().getVideoView().handlePermissionResult(Manifest.permission.CAMERA, true);
                }
            }
        }


        @Override
        public void onNetworkChanged(NetWorkState netWorkState) {
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().onNetworkChanged(netWorkState);
            }
        }

        @Override
        public void onSceneParsed(@NonNull String scene) {
            Log.d(NewHmyPlayActivity.TAG, "parseSceneChanged:" + scene);
            // Because startPlayer disables automatic streaming, the stream only starts through
            // this scene or startStreaming2. Outside a game it either records WAITING_STREAM while
            // the floating window shows, for checkStart to pick up later, or opens the loading
            // screen now.
            if (scene.equals("waitStreamingConfirm")) {
                if (!isInGame()) {
                    if (getCallback() != null && getCallback().isFloatShowing()) {
                        setStatus(Status.WAITING_STREAM); // --> 等待开流
                    } else {
                        showLoading(getCallback().getHostActivity());
                    }
                } else if (videoView != null) {
                    videoView.startStreaming(); // 开始推流
                }
            } else if (scene.equals("waitStreamingTimeout")) {// 等待开流超时，关闭会话
                // A stream-confirm timeout closes only the session and keeps the game info for a
                // later start.
                releaseSession(false);
            }
        }


    };

    /**
     * Runs the task once per delay until isFinished returns true. Each pass posts a fresh one-shot
     * wrapper instead of looping, and isFinished is called once per pass, so side effects in it
     * happen at most once per tick.
     */
    public static void postRepeatedTask(final PollTask task, final int delay) {
        HandlerTool.instance().postDelayed(new PollTask() {
            @Override
            public boolean isFinished() {
                return task.isFinished();
            }

            @Override
            public void run() {
                try {
                    try {
                        // The next pass is queued before the task runs, and the finally block
                        // still runs the task on the final pass; an exception from either is only
                        // printed.
                        if (!isFinished()) postRepeatedTask(task, delay);
                    } finally {
                        task.run();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, delay);
    }

    /**
     * Null when there is no session; startPlayer creates it and releaseSession destroys it and
     * sets it back to null.
     */
    public HmcpVideoView videoView;
    public NotificationCompat.Builder notificationBuilder;
    /**
     * The last queue position shown; reset to 0 by cancelQueueNotification so the next update
     * always posts.
     */
    public int queueIndex;
    public GameInfo gameInfo;
    public GameDialogListener gameUi;
    public VirtualOperateType virtualOperateType = VirtualOperateType.VIRTUAL_STICK_XBOX;

    /**
     * Kept as a weak reference so the host is not held alive here; a forced release replaces it
     * with an empty reference, so readers must check get() for null.
     */
    public WeakReference<PlayHost> viewRef;

    @Override
    public void initSdk(Context context, String appId, String channel, boolean debug, final EmptyInitCallback c) {
        if (initialized) return;

        HmcpManager mHmcpManager = HmcpManager.getInstance();
        // The one debug flag switches the SDK's debug, error and info logging on or off together.
        Constants.IS_DEBUG = debug;
        Constants.IS_ERROR = debug;
        Constants.IS_INFO = debug;

        Bundle sdkOptions = new Bundle();
        sdkOptions.putString(HmcpManager.ACCESS_KEY_ID, appId);
        sdkOptions.putString(HmcpManager.CHANNEL_ID, channel);
        // On failure initialized stays false, so later startGame calls only hide the floating
        // window and return.
        mHmcpManager.init(sdkOptions, context, new OnInitCallBackListener() {
            @Override
            public void success() {
                HmyCloudManager.this.initialized = true;
                if (c != null) c.success();
                Log.e(TAG, "init success--------");
            }

            @Override
            public void fail(String s) {
                HmyCloudManager.this.initialized = false;
                if (c != null) c.fail(s);
                Log.e(TAG, "init fail--------" + s);
            }
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void attachHost(PlayHost playView) {
        // The host gets whatever listener is current now; a later startGame that replaces gameUi
        // does not update the host.
        this.viewRef = new WeakReference<>(playView);
        this.viewRef.get().setDialogListener(gameUi);
    }

    @Override
    public void startGame(Activity activity, GameInfo gameInfo, boolean force, GameDialogListener dialogListener) {
        if (!initialized) {
            if (this.gameUi != null) {
                this.gameUi.hideFloatWindow();
            }
            return;
        }
        if (gameInfo == null || dialogListener == null) {
            if (this.gameUi != null) {
                this.gameUi.hideFloatWindow();
            }
            Log.e(TAG, "参数错误");
            return;
        }

        if (force) release();
        this.gameInfo = gameInfo;
        this.gameUi = dialogListener;
        this.notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        int type = gameInfo.getVirtualOperateType();
        // Maps 0 to no controls, 1 to a virtual keyboard and any other value to the stick layout;
        // for example, 2 or -1 both give the stick.
        this.virtualOperateType = type == 0 ? VirtualOperateType.NONE : (type == 1 ? VirtualOperateType.VIRTUAL_KEYBOARD : VirtualOperateType.VIRTUAL_STICK_XBOX);
        checkStart(activity);
    }


    @Override
    public GameInfo getGameInfo() {
        return gameInfo;
    }

    @Override
    public void pause() {
        if (isInGame() && getCallback() != null) {
            getCallback().requestLogin(getCallback().getHostActivity(), new ResultCallback<UserInfo>() {
                @Override
                public void onSu(UserInfo userInfo) {
                    if (userInfo != null) {
                        int addTimes = 60;
                        int time = (int) userInfo.getPlayTime() + addTimes;

                        if (gameInfo != null) {
                            gameInfo.setPlayTime(time);
                            try {
                                if (getActivity22() != null && !getActivity22().isFinishing() && getActivity22() instanceof NewHmyPlayActivity) {
                                    ((NewHmyPlayActivity)getActivity22()).playView.gameMenuTool.refreshPlayTime();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        updatePlayTime(time);
                        if (isInGame() && viewRef != null && viewRef.get() != null) {
                            viewRef.get().upPlayTime(time);
                        }
                    }
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    @Override
    public void resume() {
        // Sets PLAYING whatever the current status is.
        setStatus(Status.PLAYING);
    }

    public boolean isIdle() {
        return status == Status.IDLE;
    }

    /**
     * 是否处于播放或准备中
     */
    public boolean isActiveState() {
        return isPlaying() || isPreparing();
    }

    public boolean isWaitingStream() {
        return status == Status.WAITING_STREAM;
    }


    @Override
    public void release() {
        releaseSession(true);
    }


    /**
     * Without force, only the stream is closed. With force, the game info is also dropped, the
     * play and loading activities are finished and SessionManager is cleared. When a view exists,
     * status is not changed here; callers such as the keep-alive countdown set IDLE themselves.
     */
    public void releaseSession(boolean force) {
        Log.e(TAG, "init.release() " + force);

        try {
            netStatus = NetStatus.NONE;

            if (getCallback() != null) {
                getCallback().resumeGame();
            }

            if (videoView != null) {
                // The view leaves the queue and is released before its stop and destroy calls; it
                // is then set to null so checkStart builds a new one.
                videoView.exitQueue();
                videoView.release();
                Log.e(TAG, "release game=" + (gameInfo == null ? "" : gameInfo.getName()));
                videoView.onStop();
                videoView.onDestroy();
                videoView = null;
            } else {
                setStatus(Status.IDLE); //如果videoView = null 则直接赋值
            }
            if (force) {
                gameInfo = null;
                ActivityUtils.finishActivity(NewHmyPlayActivity.class);
                ActivityUtils.finishActivity(HmyLoadingActivity.class);
                // An empty reference rather than null, so getActivity22 and other readers see no
                // host.
                viewRef = new WeakReference<>(null);
                SessionManager.getInstance().clear();
            }
            cancelQueueNotification();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Clears queue notifications before opening the loading screen.
     */
    public final void showLoading(final Activity context) {
        if (getCallback() != null) getCallback().resumeGame();
        cancelQueueNotification();
        context.startActivity(new Intent(context, HmyLoadingActivity.class));
    }


    public void openPlayActivity(Activity activity) {
        if (getCallback() != null) getCallback().resumeGame();
        activity.startActivity(new Intent(activity, NewHmyPlayActivity.class));
    }

    public void startStreaming2() {
        if (videoView != null) {
            videoView.startStreaming();
        }
    }

    /**
     * Converts seconds to milliseconds for the SDK; 180 is sent as 180000, together with the
     * current user id and token when user info exists.
     */
    public void updatePlayTime(long time) {
        if (gameInfo == null) return;
        Bundle m_operateBundle = new Bundle();
        m_operateBundle.putLong("playTime", time * 1000L);
        m_operateBundle.putString("message", "时长更新成功"); //如果更新GameUID需要传则加上
        m_operateBundle.putString("protoData", gameInfo.getProtoData()); //protoData若需更新则加上
        if (gameInfo.getUserInfo() != null) {
            m_operateBundle.putString("userid", gameInfo.getUserInfo().userId); //userid若需更新则加上
            m_operateBundle.putString("cToken", gameInfo.getUserInfo().getC_token()); //ctoken若需更新则加上
        }
        videoView.updateGameUID(m_operateBundle, new OnUpdataGameUIDListener() {
            @Override
            public void success(boolean b) {
                Log.e("hmcpVideoView", "updateGameUID " + b);
            }

            @Override
            public void fail(String s) {
                Log.e("hmcpVideoView", "updateGameUID " + s);
            }
        });
    }

    @Override
    public void upPlayTime(int playTime) {
        if (gameInfo != null) {
            gameInfo.setPlayTime(playTime + 60);
        }
        if (isInGame() && viewRef != null && viewRef.get() != null) {
            viewRef.get().upPlayTime(playTime + 60);
        }
    }

    public GameDialogListener getCallback() {
        return gameUi;
    }

    public void setStatus(int status) {
        Log.e(NewHmyPlayActivity.TAG, "setStatus=" + status);
        this.status = status;
    }

    /**
     * Returns without posting if the game, notification manager or listener is missing. From API
     * 26 the channel is deleted and recreated on every call, because a channel's importance cannot
     * be changed once created; this lets the success id use high importance and the queue id low.
     */
    public void showQueueNotification(String title, String content, int id) {
        try {
            if (gameInfo == null || notificationManager == null || getCallback() == null) return;
            Context context = getCallback().getHostActivity();
            if (Build.VERSION.SDK_INT >= 26) {
                //8.0
                //释放掉前一个渠道，增加新的渠道
                notificationManager.deleteNotificationChannel(CloudConstants.NotifyChannel.CHANNEL_ID);
                int importance;
                if (id == CloudConstants.NotifyChannel.SUCCESS_ID) {
                    importance = NotificationManager.IMPORTANCE_HIGH;
                } else {
                    importance = NotificationManager.IMPORTANCE_LOW;
                }
                NotificationChannel notificationChannel = new NotificationChannel(CloudConstants.NotifyChannel.CHANNEL_ID, "排队通知", importance);
                notificationChannel.enableVibration(false);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            //点击通知时通过PendingIntent进行跳转
            notificationBuilder = new NotificationCompat.Builder(context, CloudConstants.NotifyChannel.CHANNEL_ID);
            Intent hmyIntent = null;

            hmyIntent = new Intent();
            hmyIntent.setPackage(context.getPackageName());
            hmyIntent.setAction(Intent.ACTION_VIEW);
            // The tap target is a deep link in the app's own package, built from the game's name,
            // ids and detail id.
            Uri hmyUri = Uri.parse(String.format("a3733://launch?inl=&true&gameName=%s&ei=%s&ci=%s&ac=104&da=%s",
                    gameInfo.getName(), gameInfo.getId(), gameInfo.getClass_id(), gameInfo.getDetailid()));
            hmyIntent.setData(hmyUri);
            PendingIntent hmyPendingIntent = PendingIntent.getActivity(context, 0, hmyIntent, 0);
            notificationBuilder.setContentIntent(hmyPendingIntent);


            notificationBuilder.setSmallIcon(getCallback().getAppIcon())
                    .setContentTitle(title)
                    .setContentText(content)
                    .setContentIntent(hmyPendingIntent)// 实现跳转
                    .setAutoCancel(id == CloudConstants.NotifyChannel.SUCCESS_ID)
                    .setPriority(id == CloudConstants.NotifyChannel.SUCCESS_ID ?
                            NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_LOW)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), getCallback().getAppIcon()));

            // Posting again with the same id replaces the earlier notification, so queue updates
            // overwrite one entry.
            notificationManager.notify(id, notificationBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelQueueNotification() {
        Log.e(TAG, "cancelQueueNotification");
        // Resetting the position makes the next queue update post even if it repeats the last
        // number.
        queueIndex = 0;
        if (notificationManager != null) {
            notificationManager.cancel(CloudConstants.NotifyChannel.QUEUE_ID);
            notificationManager.cancel(CloudConstants.NotifyChannel.SUCCESS_ID);
            notificationBuilder = null;
        }

    }

    public void showQueueSuccess() {
        try {
            if (notificationManager != null) {
                // The queue entry is removed before the success notification is posted, so only
                // one of the two shows.
                notificationManager.cancel(CloudConstants.NotifyChannel.QUEUE_ID);
            }
            notificationBuilder = null;
            showQueueNotification("恭喜，排队成功", "点击即刻进入游戏~", CloudConstants.NotifyChannel.SUCCESS_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleQueueUpdate(String allMessage) {
        if (gameInfo == null) return;
        try {
            // On API 26 and above, with notifications not allowed, the prompt appears on every
            // queue update until the user cancels it; choosing to open settings does not stop
            // further prompts.
            if (notificationManager != null && getCallback() != null && !permissionDenied && Build.VERSION.SDK_INT >= 26 && ContextCompat.checkSelfPermission(getCallback().getHostActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

                getCallback().createAlertDialog(0, "开启通知权限", "是否开启排队通知权限，防止错过排队消息",
                        "前往开启", "取消", v -> {
                            Intent localIntent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, getCallback().getHostActivity().getPackageName());
                            getCallback().getHostActivity().startActivity(localIntent);
                        }, v1 -> permissionDenied = true);
            }
            JSONObject jsonObject = new JSONObject(allMessage);
            int queue = jsonObject.getInt("index");
            // A repeated position posts nothing: index 5 twice gives one notification, and a later
            // 4 updates it to four players ahead.
            if (queue == queueIndex) return;
            queueIndex = queue;
            this.showQueueNotification(String.format("正在排队%s", gameInfo.getName()),
                    "请稍后，前排还有" + queue + "位玩家", CloudConstants.NotifyChannel.QUEUE_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean isPlaying() {
        return status == Status.PLAYING;
    }

    public boolean isPreparing() {
        return status == Status.PREPARING;
    }

    public boolean isInGame() {
        return status == Status.IN_GAME;
    }

    /**
     * Returns the attached host's activity, or null once the host is gone or a forced release has
     * cleared it.
     */
    public Activity getActivity22() {
        if (viewRef != null && viewRef.get() != null) {
            return viewRef.get().getActivity();
        } else {
            return null;
        }

    }

    public HmcpVideoView getVideoView() {
        return videoView;
    }

    public int getNetStatus() {
        return netStatus;
    }

    public boolean isInPictureInPicture() {
        if (viewRef != null && viewRef.get() != null) {
            // Without a live host, this reports not in picture-in-picture.
            return viewRef.get().isInPip();
        }
        return false;
    }

    public void checkStart(Activity activity) {
        // A view left over while idle belongs to a finished session, so its session is released and
        // a new player is created.
        if (videoView != null && isIdle()) {
            releaseSession(false);
        }
        if (videoView == null) {
            startPlayer(activity);
            return;
        }
        // A view now exists and is not idle. Outside a game with no connection, PLAYING drops back
        // to PREPARING and play() is called again, PREPARING just calls play(), and WAITING_STREAM
        // opens the loading screen. Being in game or connected opens the play screen instead.
        if (!isInGame() && netStatus != NetStatus.CONNECTED) {
            if (isActiveState()) {
                if (isPlaying()) {
                    setStatus(Status.PREPARING);
                }
                videoView.play();
            } else if (isWaitingStream()) {
                showLoading(activity);
            }
        } else {
            openPlayActivity(activity);
        }
        Log.e(TAG, "checkStart status=" + status + " netStatus=" + netStatus);
    }

    public void startPlayer(Activity activity) {
        // Does nothing without game info, so startGame must store it before checkStart runs.
        if (gameInfo == null) return;
        videoView = new HmcpVideoView(activity);

        videoView.setHmcpPlayerListener(playerListener);

        videoView.setUserInfo(gameInfo.getUserInfo());
        videoView.setConfigInfo(gameInfo.getConfigInfo());
        // Entries that are null or have an empty key are skipped; a later entry with the same key
        // replaces an earlier one.
        if (gameInfo.getExtraParams() != null && gameInfo.getExtraParams().size() > 0) {
            IntentExtraData data = new IntentExtraData();
            HashMap<String, String> map = new HashMap<>();
            for (GameInfo.Params params : gameInfo.getExtraParams()) {
                if (params != null && !TextUtils.isEmpty(params.getKey())) {
                    map.put(params.getKey(), params.getValue());
                }
            }
            data.setStringExtra(map);
            videoView.setExtraData(data);
        }

        Bundle hmRtmRtcBundle = new Bundle();
        hmRtmRtcBundle.putSerializable("orientation", gameInfo.isPortrait() ? ScreenOrientation.PORTRAIT : ScreenOrientation.LANDSCAPE);
        // Play time is held in seconds and sent in milliseconds; 600 becomes 600000.
        hmRtmRtcBundle.putLong("playTime", gameInfo.getPlayTime() * 1000L);
        hmRtmRtcBundle.putInt("priority", gameInfo.getPriority());
        hmRtmRtcBundle.putString("appName", gameInfo.getPackageName());
        hmRtmRtcBundle.putString("appChannel", gameInfo.getAppChannel());
        hmRtmRtcBundle.putString("cToken", gameInfo.getUserInfo().getC_token());
        hmRtmRtcBundle.putString("extraId", gameInfo.getExtra_id());
        // Auto-streaming is off, so the stream waits for startStreaming from onSceneParsed or
        // startStreaming2.
        hmRtmRtcBundle.putBoolean("disableAutoStream", true);
        // The stream type is passed as its enum position, not its name.
        hmRtmRtcBundle.putInt("streamType", StreamType.WEBRTC.ordinal());
        hmRtmRtcBundle.putString("protoData", gameInfo.getProtoData());
        hmRtmRtcBundle.putInt("noInputLimitTime", 210);
        videoView.play(hmRtmRtcBundle);
    }

}
