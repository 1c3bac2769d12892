/*
 * Builds a bottom-anchored filter sheet in code with two rows of option chips, one for platform
 * category and one for listing kind. The current picks live in the category and filter fields,
 * seeded from the constructor; each chip click overwrites one field and calls update, which
 * recolors every chip by comparing its value with that field. Reset sets both back to 0; confirm
 * dismisses and reports the pair to the listener.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The filter of the trade list: a platform category and a kind of listing. Confirm hands both
 * values to the listener; reset goes back to "all".
 */
public class TransactionFilterDialog extends Dialog {
    private static final String[] CATEGORY_NAMES = {"全部", "安卓", "iOS", "双端互通"};
    /**
     * CATEGORY_VALUES[i] is the value sent for CATEGORY_NAMES[i]; options and update index both
     * arrays with the same i, so each names/values pair must keep equal lengths.
     */
    private static final int[] CATEGORY_VALUES = {0, 11, 12, 13};
    private static final String[] FILTER_NAMES = {"全部", "可议价", "有折扣"};
    /**
     * In both rows 0 is the first entry, which is what reset picks.
     */
    private static final int[] FILTER_VALUES = {0, 1, 2};

    public interface FilterChangeListener {
        void onFilterChanged(int category, int filter);
    }

    private final Activity activity;
    /**
     * Filled by options in index order; they stay null until the constructor has built both rows,
     * so update must not run before that.
     */
    private final TextView[] categoryViews = new TextView[CATEGORY_NAMES.length];
    private final TextView[] filterViews = new TextView[FILTER_NAMES.length];
    private int category;
    private int filter;

    /**
     * The parameters come as filter, then category. A starting value that matches no entry leaves
     * every chip of that row unmarked.
     */
    public TransactionFilterDialog(Activity activity, FilterChangeListener listener, int filter, int category) {
        super(activity);
        this.activity = activity;
        this.filter = filter;
        this.category = category;
        LinearLayout card = DialogViews.card(activity);
        card.addView(DialogViews.title(activity, "筛选"));
        card.addView(label("平台"));
        card.addView(options(CATEGORY_NAMES, CATEGORY_VALUES, categoryViews, true));
        card.addView(label("类型"));
        card.addView(options(FILTER_NAMES, FILTER_VALUES, filterViews, false));
        TextView btnReset = DialogViews.button(activity, "重置", false);
        TextView btnConfirm = DialogViews.button(activity, "确定", true);
        LinearLayout row = DialogViews.buttonRow(activity, btnReset, btnConfirm);
        ((LinearLayout.LayoutParams) row.getLayoutParams()).topMargin = DialogViews.dp(activity, 18);
        card.addView(row);
        DialogViews.setBottom(this, card);
        // Runs after both option rows exist so the chips show the starting picks.
        update();
        // Reset only changes the marks; nothing reaches the listener until confirm.
        btnReset.setOnClickListener(v -> {
            this.category = 0;
            this.filter = 0;
            update();
        });
        // Reads the fields at click time, so it reports the last picks, e.g. category 12 and
        // filter 1 after tapping the iOS chip and the bargainable chip.
        btnConfirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onFilterChanged(this.category, this.filter);
            }
        });
    }

    private TextView label(String text) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setPadding(0, DialogViews.dp(activity, 14), 0, DialogViews.dp(activity, 8));
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    /**
     * Builds one row of equal-width chips, each with weight 1 and an 8dp end margin, and stores
     * each chip into views at its index; isCategory decides which field a click writes.
     */
    private LinearLayout options(String[] names, int[] values, TextView[] views, boolean isCategory) {
        LinearLayout row = new LinearLayout(activity);
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < names.length; i++) {
            // Copied to a final local so each chip's click listener keeps its own value.
            final int value = values[i];
            TextView tv = new TextView(activity);
            tv.setText(names[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setPadding(0, DialogViews.dp(activity, 7), 0, DialogViews.dp(activity, 7));
            tv.setOnClickListener(v -> {
                if (isCategory) {
                    category = value;
                } else {
                    filter = value;
                }
                update();
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            lp.setMarginEnd(DialogViews.dp(activity, 8));
            row.addView(tv, lp);
            views[i] = tv;
        }
        return row;
    }

    /**
     * Lights exactly the chips whose value equals the current field; since values in a row are
     * distinct, at most one chip per row is lit.
     */
    private void update() {
        for (int i = 0; i < categoryViews.length; i++) {
            mark(categoryViews[i], CATEGORY_VALUES[i] == category);
        }
        for (int i = 0; i < filterViews.length; i++) {
            mark(filterViews[i], FILTER_VALUES[i] == filter);
        }
    }

    /**
     * Builds a fresh rounded background on each call, so no two chips share a drawable.
     */
    private void mark(TextView tv, boolean on) {
        android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
        bg.setCornerRadius(DialogViews.dp(activity, 4));
        bg.setColor(on ? 0x1A21B98A : Color.parseColor("#F5F5F5"));
        tv.setBackground(bg);
        tv.setTextColor(on ? DialogViews.COLOR_MAIN : Color.parseColor("#666666"));
    }
}
