/*
 * Each page object is the view itself, which lets AutoHeightViewPager map a child back to its
 * position through viewAt and isViewFromObject.
 */
package com.a3733.cwbgamebox.widget.vp;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** A pager adapter over ready-made views, one page each. */
public class AutoHeightPagerAdapter extends PagerAdapter {
    /**
     * Filled by copying on setViews, so later changes to the caller's list do not reach the pager.
     */
    private final List<View> views = new ArrayList<>();

    /**
     * Passing null clears every page.
     */
    public void setViews(List<View> views) {
        this.views.clear();
        if (views != null) {
            this.views.addAll(views);
        }
        notifyDataSetChanged();
    }

    /**
     * Package-private for AutoHeightViewPager. It throws on an index out of range.
     */
    View viewAt(int position) {
        return views.get(position);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A view no longer in the list returns POSITION_NONE, so the pager drops it after
        // notifyDataSetChanged. A view that is kept reports its new index.
        int index = views.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A view still attached elsewhere is detached first, because addView throws for a child
        // that already has a parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
