/*
 * Shows one game's download as a button and turns a click into the next step of its task. init
 * binds a game and reads its task from the DownloadManager singleton. While the view is attached,
 * the manager's events reach onChanged, and onAttachedToWindow reads the task again to cover
 * events missed while detached. currentShowState derives one SHOW_ state from the task's state and
 * the installed package's version, and refresh (text, background, progress level, icon) and
 * onClick both switch on that same state. Each setter redraws at once, and release unbinds a
 * button whose row no longer has a game.
 */
package com.a3733.gamebox.download;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import app.adpopup.ActionRouter2;
import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGetCardNumber;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.Locale;

/**
 * The download button of a game: its text and background follow the game's download task (download,
 * waiting, progress, paused, install, open), and a click takes the next step of that task.
 */
public class DownloadButton extends AppCompatTextView implements View.OnClickListener, DownloadManager.Listener {

    /**
     * Receives every task event for this button's game after the button has redrawn, including the
     * event for a removed task; setExternalListener also sends the current task at once.
     */
    public interface DownloadStateListener {
        void onStateChanged(DownloadInfo info);
    }

    /**
     * Told whether the card was taken; a download starts only when it was not.
     */
    public interface OnTake648Listener {
        void onTake648(boolean take648);
    }

    /**
     * Called after a click has handed the game to DownloadManager.download, and not when the game
     * has no download address.
     */
    public interface DownloadClickListener {
        void onClickDownload();
    }

    public interface OnLongPressListener {
        void onLongPress();
    }

    /**
     * The values currentShowState returns; refresh and onClick both switch on them, so the label
     * drawn always matches the action a click takes.
     */
    public static final int SHOW_DOWNLOAD = 0;
    public static final int SHOW_WAITING = 1;
    public static final int SHOW_DOWNLOADING = 2;
    public static final int SHOW_PAUSE = 3;
    public static final int SHOW_INSTALL = 4;
    public static final int SHOW_ERROR = 5;
    public static final int SHOW_OPEN = 6;
    public static final int SHOW_UPDATE = 7;

    /**
     * COLOR_MAIN fills the download and open buttons and the done part of the progress bar;
     * COLOR_TRACK fills the waiting button and the bar's unfilled track.
     */
    private static final int COLOR_MAIN = Color.parseColor("#21B98A");
    private static final int COLOR_TRACK = Color.parseColor("#B3E6D6");

    /**
     * The task of this game, or null when there is none or it was removed; it is read again from
     * the manager on init and on attach, and replaced by each matching onChanged.
     */
    public DownloadInfo mDownloadInfo;
    /**
     * The context given to init, preferred over the view's own context for downloads, installs and
     * launches.
     */
    private Context activity;
    private BeanGame game;
    private boolean showSize;
    /**
     * In mode 1 the downloading label gets the percent appended, and a detail bottom button shows
     * the size after the download text.
     */
    private int mode = 1;
    /**
     * The state last drawn; -1 means none, which makes the next refresh set the background even
     * when the drawable is the same object.
     */
    private int showState = -1;
    private boolean detailBottomBtn;
    private boolean showVideoAdIcon;
    /**
     * Null means white on every refresh; once set, refresh applies this color instead.
     */
    private Integer textColor;

    /**
     * Custom labels; a null keeps the built-in text of that state.
     */
    private String downloadText;
    private String downloadingText;
    private String pauseText;
    private String openText;
    private String startPlayText;

    /**
     * One background per state; bgStartPlay has no default and is used only on a detail bottom
     * button in the open state.
     */
    private Drawable bgWaiting;
    private Drawable bgDownloading;
    private Drawable bgPause;
    private Drawable bgDownload;
    private Drawable bgInstall;
    private Drawable bgError;
    private Drawable bgOpen;
    private Drawable bgUpdate;
    private Drawable bgStartPlay;

    private DownloadStateListener externalListener;
    private DownloadClickListener clickDownloadListener;
    private OnTake648Listener take648Listener;

    public DownloadButton(Context context) {
        this(context, null);
    }

