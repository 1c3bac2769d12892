/*
 * A vertical RecyclerView row holding a bold section title over a GameSubscribeLayout game row,
 * filled from a BeanCommon by initData.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.bean.BeanCommon;

/** A home-page section of games shared by up-loaders: its title over a sideways row of the games. */
public class HomePageUpLayout extends LinearLayout {
    protected final TextView tvTitle;
    protected final GameSubscribeLayout gameRow;

    public HomePageUpLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad / 2);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        addView(tvTitle);
        gameRow = new GameSubscribeLayout(context);
        addView(gameRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The item must not be null, because its fields are read without a check.
     */
    public void initData(Activity activity, BeanCommon item) {
        tvTitle.setText(item.getHeaderTitle());
        // 4.5 per screen width means each cell gets the display width divided by 4.5, so four and
        // a half games are in view before scrolling.
        gameRow.init(item.getGameList(), 4.5f);
        // A section without games is removed from the layout with GONE instead of showing a bare
        // title.
        setVisibility(item.getGameList() == null || item.getGameList().isEmpty() ? GONE : VISIBLE);
    }
}
