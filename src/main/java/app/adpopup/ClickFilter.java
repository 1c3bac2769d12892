/*
 * Static helpers that the list screens share. Tap throttling keeps one global last-tap time and a
 * per-view map of tap times; the WeakHashMap keys let a view be collected once nothing else holds
 * it. Both throttles move their timestamp only on an accepted tap, so a burst is measured from its
 * first accepted tap, not its latest. Highlighting, margins and bold tab titles are separate view
 * utilities.
 */
package app.adpopup;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Guards against repeated taps, and small view helpers the lists share: margins and padding,
 * coloured parts of a text, and a tab bar whose selected tab is bold.
 */
public class ClickFilter {

    /**
     * In elapsedRealtime milliseconds.
     */
    private static final long MIN_INTERVAL = 500;

    /**
     * Shared by every caller of the no-view check, so a tap on one view can block a tap on another
     * within the interval.
     */
    private static long lastClickTime;

    private static final Map<View, Long> LAST_VIEW_CLICKS = new WeakHashMap<>();

    /** True when the previous tap was less than half a second ago. */
    public static boolean isFastClick() {
        // elapsedRealtime keeps counting during sleep and ignores changes to the wall clock.
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < MIN_INTERVAL;
        // A rejected tap leaves the time unchanged. After an accepted tap at t, a tap at t+300 is
        // rejected and one at t+600 is accepted, both measured from t.
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    public static boolean filter() {
        return isFastClick();
    }

    /** Like isFastClick, timed per view. */
    public static boolean isFastClick(View view) {
        // A null view falls back to the shared global timer.
        if (view == null) {
            return isFastClick();
        }
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_VIEW_CLICKS.get(view);
        // The first tap on a view has no entry, so it always passes.
        boolean fast = last != null && now - last < MIN_INTERVAL;
        if (!fast) {
            LAST_VIEW_CLICKS.put(view, now);
        }
        return fast;
    }

    /** Whether the view shows its text only in part: ellipsized once laid out, or not shown at all. */
    public static boolean isViewHidden(View view) {
        // A null view, or one that is gone or invisible, counts as hidden.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return true;
        }
        if (view instanceof TextView) {
            // Before layout, getLayout is null, so a TextView that has not been laid out yet
            // counts as fully shown.
            Layout layout = ((TextView) view).getLayout();
            if (layout != null) {
                for (int i = 0; i < layout.getLineCount(); i++) {
                    if (layout.getEllipsisCount(i) > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Views whose parent gives plain LayoutParams, without margins, are left unchanged.
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.setMargins(left, top, right, bottom);
        // Setting the params again makes the view lay itself out with the new margins.
        view.setLayoutParams(lp);
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        if (view != null) {
            view.setPadding(left, top, right, bottom);
        }
    }

    /** Shows text with every occurrence of each part in the given colour. */
    public static void setHighlightTexts(TextView textView, String text, int colorRes, Object... parts) {
        if (textView == null) {
            return;
        }
        // A null or empty text is set as it is, with no spans.
        if (TextUtils.isEmpty(text)) {
            textView.setText(text);
            return;
        }
        SpannableString span = new SpannableString(text);
        // colorRes is a colour resource id, resolved once and used for all parts.
        int color = ContextCompat.getColor(textView.getContext(), colorRes);
        for (Object p : parts) {
            // Null and empty parts are skipped. An empty part would match at the same index again
            // and again, so the search loop would never move on.
            String part = p == null ? null : String.valueOf(p);
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            // Each occurrence gets its own span; for example, text a-b-a with part a colours
            // indices 0 and 4.
            int start = text.indexOf(part);
            while (start >= 0) {
                span.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search goes on from the end of the match, so overlapping matches are not
                // coloured; for example, aa in aaa is coloured only at 0.
                start = text.indexOf(part, start + part.length());
            }
        }
        textView.setText(span);
    }

    public static void setHighlightText(TextView textView, String text, Object part, int colorRes) {
        setHighlightTexts(textView, text, colorRes, part);
    }

    public static void highlight(TextView textView, String text, Object part, int colorRes) {
        setHighlightTexts(textView, text, colorRes, part);
    }

    public static void setSpanText(TextView textView, String text, Object part, int colorRes) {
        setHighlightTexts(textView, text, colorRes, part);
    }

    public static void setColoredText(TextView textView, String text, Object part, int colorRes) {
        setHighlightTexts(textView, text, colorRes, part);
    }

    /** Makes the selected tab's title bold and the others normal, now and on every change. */
    public static void bindTabLayout(Activity activity, TabLayout tabLayout) {
        if (tabLayout == null) {
            return;
        }
        // Applies the current selection first, since the listener fires only on later changes.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            setTabBold(tab, tab != null && tab.isSelected());
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabBold(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabBold(tab, false);
            }

            // Reselecting a tab leaves it selected and bold, so there is nothing to change.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private static void setTabBold(TabLayout.Tab tab, boolean bold) {
        if (tab == null) {
            return;
        }
        // Uses the tab's custom view if it has one, otherwise the built-in tab view, and then
        // searches it for the title.
        View root = tab.getCustomView() != null ? tab.getCustomView() : tab.view;
        TextView title = findTextView(root);
        if (title != null) {
            title.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    /**
     * A depth-first search that returns the first TextView found, so a tab with several texts gets
     * only its first one bolded.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
