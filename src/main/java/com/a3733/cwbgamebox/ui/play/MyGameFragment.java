package com.a3733.cwbgamebox.ui.play;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabFragment;

/**
 * The play manager's 我的游戏 tab (first id 1): 在玩 (second id 1, installed games with 启动),
 * 下载管理 (second id 2, the download records) and 预约 (second id 4, subscribed games).
 */
public class MyGameFragment extends BaseTabFragment {

    public static MyGameFragment newInstance() {
        return new MyGameFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_tablayout;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        // The order of the addItem calls is the tab order. Every page is built with first id 1.
        PlayListFragment playing = PlayListFragment.newInstance(1);
        playing.setSecondTabId(1);
        pagerAdapter.addItem(playing, getString(R.string.playing));
        pagerAdapter.addItem(MyGameDownloadFragment.Companion.newInstance(1, 2), getString(R.string.download_management));
        PlayListFragment subscribed = PlayListFragment.newInstance(1);
        subscribed.setSecondTabId(4);
        pagerAdapter.addItem(subscribed, getString(R.string.my_game_subscribed));
        // Runs after all three pages are added, so the pager sees all of them.
        setupViewPager();
    }
}
