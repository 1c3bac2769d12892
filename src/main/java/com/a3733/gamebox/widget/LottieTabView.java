/*
 * Draws a bottom-bar tab from styleable attributes. A column holds a 24 dp icon view and a label,
 * with a centred round back-to-top image over it and a red count badge at the top. setChecked
 * drives update, which colours the label. With a Lottie file, update plays or resets the
 * animation; without one, it swaps the normal and selected drawables. The back-to-top look depends
 * on the checked state, and the stored message count is kept apart from what the badge shows.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * A tab of the bottom bar: an icon (a Lottie animation played on selection when a file is given)
 * over a label, a red count of unread messages, and a "back to top" look that replaces the icon
 * while the tab's list is scrolled down.
 */
public class LottieTabView extends FrameLayout {
    /**
     * Label colours for the unselected and selected states. The selected colour also fills the
     * back-to-top circle.
     */
    private static final int COLOR_NORMAL = Color.parseColor("#999999");
    private static final int COLOR_SELECTED = Color.parseColor("#21B98A");

    private final LottieAnimationView lottieView;
    private final TextView tvLabel;
    private final TextView tvMsg;
    private final ImageView ivBackUp;
    private final Drawable iconNormal;
    private final Drawable iconSelected;
    private final String lottieFile;
    private boolean checked;
    private boolean backUpShow;
    private int msgCount;

    public LottieTabView(Context context) {
        this(context, null);
    }

    public LottieTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LottieTabView);
        String text = a.getString(R.styleable.LottieTabView_tabText);
        iconNormal = a.getDrawable(R.styleable.LottieTabView_tabIconNormal);
        iconSelected = a.getDrawable(R.styleable.LottieTabView_tabIconSelected);
        lottieFile = a.getString(R.styleable.LottieTabView_lottieFile);
        a.recycle();

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        lottieView = new LottieAnimationView(context);
        column.addView(lottieView, new LinearLayout.LayoutParams(dp(24), dp(24)));
        tvLabel = new TextView(context);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tvLabel.setText(text);
        tvLabel.setGravity(Gravity.CENTER);
        column.addView(tvLabel);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        ivBackUp = new ImageView(context);
        ivBackUp.setVisibility(GONE);
        ivBackUp.setImageDrawable(upArrow());
        addView(ivBackUp, new LayoutParams(dp(36), dp(36), Gravity.CENTER));

        tvMsg = new TextView(context);
        tvMsg.setTextColor(Color.WHITE);
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        tvMsg.setGravity(Gravity.CENTER);
        tvMsg.setMinWidth(dp(14));
        tvMsg.setPadding(dp(3), 0, dp(3), 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#FF3B30"));
        bg.setCornerRadius(dp(7));
        tvMsg.setBackground(bg);
        tvMsg.setVisibility(GONE);
        LayoutParams msgLp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(14), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Shifts the centred badge 18 dp to the right, past the middle of the 24 dp icon.
        msgLp.leftMargin = dp(18);
        msgLp.topMargin = dp(2);
        addView(tvMsg, msgLp);
        if (!TextUtils.isEmpty(lottieFile)) {
            lottieView.setAnimation(lottieFile);
        }
        // Starts in the unselected look without playing.
        update(false);
    }

    public void selected() {
        setChecked(true);
    }

    public void unSelected() {
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        // Plays only on a change from unselected to selected, so selecting a tab that is already
        // selected does not replay the animation.
        boolean play = checked && !this.checked;
        this.checked = checked;
        if (!checked) {
            // A tab that loses selection also loses its back-to-top look.
            setBackUpLayoutVisible(false);
        }
        update(play);
    }

    public boolean isBackUpShow() {
        return backUpShow;
    }

    /** Shows the "back to top" look in place of the icon and label (only while the tab is selected). */
    public void setBackUpLayoutVisible(boolean visible) {
        // A request to show the look while the tab is unselected is turned into hide.
        backUpShow = visible && checked;
        // The column holding icon and label becomes INVISIBLE rather than GONE, so the tab keeps
        // its size while the circle is shown.
        ivBackUp.setVisibility(backUpShow ? VISIBLE : GONE);
        ((View) tvLabel.getParent()).setVisibility(backUpShow ? INVISIBLE : VISIBLE);
    }

    public void showMsg(int count) {
        msgCount = Math.max(0, count);
        // Negative counts become 0. Above 99 the badge reads "99+", while getMsgCount still
        // returns the real count, for example 150.
        tvMsg.setText(msgCount > 99 ? "99+" : String.valueOf(msgCount));
        tvMsg.setVisibility(msgCount > 0 ? VISIBLE : GONE);
    }

    public int getMsgCount() {
        return msgCount;
    }

    private void update(boolean play) {
        setSelected(checked);
        tvLabel.setTextColor(checked ? COLOR_SELECTED : COLOR_NORMAL);
        if (!TextUtils.isEmpty(lottieFile)) {
            if (play) {
                lottieView.playAnimation();
            } else if (!checked) {
                lottieView.cancelAnimation();
                lottieView.setProgress(0f);
            }
        } else {
            // Without a selected drawable, the normal icon is also used in the selected state.
            Drawable icon = checked && iconSelected != null ? iconSelected : iconNormal;
            lottieView.setImageDrawable(icon);
        }
    }

    private Drawable upArrow() {
        // The back-to-top image is a filled oval in the selected colour, sized by its 36 dp layout
        // params.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(COLOR_SELECTED);
        return circle;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
