/*
 * Shows a user's experience level as a small rounded badge: a single-line TextView centred in a
 * FrameLayout over a hidden ImageView. The constructor builds both children in code, giving the
 * text a default label and a dark rounded background. Either setData overload later copies the
 * level name and colour from a user bean and repaints the badge through createBackground, or hides
 * the whole view.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import screen.ScreenUtil;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.BeanUserInfo;

import util.DensityUtil;

public class ExpIcon extends FrameLayout {
    public ImageView icon;
    public TextView levelText;

    public ExpIcon(Context context) {
        this(context, null);
    }

    public ExpIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Added first, so it lies under the text; it starts GONE and this class never shows it.
        icon = new ImageView(context);
        icon.setVisibility(View.GONE);
        LayoutParams iconLp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        iconLp.gravity = Gravity.CENTER;
        addView(icon, iconLp);

        levelText = new TextView(context);
        levelText.setText("青铜III");
        levelText.setTextSize(12f);
        levelText.setTextColor(Color.parseColor("#EFEFEF"));
        levelText.setGravity(Gravity.CENTER);
        levelText.setSingleLine();

        LayoutParams lvLp;
        if (isInEditMode()) {
            // in the layout preview the icon's params are reused
            lvLp = iconLp;
        } else {
            // Outside the preview the badge is a fixed 42 x 18 dp box, so a long name stays on one
            // line inside it instead of widening it.
            levelText.setBackgroundDrawable(createBackground(getResources().getColor(R.color.text_333)));
            lvLp = new LayoutParams(DensityUtil.dp2px(42f), DensityUtil.dp2px(18f));
        }
        lvLp.gravity = Gravity.CENTER;
        addView(levelText, lvLp);
    }

    /**
     * RoundRectShape takes eight radii, an x and y pair per corner, so all four corners round by 2
     * dp; the null inset keeps the fill solid. Each call makes a new drawable with its own paint.
     */
    public final ShapeDrawable createBackground(int backColor) {
        int radius = ScreenUtil.dp2px(2f);
        float rs[] = {radius, radius, radius, radius, radius, radius, radius, radius};
        ShapeDrawable sd = new ShapeDrawable(new RoundRectShape(rs, null, null));
        sd.getPaint().setColor(backColor);
        return sd;
    }

    /**
     * A null bean or an empty level name hides the badge. A colour string such as "#FF8800" must
     * suit Color.parseColor, or that call throws; an empty colour keeps the previous background.
     */
    public void setData(Activity act, BeanUser beanUser) {
        if (beanUser == null) {
            setVisibility(View.GONE);
            return;
        }

        String text = beanUser.getExpLevelName();
        if (TextUtils.isEmpty(text)) {
            setVisibility(View.GONE);
        } else {
            levelText.setText(text);
            String textColor = beanUser.getExpLevelColor();
            if (!TextUtils.isEmpty(textColor)) {
                levelText.setBackgroundDrawable(createBackground(Color.parseColor(textColor)));
            }
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rules as the BeanUser overload, reading from BeanUserInfo instead.
     */
    public void setData(Activity act, BeanUserInfo beanUserInfo) {
        if (beanUserInfo == null) {
            setVisibility(View.GONE);
            return;
        }
        String text = beanUserInfo.getExpLevelName();
        if (TextUtils.isEmpty(text)) {
            setVisibility(View.GONE);
        } else {
            levelText.setText(text);
            String textColor = beanUserInfo.getExpLevelColor();
            if (!TextUtils.isEmpty(textColor)) {
                levelText.setBackgroundDrawable(createBackground(Color.parseColor(textColor)));
            }
            setVisibility(View.VISIBLE);
        }
    }

    public void setTextSize(float textSize) {
        levelText.setTextSize(textSize);
    }

}
