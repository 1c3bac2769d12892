/*
 * Holds the look of one toolbar action (text, icon, text size, colour, click listener) and pushes
 * it onto a TextView that is built when the menu asks for the action view. Each setter stores its
 * value and calls apply(). Before onCreateActionView has run, apply() returns at once, and the
 * stored values are applied when the view is made, so the setters may be called in any order.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ActionProvider;

/**
 * A toolbar menu action shown as a text or an icon, declared in a menu through
 * app:actionProviderClass. Its view calls back the click listener set by the screen.
 */
public class TextActionProvider extends ActionProvider {
    private final Context context;
    /**
     * Set only by onCreateActionView; each call makes a new view, and later setters update only
     * the newest one.
     */
    private TextView textView;
    private CharSequence text;
    private int iconRes;
    /**
     * Zero or less keeps the TextView's default size, just as a null textColor keeps its default
     * colour.
     */
    private float textSize;
    private Integer textColor;
    private View.OnClickListener onClickListener;

    public TextActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateActionView() {
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        textView.setPadding(pad, 0, pad, 0);
        apply();
        return textView;
    }

    public void setText(CharSequence text) {
        this.text = text;
        apply();
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        apply();
    }

    public void setTextSize(float sp) {
        this.textSize = sp;
        apply();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        apply();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
        apply();
    }

    private void apply() {
        if (textView == null) {
            return;
        }
        textView.setText(text);
        if (textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        if (textColor != null) {
            textView.setTextColor(textColor);
        }
        // A zero iconRes clears the left drawable, so setting the icon back to 0 removes it.
        textView.setCompoundDrawablesWithIntrinsicBounds(iconRes != 0 ? iconRes : 0, 0, 0, 0);
        textView.setOnClickListener(onClickListener);
    }
}
