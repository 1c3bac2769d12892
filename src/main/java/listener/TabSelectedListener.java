package listener;

import com.google.android.material.tabs.TabLayout;

/** A tab listener that reacts only to what it overrides. */
public abstract class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    /**
     * Abstract only to force a subclass; every callback defaults to doing nothing.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
