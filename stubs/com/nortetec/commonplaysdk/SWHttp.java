// Stands in for the cloud phone SDK's SaaS requests (com.nortetec): there is no cloud phone service here, so every request answers with an error.
package com.nortetec.commonplaysdk;

import com.nortetec.api.ConnectDevicesParams;
import com.nortetec.api.MCIPaasApi;

public class SWHttp {

    public static final int CODE_UNAVAILABLE = -1;
    public static final String MSG_UNAVAILABLE = "cloud phone service unavailable";

    public interface SWSign {
    }

    public interface OnResponseListener {
        void onResponse(int code, String result);
    }

    private static void fail(OnResponseListener listener) {
        if (listener != null) listener.onResponse(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
    }

    public static void saasConnectRequest(String url, String body, int timeout, OnResponseListener listener) {
        fail(listener);
    }

    public static void handlerSaasNetwork(SaasParams params, int networkType, OnResponseListener listener) {
        fail(listener);
    }

    public static void simulatePhoneInfo(MCIPaasApi api, int phoneBrand, int phoneModel, int androidVersion, OnResponseListener listener) {
        fail(listener);
    }

    public static void connectRequest(SWSign sign, ConnectDevicesParams params, OnResponseListener listener) {
        fail(listener);
    }

    public static void connectRequest(SWSign sign, String failover, int preference, int retry, int connectType, String pads,
                                      int gameAppId, int timeout, boolean arrayTag, OnResponseListener listener) {
        fail(listener);
    }

    public static void connectRequest(SWSign sign, String failover, int preference, int retry, String devices, String gameAppId,
                                      int connectType, int timeout, boolean arrayTag, OnResponseListener listener) {
        fail(listener);
    }

    public static void disconnectRequest(SWSign sign, String appId, int stopType, String uuid) {
    }

    public static void devicesListRequest(SWSign sign, int page, int pages, int deviceType, int connectType, OnResponseListener listener) {
        fail(listener);
    }

    public static void appListRequest(SWSign sign, int platId, OnResponseListener listener) {
        fail(listener);
    }
}
