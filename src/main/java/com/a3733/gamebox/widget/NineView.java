/*
 * Lays out image cells from a NineImageAdapter in a grid of square cells. setAdapter rebuilds the
 * child views, and onMeasure and onLayout share cellSize and the same column rule. Four images go
 * in two columns of three-column-sized cells, one image gets a single larger cell, and any other
 * count fills rows of three. A tap is passed to the adapter's onItemClick only while images are
 * clickable.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Up to nine images in a grid of three columns; a single image takes two thirds of the width.
 * A tap on an image goes to the adapter unless images are set not clickable.
 */
public class NineView extends ViewGroup {
    /**
     * Adapter items past the ninth are not shown.
     */
    private static final int MAX = 9;
    private static final int COLUMNS = 3;

    private NineImageAdapter adapter;
    private boolean imgClickable = true;
    /**
     * Space in pixels between cells, both across and down: 4dp converted once at construction.
     */
    private final int gap;

    public NineView(Context context) {
        this(context, null);
    }

    public NineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setImgClickable(boolean imgClickable) {
        this.imgClickable = imgClickable;
    }

    public void setAdapter(NineImageAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        // A null adapter leaves the grid empty; more than nine items are cut to nine.
        int count = adapter == null ? 0 : Math.min(MAX, adapter.getCount());
        for (int i = 0; i < count; i++) {
            final int position = i;
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            adapter.onBindImage(iv, i);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag and the adapter are read at tap time, so a later setImgClickable or
                    // setAdapter affects cells that already exist.
                    if (imgClickable && NineView.this.adapter != null) {
                        NineView.this.adapter.onItemClick(v, position);
                    }
                }
            });
            addView(iv);
        }
        requestLayout();
    }

    private int cellSize(int width) {
        int count = getChildCount();
        if (count == 1) {
            // A lone image gets two thirds of the content width, so 300px wide gives a 200px cell.
            return width * 2 / 3;
        }
        // Three cells and two gaps fill the width: 300px with a 12px gap gives (300 - 24) / 3 =
        // 92px cells. A four-image grid also uses this size, but in two columns.
        return (width - gap * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int cell = cellSize(width);
        int columns = count == 4 ? 2 : COLUMNS;
        // Ceiling division: 5 images in 3 columns give (5 + 2) / 3 = 2 rows, and 4 images in 2
        // columns also give 2 rows.
        int rows = count == 0 ? 0 : (count + columns - 1) / columns;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // Height is rows of cells, plus the gaps between rows, plus vertical padding. Two rows of
        // 92px with a 12px gap and no padding come to 196px; an empty grid measures 0 tall.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int cell = cellSize(r - l - getPaddingLeft() - getPaddingRight());
        int columns = count == 4 ? 2 : COLUMNS;
        for (int i = 0; i < count; i++) {
            // Cells fill left to right, then top to bottom; with 3 columns the fifth image (i = 4)
            // lands in column 1 of row 1.
            int left = getPaddingLeft() + (i % columns) * (cell + gap);
            int top = getPaddingTop() + (i / columns) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
