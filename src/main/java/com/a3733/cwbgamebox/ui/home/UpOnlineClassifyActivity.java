/*
 * Opens BtnBtGameListActivity's list under its own class. start puts the id under "typeId" and the
 * title under "title", and the Companion start does the same.
 */
package com.a3733.cwbgamebox.ui.home;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.ui.index.BtnBtGameListActivity;

/**
 * An online-game category (action 6): the games of type extraId under its title, as BtnBtGameListActivity
 * lists them.
 */
public class UpOnlineClassifyActivity extends BtnBtGameListActivity {

    public static final Companion Companion = new Companion();

    public static void start(Context context, String extraId, String title) {
        Intent intent = new Intent(context, UpOnlineClassifyActivity.class);
        intent.putExtra("typeId", extraId);
        intent.putExtra("title", title);
        ActivityNavigator.start(context, intent);
    }

    /**
     * Instance form of start for callers that use the Companion field.
     */
    public static final class Companion {

        public void start(Context context, String extraId, String title) {
            UpOnlineClassifyActivity.start(context, extraId, title);
        }
    }
}
