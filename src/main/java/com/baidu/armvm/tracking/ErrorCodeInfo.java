/*
 * Holds one error's code, its time, and flags for whether it came from the SDK or the server,
 * serialized to JSON. There are no setters, so callers assign the public fields directly.
 */
package com.baidu.armvm.tracking;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 错误码相关信息
 */
public class ErrorCodeInfo {

    // 错误码
    public int errorCode;
    // 是否是端上错误码
    public boolean sdkErrCode;

    /**
     * 错误发生时间
     */
    public long errTime;
    // 是否是服务器错误码
    public boolean serverErrCode;

    public long getErrTime() {
        return errTime;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isSdkErrCode() {
        return sdkErrCode;
    }

    public boolean isServerErrCode() {
        return serverErrCode;
    }

    /**
     * All four values are primitives, so every key is always present, with 0 or false when unset.
     */
    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("errorCode", getErrorCode());
            jsonObject.put("serverErrCode", isServerErrCode());
            jsonObject.put("errTime", getErrTime());
            jsonObject.put("sdkErrCode", isSdkErrCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
