// Stands in for the cloud-play SDK's (com.privilin.hmcp) JSON helper.
package com.privilin.hmcp.utils;

import com.google.gson.Gson;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }
}
