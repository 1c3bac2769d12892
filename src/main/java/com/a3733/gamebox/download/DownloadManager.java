/*
 * Runs game downloads for the whole app through one shared instance. download or start opens an
 * OkHttp call per task key, and TaskCallback streams the response into the task's file on a worker
 * thread. The calls map records which call owns each task: pause and removeTask take the call out,
 * and a callback whose call is no longer mapped stops at its next read and its finish reports
 * nothing. init must run once with a context before tasks load or save; download and startAll call
 * it themselves. Every state change goes through changed.
 */
package com.a3733.gamebox.download;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import bus.RxBus;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads game packages over HTTP, one task per game id, resuming a paused task with a Range
 * request. Tasks are kept in SharedPreferences so the list survives a restart. Every change of a
 * task reaches the listeners and the RxBus on the main thread.
 */
public class DownloadManager {
    /**
     * NONE marks a new task, and REMOVED is sent only after the task has left the map; isRunning
     * counts WAITING, START and DOWNLOADING as active.
     */
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int START = 2;
    public static final int DOWNLOADING = 3;
    public static final int PAUSE = 4;
    public static final int FINISH = 5;
    public static final int ERROR = 6;
    public static final int REMOVED = 7;

    private static final String PREFS = "download_tasks";
    private static final String KEY_TASKS = "tasks";
    /**
     * The fewest milliseconds between progress events, which is also the window each speed sample
     * covers.
     */
    private static final long PROGRESS_INTERVAL = 300;

    private static DownloadManager instance;

    public interface Listener {
        void onChanged(DownloadInfo info);
    }

    private final OkHttpClient client;
    /**
     * Insertion order, so getAllTasks and the saved list keep the order tasks were added in; every
     * access holds the manager's lock.
     */
    private final Map<String, DownloadInfo> tasks = new LinkedHashMap<>();
    /**
     * At most one call per task key; a key present here means a download is in flight.
     */
    private final Map<String, Call> calls = new HashMap<>();
    /**
     * A CopyOnWriteArrayList lets a listener add or remove itself while dispatch walks the list.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    /**
     * Null until init; while it is null, save writes nothing and downloadDir falls back to the
     * temp directory.
     */
    private Context context;
    private int downloadMode;

    public DownloadManager() {
        this(new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build());
    }

