// Stands in for the cloud-play SDK's (com.privilin.hmcp) input method switch message.
package com.privilin.hmcp.beans;

import org.json.JSONObject;

public class IMESwitchMessage {

    public String imeId;
    public boolean enable;

    public static IMESwitchMessage fromJson(JSONObject json) {
        IMESwitchMessage message = new IMESwitchMessage();
        if (json != null) {
            message.imeId = json.optString("imeId");
            message.enable = json.optBoolean("enable");
        }
        return message;
    }
}
