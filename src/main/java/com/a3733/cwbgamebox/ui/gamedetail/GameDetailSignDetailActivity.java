package com.a3733.cwbgamebox.ui.gamedetail;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class GameDetailSignDetailActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public String gameId;

    public static void start(Context context, String gameId) {
        Intent intent = new Intent(context, GameDetailSignDetailActivity.class);
        intent.putExtra("gameId", gameId);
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
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("签到详情");
    }

    public static final class Companion {

        public void start(Context context, String gameId) {
            GameDetailSignDetailActivity.start(context, gameId);
        }
    }
}
