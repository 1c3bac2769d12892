/*
 * Wraps an ExpandableTextView taken from a layout resource, so callers can set collapsible text
 * and its styling without touching the inner view. Each constructor inflates the layout into this
 * LinearLayout and has ButterKnife fill etv through the generated binding, so etv is set before
 * any setter runs. The setters forward to etv, and the text setters also drive the wrapper's own
 * visibility, hiding it when there is nothing to show.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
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

public class ExpandTextLayout extends LinearLayout {

    @BindView(R.id.etv)
    ExpandableTextView etv;

    public ExpandTextLayout(Context context) {
        super(context);
        initView(context);
    }

    public ExpandTextLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExpandTextLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with this as the root attaches the layout's views directly; binding must follow,
     * since every other method dereferences etv.
     */
    public final void initView(Context context) {
        View inflate = View.inflate(context, R.layout.view_expand_text, this);
        ButterKnife.bind(this, inflate);
    }

    public void setArrowColor(int arrowColor) {
        etv.setArrowColor(arrowColor);
    }

    public void setBackGroundColor(int color) {
        etv.setBackgroundColor(color);
    }

    public void setCollapse(boolean isCollapsed) {
        etv.setCollapse(isCollapsed);
    }

    public void setEtvTextColor(int textColor) {
        if (etv != null) {
            etv.setEtvTextColor(textColor);
        }
    }

    public void setHintText(String moreText, String collapseText) {
        etv.setHintText(moreText, collapseText);
    }

    public void setHintTextColor(int color) {
        TextView etvHint = etv.getEtvHint();
        if (etvHint != null) {
            etvHint.setTextColor(color);
        }
    }

    public void setMaxCollapsedLines(int maxCollapsedLines) {
        etv.setMaxCollapsedLines(maxCollapsedLines);
    }

    public void setOnExpandStateChangeListener(final ExpandableTextView.OnExpandStateChangeListener listener) {
        etv.setOnExpandStateChangeListener(listener);
    }

    /**
     * Null or empty text hides the whole wrapper and leaves the old content in etv; non-empty text
     * replaces it and shows the wrapper.
     */
    public void setText(CharSequence text) {
        boolean isTextNoneEmpty = !TextUtils.isEmpty(text);
        if (isTextNoneEmpty) {
            etv.setText(text);
        }
        setVisibility(isTextNoneEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Colour and size reach only the content view, and only when the text is non-empty; the size
     * is in scaled pixels because TextView.setTextSize reads it that way.
     */
    public void setText(CharSequence text, final int textColor, int textSize) {
        boolean isTextNoneEmpty = !TextUtils.isEmpty(text);
        if (isTextNoneEmpty) {
            etv.setText(text);
            etv.getEtvContent().setTextColor(textColor);
            etv.getEtvContent().setTextSize(textSize);
        }
        setVisibility(isTextNoneEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Routes through the view's tips setter instead of setText, with the same hide-on-empty rule.
     */
    public void setTextTips(CharSequence text) {
        boolean isTextNoneEmpty = !TextUtils.isEmpty(text);
        if (isTextNoneEmpty) {
            etv.setTips(text);
        }
        setVisibility(isTextNoneEmpty ? View.VISIBLE : View.GONE);
    }

    public void setTextTips(CharSequence text, int textSize) {
        boolean isTextNoneEmpty = !TextUtils.isEmpty(text);
        if (isTextNoneEmpty) {
            etv.setTips(text, textSize);
        }
        setVisibility(isTextNoneEmpty ? View.VISIBLE : View.GONE);
    }
}
