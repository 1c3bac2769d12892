/*
 * Builds on the parent's collection screen. onCreate shows tabLayout and adds a games tab at
 * position 0 and a comments tab at position 1, and both selecting and reselecting a tab call
 * showComments. showComments switches between the flGames and flComment frames and creates the
 * comment fragment on first need from the parent's collect field.
 */
package com.a3733.cwbgamebox.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import util.ActivityNavigator;

import com.a3733.cwbgamebox.ui.home.simulator.SimulatorCommentFragment;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.collect.HomeCollectionDetailsActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * The collection detail under its newer name: HomeCollectionDetailsActivity loads and shows the
 * collection of the "id" extra. Its tabs switch between the games and the collection's comments
 * (SimulatorCommentFragment's collection variant, made once the collection has loaded).
 */
public class UpCollectionDetailsActivity extends HomeCollectionDetailsActivity {

    public static final Companion Companion = new Companion();

    /** Comment class of a game collection (a game's comments are class 103). */
    public static final int COMMENT_CLASS_ID = 105;

    public String id;
    public String title;

    /**
     * title travels as an extra and becomes the toolbar text in initToolbar.
     */
    public static void start(Context context, String id, String title) {
        Intent intent = new Intent(context, UpCollectionDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_game));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.comment));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 1 is the comments tab, added second; any other position shows the
                // games.
                showComments(tab.getPosition() == 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting runs the same switch, so tapping the comments tab again retries
                // creating the fragment if the collection had not loaded the first time.
                showComments(tab.getPosition() == 1);
            }
        });
    }

    public void showComments(boolean show) {
        // The two frames always take opposite states: while one is visible, the other is gone.
        findViewById(R.id.flGames).setVisibility(show ? View.GONE : View.VISIBLE);
        findViewById(R.id.flComment).setVisibility(show ? View.VISIBLE : View.GONE);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.flComment);
        if (fragment == null) {
            // The fragment is made only when comments are wanted and collect is already set. While
            // collect is null, flComment stays empty until the tab is chosen again.
            if (show && collect != null) {
                // Added once; later calls find it by id and only show or hide it, so one comment
                // fragment serves the whole activity.
                getSupportFragmentManager().beginTransaction().add(R.id.flComment,
                        SimulatorCommentFragment.Companion.newInstanceForCollection(COMMENT_CLASS_ID, collect, false, false))
                        .commit();
            }
        } else if (show) {
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
        } else {
            // Hiding keeps the fragment and its loaded comments ready for the next switch back.
            getSupportFragmentManager().beginTransaction().hide(fragment).commit();
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(title);
    }

    public static final class Companion {

        public void start(Context context, String id, String title) {
            UpCollectionDetailsActivity.start(context, id, title);
        }
    }
}
