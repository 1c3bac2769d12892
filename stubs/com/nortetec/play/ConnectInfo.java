// Stands in for the cloud phone SDK's connection state (com.nortetec).
package com.nortetec.play;

public class ConnectInfo {

    private volatile int connectState;

    public int getConnectState() {
        return connectState;
    }

    public void setConnectState(int connectState) {
        this.connectState = connectState;
    }
}
