/*
 * Shows a tabbed screen, titled with the best-selling online games string, holding one tab: a
 * TabUcGameFragment labelled with the hottest online games string. The tab is added to tabAdapter
 * before setupViewPager runs, so the pager sees it.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;

public class OtherGameActivity extends BaseTabActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.best_selling_online_games);
        super.initToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tabAdapter.addItem(new TabUcGameFragment(), getString(R.string.hottest_online_games));

        setupViewPager();
    }

}
