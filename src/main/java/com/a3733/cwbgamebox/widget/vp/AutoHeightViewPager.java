/*
 * onMeasure finds the child that shows the current item and measures it with unbounded height. It
 * then hands that height to ViewPager as an exact spec, and a page selection triggers another
 * layout so this runs again.
 */
package com.a3733.cwbgamebox.widget.vp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** A pager as tall as its current page (not its tallest); it measures again when the page changes. */
public class AutoHeightViewPager extends ViewPager {

    public AutoHeightViewPager(Context context) {
        this(context, null);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this, moving to a page of a different height would keep the old height until
        // something else requested a layout.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        View current = null;
        int index = getCurrentItem();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Decor views are skipped. For AutoHeightPagerAdapter, isViewFromObject(child, child)
            // holds for every page, since a page object is its view.
            if (!lp.isDecor && getAdapter() != null && getAdapter().isViewFromObject(child, child)
                    && indexOf(child) == index) {
                current = child;
            }
        }
        if (current != null) {
            // The width spec is the pager's own; an UNSPECIFIED height lets the page report its
            // full content height.
            current.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = current.getMeasuredHeight();
        }
        // A height of 0 (no matching child, or an empty page) keeps the parent's height spec.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int indexOf(View child) {
        // With any other adapter, the child's position among the pager's own children stands in as
        // its item index.
        if (!(getAdapter() instanceof AutoHeightPagerAdapter)) {
            return indexOfChild(child);
        }
        AutoHeightPagerAdapter adapter = (AutoHeightPagerAdapter) getAdapter();
        // A linear search through the adapter's views. It returns -1 when the child is not among
        // them, and -1 never equals the current item.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.isViewFromObject(child, adapter.viewAt(i))) {
                return i;
            }
        }
        return -1;
    }
}
