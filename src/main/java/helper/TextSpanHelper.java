/*
 * Colours one substring of a text in a TextView and sets the result as the view's text.
 */
package helper;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class TextSpanHelper {

    /**
     * Sets the text on the view with the first occurrence of part drawn in the colour resource.
     */
    public static void highlight(TextView textView, String text, String part, int colorRes) {
        if (textView == null || text == null) {
            return;
        }
        SpannableString span = new SpannableString(text);
        // An empty or null part counts as not found, so the plain text is set. For example,
        // "abcab" with part "ab" colours only positions 0 to 2.
        int start = TextUtils.isEmpty(part) ? -1 : text.indexOf(part);
        if (start >= 0) {
            int color = ContextCompat.getColor(textView.getContext(), colorRes);
            span.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
    }
}
