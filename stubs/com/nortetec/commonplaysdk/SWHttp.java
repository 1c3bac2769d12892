// Stands in for the cloud phone SDK's SaaS requests (com.nortetec): nothing is sent; the connect request is granted on this machine (a device with no picture), every other request answers with an error.
package com.nortetec.commonplaysdk;

import android.os.Handler;
import android.os.Looper;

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

    /** Code 0 and a device, answered later on the main thread as a network answer would be. */
    public static final String CONNECT_GRANTED = "{\"code\":0,\"msg\":\"\",\"data\":{\"padCode\":\"local\"}}";

    public static void saasConnectRequest(String url, String body, int timeout, OnResponseListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onResponse(0, CONNECT_GRANTED));
        }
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
