/*
 * Shows a game's pictures on their own screen. start packs the game id and the serializable
 * BeanGame into the intent, and readIntentExtras unpacks them. onCreate builds a grid recycler in
 * code, adds it to the layout's flContent frame and hands the game to the screenshots adapter. A
 * tap copies the adapter's items into a new list and passes it, with the tapped position, to the
 * image viewer.
 */
package com.a3733.cwbgamebox.ui.gamedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.luhaoming.libraries.photoviewer.ImageItem;

import java.util.ArrayList;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CwbGameScreenshotsAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;

public class UpGameDetailPicsActivity extends BaseActivity {

    public String gameId;
    public BeanGame game;
    public CwbGameScreenshotsAdapter adapter;

    public static void start(Context context, String gameId, BeanGame game) {
        Intent intent = new Intent(context, UpGameDetailPicsActivity.class);
        intent.putExtra("gameId", gameId);
        // BeanGame travels as a Serializable extra, so readIntentExtras casts it back after
        // getSerializableExtra.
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

    /** All of the game's pictures in a grid of two; a tap opens the viewer at that picture. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView rvPics = new RecyclerView(this);
        rvPics.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new CwbGameScreenshotsAdapter(this, false);
        adapter.setOnItemClickedListener(new CwbGameScreenshotsAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View v, int position) {
                // The viewer gets a new ArrayList holding the adapter's items, and position
                // indexes into that list.
                ImageViewerActivity.start(mActivity, new ArrayList<ImageItem>(adapter.getItems()), position);
            }
        });
        rvPics.setAdapter(adapter);
        ((FrameLayout) findViewById(R.id.flContent)).addView(rvPics);
        // Runs after the adapter is attached to the grid; the pictures come from the game passed
        // in the intent.
        adapter.setData(game);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("游戏图片");
    }
}
