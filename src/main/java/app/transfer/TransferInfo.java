/*
 * Mutable record of one upload: its request, result callback, file name, key, state, sizes,
 * progress and the UploadTask that drives it. UploadManager.enqueue creates it in the waiting
 * state and attaches its UploadTask. Its equals only matches DownloadInfo objects by key, so two
 * distinct TransferInfo objects are never equal to each other. Every other member is a plain
 * getter or setter with no checks.
 */
package app.transfer;

import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.a3733.gamebox.okserver.upload.UploadTask;
import com.lzy.okgo.request.BaseBodyRequest;

import common.AppCallbacks.ResultCallback;

public class TransferInfo {

    public BaseBodyRequest request;
    public ResultCallback listener;

    public String fileName;
    public String key;

    /**
     * UploadManager.enqueue sets this to STATE_WAITING.
     */
    public int state;
    public long totalSize;
    public long downloaded;
    public float progress;
    public long lastSize;

    public UploadTask uploadHandler;

    @Override
    public boolean equals(Object o) {
        // Equality holds for the same object, or against a DownloadInfo matched by key; an unset
        // key matches no DownloadInfo.
        if (this == o) return true;
        if (o == null || !(o instanceof DownloadInfo)) return false;
        DownloadInfo downloadModel = (DownloadInfo) o;
        // The key is compared with DownloadInfo's task key; for example, key "a" equals a
        // DownloadInfo whose task key is "a".
        return this.getKey() != null && this.getKey().equals(downloadModel.getTaskKey());
    }

    public ResultCallback getListener() {
        return listener;
    }

    public long getDownloaded() {
        return downloaded;
    }

    public float getProgress() {
        return progress;
    }

    public BaseBodyRequest getRequest() {
        return request;
    }

    public int getState() {
        return state;
    }

    public UploadTask getUploadHandler() {
        return uploadHandler;
    }

    public String getFileName() {
        return fileName;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getLastSize() {
        return lastSize;
    }

    public String getKey() {
        return key;
    }

    /**
     * After this call getListener returns null until setListener is called again.
     */
    public void clearListener() {
        this.listener = null;
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    public void setDownloaded(long downloaded) {
        this.downloaded = downloaded;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setRequest(BaseBodyRequest request) {
        this.request = request;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUploadHandler(UploadTask uploadHandler) {
        this.uploadHandler = uploadHandler;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setLastSize(long lastSize) {
        this.lastSize = lastSize;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
