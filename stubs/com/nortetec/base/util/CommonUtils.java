// Stands in for the cloud phone SDK's shared settings and helpers (com.nortetec).
package com.nortetec.base.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.nortetec.base.SWDataSourceListener;

import java.io.File;

import org.json.JSONObject;

public class CommonUtils {

    public static final String SP_NAME = "com.nortetec.play.SharedSdkParams";

    public static Application sApplication;
    public static int h264MaxWidth;
    public static int h264MaxHeight;
    public static int h265MaxWidth;
    public static int h265MaxHeight;
    public static boolean enableKeyBoardSwitch;

    private static boolean allowDefaultVideoLevels = true;
    private static String uuid;

    public static void setAllowDefaultVideoLevels(boolean allow) {
        allowDefaultVideoLevels = allow;
    }

    public static boolean isAllowDefaultVideoLevels() {
        return allowDefaultVideoLevels;
    }

    public static void setUUID(String value, boolean save) {
        uuid = value;
        SharedPreferences sp = prefs();
        if (save && sp != null) sp.edit().putString("uuid", value).apply();
    }

    public static String getUUID() {
        if (uuid == null) {
            SharedPreferences sp = prefs();
            uuid = sp == null ? null : sp.getString("uuid", null);
        }
        return uuid;
    }

    public static void saveEncodeType(String key, int encodeType) {
        SharedPreferences sp = prefs();
        if (sp != null) sp.edit().putInt(key, encodeType).apply();
    }

    public static String getExternalStorageFilePath() {
        if (sApplication == null) return null;
        File dir = sApplication.getExternalFilesDir(null);
        return dir == null ? null : dir.getAbsolutePath() + File.separator;
    }

    /**
     * Reads the text of a clipboard message, {"text": "..."}; other input is taken as the text itself.
     */
    public static String parseClipper(String message) {
        if (message == null) return "";
        try {
            JSONObject json = new JSONObject(message);
            return json.optString("text", message);
        } catch (Exception e) {
            return message;
        }
    }

    /**
     * Passes a cloud phone event, {"code": n, "msg": "..."}, to the listener as a cloud notice.
     */
    public static void handleCloudPhoneEvent(SWDataSourceListener listener, String event) {
        if (listener == null || event == null) return;
        try {
            JSONObject json = new JSONObject(event);
            listener.onCloudNotify(json.optInt("code"), json.optString("msg"));
        } catch (Exception e) {
            listener.onCloudNotify(0, event);
        }
    }

    private static SharedPreferences prefs() {
        return sApplication == null ? null : sApplication.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
