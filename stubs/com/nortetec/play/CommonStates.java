// Stands in for the cloud phone SDK's connection state record (com.nortetec).
package com.nortetec.play;

public class CommonStates {
    public int getConnectInfo() {
        return 0;
    }

    public void setErrorCode(int value) {
    }

    public int getErrorCode() {
        return 0;
    }

    public void onConnected() {
    }

    public void onReconnecting(int value, int value2) {
    }

    public void setPadCode(String text) {
    }

    public void setUserId(String text) {
    }

    public void setSessionId(String text) {
    }

    public void release() {
    }

    public void setControlRemotes(String text) {
    }
}
