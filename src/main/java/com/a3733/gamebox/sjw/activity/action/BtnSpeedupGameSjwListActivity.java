/*
 * Adds a start method that launches this subclass through ActivityNavigator with an intent that
 * carries no extras.
 */
package com.a3733.gamebox.sjw.activity.action;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.ui.index.BtnSpeedupGameListActivity;

/**
 * The speed-up game list of the sjw entries: BtnSpeedupGameListActivity.
 */
public class BtnSpeedupGameSjwListActivity extends BtnSpeedupGameListActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, BtnSpeedupGameSjwListActivity.class);
        ActivityNavigator.start(context, intent);
    }
}
