package encode;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class EncodeUtils {

    /**
     * The text as Base64 of its UTF-8 bytes, so emoji and line breaks survive the request.
     */
    public static String encode(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // NO_WRAP keeps the output on one line; null and empty text give an empty string.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
