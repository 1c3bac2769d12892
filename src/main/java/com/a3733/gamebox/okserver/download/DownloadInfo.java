/*
 * Holds one download's description and progress as a serializable bean: identity fields such as
 * taskKey, gameId and url, display fields, a target path and progress counters. Each field has a
 * plain getter and setter with no checks, so any value, including null strings or negative
 * lengths, is stored as given.
 */
package com.a3733.gamebox.okserver.download;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing a field changes it for data serialized earlier.
 */
public class DownloadInfo implements Serializable {

    private String taskKey;
    private String gameId;
    private String url;
    private String gameName;
    private String iconUrl;
    private String packageName;
    private String infoText;
    private String data;
    private String targetPath;
    /**
     * A bare int; this class defines no state values and does not check them.
     */
    private int state;
    /**
     * downloadLength and totalLength are set independently and nothing ties one to the other, so a
     * caller computing a ratio must handle a totalLength of zero.
     */
    private long downloadLength;
    private long totalLength;
    private long networkSpeed;

    public String getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getInfoText() {
        return infoText;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getDownloadLength() {
        return downloadLength;
    }

    public void setDownloadLength(long downloadLength) {
        this.downloadLength = downloadLength;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public long getNetworkSpeed() {
        return networkSpeed;
    }

    public void setNetworkSpeed(long networkSpeed) {
        this.networkSpeed = networkSpeed;
    }
}
