package com.a3733.cwbgamebox.ui.gamedetail;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseActivity;

public class UpGameDetailPicsActivity extends BaseActivity {

    public String gameId;
    public BeanGame game;

    public static void start(Context context, String gameId, BeanGame game) {
        Intent intent = new Intent(context, UpGameDetailPicsActivity.class);
        intent.putExtra("gameId", gameId);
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
        gameId = intent.getStringExtra("gameId");
        game = (BeanGame) intent.getSerializableExtra("game");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("游戏图片");
    }
}
