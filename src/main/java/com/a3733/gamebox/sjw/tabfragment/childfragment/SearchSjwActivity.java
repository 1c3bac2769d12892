package com.a3733.gamebox.sjw.tabfragment.childfragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import util.ActivityNavigator;

import com.a3733.gamebox.ui.game.SearchActivity;

/**
 * The search of the sjw entries: SearchActivity, with its suggestions and result tabs.
 */
public class SearchSjwActivity extends SearchActivity {

    /**
     * Starts the search screen with no extras.
     */
    public static void start(Context context, View view) {
        Intent intent = new Intent(context, SearchSjwActivity.class);
        ActivityNavigator.start(context, intent);
    }
}
