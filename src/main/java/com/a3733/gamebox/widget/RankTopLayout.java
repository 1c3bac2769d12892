/*
 * Builds a horizontal row of three equal columns for the top of a ranking list, using the layout
 * parameters of a RecyclerView item. init clears the row and adds columns for places two, one and
 * three in that order, each with its number, icon and title. A tap on a column opens that game's
 * detail page. First place gets a larger number and icon, and bottom gravity lines the columns up
 * at their base, so it stands taller.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The podium of a ranking: the first three games, second, first (raised) and third side by side,
 * each with its place, icon and name. A tap opens the game.
 */
public class RankTopLayout extends LinearLayout {
    /**
     * Indexes into the game list in display order: second on the left, first in the middle, third
     * on the right.
     */
    private static final int[] ORDER = {1, 0, 2};

    public RankTopLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(0, dp(12), 0, dp(12));
    }

    public void init(final Activity activity, List<BeanGame> games) {
        removeAllViews();
        for (int place : ORDER) {
            // A missing place still takes a weight-1 column, so with two games the left and middle
            // stay where they are and the right is blank.
            if (games == null || place >= games.size()) {
                addView(new View(activity), new LayoutParams(0, 1, 1));
                continue;
            }
            final BeanGame game = games.get(place);
            LinearLayout item = new LinearLayout(activity);
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView tvPlace = new TextView(activity);
            // Places are shown counting from 1, so index 0 reads as 1.
            tvPlace.setText(String.valueOf(place + 1));
            tvPlace.setTypeface(Typeface.DEFAULT_BOLD);
            tvPlace.setTextSize(TypedValue.COMPLEX_UNIT_SP, place == 0 ? 20 : 16);
            tvPlace.setTextColor(place == 0 ? Color.parseColor("#FF9500") : Color.parseColor("#999999"));
            item.addView(tvPlace);
            ImageView icon = new ImageView(activity);
            // Icons are 72dp for first place and 60dp for the others.
            int size = dp(place == 0 ? 72 : 60);
            item.addView(icon, new LayoutParams(size, size));
            Glide.with(activity).load(game.getTitlepic()).into(icon);
            TextView tvTitle = new TextView(activity);
            tvTitle.setText(game.getTitle());
            tvTitle.setSingleLine(true);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tvTitle.setTextColor(Color.parseColor("#333333"));
            tvTitle.setPadding(dp(4), dp(6), dp(4), 0);
            item.addView(tvTitle);
            item.setOnClickListener(v -> GameDetailActivity.start(activity, game));
            // Zero width with weight 1 splits the row into three equal columns.
            addView(item, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private int dp(float dp) {
        // Converts dp to pixels and truncates: 12dp at density 2.75 gives 33px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
