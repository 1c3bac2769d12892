/*
 * Shows a user's pay level either as an image loaded through Glide or as a text label on a rounded
 * coloured background, both centred in one frame. The two setData overloads take the level name,
 * colour and image from a BeanUser or a BeanUserInfo and pass them to show. show uses the image
 * when there is one and the activity is still usable, and otherwise the name label. It hides the
 * whole badge when neither applies.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.BeanUserInfo;
import com.bumptech.glide.Glide;

/**
 * The wealth (pay) level badge of a user: the level's image when the server gives one, else a
 * rounded label with the level's name in the level's colour. Hidden without a level.
 */
public class RichIcon extends FrameLayout {
    public ImageView icon;
    public TextView levelText;

    public RichIcon(Context context) {
        this(context, null);
    }

    public RichIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = new ImageView(context);
        // Starts hidden; show makes it visible only when it uses an image url.
        icon.setVisibility(View.GONE);
        icon.setAdjustViewBounds(true);
        // Full height, with the width following the image's aspect ratio because of
        // adjustViewBounds.
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        levelText = new TextView(context);
        levelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        levelText.setTextColor(Color.WHITE);
        levelText.setGravity(Gravity.CENTER);
        levelText.setSingleLine();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        levelText.setPadding(pad, 0, pad, 0);
        // Orange until a level colour is applied.
        levelText.setBackground(background(Color.parseColor("#FF9500")));
        addView(levelText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setData(Activity act, BeanUser user) {
        // A null user hides the badge.
        if (user == null) {
            setVisibility(View.GONE);
            return;
        }
        show(act, user.getPayLevelName(), user.getPayLevelColor(), user.getPayLevelImg());
    }

    public void setData(Activity act, BeanUserInfo userInfo) {
        if (userInfo == null) {
            setVisibility(View.GONE);
            return;
        }
        show(act, userInfo.getPayLevelName(), userInfo.getPayLevelColor(), userInfo.getPayLevelImg());
    }

    public void setTextSize(float textSize) {
        // The single-argument form reads the size in scaled pixels (sp).
        levelText.setTextSize(textSize);
    }

    private void show(Activity act, String name, String color, String img) {
        // A null or finishing activity skips the image and falls back to the text label.
        if (!TextUtils.isEmpty(img) && act != null && !act.isFinishing()) {
            icon.setVisibility(View.VISIBLE);
            levelText.setVisibility(View.GONE);
            Glide.with(act).load(img).into(icon);
            setVisibility(View.VISIBLE);
            return;
        }
        icon.setVisibility(View.GONE);
        // With no image and no name, the whole badge is hidden.
        if (TextUtils.isEmpty(name)) {
            setVisibility(View.GONE);
            return;
        }
        levelText.setVisibility(View.VISIBLE);
        levelText.setText(name);
        if (!TextUtils.isEmpty(color)) {
            // A colour string that Color.parseColor cannot read, such as "orange1", is ignored, as
            // is an empty one. The label then keeps whatever background it had, which may be the
            // colour from an earlier call.
            try {
                levelText.setBackground(background(Color.parseColor(color)));
            } catch (IllegalArgumentException ignored) {
            }
        }
        setVisibility(View.VISIBLE);
    }

    private GradientDrawable background(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        return d;
    }
}
