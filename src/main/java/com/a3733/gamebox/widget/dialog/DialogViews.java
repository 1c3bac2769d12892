/*
 * Builds a dialog's look in code. card gives a white rounded column; title, message and button
 * give styled texts; buttonRow lays buttons out at equal widths. setCentered or setBottom then
 * puts the finished view into a dialog's window. Callers build the card, add views to it, then
 * hand it to one of the set methods; every size goes through dp, so it scales with screen density.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The parts the plain message dialogs of this package are built from: a card, texts and buttons. */
public final class DialogViews {
    /**
     * Brand green used as the fill of primary buttons.
     */
    public static final int COLOR_MAIN = Color.parseColor("#21B98A");

    private DialogViews() {
    }

    /**
     * Converts dp to pixels for this screen; the int cast truncates, e.g. 15 dp at density 1.5
     * gives 22.5, stored as 22.
     */
    public static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static LinearLayout card(Context context) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(context, 20);
        card.setPadding(pad, pad, pad, dp(context, 16));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // The rounding comes from this background; the set methods make the window background
        // transparent, so only the card's rounded shape shows.
        bg.setCornerRadius(dp(context, 12));
        card.setBackground(bg);
        return card;
    }

    public static TextView title(Context context, CharSequence text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setTextColor(Color.parseColor("#333333"));
        return tv;
    }

    public static TextView message(Context context, CharSequence text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.parseColor("#666666"));
        tv.setLineSpacing(0, 1.2f);
        tv.setPadding(0, dp(context, 12), 0, dp(context, 18));
        return tv;
    }

    public static TextView button(Context context, CharSequence text, boolean primary) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(primary ? Color.WHITE : Color.parseColor("#666666"));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(primary ? COLOR_MAIN : Color.parseColor("#F2F2F2"));
        // A 20 dp radius on the 40 dp tall buttons that buttonRow makes gives fully round ends.
        bg.setCornerRadius(dp(context, 20));
        tv.setBackground(bg);
        return tv;
    }

    /** The buttons side by side, equally wide. */
    public static LinearLayout buttonRow(Context context, View... buttons) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < buttons.length; i++) {
            // Width 0 with weight 1 shares the space left after margins equally: a 300 dp row with
            // two buttons and one 12 dp gap gives 144 dp each.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(context, 40), 1);
            if (i > 0) {
                // Only buttons after the first get a gap, so the row's edges stay flush.
                lp.setMarginStart(dp(context, 12));
            }
            row.addView(buttons[i], lp);
        }
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /** Sets the content on a dialog without a title, centred, as wide as widthRatio of the screen. */
    public static void setCentered(Dialog dialog, View content, float widthRatio) {
        // Must come before setContentView, since Android rejects feature requests once content is
        // added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is a share of the screen width in pixels, e.g. 1080 × 0.8 = 864; height
            // follows the content.
            window.setLayout((int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * widthRatio),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Sets the content on a dialog without a title, along the bottom of the screen. */
    public static void setBottom(Dialog dialog, View content) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Pinned to the bottom edge at full width, with height taken from the content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
