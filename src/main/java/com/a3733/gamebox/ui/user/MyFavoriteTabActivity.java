/*
 * Older favorites screen. It sets the toolbar title, adds a single game tab holding
 * FavoriteGameFragment to the tab adapter, and only then calls setupViewPager. Tabs must be added
 * before that call, so the view pager sees them.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;

/**
 * 我的收藏
 */
@Deprecated
public class MyFavoriteTabActivity extends BaseTabActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.my_collection));
        // The title is set before the base setup runs, so the base class receives a toolbar that
        // already has its title.
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tabAdapter.addItem(new FavoriteGameFragment(), getString(R.string.tab_game));

        setupViewPager();
    }
}