    public DownloadManager(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Synchronized, so two threads calling first at once still share one instance.
     */
    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * The task key and the game id are both the game's id. The whole game is kept as JSON in data,
     * so toBeanGame can rebuild it later, for example to compare versions.
     */
    public static DownloadInfo createDownloadInfo(BeanGame game) {
        DownloadInfo info = new DownloadInfo();
        info.setTaskKey(game.getId());
        info.setGameId(game.getId());
        info.setUrl(game.getDownA());
        info.setGameName(game.getTitle());
        info.setIconUrl(game.getTitlepic());
        info.setPackageName(game.getPackageName());
        info.setInfoText(game.getSizeA());
        info.setData(new Gson().toJson(game));
        info.setState(NONE);
        return info;
    }

    public static BeanGame toBeanGame(DownloadInfo info) {
        if (info == null || TextUtils.isEmpty(info.getData())) {
            return null;
        }
        return new Gson().fromJson(info.getData(), BeanGame.class);
    }

    /** Binds the manager to the application context and reloads the saved tasks once. */
    public synchronized void init(Context ctx) {
        // Only the first call with a context loads; later calls return at once, so the saved list
        // is read once per process.
        if (context != null || ctx == null) {
            return;
        }
        // The application context is kept, so the singleton does not hold an activity.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        String json = prefs().getString(KEY_TASKS, null);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        List<DownloadInfo> saved = gson.fromJson(json, new TypeToken<List<DownloadInfo>>() {}.getType());
        if (saved == null) {
            return;
        }
        for (DownloadInfo info : saved) {
            // a download cut off by the process ending stays where it was, as paused
            if (info.getState() == WAITING || info.getState() == START || info.getState() == DOWNLOADING) {
                info.setState(PAUSE);
            }
            tasks.put(info.getTaskKey(), info);
        }
    }

    public void addListener(Listener listener) {
        // Null and duplicates are ignored, so each listener hears every event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public int getDownloadMode() {
        return downloadMode;
    }

    public synchronized DownloadInfo getDownloadInfo(String taskKey) {
        return taskKey == null ? null : tasks.get(taskKey);
    }

    /**
     * A copy, so callers, including the remove loops below, can iterate while tasks change.
     */
    public synchronized List<DownloadInfo> getAllTasks() {
        return new ArrayList<>(tasks.values());
    }

    public List<DownloadInfo> getAllDownloadInfo() {
        return getAllTasks();
    }

    public synchronized int getTaskCount() {
        return tasks.size();
    }

    public synchronized int getDownloadingCount() {
        int count = 0;
        for (DownloadInfo info : tasks.values()) {
            if (isRunning(info.getState())) {
                count++;
            }
        }
        return count;
    }

    public static boolean isRunning(int state) {
        return state == WAITING || state == START || state == DOWNLOADING;
    }

    public void download(Context context, BeanGame game) {
        if (game == null || TextUtils.isEmpty(game.getId())) {
            return;
        }
        // init first, so saved tasks are loaded before the lookup.
        init(context);
        DownloadInfo info;
        boolean done;
        synchronized (this) {
            info = tasks.get(game.getId());
            if (info == null) {
                info = createDownloadInfo(game);
                tasks.put(info.getTaskKey(), info);
            } else if (!TextUtils.isEmpty(game.getDownA())) {
                info.setUrl(game.getDownA());
            }
            // A finished task whose file still exists starts nothing; one whose file is gone
            // downloads again.
            done = info.getState() == FINISH && !TextUtils.isEmpty(info.getTargetPath())
                    && new File(info.getTargetPath()).exists();
        }
        if (!done) {
            start(info);
        }
    }

    public void start(DownloadInfo info) {
        // Without an address the task goes to ERROR.
        if (info == null || TextUtils.isEmpty(info.getUrl())) {
            if (info != null) {
                info.setState(ERROR);
                changed(info);
            }
            return;
        }
        synchronized (this) {
            // A task already running is left alone, so a second click cannot open two calls into
            // one file.
            if (calls.containsKey(info.getTaskKey())) {
                return;
            }
            if (TextUtils.isEmpty(info.getTargetPath())) {
                // The path is fixed once: task key "123" with an address ending in "game.apk"
                // gives "123.apk" in the download directory.
                info.setTargetPath(new File(downloadDir(), fileName(info)).getAbsolutePath());
            }
            File file = new File(info.getTargetPath());
            // The bytes on disk decide where to resume: 1000 bytes sends "Range: bytes=1000-", and
            // a missing or empty file asks for the whole body.
            long have = file.exists() ? file.length() : 0;
            info.setDownloadLength(have);
            Request.Builder builder = new Request.Builder().url(info.getUrl());
            if (have > 0) {
                builder.header("Range", "bytes=" + have + "-");
            }
            Call call = client.newCall(builder.build());
            // The call is registered before enqueue, so the callback's isCurrent check finds it.
            calls.put(info.getTaskKey(), call);
            info.setState(START);
            call.enqueue(new TaskCallback(info));
        }
        changed(info);
    }

    public void pause(String taskKey) {
        Call call;
        DownloadInfo info;
        synchronized (this) {
            // The call is taken out first, so the running callback stops at its next read and its
            // finish returns early, and the PAUSE set below stays.
            call = calls.remove(taskKey);
            info = tasks.get(taskKey);
        }
        if (call != null) {
            call.cancel();
        }
        // Only an active task becomes paused; a finished or failed one keeps its state.
        if (info != null && isRunning(info.getState())) {
            info.setNetworkSpeed(0);
            info.setState(PAUSE);
            changed(info);
        }
    }

    public void pauseAll() {
        for (DownloadInfo info : getAllTasks()) {
            pause(info.getTaskKey());
        }
    }

    /**
     * Starts each task in PAUSE, ERROR or NONE; running and finished tasks are left as they are.
     */
    public void startAll(Context context, Object extra, Object callback) {
        init(context);
        for (DownloadInfo info : getAllTasks()) {
            int state = info.getState();
            if (state == PAUSE || state == ERROR || state == NONE) {
                start(info);
            }
        }
    }

    public void resumeAll(Context context, Object extra, Object callback) {
        startAll(context, extra, callback);
    }

    public void cancelTask(String taskKey) {
        pause(taskKey);
    }

    public void removeTask(String taskKey) {
        removeTask(taskKey, true);
    }

    public void deleteTask(String taskKey) {
        removeTask(taskKey, true);
    }

    /**
     * REMOVED is still sent after the task leaves the map, so buttons clear their task, and
     * dispatch saves the list without it.
     */
    public void removeTask(String taskKey, boolean deleteFile) {
        if (taskKey == null) {
            return;
        }
        Call call;
        DownloadInfo info;
        synchronized (this) {
            call = calls.remove(taskKey);
            info = tasks.remove(taskKey);
        }
        if (call != null) {
            call.cancel();
        }
        if (info == null) {
            return;
        }
        if (deleteFile && !TextUtils.isEmpty(info.getTargetPath())) {
            new File(info.getTargetPath()).delete();
        }
        info.setState(REMOVED);
        changed(info);
    }

    public void removeAll(boolean deleteFile) {
        for (DownloadInfo info : getAllTasks()) {
            removeTask(info.getTaskKey(), deleteFile);
        }
    }

    public void clearAll(boolean deleteFile) {
        removeAll(deleteFile);
    }

    /**
     * Removes every task that is not FINISH, paused and failed ones included.
     */
    public void deleteAllDownloading(boolean deleteFile) {
        for (DownloadInfo info : getAllTasks()) {
            if (info.getState() != FINISH) {
                removeTask(info.getTaskKey(), deleteFile);
            }
        }
    }

    public void deleteAllWaitInstall(boolean deleteFile) {
        for (DownloadInfo info : getAllTasks()) {
            if (info.getState() == FINISH) {
                removeTask(info.getTaskKey(), deleteFile);
            }
        }
    }

    /** Opens the system installer on a finished package. */
    public static boolean install(Context context, DownloadInfo info) {
        // Returns false with no context, task or path, or when the file is gone; the button then
        // downloads again.
        if (context == null || info == null || TextUtils.isEmpty(info.getTargetPath())) {
            return false;
        }
        File file = new File(info.getTargetPath());
        if (!file.exists()) {
            return false;
        }
        Uri uri;
        try {
            // The authority is the app's package name plus ".fileprovider"; if getUriForFile
            // throws, a plain file Uri is used.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (Exception e) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets an application context start the installer, and the read grant lets the
        // installer open a content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static boolean launch(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        // Null when the package is missing or has no launch activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * Prefers external app files, then internal files, then the temp directory when there is no
     * context; mkdirs makes sure the directory exists.
     */
    private File downloadDir() {
        File dir = null;
        if (context != null) {
            dir = context.getExternalFilesDir("download");
            if (dir == null) {
                dir = new File(context.getFilesDir(), "download");
            }
        }
        if (dir == null) {
            dir = new File(System.getProperty("java.io.tmpdir"), "download");
        }
        dir.mkdirs();
        return dir;
    }

    private static String fileName(DownloadInfo info) {
        String path = Uri.parse(info.getUrl()).getLastPathSegment();
        String ext = ".apk";
        // The extension comes from the last path segment: "pack.zip" gives ".zip", while a segment
        // with no dot, or with only a leading one, keeps ".apk".
        if (path != null && path.lastIndexOf('.') > 0) {
            ext = path.substring(path.lastIndexOf('.'));
        }
        return info.getTaskKey() + ext;
    }

    private void changed(final DownloadInfo info) {
        // On the main thread the event is handled at once; events from worker threads are posted
        // there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(info);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(info);
                }
            });
        }
    }

    private void dispatch(DownloadInfo info) {
        // Progress ticks skip the save, so the preferences are written on state changes only.
        if (info.getState() != DOWNLOADING) {
            save();
        }
        for (Listener listener : listeners) {
            listener.onChanged(info);
        }
        RxBus.getDefault().post(info);
    }

    private synchronized void save() {
        if (context == null) {
            return;
        }
        prefs().edit().putString(KEY_TASKS, gson.toJson(new ArrayList<>(tasks.values()))).apply();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * True only while this call is still the one mapped to the task.
     */
    private boolean isCurrent(DownloadInfo info, Call call) {
        synchronized (this) {
            return calls.get(info.getTaskKey()) == call;
        }
    }

    private class TaskCallback implements Callback {
        private final DownloadInfo info;

        TaskCallback(DownloadInfo info) {
            this.info = info;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // A cancelled call reports nothing, since pause or removeTask has already set the
            // state.
            finish(call, call.isCanceled() ? -1 : ERROR);
        }

        @Override
        public void onResponse(Call call, Response response) {
            try (ResponseBody body = response.body()) {
                if (!response.isSuccessful() || body == null) {
                    finish(call, ERROR);
                    return;
                }
                // Only 206 continues at the offset; any other success, such as 200 to a Range
                // request, writes from byte 0. For example, 1000 bytes on disk and a 206 carrying
                // 4000 bytes gives a total of 5000.
                long offset = response.code() == 206 ? info.getDownloadLength() : 0;
                long length = body.contentLength();
                // -1 marks an unknown length, which getPercent shows as 0.
                info.setTotalLength(length < 0 ? -1 : offset + length);
                info.setDownloadLength(offset);
                info.setState(DOWNLOADING);
                changed(info);
                RandomAccessFile out = new RandomAccessFile(info.getTargetPath(), "rw");
                try {
                    // Cuts any bytes past the offset, so a 200 response overwrites an old partial
                    // file instead of appending to it.
                    out.setLength(offset);
                    out.seek(offset);
                    InputStream in = body.byteStream();
                    byte[] buf = new byte[16 * 1024];
                    long last = SystemClock.elapsedRealtime();
                    long lastBytes = offset;
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        // Stops as soon as the task was paused, removed or restarted, leaving the
                        // bytes written so far for a later resume.
                        if (!isCurrent(info, call)) {
                            return;
                        }
                        out.write(buf, 0, n);
                        info.setDownloadLength(info.getDownloadLength() + n);
                        long now = SystemClock.elapsedRealtime();
                        if (now - last >= PROGRESS_INTERVAL) {
                            // Bytes × 1000 / ms: 153,600 bytes in 300 ms gives 512,000 bytes per
                            // second.
                            info.setNetworkSpeed((info.getDownloadLength() - lastBytes) * 1000 / (now - last));
                            last = now;
                            lastBytes = info.getDownloadLength();
                            changed(info);
                        }
                    }
                } finally {
                    out.close();
                }
                // With an unknown length the total becomes the bytes received, so the percent
                // reads 100.
                if (info.getTotalLength() < 0) {
                    info.setTotalLength(info.getDownloadLength());
                }
                finish(call, FINISH);
            } catch (IOException e) {
                finish(call, call.isCanceled() ? -1 : ERROR);
            }
        }

        private void finish(Call call, int state) {
            synchronized (DownloadManager.this) {
                // A stale callback, such as one from a call paused before a new one was mapped,
                // changes nothing, so it cannot overwrite the newer call's state.
                if (calls.get(info.getTaskKey()) != call) {
                    return;
                }
                calls.remove(info.getTaskKey());
            }
            if (state < 0) {
                return;
            }
            info.setNetworkSpeed(0);
            info.setState(state);
            changed(info);
        }
    }
}
