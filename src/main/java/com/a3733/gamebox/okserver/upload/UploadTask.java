/*
 * Runs one upload request off the main thread. The constructor queues the task on UploadManager's
 * executor at once, and run executes the TransferInfo's request, marking it uploading and then
 * finished with progress 1 or errored. The outcome is posted to the callback on the UI handler.
 */
package com.a3733.gamebox.okserver.upload;

import app.transfer.TransferInfo;
import app.transfer.UploadManager;

import common.AppCallbacks.ResultCallback;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class UploadTask<T> implements Runnable {

    private final TransferInfo info;
    private final ResultCallback<T> callback;

    public UploadTask(TransferInfo info, ResultCallback<T> callback) {
        this.info = info;
        this.callback = callback;
        // Constructing the task schedules it, so creating one is enough to start the upload.
        UploadManager.getInstance().getExecutor().execute2(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // A task cancelled before it runs returns without calling the callback.
        if (info.getState() == UploadManager.STATE_CANCELED) {
            return;
        }
        info.setState(UploadManager.STATE_UPLOADING);
        try (Response response = info.getRequest().execute()) {
            ResponseBody body = response.body();
            final String result = body == null ? null : body.string();
            if (!response.isSuccessful()) {
                fail();
                return;
            }
            info.setProgress(1f);
            info.setState(UploadManager.STATE_FINISHED);
            UploadManager.getInstance().getUiHandler().post(() -> {
                if (callback != null) {
                    callback.onSu((T) result);
                }
            });
        } catch (Exception e) {
            fail();
        }
    }

    private void fail() {
        info.setState(UploadManager.STATE_ERROR);
        UploadManager.getInstance().getUiHandler().post(() -> {
            if (callback != null) {
                callback.onError();
            }
        });
    }
}
