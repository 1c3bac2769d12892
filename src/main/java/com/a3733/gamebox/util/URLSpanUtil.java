/*
 * Turns each URLSpan in a TextView's styled text into a ClickableSpan that reports the URL to a
 * listener and draws in the given color, with an optional underline. It then makes the TextView
 * respond to link taps.
 */
package com.a3733.gamebox.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

public class URLSpanUtil {

    public interface UrlClickListener {
        void onUrlClick(String url);
    }

    public static void process(TextView textView, final int linkColor, final boolean underline, final UrlClickListener listener) {
        CharSequence text = textView.getText();
        // Plain text holds no spans, so the view is left untouched.
        if (!(text instanceof Spanned)) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        URLSpan[] spans = builder.getSpans(0, builder.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            // Read before removeSpan, since the new span keeps only this string.
            final String url = span.getURL();
            builder.removeSpan(span);
            // Placed on the same range the URLSpan covered.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onUrlClick(url);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(linkColor);
                    ds.setUnderlineText(underline);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
        // Without LinkMovementMethod the spans still draw, but taps never reach onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight color of 0 is fully transparent, so a tapped link gets no selection tint.
        textView.setHighlightColor(0);
    }
}
