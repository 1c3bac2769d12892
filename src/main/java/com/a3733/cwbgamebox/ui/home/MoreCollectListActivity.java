/*
 * Shows one collection category on a full page. The extraId and title extras become the toolbar
 * title and the arguments of an UpGameDetailCollectionListFragment placed in flContent, which does
 * the paged loading.
 */
package com.a3733.cwbgamebox.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import util.ActivityNavigator;

import com.a3733.cwbgamebox.ui.gamedetail.UpGameDetailCollectionListFragment;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class MoreCollectListActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public String extraId;
    public String title;

    public static void start(Context context, String extraId, String title) {
        Intent intent = new Intent(context, MoreCollectListActivity.class);
        intent.putExtra("extraId", extraId);
        intent.putExtra("title", title);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        extraId = intent.getStringExtra("extraId");
        title = intent.getStringExtra("title");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the earlier fragment, so adding one
        // only on first creation keeps that restored fragment and its loaded pages.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flContent, UpGameDetailCollectionListFragment.newInstance(extraId, title))
                    .commit();
        }
    }

    public static final class Companion {

        public void start(Context context, String extraId, String title) {
            MoreCollectListActivity.start(context, extraId, title);
        }
    }
}
