package common;

import android.graphics.Color;
import android.text.TextUtils;

public class ColorUtils {

    /**
     * True when Color.parseColor accepts the text, such as #RRGGBB or #AARRGGBB.
     */
    public static boolean isValidColor(String color) {
        // Null or empty text is rejected before parsing. parseColor also accepts some colour
        // names, such as red.
        if (TextUtils.isEmpty(color)) {
            return false;
        }
        try {
            Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
