// Stands in for the customised ExpandableTextView (com.ms.square.android.expandabletextview) whose members the app calls (the served 0.1.4 lacks them): text folded to a few lines, a more/collapse hint, optional tips.
package com.ms.square.android.expandabletextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    private static final int DEFAULT_MAX_COLLAPSED_LINES = 3;

    private final TextView etvContent;
    private final TextView etvTips;
    private final TextView etvHint;
    private int maxCollapsedLines = DEFAULT_MAX_COLLAPSED_LINES;
    private boolean collapsed = true;
    private String moreText = "展开";
    private String collapseText = "收起";
    private int arrowColor;
    private boolean hasArrowColor;
    private OnExpandStateChangeListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        etvContent = new TextView(context);
        etvContent.setEllipsize(TextUtils.TruncateAt.END);
        addView(etvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        etvTips = new TextView(context);
        etvTips.setVisibility(GONE);
        addView(etvTips, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        etvHint = new TextView(context);
        etvHint.setVisibility(GONE);
        etvHint.setOnClickListener(this);
        addView(etvHint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        applyState();
    }

    public TextView getEtvContent() {
        return etvContent;
    }

    public TextView getEtvHint() {
        return etvHint;
    }

    public void setText(CharSequence text) {
        etvContent.setText(text);
        collapsed = true;
        applyState();
        post(this::updateHintVisibility);
    }

    public CharSequence getText() {
        return etvContent.getText();
    }

    public void setTips(CharSequence tips) {
        etvTips.setText(tips);
        etvTips.setVisibility(TextUtils.isEmpty(tips) ? GONE : VISIBLE);
    }

    public void setTips(CharSequence tips, int textSizeSp) {
        etvTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        setTips(tips);
    }

    public void setEtvTextColor(int color) {
        etvContent.setTextColor(color);
    }

    public void setHintText(String moreText, String collapseText) {
        this.moreText = moreText;
        this.collapseText = collapseText;
        applyState();
    }

    public void setArrowColor(int color) {
        this.arrowColor = color;
        this.hasArrowColor = true;
        applyState();
    }

    public void setCollapse(boolean collapsed) {
        this.collapsed = collapsed;
        applyState();
    }

    public void setMaxCollapsedLines(int maxCollapsedLines) {
        this.maxCollapsedLines = maxCollapsedLines;
        applyState();
        post(this::updateHintVisibility);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The state flips at once and the listener is called straight away, unlike the public
     * ExpandableTextView, which animates the height change and calls the listener only when that
     * animation ends.
     */
    @Override
    public void onClick(View v) {
        collapsed = !collapsed;
        applyState();
        if (listener != null) listener.onExpandStateChanged(etvContent, !collapsed);
    }

    private void applyState() {
        etvContent.setMaxLines(collapsed ? maxCollapsedLines : Integer.MAX_VALUE);
        String label = collapsed ? moreText : collapseText;
        SpannableStringBuilder hint = new SpannableStringBuilder(label == null ? "" : label);
        int start = hint.length();
        hint.append(collapsed ? " ▼" : " ▲");
        if (hasArrowColor) {
            hint.setSpan(new ForegroundColorSpan(arrowColor), start, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        etvHint.setText(hint);
    }

    private void updateHintVisibility() {
        if (etvContent.getLayout() == null) return;
        boolean folded = etvContent.getLayout().getEllipsisCount(Math.max(0, etvContent.getLineCount() - 1)) > 0
                || etvContent.getLineCount() > maxCollapsedLines;
        etvHint.setVisibility(folded || !collapsed ? VISIBLE : GONE);
    }
}
