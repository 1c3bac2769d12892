/*
 * Turns a JSON string into BeanAction entries and shows each as an equal-width column, with an
 * icon loaded by Glide above a one-line name; tapping an entry hands it to ActionRouter. init()
 * rebuilds both the action list and the child views from scratch. GridActionLayout reuses parse,
 * entry and dp to lay the same entries out in rows.
 */
package com.a3733.gamebox.widget.action;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adpopup.ActionRouter;

import com.a3733.gamebox.bean.BeanAction;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of entry icons on the home page: the actions (a JSON list) side by side, each an icon over
 * its name; a tap runs the action. Shown or not, it hears onShownChanged.
 */
public class TabActionLayout extends LinearLayout {
    protected final List<BeanAction> actions = new ArrayList<>();
    /**
     * Last value given to onShownChanged; nothing in this class reads it.
     */
    protected boolean shown;

    public TabActionLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // RecyclerView layout params at full width and content height, so the row can be added
        // straight into a RecyclerView.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(0, dp(10), 0, dp(10));
    }

    /** The actions as the server's JSON array of BeanAction; empty or unreadable gives no entries. */
    public static List<BeanAction> parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            List<BeanAction> list = new Gson().fromJson(json, new TypeToken<List<BeanAction>>() {}.getType());
            // A null result from Gson, as for JSON null, also becomes an empty list, and a syntax
            // error arrives as a RuntimeException that is caught below.
            return list == null ? new ArrayList<BeanAction>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    public void init(Context context, String tabAction) {
        actions.clear();
        actions.addAll(parse(tabAction));
        removeAllViews();
        for (BeanAction action : actions) {
            addView(entry(action, 44), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void onShownChanged(boolean shown) {
        this.shown = shown;
    }

    protected View entry(final BeanAction action, int iconDp) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(getContext());
        item.addView(icon, new LayoutParams(dp(iconDp), dp(iconDp)));
        // With no icon URL the ImageView stays blank but still takes its full iconDp square, which
        // keeps the entries aligned.
        if (!TextUtils.isEmpty(action.getIconUrl())) {
            Glide.with(getContext()).load(action.getIconUrl()).into(icon);
        }
        TextView name = new TextView(getContext());
        name.setText(action.getName());
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setTextColor(Color.parseColor("#333333"));
        name.setSingleLine(true);
        name.setPadding(0, dp(6), 0, 0);
        item.addView(name);
        item.setOnClickListener(v -> {
            // Routing needs an Activity; when the row is built from any other context, taps on the
            // entry do nothing.
            if (getContext() instanceof Activity) {
                ActionRouter.route((Activity) getContext(), action);
            }
        });
        return item;
    }

    protected int dp(float dp) {
        // Casting truncates: 6dp at density 2.75 is 16.5px and becomes 16.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
