// Stands in for the cloud phone SDK's per-session play settings (com.nortetec).
package com.nortetec.play;

public class PlayContext {

    private final ConnectInfo connectInfo = new ConnectInfo();
    private int netMode;
    private boolean evaEnabled;
    private boolean inputEnabled = true;
    private boolean userStopped;
    private int disconnectCode;
    private long reconnectStartTime;

    public ConnectInfo getConnectInfo() {
        return connectInfo;
    }

    public int getNetMode() {
        return netMode;
    }

    public void setNetMode(int netMode) {
        this.netMode = netMode;
    }

    public boolean isEvaEnabled() {
        return evaEnabled;
    }

    public void setEvaEnabled(boolean evaEnabled) {
        this.evaEnabled = evaEnabled;
    }

    public boolean isInputEnabled() {
        return inputEnabled;
    }

    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
    }

    public boolean isUserStopped() {
        return userStopped;
    }

    public void setUserStopped(boolean userStopped) {
        this.userStopped = userStopped;
    }

    public int getDisconnectCode() {
        return disconnectCode;
    }

    public void setDisconnectCode(int disconnectCode) {
        this.disconnectCode = disconnectCode;
    }

    public long getReconnectStartTime() {
        return reconnectStartTime;
    }

    public void setReconnectStartTime(long reconnectStartTime) {
        this.reconnectStartTime = reconnectStartTime;
    }
}
