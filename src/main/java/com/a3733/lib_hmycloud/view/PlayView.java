/*
 * Embeds the cloud-game video view, which it takes from the HmyCloudManager singleton, into this
 * view's inflated layout, and moves the ping overlay into the SDK's inner host view. A one-second
 * poll refreshes latency and packet loss, colours the indicator and counts playTime down. Status
 * codes from the SDK arrive in playerStatusCallback, which posts dialogs and stops the countdown.
 * The static dialog helpers share the single static countdown dialog, and the context must be a
 * NewHmyPlayActivity because every constructor runs init, which casts it.
 */
package com.a3733.lib_hmycloud.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.PollTask;
import common.ReflectUtil;

import com.a3733.lb_hmycloud.R;
import com.a3733.lb_hmycloud.databinding.HmyDialogNewCommonBinding;
import com.a3733.lb_hmycloud.databinding.ViewHmyPlayingBinding;
import com.a3733.lib_hmycloud.NewHmyPlayActivity;
import com.a3733.lib_hmycloud.bean.GameInfo;
import com.a3733.lib_hmycloud.utils.HandlerTool;
import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.beans.ResolutionInfo;
import com.privilin.hmcp.beans.VideoDelayInfo;
import com.privilin.hmcp.enums.NetWorkState;
import com.privilin.hmcp.enums.ScreenOrientation;
import com.privilin.hmcp.widgets.BaseVideoView;
import com.privilin.hmcp.widgets.HmcpVideoView;

import hmy.cloud.CloudConstants;
import hmy.cloud.HmyCloudManager;
import hmy.cloud.FloatWindowManager;

import app.dialog.base.BaseDialog2;

import app.dialog.impl.NewCommonDialog2;

import menu.GameMenuTool;

import org.json.JSONObject;

/**
 * The view owns no video surface of its own. It borrows the manager's shared HmcpVideoView, so
 * creating a second PlayView moves that same view out of the first one's container.
 */
public class PlayView extends FrameLayout {
    public final String tag = PlayView.class.getSimpleName();
    public HmcpVideoView videoView;
    public View rootView;
    public GameInfo gameInfo;
    /**
     * Set from GameInfo in init, then lowered by one on each one-second poll tick while isPlaying
     * is true.
     */
    public long playTime = 0;

    /**
     * Starts true at the end of init. playerStatusCallback clears it for the codes that end the
     * session, which freezes the countdown and makes the getters below report zero.
     */
    public boolean isPlaying;

    /**
     * Refreshed on every poll tick; the three getters read it so that one snapshot drives both
     * labels and the colour.
     */
    public VideoDelayInfo delayInfo;
    public GameMenuTool gameMenuTool;
    public ViewHmyPlayingBinding binding;

    /**
     * Static, so it is shared by every instance and by the static helpers. It holds only the
     * idle-countdown dialog, and null means no countdown is active.
     */
    public static NewCommonDialog2 dialog;

    public PlayView(@NonNull Context context) {
        super(context);
        init();
    }

    public PlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Casts the view's context directly, so a wrapped context or a different activity fails here
     * with ClassCastException.
     */
    private NewHmyPlayActivity getActivity() {
        return (NewHmyPlayActivity) getContext();
    }

    public ViewHmyPlayingBinding getBinding() {
        return binding;
    }

    private LayoutInflater getLayoutInflater() {
        return getActivity().getLayoutInflater();
    }

