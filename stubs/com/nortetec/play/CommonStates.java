// Stands in for the cloud phone SDK's session state record (com.nortetec).
package com.nortetec.play;

public class CommonStates {

    private ConnectInfo connectInfo;
    private int errorCode;
    private int reconnectCount;
    private int maxReconnectCount;
    private String padCode;
    private String userId;
    private String sessionId;
    private String traceServer;
    private String controlRemotes;

    public CommonStates(ConnectInfo connectInfo) {
        this.connectInfo = connectInfo;
    }

    public ConnectInfo getConnectInfo() {
        return connectInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void onConnected() {
        reconnectCount = 0;
        errorCode = 0;
        if (connectInfo != null) connectInfo.setConnectState(2);
    }

    public void onReconnecting(int count, int maxCount) {
        reconnectCount = count;
        maxReconnectCount = maxCount;
        if (connectInfo != null) connectInfo.setConnectState(1);
    }

    public void setPadCode(String padCode) {
        this.padCode = padCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTraceServer(String traceServer) {
        this.traceServer = traceServer;
    }

    public void setControlRemotes(String controlRemotes) {
        this.controlRemotes = controlRemotes;
    }

    public void release() {
        connectInfo = null;
    }
}
