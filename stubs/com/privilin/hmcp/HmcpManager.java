// Stands in for the cloud-play SDK's (com.privilin.hmcp) manager: init succeeds at once; sessions run on a plain view with no picture.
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
        cloudId = options == null ? "" : options.getString(ACCESS_KEY_ID, "");
        if (listener != null) {
            listener.success();
        }
    }

    public String getCloudId() {
        return cloudId;
    }
}
