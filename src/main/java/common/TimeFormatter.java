package common;

import android.text.Html;
import android.text.Spanned;

public class TimeFormatter {

    /**
     * The play-time text, which carries HTML colour tags, as styled text.
     */
    public static Spanned format(String html) {
        // A null text becomes an empty Spanned instead of failing inside Html.
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }
}
