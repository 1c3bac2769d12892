// Stands in for the cloud phone SDK's request body encoder (com.nortetec): Base64 in place of the vendor's cipher.
package com.nortetec.base.helper;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class BodyEncoder {

    public static String encode(String serverToken, String body) {
        if (TextUtils.isEmpty(serverToken) || body == null) return "";
        return Base64.encodeToString(body.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