    /**
     * Order matters: gameMenuTool and binding must exist before the poll task starts, because each
     * tick uses both.
     */
    public void init() {
        gameMenuTool = new GameMenuTool((NewHmyPlayActivity) getContext());
        // Inflated with attachToRoot true, so the layout's root becomes a child of this
        // FrameLayout.
        binding = ViewHmyPlayingBinding.inflate(getLayoutInflater(), this, true);
        rootView = binding.getRoot();

        // The ping overlay is shown unless the stored isShowPing flag is false; a missing flag
        // counts as true.
        int vis = FloatWindowManager.getInstance().getBoolean("isShowPing", true)
                ? View.VISIBLE : View.GONE;
        binding.gamePing.setVisibility(vis);

        videoView = HmyCloudManager.getInstance().getVideoView();

        try {
            // 移除ping布局
            View pingLayout = videoView.findViewById(R.id.gamePing);
            if (pingLayout != null) {
                videoView.removeView(pingLayout);
            }

            // 将ping加到haima Sdk的最新宿主视图中
            Object videoViewInterface = ReflectUtil.getFieldValue(videoView, BaseVideoView.class, "hmcpVideoViewInterface");
            if (videoViewInterface instanceof FrameLayout) {
                if (binding.gamePing.getParent() != null) {
                    ((ViewGroup) binding.gamePing.getParent()).removeView(binding.gamePing);
                }
                // -2 is WRAP_CONTENT in both directions.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                ((FrameLayout) videoViewInterface).addView(binding.gamePing, 1, params);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (HmyCloudManager.getInstance().getGameInfo() != null) {
            gameInfo = HmyCloudManager.getInstance().getGameInfo();
            playTime = HmyCloudManager.getInstance().getGameInfo().getPlayTime();
        }
        if (videoView != null) {
            Log.e(NewHmyPlayActivity.TAG, "开始加载");
            // The container is cleared first, and the video view is then detached from any earlier
            // parent, because addView throws if a view already has a parent.
            binding.rlPlay.removeAllViews();
            try {
                if (videoView.getParent() != null) {
                    ((ViewGroup) videoView.getParent()).removeView(videoView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            binding.rlPlay.addView(videoView, params);
            videoView.setAttachContext(getContext());
        }


        // isDone is always false, so the task stops only when posts finds the context or activity
        // gone or finishing.
        posts(new PollTask() {
            @Override
            public boolean isDone() {
                return false;
            }

            @Override
            public void run() {
                if (isPlaying) {
                    // Example: a playTime of 600 read from GameInfo drops to 590 after ten ticks,
                    // provided isPlaying stayed true.
                    playTime -= 1;
                    gameMenuTool.updateTime();
                }

                delayInfo = videoView.getClockDiffVideoLatencyInfo();
                binding.netDelay.setText(String.format("延迟：%sms", getNetDelay()));
                binding.packetsLostRate.setText(String.format("丢包：%s%%", getPacketsLostRate()));
                int styleColor;
                // Style 1 and style 2 pick their own ARGB colours, and any other style, including
                // 0, falls back to the default. One colour tints both labels and the network icon.
                int style = getPingColorStyle();
                if (style == 1) {
                    styleColor = 0xFFFF9500;
                } else if (style == 2) {
                    styleColor = 0xFFFF453A;
                } else {
                    styleColor = 0xFF32B768;
                }
                binding.netDelay.setTextColor(styleColor);
                binding.packetsLostRate.setTextColor(styleColor);
                binding.netIcon.setColorFilter(styleColor);
            }

        }, 1000);

        // Set only after the poll is scheduled. This is harmless because the first tick runs one
        // second later.
        isPlaying = true;

        Log.e("getCloudId======", HmcpManager.getInstance().getCloudId() + "");

        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(getContext().CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives NO_NETWORK, Wi-Fi gives ISWIFI and mobile gives NOTWIFI. Any
        // other connection type also maps to NO_NETWORK.
        NetWorkState netWorkState = activeNetInfo == null ? NetWorkState.NO_NETWORK :
                //WIFI连接
                activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI ? NetWorkState.ISWIFI :
                //移动网络连接
                activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE ? NetWorkState.NOTWIFI : NetWorkState.NO_NETWORK;
        onNetworkChanged(netWorkState);

        // Recording starts one second after init rather than straight away.
        postDelayed(() -> startRecord(), 1000);
    }

    /**
     * NO_NETWORK matches neither branch, so the icon keeps whatever image it had before.
     */
    private void updateNetIcon(NetWorkState netWorkState) {
        if (netWorkState == NetWorkState.ISWIFI) {
            binding.netIcon.setImageResource(R.mipmap.hmy_ping_wifi);
        } else if (netWorkState == NetWorkState.NOTWIFI) {
            binding.netIcon.setImageResource(R.mipmap.hmy_ping_4g);
        }
    }

    /**
     * Returns 0 when not playing, when no snapshot exists yet, or when reading the snapshot
     * throws.
     */
    public int getNetDelay() {
        int delay = 0;
        try {
            if (!isPlaying) {
                return 0;
            }
            if (delayInfo != null) {
                delay = delayInfo.getNetDelay();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return delay;
    }

    public String getPacketsLostRate() {
        String lostRate = "0";
        try {
            if (!isPlaying) {
                return "0";
            }
            if (delayInfo != null) {
                // The regex strips a dot and up to two digits after it, which truncates the value
                // to its whole part. For example, "2.35" becomes "2" and "0.5" becomes "0".
                lostRate = delayInfo.getPacketsLostRate().replaceAll("[.][0-9]?[0-9]?", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lostRate;
    }

    /**
     * Returns 0, 1 or 2. Delay sets a base level: 80 ms or more gives 2, and 30 ms or more gives
     * 1. Packet loss can only raise that level: 5 or more forces 2, and 1 or more lifts 0 to 1.
     * Example: a delay of 45 with a loss of "3" gives 1, while a delay of 20 with a loss of "6"
     * gives 2.
     */
    public int getPingColorStyle() {
        int styleColor = 0;
        try {
            if (!isPlaying) {
                return 0;
            }
            if (delayInfo == null) {
                return 0;
            }
            if (delayInfo.getNetDelay() >= 80) {
                styleColor = 2;
            } else if (delayInfo.getNetDelay() >= 30) {
                styleColor = 1;
            }
            // A loss string that is not an integer makes parseInt throw, and the catch then
            // reports style 0.
            int lostRate = Integer.parseInt(getPacketsLostRate());
            if (lostRate >= 5) styleColor = 2;
            else if (lostRate >= 1) {
                if (styleColor < 1) styleColor = 1;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return styleColor;
    }

    public HmcpVideoView getPlayView() {
        return videoView;
    }

    public void setScreenOrientation(ScreenOrientation orientation) {
        if (videoView != null) {
            videoView.setScreenOrientation(orientation);
        }
    }

    /**
     * Prefers this activity while it is alive. Once it is finishing, the listener's top activity
     * is used if it is a different one. If the lookup throws, this activity is returned.
     */
    public Activity getShowActivity() {
        Activity activity = getActivity();
        try {
            Activity activity2 = getActivity().getListener().getTopActivity();
            if (!getActivity().isFinishing()) {
                activity = getActivity();
            } else if (activity2 != getActivity()) activity = activity2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activity;
    }

    /**
     * The lifecycle methods below each forward to the shared video view and do nothing when it is
     * null.
     */
    public void onPause() {
        if (videoView != null) {
            videoView.onPause();
        }
    }

    public void onResume() {
        if (videoView != null) {
            videoView.onResume();
        }
    }

    public void onStop() {
        if (videoView != null) {
            videoView.onStop();
        }
    }

    public void onStart() {
        if (videoView != null) {
            videoView.onStart();
        }
    }

    public void onDestroy() {
        if (videoView != null) {
            videoView.onDestroy();
        }
    }

    public void onRestart() {
        if (videoView != null) {
            // Passes -1 straight to the SDK's onRestart.
            videoView.onRestart(-1);
        }
    }

    private void showNoClickDialog() {
        // Starts the idle countdown at 30 seconds.
        noClickGameDialog(getActivity(), 30);
    }

    private void showNoClickOverDialog() {
        noClickGameOverDialog(getActivity());
    }

    private void showGameCloseDialog() {
        gameCloseDialog(getActivity());
    }

    private void showNoGameTimeDialog() {
        noGameTimeDialog(getActivity());
    }

    private void showNoGameTimeDialogFallback() {
        noGameTimeDialog(getActivity());
    }

    /**
     * The data field is read as a string and parsed a second time, so it is expected to hold JSON
     * text. A parse failure is only logged, and then no dialog appears.
     */
    private void showGameTimeInsufficient(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            final JSONObject data = new JSONObject(jsonObject.getString("data"));
            final int ahead = data.getInt("ahead");
            gameTimeInsufficientDialog(getActivity(), ahead);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 云游戏状态回调，部分状态码处理后停止计时
    public void playerStatusCallback(int code, String json) {

        // Callbacks that arrive after the activity starts finishing, or before any video view
        // exists, are ignored.
        if (getActivity().isFinishing()) return;
        if (videoView == null) return;

        switch (code) {
            // Code 1 only resets the SDK's input timer and leaves isPlaying set.
            case 1:
                videoView.resetInputTimer();
                return;
            // These codes fall through to the shared ending with no dialog: they only stop the
            // countdown.
            case 9:
            case 10:
            case 18:
            case 19:
            case 23:
            case 24:
            case 26:
            case 27:
            case 29:
            case 40:
            case 42:
                break;
            case 11:
                post(this::showNoClickOverDialog);
                break;
            case 15:
                // The listener is told the game finished before the payload is examined, so it
                // runs even when parsing fails.
                getActivity().getListener().onGameFinish();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    final JSONObject data = new JSONObject(jsonObject.getString("data"));
                    String finishTip = data.getString("finishTip");
                    // Only this exact tip text selects the close dialog. Any other text shows the
                    // no-time dialog, and a missing field or bad JSON takes the fallback in the
                    // catch.
                    if (finishTip != null && finishTip.equals("游戏结束，感谢使用")) {
                        // 主动退出的，提示关闭游戏
                        post(this::showGameCloseDialog);
                    } else {
                        // 游戏时间耗尽了，退出游戏
                        post(this::showNoGameTimeDialog);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    post(this::showNoGameTimeDialogFallback);
                }
                break;
            // Codes 30 and 36 show warnings but return early, so playing and the countdown
            // continue.
            case 30:
                post(()->showGameTimeInsufficient(json));
                return;
            case 36:
                post(this::showNoClickDialog);
                return;
            default:
                return;
        }

        isPlaying = false;
    }

    public void onNetworkChanged(NetWorkState netWorkState) {
        // Posted through View.post so that the icon change runs on the UI thread whatever thread
        // reports the change.
        post(() -> updateNetIcon(netWorkState));
    }

    /**
     * Each tick checks isDone and then the activity's state, and re-posts itself before running
     * the task body. The finally block runs the task whenever the activity is still alive,
     * including on the tick where isDone is true.
     */
    public void posts(PollTask task, int delayMillis) {
        HandlerTool.instance().postDelayed(new PollTask() {
            @Override
            public boolean isDone() {
                return task.isDone();
            }

            @Override
            public void run() {
                try {
                    try {

                        if (isDone()) return;

                        // When the context or activity is gone, the chain is not re-posted, and
                        // this ends the repeating task.
                        if (getContext() == null || getActivity() == null) return;
                        if (getActivity().isFinishing()) return;

                        posts(task, delayMillis);

                    } finally {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            task.run();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, delayMillis);
    }

    /**
     * Overwrites the countdown value; the next poll tick continues decrementing from here.
     */
    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void showMenu() {
        if (binding == null) {
            return;
        }
        // The menu is shown inside the gameMenu container from this view's binding.
        gameMenuTool.show(binding.gameMenu);
    }

    public final void closeActivity() {
        ((NewHmyPlayActivity) getContext()).finish();
    }

    public void noPermissionDialog() {
        NewCommonDialog2.createDialog(getActivity(),
                "权限不足",
                "需要申请创建桌面快捷方式权限才能使用该功能",
                true,
                "取消",
                "去授权",
                null,
                new NewCommonDialog2.ConfirmCallback() {
                    @Override
                    public void onConfirm(BaseDialog2 dialog) {
                        // Opens the system details page for this app's package.
                        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        i.setData(Uri.parse("package:" + getActivity().getPackageName()));
                        getActivity().startActivity(i);
                    }
                });
    }

    private void startRecord() {
        try {
            if (videoView != null) {
                // The current resolution is re-applied through onSwitchResolution before
                // startRecord is called. A null resolution skips that step, but recording still
                // starts.
                ResolutionInfo resolutionInfo = videoView.getCurResolution();
                if (resolutionInfo != null) {
                    videoView.onSwitchResolution(0, resolutionInfo, 0);
                }
                videoView.startRecord();
                Log.e("HmyCloudSdk=======", "startRecord");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every static dialog helper starts with the same guard: it proceeds only if the floating
     * window is showing or the activity is a NewHmyPlayActivity.
     */
    public static void noGameTimeDialog(Activity activity) {
        if (!FloatWindowManager.getInstance().isShowing()
                && !(activity instanceof NewHmyPlayActivity)) {
            return;
        }
        NewCommonDialog2.showMiniable(activity, "游戏时长已耗尽", "您的游戏时长已耗尽，已为您断开连接", true,
                "退出游戏",
                baseDialog -> baseDialog.finishActivity());
    }


    public static void gameCloseDialog(Activity activity) {
        if (!FloatWindowManager.getInstance().isShowing()
                && !(activity instanceof NewHmyPlayActivity)) {
            return;
        }
        NewCommonDialog2.showMiniable(activity, "异常提醒", "你已关闭游戏，自动退出云游戏", true,
                "退出游戏",
                baseDialog -> baseDialog.finishActivity());
    }

    public static void quitGameDialog(Activity activity) {
        if (!FloatWindowManager.getInstance().isShowing()
                && !(activity instanceof NewHmyPlayActivity)) {
            return;
        }
        NewCommonDialog2.createDialog(activity,
                "确认退出游戏",
                "退出游戏后，再次进入需要重新排队", true,
                "取消", "退出游戏",
                null, baseDialog -> baseDialog.finishActivity());
    }

    public static void connectErrorDialog(Activity activity) {
        if (!FloatWindowManager.getInstance().isShowing()
                && !(activity instanceof NewHmyPlayActivity)) {
            return;
        }
        NewCommonDialog2.createDialog(activity,
                "网络异常",
                "检测到网络连接异常，请尝试手动重连游戏", true,
                "退出云游",
                "重新连接",
                new NewCommonDialog2.ConfirmCallback() {
                    @Override
                    public void onConfirm(BaseDialog2 dialog) {
                        dialog.finishActivity();
                    }
                }, baseDialog -> {
                    HmyCloudManager.getInstance().getCallback().resumeGame();
                    HmyCloudManager.getInstance().getVideoView().reconnection();
                });
    }

    public static void noNetGameOverDialog(Activity activity) {
        if (!FloatWindowManager.getInstance().isShowing()
                && !(activity instanceof NewHmyPlayActivity)) {
            return;
        }
        // Dismisses and clears any running idle-countdown dialog first, so that countdown's next
        // isDone sees null and stops.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        NewCommonDialog2.showMiniable(activity, "网络异常",
                "检测到网络连接异常，已为你断开连接", true,
                "退出游戏",
                baseDialog -> dismissDialog(baseDialog));
    }

    public static void gameTimeInsufficientDialog(Activity activity, int ahead) {
        if (!FloatWindowManager.getInstance().isShowing()
                && !(activity instanceof NewHmyPlayActivity)) {
            return;
        }
        // ahead is treated as seconds and rounded up to whole minutes from 2 to 5. For example,
        // 150 gives "3分钟". Values of 60 or less, and values above 300, keep "1分钟".
        String aheadSecondStr = "1分钟";

        if (ahead > 60 && ahead <= 120) {
            aheadSecondStr = "2分钟";
        } else if (ahead > 120 && ahead <= 180) {
            aheadSecondStr = "3分钟";
        } else if (ahead > 180 && ahead <= 240) {
            aheadSecondStr = "4分钟";
        } else if (ahead > 240 && ahead <= 300) {
            aheadSecondStr = "5分钟";
        }

        NewCommonDialog2.createDialog(activity,
                "游戏时长即将耗尽",
                "您的游戏时长不足" + aheadSecondStr + "，时长耗尽后将断开连接", true,
                "购买时长", "返回游戏",
                new NewCommonDialog2.ConfirmCallback() {
                    @Override
                    public void onConfirm(BaseDialog2 dialog) {
                        // The callback hands the dialog's own activity and the code 1001 to the
                        // manager callback's showExitTip.
                        HmyCloudManager.getInstance().getCallback().showExitTip(dialog.activity,
                                1001);
                    }
                }, null);
    }


    public static void noClickGameDialog(Activity activity, long seconds) {
        if (!FloatWindowManager.getInstance().isShowing()
                && !(activity instanceof NewHmyPlayActivity)) {
            return;
        }
        // Only the first call builds the dialog. Later calls reuse it and just rewrite both
        // message lines.
        if (dialog == null) {

            dialog = NewCommonDialog2.createDialog(activity,
                    "长时间未操作提示",
                    String.format("检测到您长时间内未操作，%ss后即将为您断开连接",
                            seconds),
                    true,
                    "退出游戏",
                    "返回游戏",
                    new NewCommonDialog2.ConfirmCallback() {
                        @Override
                        public void onConfirm(BaseDialog2 dialog) {
                            dialog.finishActivity();
                        }
                    },
                    null);
            // Cancelling the dialog goes through onDialogDismissed, which clears the static field
            // and thereby ends the countdown below.
            dialog.setOnCancelListener(dialog1 -> onDialogDismissed(dialog1));

        } else {
            ((HmyDialogNewCommonBinding) dialog.binding).tvMsg.setText(
                    String.format("检测到您长时间内未操作，%ss后即将为您断开连接",
                            seconds));
            ((HmyDialogNewCommonBinding) dialog.binding).tvMsg2.setText(
                    String.format("检测到您长时间内未操作，%ss后即将为您断开连接",
                            seconds));
        }

        // Each call schedules its own countdown with its own remainingSeconds. Example for 30:
        // ticks one to thirty display 30 down to 1, and tick 31 finds 0, releases the session,
        // shows the over dialog and stops.
        postsStatic(new PollTask() {
            long remainingSeconds = seconds;

            @Override
            public boolean isDone() {

                // isDone has side effects. Once the dialog is gone the countdown just stops, but
                // at zero it also releases the session, provided the net status is not IDLE.
                if (getDialog() != null) {
                    if (remainingSeconds <= 0) {
                        if (HmyCloudManager.getInstance().getNetStatus() != CloudConstants.NetStatus.IDLE) {
                            HmyCloudManager.getInstance().releaseSession(false);
                            PlayView.noClickGameOverDialog(activity);
                        }
                        return true;
                    } else return false;
                }

                return true;
            }

            @Override
            public void run() {
                if (getDialog() != null) {
                    ((HmyDialogNewCommonBinding) getDialog().binding).tvMsg.setText(
                            String.format("检测到您长时间内未操作，%ss后即将为您断开连接",
                                    remainingSeconds));
                    ((HmyDialogNewCommonBinding) getDialog().binding).tvMsg2.setText(
                            String.format("检测到您长时间内未操作，%ss后即将为您断开连接",
                                    remainingSeconds));
                    // Decremented after the text is shown, so the first tick displays the full
                    // starting value.
                    remainingSeconds -= 1;
                }
            }
        }, 1000);
    }

    public static void noClickGameOverDialog(Activity activity) {
        if (!FloatWindowManager.getInstance().isShowing()
                && !(activity instanceof NewHmyPlayActivity)) {
            return;
        }
        // Clearing the shared field here also ends any countdown that is still polling.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        NewCommonDialog2.showMiniable(activity, "长时间未操作提示",
                "检测到您长时间内未操作，已为您断开连接", true,
                "退出游戏",
                baseDialog -> dismissDialog(baseDialog));
    }

    /**
     * These static accessors expose instance state to callers outside the view.
     */
    public static HmcpVideoView getVideoView(PlayView playView) {
        return playView.videoView;
    }

    public static boolean isPlaying(PlayView playView) {
        return playView.isPlaying;
    }

    public static NewHmyPlayActivity activityOf(PlayView playView) {
        return playView.getActivity();
    }

    /**
     * 延迟任务
     */
    public static void postsStatic(PollTask task, int delayMillis) {
        // Unlike posts, this version performs no activity checks: only isDone ends the chain. The
        // task body runs in finally on every tick, including the final one.
        HandlerTool.instance().postDelayed(new PollTask() {
            @Override
            public boolean isDone() {
                return task.isDone();
            }

            @Override
            public void run() {
                try {
                    try {
                        if (isDone()) {
                            return;
                        }
                        // The next tick is scheduled before the task body runs, so an exception
                        // from run is logged without breaking the chain.
                        postsStatic(task, delayMillis);
                    } finally {
                        task.run();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, delayMillis);
    }

    public static void onDialogDismissed(DialogInterface dialog1) {
        // Resets the input timer on the manager's video view, which may differ from a given
        // PlayView's field, and clears the dialog so the next idle prompt builds a new one.
        HmyCloudManager.getInstance().getVideoView().resetInputTimer();
        dialog = null;
    }

    public static void dismissDialog(BaseDialog2 baseDialog) {
        // Used as the button action of both disconnect dialogs; it finishes the dialog's activity.
        baseDialog.finishActivity();
    }

    public static NewCommonDialog2 getDialog() {
        return dialog;
    }
}
