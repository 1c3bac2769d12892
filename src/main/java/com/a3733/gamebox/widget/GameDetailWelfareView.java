/*
 * Wraps an ExpandableTextView with a title and a hint area as one welfare section. Construction
 * inflates and binds the layout and, from XML attributes, sets an optional title icon. The setters
 * mostly pass straight through to the expandable text. The text and tips setters hide the whole
 * view when given empty input and show it otherwise.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class GameDetailWelfareView extends LinearLayout {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etv)
    ExpandableTextView etv;
    @BindView(R.id.layoutHint)
    View layoutHint;

    public Drawable titleIcon;

    public GameDetailWelfareView(Context context) {
        super(context);
        applyAttributes(null);
    }

    public GameDetailWelfareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public GameDetailWelfareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    /**
     * Also runs for code-only construction with null attrs, so the layout is inflated and bound in
     * every constructor.
     */
    public final void applyAttributes(AttributeSet attrs) {
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.view_game_detail_welfare, this));
        if (attrs != null) {
            // Reads the drawable at index 0 of the ExpandableLayout styleable for the title icon.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
            Drawable icon = ta.getDrawable(0);
            if (icon != null) {
                // setCompoundDrawables draws the icon using its bounds, so they are set to its
                // minimum size first; without them it would not appear.
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                tvTitle.setCompoundDrawables(icon, null, null, null);
            }
            // TypedArray instances must be recycled after use.
            ta.recycle();
        }
    }

    public void setCollapse(boolean collapsed) {
        etv.setCollapse(collapsed);
    }

    public void setMaxCollapsedLines(int maxCollapsedLines) {
        etv.setMaxCollapsedLines(maxCollapsedLines);
    }

    public void setArrowColor(int color) {
        etv.setArrowColor(color);
    }

    public void setBackGroundColor(int backGroundColor) {
        etv.setBackgroundColor(backGroundColor);
    }

    public void setHintText(String key, String value) {
        etv.setHintText(key, value);
    }

    public void setHintTextColor(int color) {
        // The hint view may be null, in which case the colour is ignored.
        TextView tvHint = etv.getEtvHint();
        if (tvHint != null) {
            tvHint.setTextColor(color);
        }
    }

    public void setTextTips(CharSequence tips) {
        // Empty or null tips hide the entire view, not just the tips text.
        if (TextUtils.isEmpty(tips)) {
            setVisibility(GONE);
        } else {
            etv.setTips(tips);
            setVisibility(VISIBLE);
        }
    }

    public void setTextTips(CharSequence tips, int maxLines) {
        if (TextUtils.isEmpty(tips)) {
            setVisibility(GONE);
        } else {
            etv.setTips(tips, maxLines);
            setVisibility(VISIBLE);
        }
    }

    public void setShowHint(boolean visible) {
        layoutHint.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setShowTitle(boolean visible) {
        tvTitle.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setText(CharSequence text, int color, int textSize) {
        if (TextUtils.isEmpty(text)) {
            setVisibility(GONE);
        } else {
            etv.setText(text);
            etv.getEtvContent().setTextColor(color);
            // TextView.setTextSize with one argument treats the value as sp.
            etv.getEtvContent().setTextSize(textSize);
            setVisibility(VISIBLE);
        }
    }

    public void setText(CharSequence text) {
        // Empty or null text hides the entire view, so a later non-empty setText is what makes it
        // visible again.
        if (TextUtils.isEmpty(text)) {
            setVisibility(GONE);
        } else {
            etv.setText(text);
            setVisibility(VISIBLE);
        }
    }

    public void setTitle(CharSequence value) {
        tvTitle.setText(value);
    }

    public void setOnExpandStateChangeListener(ExpandableTextView.OnExpandStateChangeListener listener) {
        etv.setOnExpandStateChangeListener(listener);
    }
}
