package com.a3733.gamebox.ui.game;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseActivity;

public class GameDetailMoreActivity extends BaseActivity {

    public BeanGame game;
    public boolean fromMyGame;

    public static void start(Context context, BeanGame game) {
        Intent intent = new Intent(context, GameDetailMoreActivity.class);
        intent.putExtra("game", game);
        ActivityNavigator.start(context, intent);
    }

    public static void start(Context context, BeanGame game, boolean fromMyGame) {
        Intent intent = new Intent(context, GameDetailMoreActivity.class);
        intent.putExtra("game", game);
        intent.putExtra("fromMyGame", fromMyGame);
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
        fromMyGame = intent.getBooleanExtra("fromMyGame", false);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("更多");
    }
}
