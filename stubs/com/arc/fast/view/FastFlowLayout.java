// Stands in for the FastFlowLayout library (com.arc.fast.view): lays children out left to right in rows, folded to a few rows until expanded.
package com.arc.fast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

public class FastFlowLayout extends ViewGroup {

    private int foldLines = 2;
    private boolean expand;
    private FastFlowAdapter adapter;
    private View foldView;
    private final Set<View> hidden = new HashSet<>();

    public FastFlowLayout(Context context) {
        super(context);
    }

    public FastFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
        requestLayout();
    }

    public void setFoldLines(int foldLines) {
        this.foldLines = foldLines;
        requestLayout();
    }

    public void setAdapter(FastFlowAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        foldView = null;
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View item = adapter.onCreateItemView(this, i);
            if (item != null) addView(item);
        }
        foldView = adapter.onCreateFoldView(this);
        if (foldView != null) {
            addView(foldView);
            adapter.onExpandChanged(foldView, expand);
            foldView.setOnClickListener(v -> {
                boolean next = !expand;
                if (!this.adapter.onExpandChanged(foldView, next)) setExpand(next);
            });
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private int spanW(View v) {
        MarginLayoutParams lp = (MarginLayoutParams) v.getLayoutParams();
        return v.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    private int spanH(View v) {
        MarginLayoutParams lp = (MarginLayoutParams) v.getLayoutParams();
        return v.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    /**
     * Counts the rows the items need when laid out in the given width.
     */
    private int countRows(int maxWidth) {
        int rows = 0;
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == foldView) continue;
            if (child.getVisibility() == GONE) continue;
            int w = spanW(child);
            if (rows == 0 || (x + w > maxWidth && x > 0)) {
                rows++;
                x = 0;
            }
            x += w;
        }
        return rows;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = (widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize) - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        boolean needFold = foldView != null && countRows(maxWidth) > foldLines;
        hidden.clear();
        if (foldView != null && !needFold) hidden.add(foldView);
        int foldW = needFold ? spanW(foldView) : 0;

        int rows = 0;
        int x = 0;
        int rowH = 0;
        int height = 0;
        int usedWidth = 0;
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == foldView || child.getVisibility() == GONE) continue;
            if (full) {
                hidden.add(child);
                continue;
            }
            int w = spanW(child);
            if (rows == 0 || (x + w > maxWidth && x > 0)) {
                if (!expand && needFold && rows == foldLines) {
                    full = true;
                    hidden.add(child);
                    continue;
                }
                height += rowH;
                rows++;
                x = 0;
                rowH = 0;
            }
            boolean lastFoldedRow = !expand && needFold && rows == foldLines;
            if (lastFoldedRow && x + w + foldW > maxWidth && x > 0) {
                full = true;
                hidden.add(child);
                continue;
            }
            x += w;
            rowH = Math.max(rowH, spanH(child));
            usedWidth = Math.max(usedWidth, x);
        }
        if (needFold) {
            if (x + foldW > maxWidth && x > 0) {
                height += rowH;
                x = 0;
                rowH = 0;
            }
            x += foldW;
            rowH = Math.max(rowH, spanH(foldView));
            usedWidth = Math.max(usedWidth, x);
        }
        height += rowH;
        int w = widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(w, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowH = 0;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if ((child == foldView) != (pass == 1) || child.getVisibility() == GONE) continue;
                if (hidden.contains(child)) {
                    child.layout(0, 0, 0, 0);
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int w = spanW(child);
                if (x + w > maxRight && x > getPaddingLeft()) {
                    x = getPaddingLeft();
                    y += rowH;
                    rowH = 0;
                }
                int left = x + lp.leftMargin;
                int top = y + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                x += w;
                rowH = Math.max(rowH, spanH(child));
            }
        }
    }
}
