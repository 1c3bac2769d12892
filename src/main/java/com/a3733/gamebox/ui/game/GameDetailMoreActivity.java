/*
 * Shows one game's tool entries on a plain screen. Both start methods put the game into the
 * intent, and one also adds fromMyGame. readIntentExtras reads them back, with fromMyGame
 * defaulting to false. onCreate builds the grid in code, places it in flContent and fills it from
 * the game's tab list.
 */
package com.a3733.gamebox.ui.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ActivityNavigator;

import com.a3733.cwbgamebox.adapter.MyGameBtTabAdapter;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseActivity;

public class GameDetailMoreActivity extends BaseActivity {

    public BeanGame game;
    public boolean fromMyGame;
    public MyGameBtTabAdapter adapter;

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

    /** The game's tool entries (its tab list) in a grid of three; each opens its dialog for the game. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The grid is created in code rather than in the layout, so activity_screen_plain has to
        // contain the flContent frame that it is added to.
        RecyclerView rvTab = new RecyclerView(this);
        rvTab.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MyGameBtTabAdapter(this, game);
        adapter.setEnableFooter(false);
        rvTab.setAdapter(adapter);
        ((FrameLayout) findViewById(R.id.flContent)).addView(rvTab);
        // A missing game leaves the grid empty, even though the adapter was still built with null.
        if (game != null) {
            adapter.addItems(game.getTabList(), true);
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("更多");
    }
}
