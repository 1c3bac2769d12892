/*
 * Feeds a ViewPager a fixed list of already-built views with matching titles. Each view serves as
 * its own page key, so pages are added to the container when shown and removed when dropped, never
 * rebuilt.
 */
package com.a3733.gamebox.ui.game.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * The pages under the search box (hot games, categories, collections), each a ready view with
 * its tab title.
 */
public class SearchBeforeBottomPagerAdapter extends PagerAdapter {

    private final List<View> views;
    private final String[] titles;

    public SearchBeforeBottomPagerAdapter(List<View> views, String[] titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view still attached to a parent is detached first, because a view can have only one
        // parent and addView would otherwise throw.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the titles array, or a null array, gives no title instead of throwing.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
