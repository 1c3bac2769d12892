/*
 * Runs the same screen as BtnBtGameListActivity under its own activity class; start launches it
 * through ActivityNavigator with the given type id and title as the extras typeId and title.
 */
package com.a3733.gamebox.ui.index;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

public class BtnCrackGameListActivity extends BtnBtGameListActivity {

    public static void start(Context context, String typeId, String title) {
        Intent intent = new Intent(context, BtnCrackGameListActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("title", title);
        ActivityNavigator.start(context, intent);
    }
}
