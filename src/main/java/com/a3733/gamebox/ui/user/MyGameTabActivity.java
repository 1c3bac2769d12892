/*
 * Hosts the My Games tabs in a ViewPager with a custom-styled TabLayout and owns the edit mode
 * shared with its child fragments. start passes the initial tab index as an extra, and
 * handleIntent reads it together with the user mode. onCreate builds the page list from that mode,
 * wires the tab and pager listeners, then jumps to the requested page. The toolbar's right title
 * toggles editMode and reports it through the single EditModeListener a fragment registers.
 * Fragments can also read isEditMode or end editing with setEditMode.
 */
package com.a3733.gamebox.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import util.ActivityNavigator;
import util.ClickUtils;

import manager.UserManager2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.google.android.material.tabs.TabLayout;

public class MyGameTabActivity extends BaseTabActivity {

    /**
     * Intent key for the tab index to open; handleIntent reads it back with 0 as the default.
     */
    public static final String EXTRA_PAGER_INDEX = "pager_index";

    /**
     * Index of the selected page, set from the intent and then updated on every page change.
     */
    public int pageIndex;

    public boolean editMode;
    /**
     * Set in handleIntent when the user mode equals 2; it drops the playing and play-time tabs and
     * switches the title.
     */
    public boolean collectionMode = false; // 是否只是收藏模式

    public static void start(Context context, int index) {
        Intent intent = new Intent(context, MyGameTabActivity.class);
        intent.putExtra(EXTRA_PAGER_INDEX, index);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_game_tab;
    }

    @Override
    public void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing intent keeps the field's default of 0, the first tab.
            pageIndex = intent.getIntExtra(EXTRA_PAGER_INDEX, 0);
        }

        int cmMode = UserManager2.getInstance().getMode();
        collectionMode = cmMode == 2;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(collectionMode ? R.string.my_collection : R.string.my_game));
        setupToolbarStyle();
        setToolbarLineViewVisibility(View.GONE);
        mToolbar.setTextRightTitle(getString(R.string.edit));
        mToolbar.setRightTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickUtils filters rapid repeat taps, so one tap toggles only once.
                if (!ClickUtils.isFastClick()) {
                    // Flips the flag directly rather than through setEditMode, then updates the
                    // title and notifies the listener in the same way.
                    editMode = !isEditMode();
                    mToolbar.setTextRightTitle(getString(isEditMode() ? R.string.complete : R.string.edit));
                    // No fragment may have registered yet, so the listener can be null.
                    if (mListener != null) {
                        mListener.callback(isEditMode());
                    }
                }
            }
        });
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Lets fragments leave edit mode from code; the toolbar null check covers calls made before
     * the toolbar exists.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (mToolbar != null) {
            mToolbar.setTextRightTitle(getString(editMode ? R.string.complete : R.string.edit));
        }
        if (mListener != null) {
            mListener.callback(isEditMode());
        }
    }

    public final void initListener() {
        if (mToolbar != null) {
            // The edit title starts hidden, and only onPageSelected makes it visible.
            mToolbar.setRightTitleVisibility(View.GONE);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the tab indicator along with the swipe, because the tabs are not linked to
                // the pager automatically.
                mTabLayout.setScrollPosition(position, positionOffset, true, true);
            }

            @Override
            public void onPageSelected(int position) {
                pageIndex = position;
                if (mToolbar != null) {
                    // The right title is visible only while position 4 is selected and hidden on
                    // every other page.
                    mToolbar.setRightTitleVisibility(pageIndex == 4 ? View.VISIBLE : View.GONE);
                }
                if (mTabLayout != null && mTabLayout.getTabAt(position) != null) {
                    // Selecting the tab triggers the tab listener below, which restyles its title.
                    mTabLayout.getTabAt(position).select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initTabs() {
        mViewPager.setAdapter(mPagerAdapter);
        TextView tvTitle = null;
        // Creates one custom tab per page, titled from the adapter; tab 0 gets the selected style
        // because the pager starts on page 0.
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            mTabLayout.addTab(tab.setCustomView(R.layout.tablayout_item_my_game));
            if (tab.getCustomView() != null) {
                tvTitle = tab.getCustomView().findViewById(R.id.tvTitle);
                tvTitle.setText(mPagerAdapter.getPageTitle(i));
                if (i == 0) {
                    tvTitle.setTextAppearance(mActivity, R.style.tab_my_game_select_style);
                }
            }
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    // Guards against a tab without a custom view before its title is looked up.
                    tab.setCustomView(R.layout.tablayout_item_my_game);
                }
                TextView tvTitle = tab.getCustomView().findViewById(R.id.tvTitle);
                tvTitle.setTextAppearance(mActivity, R.style.tab_my_game_select_style);
                // Moves the pager to the tapped tab; together with onPageSelected, this keeps tabs
                // and pager in step in both directions.
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tablayout_item_my_game);
                }
                TextView tvTitle = tab.getCustomView().findViewById(R.id.tvTitle);
                // The tab being left goes back to the normal style.
                tvTitle.setTextAppearance(mActivity, R.style.tab_my_game_normal_style);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Page order fixes the indexes used by EXTRA_PAGER_INDEX: normally 0 is collection, 1
        // playing, 2 play time and 3 footprint; in collection mode, 0 is collection and 1
        // footprint.
        mPagerAdapter.addItem(new FavoriteGameFragment(), getString(R.string.collection)); //收藏

        // collectionMode must already be set by handleIntent before this point.
        if (!collectionMode) {
            mPagerAdapter.addItem(DownloadedGameListFragment.newInstance("-1"), getString(R.string.playing)); //在玩
            mPagerAdapter.addItem(new MyGamePlayTimeFragment(), getString(R.string.game_play_time)); //游玩时长
        }

        mPagerAdapter.addItem(new MyGameFootPrintFragment2(), getString(R.string.footprint)); //足迹
        if (mPagerAdapter.getCount() > 1) {
            mTabLayout.setVisibility(View.VISIBLE);
        } else {
            mTabLayout.setVisibility(View.GONE);
        }

        // initTabs builds tabs from the pages added above, so it must run after them and before
        // the pager listener is added.
        initTabs();
        initListener();

        // An index out of range stays on page 0; for example, index 3 in collection mode, where
        // only 2 pages exist.
        if (pageIndex != 0 && pageIndex < mPagerAdapter.getCount()) {
            mViewPager.setCurrentItem(pageIndex);
        }
    }

    /**
     * The single listener slot; each setOnEditListener call replaces the previous listener.
     */
    public EditModeListener mListener;

    public interface EditModeListener{
        public void callback(boolean isEditMode);
    }

    public void setOnEditListener(EditModeListener listener) {
        this.mListener = listener;
    }

}
