/*
 * Shows a tabbed screen with two pages, an uploader list and a resource list, using the pager
 * adapter, view pager and tab layout inherited from the base tab activity. Each tab uses a custom
 * view whose title switches between a selected and a normal text style. onCreate adds both pages
 * before calling initTabs, because initTabs builds one tab per adapter page at the moment it runs.
 * A pager listener and a tab listener keep the two widgets in step: swiping selects the matching
 * tab, and tapping a tab scrolls the pager.
 */
package com.a3733.gamebox.ui.up;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.up.tab.UpLoaderFragment;
import com.a3733.gamebox.ui.up.tab.UpResFragment;
import com.google.android.material.tabs.TabLayout;

public class FocusUpActivity extends BaseTabActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_focus_up;
    }

    @Override
    public void initIntent() {

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.focus_on_up));
        initToolbarStyle();
        setToolbarLineViewVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pagerAdapter.addItem(UpLoaderFragment.newInstance(), getString(R.string.up_loader));
        pagerAdapter.addItem(UpResFragment.newInstance(), getString(R.string.up_res));
        initTabs();
    }

    @Override
    public void initTabs() {
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the indicator in proportion to the drag; for example, position 0 with
                // offset 0.5 puts it halfway toward the second tab.
                tabLayout.setScrollPosition(position, positionOffset, true, true);
            }

            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                // Tabs are created one per adapter page, so the position always has a tab; the
                // listener's setCurrentItem then targets the page already shown.
                tab.select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // One custom tab view per page; the first tab starts selected
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tablayout_item_dot));
            TextView tvTitle = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tvTitle);
            tvTitle.setText(pagerAdapter.getPageTitle(i));
            if (i == 0) {
                // TabLayout selects the first tab it is given, but the selection listener is
                // attached only later, so the selected style is applied here by hand.
                tvTitle.setTextAppearance(this, R.style.tab_select_style);
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Recreates the custom view if it is missing, so the title lookup below cannot hit
                // a null view.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tablayout_item_dot);
                }
                TextView tvTitle = tab.getCustomView().findViewById(R.id.tvTitle);
                tvTitle.setTextAppearance(FocusUpActivity.this, R.style.tab_select_style);
                // Smooth-scrolls the pager to the tapped tab, which in turn fires onPageSelected
                // for the same position.
                viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tablayout_item_dot);
                }
                TextView tvTitle = tab.getCustomView().findViewById(R.id.tvTitle);
                // Restores the normal style so only the current tab looks selected.
                tvTitle.setTextAppearance(FocusUpActivity.this, R.style.tab_normal_style);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
