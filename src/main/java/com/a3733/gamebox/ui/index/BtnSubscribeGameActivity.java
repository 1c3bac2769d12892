/*
 * Shows SubscribeGameListFragment in the flContent area of a plain screen with a fixed toolbar
 * title.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.user.SubscribeGameListFragment;

/** 预约游戏: hosts the subscribable games list (SubscribeGameListFragment). */
public class BtnSubscribeGameActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("预约游戏");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on a fresh start; after recreation the restored instance already
        // sits in flContent and keeps its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flContent, new SubscribeGameListFragment())
                    .commit();
        }
    }
}
