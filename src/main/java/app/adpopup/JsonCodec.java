package app.adpopup;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes text kept on the device (saved passwords, quick comments) as Base64 and reads it back.
 */
public class JsonCodec {

    public static String encode(String text) {
        // Null and empty both give an empty string, so decoding an encoded null gives an empty
        // string, not null.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * The decoded text; text that is not Base64 is returned as it is.
     */
    public static String decode(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            // NO_WRAP matches encode. Bytes that are not valid UTF-8 decode to replacement
            // characters rather than failing.
            return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }
}
