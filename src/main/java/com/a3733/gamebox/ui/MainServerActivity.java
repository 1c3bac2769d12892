/*
 * Shows three ServerListFragment tabs, built with the types TYPE_TODAY, TYPE_COMING and
 * TYPE_OPENED, under a toolbar whose title comes from a string resource.
 */
package com.a3733.gamebox.ui;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.index.ServerListFragment;
import com.google.android.material.tabs.TabLayout;

public class MainServerActivity extends BaseTabActivity {


    /**
     * Type values passed to ServerListFragment.newInstance, one per tab.
     */
    public static final int TYPE_TODAY = 1;
    public static final int TYPE_COMING = 2;
    public static final int TYPE_OPENED = 3;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void initData() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // The title is set before the base setup runs.
        toolbar.setTitle(getString(R.string.service_opening_table));
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tabs are added after super.onCreate and before setupViewPager, in the order today,
        // coming and opened, which is the order the tabs appear in.
        tabAdapter.addItem(ServerListFragment.newInstance(TYPE_TODAY),getString(R.string.open_today));
        tabAdapter.addItem(ServerListFragment.newInstance(TYPE_COMING),getString(R.string.service_opening_notice));
        tabAdapter.addItem(ServerListFragment.newInstance(TYPE_OPENED),getString(R.string.new_service_has_been_opened));
        setupViewPager();
    }
}
