/*
 * Keeps two parallel lists, fragments and titles, filled only through addItem, so index i of one
 * always matches index i of the other.
 */
package com.a3733.gamebox.adapter.homepage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments with their tab titles; pages that leave the screen give up their state.
 */
public class CommonFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<CharSequence> titles = new ArrayList<>();

    public CommonFragmentStatePagerAdapter(FragmentManager fm) {
        // With this behavior only the current page's fragment is resumed; the others go no further
        // than started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addItem(Fragment fragment, CharSequence title) {
        fragments.add(fragment);
        titles.add(title);
        // The pager is told at once, so each added page shows without a separate refresh.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
