/*
 * Opens a titled game-list screen. start puts the type id, the title and an optional category into
 * the intent; readIntentExtras reads them back and initToolbar shows the title. On first creation
 * the activity places a BtnBtGameListFragment in the content frame, and getTypeId, getSizeId and
 * isTheme expose the extras.
 */
package com.a3733.gamebox.ui.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

import java.io.Serializable;

public class BtnBtGameListActivity extends BaseActivity {

    public String typeId;
    public String title;
    /**
     * Set only by the four-argument start. isTheme reports whether it is present.
     */
    public Serializable gameCate;

    public static void start(Context context, String typeId, String title) {
        Intent intent = new Intent(context, BtnBtGameListActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("title", title);
        ActivityNavigator.start(context, intent);
    }

    public static void start(Context context, String typeId, String title, Serializable gameCate) {
        Intent intent = new Intent(context, BtnBtGameListActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("title", title);
        intent.putExtra("gameCate", gameCate);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        typeId = intent.getStringExtra("typeId");
        title = intent.getStringExtra("title");
        gameCate = intent.getSerializableExtra("gameCate");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added only when there is no saved state, because after recreation the fragment manager
        // restores the earlier fragment and adding again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flContent, BtnBtGameListFragment.newInstance("", ""))
                    .commit();
        }
    }

    public String getTypeId() {
        return typeId;
    }

    /**
     * The size filter is always an empty string.
     */
    public String getSizeId() {
        return "";
    }

    /**
     * True only when a category was passed to start.
     */
    public boolean isTheme() {
        return gameCate != null;
    }
}
