/*
 * Builds a SpannableString over the text and adds one colour span for each match of each keyword,
 * searching a lower-cased copy of the text.
 */
package common;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.List;

/** Colours every occurrence of the keywords in a text, ignoring case. */
public class TextHighlighter {

    public static CharSequence highlight(String text, List<String> keywords, int color) {
        if (TextUtils.isEmpty(text) || keywords == null || keywords.isEmpty()) {
            // With nothing to highlight, the text comes back unchanged, and null becomes an empty
            // string.
            return text == null ? "" : text;
        }
        SpannableString span = new SpannableString(text);
        String lower = text.toLowerCase();
        for (String keyword : keywords) {
            // Empty keywords are skipped; otherwise indexOf would match at every position and the
            // loop would never advance.
            if (TextUtils.isEmpty(keyword)) {
                continue;
            }
            String key = keyword.toLowerCase();
            int start = lower.indexOf(key);
            while (start >= 0) {
                span.setSpan(new ForegroundColorSpan(color), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the end of the match, so overlapping matches are not
                // marked: in "aaa" the keyword "aa" is coloured once, at index 0.
                start = lower.indexOf(key, start + key.length());
            }
        }
        return span;
    }
}
