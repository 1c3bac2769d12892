// Stands in for the cloud phone SDK's play manager base (com.nortetec): init and setParams succeed; there is no native player, so nothing is streamed and no picture is shown.
package com.nortetec.play;

import android.app.Application;
import android.content.Context;

import com.baidu.armvm.api.SdkView;
import com.nortetec.base.PlayInitListener;
import com.nortetec.base.SWDataSourceListener;

public class PlaySdkManager {

    public static final int CODE_OK = 0;

    private static boolean useWebRtc;
    private static boolean useLocalSo;
    private static boolean sdkHandleNotSupportVideo;

    protected final Context context;
    protected final boolean isDefault;
    protected SWDataSourceListener dataSourceListener;

    public PlaySdkManager(Context context, boolean isDefault) {
        this.context = context;
        this.isDefault = isDefault;
    }

    public static void init(Application application, String appKey, int logLevel, boolean isDebug, PlayInitListener listener,
                            String checkUrl, String clientId, String clientKey, boolean isOut, String kernelVersion) {
        if (listener != null) listener.initCallBack(CODE_OK, "");
    }

    public static boolean isUseWebRtc() {
        return useWebRtc;
    }

    public static void setUseLocalSo(boolean useLocal) {
        useLocalSo = useLocal;
    }

    public static void setSdkHandleNotSupportVideo(boolean handle) {
        sdkHandleNotSupportVideo = handle;
    }

    public static boolean isSdkHandleNotSupportVideo() {
        return sdkHandleNotSupportVideo;
    }

    public int setParams(String token, String ip, int port, int gamePadType, SdkView sdkView, SWDataSourceListener listener) {
        this.dataSourceListener = listener;
        return CODE_OK;
    }

    public void stop() {
    }

    public void release() {
        dataSourceListener = null;
    }
}
