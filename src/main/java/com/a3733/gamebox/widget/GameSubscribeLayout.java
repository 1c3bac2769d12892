/*
 * Builds a sideways-scrolling row of game cells inside one LinearLayout child, each cell a fixed
 * share of the display width. The public init methods all lead to fill, which clears the row, adds
 * one cell per game through item and scrolls back to the start. item uses text and dp for its
 * labels and sizes. The showTime and showDownloadButton flags are read only while cells are built,
 * so they must be set before init to take effect.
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
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A sideways row of games (icon, name, optionally the start time and a download button), so many
 * in the width as visibleItemNum says. A tap on a game opens its detail.
 */
public class GameSubscribeLayout extends HorizontalScrollView {
    /**
     * The scroll view's single child. Every cell goes into it, and fill empties it first, so a
     * repeated init replaces the games rather than adding to them.
     */
    private final LinearLayout row;
    private boolean showTime;
    private boolean showDownloadButton;

    public GameSubscribeLayout(Context context) {
        this(context, null);
    }

    public GameSubscribeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public void showDownLoadButton(boolean show) {
        this.showDownloadButton = show;
    }

    public void init(List<BeanGame> games) {
        // Four cells per screen width by default, with no cap on how many games are added.
        init(games, 4f);
    }

    public void init(List<BeanGame> games, float visibleItemNum) {
        fill(games, visibleItemNum, Integer.MAX_VALUE);
    }

    /** Shows only as many games as fit in the width (visibleItemNum, rounded down). */
    public void initLimited(List<BeanGame> games, float visibleItemNum) {
        // The cast drops the fraction, so 4.5 allows 4 games. A value below 1 allows none,
        // although fill would size the cells at full width.
        fill(games, visibleItemNum, (int) visibleItemNum);
    }

    private void fill(List<BeanGame> games, float visibleItemNum, int max) {
        row.removeAllViews();
        if (games == null) {
            return;
        }
        // Divides the whole display width by the item count, with the count floored at 1. For
        // example, 1080 px and 4.5 give 240 px per cell, and any value below 1 gives one
        // full-width cell.
        int width = (int) (getResources().getDisplayMetrics().widthPixels / Math.max(1f, visibleItemNum));
        int count = Math.min(max, games.size());
        for (int i = 0; i < count; i++) {
            row.addView(item(games.get(i)), new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT));
        }
        // Returns to the first game, so a refilled row does not keep the old scroll offset.
        scrollTo(0, 0);
    }

    private View item(final BeanGame game) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(dp(4), dp(6), dp(4), dp(6));
        ImageView ivIcon = new ImageView(getContext());
        ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(ivIcon, new LinearLayout.LayoutParams(dp(56), dp(56)));
        Glide.with(getContext()).load(game.getTitlepic()).into(ivIcon);
        TextView tvTitle = text(game.getTitle(), 12, Color.parseColor("#333333"));
        tvTitle.setPadding(0, dp(6), 0, 0);
        item.addView(tvTitle);
        // The time line is added only when the flag is on and the game has a non-empty time.
        if (showTime && !TextUtils.isEmpty(game.getNewstime())) {
            item.addView(text(game.getNewstime(), 10, Color.parseColor("#999999")));
        }
        // A download button needs an Activity context here. With any other context the cell gets
        // no button, even when the flag is on.
        if (showDownloadButton && getContext() instanceof Activity) {
            DownloadButton button = new DownloadButton(getContext());
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(56), dp(24));
            lp.topMargin = dp(6);
            item.addView(button, lp);
            button.init(getContext(), game);
        }
        item.setOnClickListener(v -> {
            // A tap is ignored unless the view's context is an Activity, because the detail screen
            // is started from one.
            if (getContext() instanceof Activity) {
                GameDetailActivity.start((Activity) getContext(), game);
            }
        });
        return item;
    }

    private TextView text(String text, float sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
