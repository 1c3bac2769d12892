// Stands in for the cloud-play SDK's (com.privilin.hmcp) input method list message.
package com.privilin.hmcp.beans;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class IMEListMessage {

    public final List<String> imeIds = new ArrayList<>();
    public String currentImeId;

    public static IMEListMessage fromJson(JSONObject json) {
        IMEListMessage message = new IMEListMessage();
        if (json != null) {
            message.currentImeId = json.optString("currentImeId");
            JSONArray list = json.optJSONArray("imeList");
            for (int i = 0; list != null && i < list.length(); i++) {
                message.imeIds.add(list.optString(i));
            }
        }
        return message;
    }
}
