/*
 * A Toolbar that replaces the built-in title with its own centred, single-line TextView and adds
 * an end-aligned row holding an optional text action and an optional icon, both hidden until used.
 * Content insets are set to zero so the custom children span the whole bar. A one-pixel bottom
 * divider is painted in dispatchDraw from the background of a view that is never added to the
 * hierarchy. That view's visibility alone decides whether the divider is drawn. The text-action
 * setters return the toolbar so calls can be chained.
 */
package cn.luhaoming.libraries.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

public class HMToolbar extends Toolbar {

    public final TextView tv_title;
    public final TextView tv_right_title;
    public final ImageView iv_right;
    public final View lineView;
    /**
     * Holds a title that arrives before tv_title exists: the superclass constructor may call
     * setTitle while the final fields are still null.
     */
    private CharSequence pendingTitle;

    public HMToolbar(Context context) {
        this(context, null);
    }

    public HMToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentInsetsRelative(0, 0);
        tv_title = new TextView(context);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv_title.setTextColor(Color.BLACK);
        tv_title.setSingleLine(true);
        addView(tv_title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Applies any title captured during superclass construction; a null value leaves the view
        // empty.
        tv_title.setText(pendingTitle);

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp of horizontal padding for both right-side items, truncated to an int.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tv_right_title = new TextView(context);
        tv_right_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_right_title.setPadding(padding, 0, padding, 0);
        tv_right_title.setVisibility(GONE);
        right.addView(tv_right_title);
        iv_right = new ImageView(context);
        iv_right.setPadding(padding, 0, padding, 0);
        iv_right.setVisibility(GONE);
        right.addView(iv_right);
        // MATCH_PARENT height lets the right-side items take the bar's full height, centred
        // vertically by the row's gravity.
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));

        // The bottom line is drawn, not laid out: a full-width child would push the centred title aside.
        lineView = new View(context);
        lineView.setBackgroundColor(0xFFEEEEEE);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Drawable line = lineView.getBackground();
        // Painted after the children so it sits on top; the bounds cover only the bottom pixel
        // row, from height - 1 to height.
        if (lineView.getVisibility() == VISIBLE && line != null) {
            line.setBounds(0, getHeight() - 1, getWidth(), getHeight());
            line.draw(canvas);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Guards the call that arrives from the superclass constructor, before tv_title is
        // assigned.
        if (tv_title == null) {
            pendingTitle = title;
            return;
        }
        tv_title.setText(title);
    }

    /**
     * Unlike the CharSequence overload, this one has no guard and assumes tv_title already exists.
     */
    @Override
    public void setTitle(int resId) {
        tv_title.setText(resId);
    }

    @Override
    public CharSequence getTitle() {
        return tv_title.getText();
    }

    public TextView getTv_right_title() {
        return tv_right_title;
    }

    public HMToolbar setTextTitle(CharSequence title) {
        tv_title.setText(title);
        return this;
    }

    /**
     * Setting the text also makes the action visible, since it starts out GONE.
     */
    public HMToolbar setTextRightTitle(CharSequence title) {
        tv_right_title.setText(title);
        tv_right_title.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Takes a colour resource id, not a colour value.
     */
    public HMToolbar setRightTitleColor(int colorRes) {
        tv_right_title.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public HMToolbar setRightTitleClickListener(OnClickListener listener) {
        tv_right_title.setOnClickListener(listener);
        return this;
    }

    public void setRightTitleVisibility(int visibility) {
        tv_right_title.setVisibility(visibility);
    }

    public void setRightTitleEnable(boolean enable) {
        tv_right_title.setEnabled(enable);
        // A disabled action blocks clicks and is also shown at half opacity.
        tv_right_title.setAlpha(enable ? 1f : 0.5f);
    }

    public void setTitleNavigationIcon(int resId) {
        setNavigationIcon(resId);
    }

    public void setTitleBgColor(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Invalidation is needed because the divider is painted in dispatchDraw, not by the detached
     * view itself.
     */
    public void setLineViewVisibility(int visibility) {
        lineView.setVisibility(visibility);
        invalidate();
    }
}
