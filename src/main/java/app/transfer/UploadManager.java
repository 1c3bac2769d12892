/*
 * Process-wide registry of uploads. enqueue wraps a request in a TransferInfo in the waiting
 * state, adds it to a synchronized task list and attaches a new UploadTask built with the caller's
 * callback. A shared UploadUIHandler and TaskExecutor are exposed for other code; enqueue itself
 * submits nothing to the executor.
 */
package app.transfer;

import com.a3733.gamebox.okserver.upload.UploadTask;
import com.a3733.gamebox.okserver.upload.UploadUIHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseBodyRequest;
import com.lzy.okgo.request.PostRequest;

import common.AppCallbacks.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UploadManager {

    public static final int STATE_WAITING = 0;
    public static final int STATE_UPLOADING = 1;
    public static final int STATE_ERROR = 3;
    /**
     * The numbering is not in declaration order: finished is 2 and error is 3.
     */
    public static final int STATE_FINISHED = 2;
    public static final int STATE_CANCELED = 4;
    public static UploadManager instance;
    public List<TransferInfo> tasks;
    public UploadUIHandler uiHandler;

    public TaskExecutor executor;

    public UploadManager() {
        // The synchronized list makes single calls thread-safe, but iterating getTasks() still
        // needs a lock on the list.
        tasks = Collections.synchronizedList(new ArrayList<TransferInfo>());
        uiHandler = new UploadUIHandler();
        executor = new TaskExecutor();
    }

    public static UploadManager getInstance() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }
        return instance;
    }

    public <T> void enqueue(String fileName, BaseBodyRequest request, ResultCallback<T> callback) {
        TransferInfo info = new TransferInfo();
        info.setFileName(fileName);
        info.setState(STATE_WAITING);
        info.setRequest(request);
        // The task is listed before its UploadTask is attached, so another thread reading the list
        // can briefly see a null upload handler.
        tasks.add(info);

        UploadTask handler = new UploadTask<>(info, callback);
        info.setUploadHandler(handler);
    }


    @Deprecated
    public <T> void upload(String fileName, File file, String uploadParamName, ResultCallback<T> callback) {
        // fileName is used both as the URL for OkGo.post and as the task's file name.
        enqueue(fileName, (PostRequest) OkGo.post(fileName).params(uploadParamName, file), callback);
    }

    public List<TransferInfo> getTasks() {
        return tasks;
    }

    public UploadUIHandler getUiHandler() {
        return uiHandler;
    }

    public TaskExecutor getExecutor() {
        return executor;
    }


}
