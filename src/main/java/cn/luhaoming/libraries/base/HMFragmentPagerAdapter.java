/*
 * Keeps a ViewPager's fragment pages and their tab titles in two parallel lists. addItem and clear
 * always change both lists together and then tell the pager to refresh. Page ids come from each
 * fragment instance, and getItemPosition reports fragments no longer listed as gone. Together
 * these make the pager build new fragments after a clear and re-add, instead of reusing old ones.
 */
package cn.luhaoming.libraries.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HMFragmentPagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> items = new ArrayList<>();
    public final List<CharSequence> titles = new ArrayList<>();

    public HMFragmentPagerAdapter(FragmentManager fm) {
        // Only the page on screen reaches the resumed state; off-screen pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addItem(HMBaseFragment fragment, CharSequence title) {
        items.add(fragment);
        titles.add(title);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        titles.clear();
        notifyDataSetChanged();
    }

    public List<Fragment> getItems() {
        return items;
    }

    @Override
    public HMBaseFragment getItem(int position) {
        // The cast holds as long as pages only come in through addItem, which accepts
        // HMBaseFragment.
        return (HMBaseFragment) items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(items.get(position));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        int index = items.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
