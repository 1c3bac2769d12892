// Stands in for the cloud-play SDK's (com.privilin.hmcp) manager: no streaming service here, so init reports failure.
package com.privilin.hmcp;

import android.content.Context;
import android.os.Bundle;

import com.privilin.hmcp.listeners.OnInitCallBackListener;

public class HmcpManager {

    public static final String ACCESS_KEY_ID = "accessKeyId";
    public static final String CHANNEL_ID = "channelId";

    private static final HmcpManager INSTANCE = new HmcpManager();

    private String cloudId = "";

    public static HmcpManager getInstance() {
        return INSTANCE;
    }

    public void init(Bundle options, Context context, OnInitCallBackListener listener) {
        if (listener != null) {
            listener.fail("cloud play service unavailable");
        }
    }

    public String getCloudId() {
        return cloudId;
    }
}
