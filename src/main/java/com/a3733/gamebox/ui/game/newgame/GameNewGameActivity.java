/*
 * Hosts the new-games list: a plain screen with a titled toolbar whose content area gets one
 * NewGameFilterReuseFragment created with argument 0.
 */
package com.a3733.gamebox.ui.game.newgame;

import android.os.Bundle;

import com.a3733.cwbgamebox.ui.home.NewGameFilterReuseFragment;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class GameNewGameActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("新游");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flContent, NewGameFilterReuseFragment.Companion.newInstance(0))
                    .commit();
        }
    }
}
