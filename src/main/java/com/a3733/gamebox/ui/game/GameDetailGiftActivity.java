/*
 * Screen that shows a game's gifts by hosting a single gift fragment. initData reads the game
 * passed in the launching intent, and init builds the fragment for that game and adds it into the
 * container view.
 */
package com.a3733.gamebox.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseActivity;

import util.FragmentUtils;

public class GameDetailGiftActivity extends BaseActivity {

    public BeanGame game;
    public CwbGameDetailGiftFragment giftFragment;

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_detail_gift;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Reads the serialized game under the key "extra_game"; a missing intent or key leaves
            // game null.
            game = (BeanGame) intent.getSerializableExtra("extra_game");
        }
    }

    @Override
    public void init() {
        // With no game, no fragment is added and the container stays empty.
        if (game != null) {
            giftFragment = CwbGameDetailGiftFragment.newInstance(game);
            FragmentUtils.addFragment(getSupportFragmentManager(), giftFragment, R.id.llContainer);
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        setTitleText(getString(R.string.tab_gift));
        initToolbarNavigation();
        // Hides the divider line under the toolbar.
        setToolbarLineViewVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        init();
    }

}
