package com.a3733.cwbgamebox.ui.gamedetail;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseActivity;

public class GameAccelerateActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public BeanGame game;

    public static void start(Context context, BeanGame game) {
        Intent intent = new Intent(context, GameAccelerateActivity.class);
        intent.putExtra("game", game);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        game = (BeanGame) intent.getSerializableExtra("game");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("游戏加速");
    }

    public static final class Companion {

        public void start(Context context, BeanGame game) {
            GameAccelerateActivity.start(context, game);
        }
    }
}
