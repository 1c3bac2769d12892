/*
 * Rebuilds its whole content on each init: the actions become equal-width cells in rows of four,
 * each an icon above a name, and a tap hands that cell's action to ActionRouter with the activity.
 * A null or empty list leaves the view hidden and empty.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adpopup.ActionRouter;

import com.a3733.gamebox.bean.BeanAction;
import com.bumptech.glide.Glide;

import java.util.List;

/** The entries of the "mine" page that the server sends: icons with names, four to a row; a tap runs the entry's action. */
public class DynamicItems extends LinearLayout {
    private static final int COLUMNS = 4;

    public DynamicItems(Context context) {
        this(context, null);
    }

    public DynamicItems(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void init(final Activity activity, List<BeanAction> items) {
        removeAllViews();
        // Returning here leaves no rows behind, since the old ones were removed just above.
        if (items == null || items.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        LinearLayout row = null;
        for (int i = 0; i < items.size(); i++) {
            // A new row opens at every fourth item: 5 items make two rows, the second holding one
            // item.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(activity);
                row.setPadding(0, dp(8), 0, dp(8));
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final BeanAction action = items.get(i);
            LinearLayout item = new LinearLayout(activity);
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView icon = new ImageView(activity);
            item.addView(icon, new LayoutParams(dp(28), dp(28)));
            // With no icon URL the ImageView stays blank but keeps its 28dp box, so the names stay
            // aligned.
            if (!TextUtils.isEmpty(action.getIconUrl())) {
                Glide.with(activity).load(action.getIconUrl()).into(icon);
            }
            TextView name = new TextView(activity);
            name.setText(action.getName());
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setTextColor(Color.parseColor("#333333"));
            name.setPadding(0, dp(6), 0, 0);
            item.addView(name);
            item.setOnClickListener(v -> ActionRouter.route(activity, action));
            row.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Pads the last row with weighted spacers: 5 items leave 3 spacers, so the lone item keeps
        // a quarter width.
        while (row != null && row.getChildCount() < COLUMNS) {
            row.addView(new View(activity), new LayoutParams(0, 1, 1));
        }
    }

    /**
     * Converts dp to pixels and truncates: 28dp at density 2.0 is 56 px.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