    public DownloadButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The default backgrounds must exist before refresh, which sets the background of the current
     * state; with no game yet that state is SHOW_DOWNLOAD. Paused and downloading get separate
     * progress drawables, so the level set on one does not move the other.
     */
    public DownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setOnClickListener(this);
        bgDownload = roundRect(COLOR_MAIN);
        bgWaiting = roundRect(COLOR_TRACK);
        bgPause = progressDrawable();
        bgDownloading = progressDrawable();
        bgInstall = roundRect(Color.parseColor("#FF9500"));
        bgError = roundRect(Color.parseColor("#FF5A5A"));
        bgOpen = roundRect(COLOR_MAIN);
        bgUpdate = roundRect(Color.parseColor("#3B82F6"));
        refresh();
    }

    public void init(Context activity, BeanGame game) {
        init(activity, game, false);
    }

    public void init(Context activity, BeanGame game, boolean showSize) {
        this.activity = activity;
        this.game = game;
        this.showSize = showSize;
        // Reading the task now lets the first refresh show a running or finished download without
        // waiting for an event; a null game leaves the button in the download state.
        this.mDownloadInfo = game == null ? null : DownloadManager.getInstance().getDownloadInfo(game.getId());
        DownloadManager.getInstance().init(activity);
        // When the view is not attached yet, onAttachedToWindow registers the listener and reads
        // the task again; registering twice does no harm because addListener skips a listener it
        // already holds.
        if (isAttachedToWindow()) {
            DownloadManager.getInstance().addListener(this);
        }
        refresh();
    }

    /** Downloads the game's package again (an update): the old task and file go first. */
    public void startUpdate() {
        if (game == null) {
            return;
        }
        DownloadManager manager = DownloadManager.getInstance();
        // Removing with the file deleted sends REMOVED, which clears mDownloadInfo, so download
        // then builds a new task from the current game and its current address.
        manager.removeTask(game.getId(), true);
        manager.download(activity != null ? activity : getContext(), game);
    }

    public DownloadInfo getDownloadInfo() {
        return mDownloadInfo;
    }

    /** True while the game's update is offered and not begun: the button shows an update and it has no task yet. */
    public boolean isUpdateTagVisible() {
        return game != null && mDownloadInfo == null && currentShowState() == SHOW_UPDATE;
    }

    public void setOnLongPressListener(final OnLongPressListener listener) {
        // A null listener clears the long click; returning true consumes the long press, so no
        // click follows it.
        setOnLongClickListener(listener == null ? null : new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onLongPress();
                return true;
            }
        });
    }

    /** Lets go of the game (a recycled row that has none now): no task events reach the button. */
    public void release() {
        // With game null, onChanged ignores every event and onClick does nothing.
        game = null;
        mDownloadInfo = null;
        setOnLongClickListener(null);
        setLongClickable(false);
        DownloadManager.getInstance().removeListener(this);
        refresh();
    }

    public void setMode(int mode) {
        this.mode = mode;
        refresh();
    }

    public void setDownloadText(String text) {
        downloadText = text;
        refresh();
    }

    public void setDownloadingText(String text) {
        downloadingText = text;
        refresh();
    }

    public void setPauseText(String text) {
        pauseText = text;
        refresh();
    }

    public void setOpenText(String text) {
        openText = text;
        refresh();
    }

    public void setStartPlayText(String text) {
        startPlayText = text;
        refresh();
    }

    /**
     * On a detail bottom button the open state can use startPlayText and bgStartPlay, and in mode
     * 1 the download text carries the size.
     */
    public void setDetailBottomBtn(boolean detailBottomBtn) {
        this.detailBottomBtn = detailBottomBtn;
        refresh();
    }

    public void setIsShowVideoAdIcon(boolean show) {
        showVideoAdIcon = show;
        refresh();
    }

    public void setTextBold(boolean bold) {
        setTypeface(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL));
    }

    /**
     * Stored because refresh sets the text color on every call and would otherwise put white back.
     */
    public void setDBTextColor(int color) {
        textColor = color;
        setTextColor(color);
    }

    /**
     * The backgrounds of the states; a null keeps the one in place. The downloading and paused ones
     * take the progress as their level (0..10000), so a layer-list with a clip layer shows it.
     */
    public void setButtonColor(Drawable waiting, Drawable downloading, Drawable pause, Drawable download,
                               Drawable install, Drawable error, Drawable update, Drawable subscribe,
                               Drawable open, Drawable startPlay) {
        if (waiting != null) bgWaiting = waiting;
        if (downloading != null) bgDownloading = downloading;
        if (pause != null) bgPause = pause;
        if (download != null) bgDownload = download;
        if (install != null) bgInstall = install;
        if (error != null) bgError = error;
        if (open != null) bgOpen = open;
        if (update != null) bgUpdate = update;
        if (startPlay != null) bgStartPlay = startPlay;
        // Forces the next refresh to set the background even when the state is unchanged, so a
        // replaced drawable shows at once.
        showState = -1;
        refresh();
    }

    public void setExternalListener(DownloadStateListener listener) {
        externalListener = listener;
        // Sends the present task at once, so the listener need not wait for the next event.
        if (listener != null && mDownloadInfo != null) {
            listener.onStateChanged(mDownloadInfo);
        }
    }

    public void setOnClickDownloadListener(DownloadClickListener listener) {
        clickDownloadListener = listener;
    }

    public void setOnTake648Listener(OnTake648Listener listener) {
        take648Listener = listener;
    }

    /**
     * Null when the game has no benefits or no such card; called only from onClick, after the game
     * was checked.
     */
    private String card648Id() {
        BeanCard card = game.getBenefits() == null ? null : game.getBenefits().getCard648();
        return card == null ? null : card.getId();
    }

    private void take648Card(final Context context, String cardId) {
        final OnTake648Listener listener = take648Listener;
        // Only the card result decides: a taken card ends the click there, while anything else (no
        // bean, a code of 0 or less, or a failed call) falls back to a normal download.
        ApiManager.getInstance().takeCard(cardId, "0", context, 1, new ApiCallback<JBeanGetCardNumber>() {
            @Override
            public void onOk(JBeanGetCardNumber bean) {
                boolean taken = bean != null && bean.getCode() > 0;
                listener.onTake648(taken);
                if (!taken) {
                    startDownload(context);
                }
            }

            @Override
            public void onNg(int errCode, String errMsg) {
                listener.onTake648(false);
                startDownload(context);
            }
        });
    }

    private void startDownload(Context context) {
        if (game == null) {
            return;
        }
        // Without an address a toast is shown and no task is made, so the button keeps its state.
        if (TextUtils.isEmpty(game.getDownA())) {
            Toast.makeText(context, "暂无下载地址", Toast.LENGTH_SHORT).show();
            return;
        }
        DownloadManager.getInstance().download(context, game);
        if (clickDownloadListener != null) {
            clickDownloadListener.onClickDownload();
        }
    }

    /** True when a click would start a new download of a game that is not installed. */
    public boolean isDownloadState() {
        return game != null && currentShowState() == SHOW_DOWNLOAD;
    }

    /**
     * Truncated and capped at 100: 5,000,000 of 20,000,000 bytes gives 25. An unknown or zero
     * total gives 0, which is also what a response without a length shows while it streams.
     */
    public static int getPercent(DownloadInfo info) {
        if (info == null || info.getTotalLength() <= 0) {
            return 0;
        }
        return (int) Math.min(100, info.getDownloadLength() * 100 / info.getTotalLength());
    }

    public static String getPercentStr(DownloadInfo info) {
        return getPercent(info) + "%";
    }

    /**
     * The speed is in bytes per second as measured by the manager: 2,097,152 gives "2.0MB/s", and
     * a null info gives "0B/s".
     */
    public String getSpeedStr2(DownloadInfo info) {
        long speed = info == null ? 0 : info.getNetworkSpeed();
        return formatSize(speed) + "/s";
    }

    /**
     * Uses binary units: 1536 gives "1.5KB" and 1,610,612,736 gives "1.50GB"; the last branch
     * takes everything from 1024³ up.
     */
    static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", bytes / 1024f);
        } else if (bytes < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", bytes / 1024f / 1024f);
        }
        return String.format(Locale.US, "%.2fGB", bytes / 1024f / 1024f / 1024f);
    }

    @Override
    public void onClick(View v) {
        if (game == null) {
            return;
        }
        Context context = activity != null ? activity : getContext();
        DownloadManager manager = DownloadManager.getInstance();
        // A click follows the same state that refresh drew, so the label shows what the click will
        // do.
        switch (currentShowState()) {
            case SHOW_OPEN:
                ActionRouter2.launchGame(ActivityUtils.getActivityByContext(context), game);
                break;
            case SHOW_UPDATE:
                startUpdate();
                break;
            case SHOW_INSTALL:
                // When the package file is gone or no installer opens, the task and any file are
                // dropped and the game is downloaded again.
                if (!DownloadManager.install(context, mDownloadInfo)) {
                    manager.removeTask(mDownloadInfo.getTaskKey(), true);
                    manager.download(context, game);
                }
                break;
            case SHOW_WAITING:
            case SHOW_DOWNLOADING:
                // Pausing cancels the call; the manager then reports PAUSE, and that event redraws
                // the button.
                manager.pause(mDownloadInfo.getTaskKey());
                break;
            case SHOW_PAUSE:
            case SHOW_ERROR:
                // start resumes from the bytes already in the file with a Range request.
                manager.start(mDownloadInfo);
                break;
            default:
                // The card path runs only for a game flagged by is648 that has a listener to tell
                // and a card id; otherwise the download starts at once.
                String cardId = game.is648() && take648Listener != null ? card648Id() : null;
                if (!TextUtils.isEmpty(cardId)) {
                    take648Card(context, cardId);
                    // The download waits for the card call's answer, which starts it only if no
                    // card was taken.
                    return;
                }
                startDownload(context);
                break;
        }
    }

    @Override
    public void onChanged(DownloadInfo info) {
        // The manager sends the events of every task to every listener, so only the task keyed by
        // this game's id is taken.
        if (game == null || info == null || !TextUtils.equals(info.getTaskKey(), game.getId())) {
            return;
        }
        // A removed task is forgotten, so the button falls back to download, open or update.
        mDownloadInfo = info.getState() == DownloadManager.REMOVED ? null : info;
        refresh();
        if (externalListener != null) {
            externalListener.onStateChanged(info);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Events sent while the view was detached were missed, so the task is read again.
        DownloadManager.getInstance().addListener(this);
        if (game != null) {
            mDownloadInfo = DownloadManager.getInstance().getDownloadInfo(game.getId());
            refresh();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering here keeps the singleton manager from holding a view that has left the
        // window.
        DownloadManager.getInstance().removeListener(this);
        super.onDetachedFromWindow();
    }

    /**
     * Example: installed "1.0", game version "1.1" and no task gives SHOW_UPDATE. With a finished
     * task whose saved game says "1.1" it gives SHOW_INSTALL, and with one that says "1.0" it
     * gives SHOW_UPDATE. An installed package with no version name gives SHOW_OPEN.
     */
    private int currentShowState() {
        DownloadInfo info = mDownloadInfo;
        // Asked of the package manager at each call, so an install or uninstall done elsewhere
        // shows on the next refresh.
        String version = game == null ? null : installedVersion(game.getPackageName());
        boolean installed = version != null;
        // a version either side doesn't give counts as current
        boolean outdated = !TextUtils.isEmpty(version) && !TextUtils.isEmpty(game.getVersion()) && !version.equals(game.getVersion());
        if (info == null) {
            return outdated ? SHOW_UPDATE : installed ? SHOW_OPEN : SHOW_DOWNLOAD;
        }
        switch (info.getState()) {
            case DownloadManager.WAITING:
            // START is a call that is queued with no response yet, so it shows as waiting.
            case DownloadManager.START:
                return SHOW_WAITING;
            case DownloadManager.DOWNLOADING:
                return SHOW_DOWNLOADING;
            case DownloadManager.PAUSE:
                return SHOW_PAUSE;
            case DownloadManager.ERROR:
                return SHOW_ERROR;
            case DownloadManager.FINISH:
                if (outdated) {
                    // the package of an earlier version (the one installed) is no update
                    BeanGame task = DownloadManager.toBeanGame(info);
                    return task != null && game.getVersion().equals(task.getVersion()) ? SHOW_INSTALL : SHOW_UPDATE;
                }
                return installed ? SHOW_OPEN : SHOW_INSTALL;
            default:
                // NONE, and any state not listed, is treated as having no task.
                return outdated ? SHOW_UPDATE : installed ? SHOW_OPEN : SHOW_DOWNLOAD;
        }
    }

    /** The installed package's version name ("" when it has none), null when it is not installed. */
    private String installedVersion(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            // A package that is not installed throws NameNotFoundException, which is read as not
            // installed.
            String version = getContext().getPackageManager().getPackageInfo(packageName, 0).versionName;
            return version == null ? "" : version;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Rebuilds the text, background, level, color and icon from currentShowState; the constructor,
     * every setter and each matching event call it.
     */
    private void refresh() {
        int state = currentShowState();
        int percent = getPercent(mDownloadInfo);
        String text;
        Drawable bg;
        switch (state) {
            case SHOW_WAITING:
                text = "等待中";
                bg = bgWaiting;
                break;
            case SHOW_DOWNLOADING:
                // Mode 1 with a label gives the label followed by " 42%", other modes give the
                // label alone, and with no label only "42%" is shown.
                text = mode == 1 && downloadingText != null ? downloadingText + " " + percent + "%"
                        : downloadingText != null ? downloadingText : percent + "%";
                bg = bgDownloading;
                break;
            case SHOW_PAUSE:
                text = pauseText != null ? pauseText : "继续";
                bg = bgPause;
                break;
            case SHOW_ERROR:
                text = "重试";
                bg = bgError;
                break;
            case SHOW_UPDATE:
                text = "更新";
                bg = bgUpdate;
                break;
            case SHOW_INSTALL:
                text = "安装";
                bg = bgInstall;
                break;
            case SHOW_OPEN:
                if (detailBottomBtn && startPlayText != null) {
                    text = startPlayText;
                } else {
                    text = openText != null ? openText : "打开";
                }
                bg = detailBottomBtn && bgStartPlay != null ? bgStartPlay : bgOpen;
                break;
            default:
                text = downloadText != null ? downloadText : "下载";
                // For example, a size text of "120MB" appends " (120MB)" to the download text.
                if ((showSize || mode == 1 && detailBottomBtn) && game != null && !TextUtils.isEmpty(game.getSizeA())) {
                    text = text + " (" + game.getSizeA() + ")";
                }
                bg = bgDownload;
                break;
        }
        if (bg != null) {
            // The level (0..10000) sets how much of the clip layer shows, so 42% gives 4200. Other
            // states get the full level, so a clip drawable given for them through setButtonColor
            // is drawn whole.
            bg.setLevel(state == SHOW_DOWNLOADING || state == SHOW_PAUSE ? percent * 100 : 10000);
            // The background is set only when it changes, so progress ticks just change the level,
            // and invalidateSelf redraws it.
            if (state != showState || getBackground() != bg) {
                setBackground(bg);
            }
            bg.invalidateSelf();
        }
        showState = state;
        setText(text);
        setTextColor(textColor != null ? textColor : Color.WHITE);
        // The play icon shows only in the download state, and only when it was asked for.
        Drawable icon = showVideoAdIcon && state == SHOW_DOWNLOAD ? playIcon() : null;
        setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        setCompoundDrawablePadding(icon == null ? 0 : dp(4));
    }

    /**
     * A white triangle pointing right, 10dp square, used as the left compound drawable.
     */
    private Drawable playIcon() {
        int size = dp(10);
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(size, size / 2f);
        path.lineTo(0, size);
        path.close();
        ShapeDrawable icon = new ShapeDrawable(new PathShape(path, size, size));
        icon.getPaint().setColor(Color.WHITE);
        icon.setIntrinsicWidth(size);
        icon.setIntrinsicHeight(size);
        return icon;
    }

    private Drawable roundRect(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(dp(40));
        return d;
    }

    /**
     * The main-colored layer is clipped from the start edge over the track: level 0 shows only the
     * track, and 10000 shows all main color.
     */
    private Drawable progressDrawable() {
        ClipDrawable progress = new ClipDrawable(roundRect(COLOR_MAIN), Gravity.START, ClipDrawable.HORIZONTAL);
        return new LayerDrawable(new Drawable[]{roundRect(COLOR_TRACK), progress});
    }

    /**
     * For example, 4dp at a density of 2.0 gives 8 pixels, truncated to an int.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
