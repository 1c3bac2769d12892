/*
 * Treats a null, empty or whitespace-only image URL as missing, and also the literal "null" in any
 * letter case.
 */
package validate;

import android.text.TextUtils;

public class ImageCheckUtils {

    public static boolean isEmptyUrl(String url) {
        return TextUtils.isEmpty(url) || TextUtils.getTrimmedLength(url) == 0 || "null".equalsIgnoreCase(url.trim());
    }
}
