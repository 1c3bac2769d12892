/*
 * Adds only start, which launches this subclass of BtnBtGameListActivity rather than the parent,
 * with typeId and title as string extras, through ActivityNavigator.
 */
package com.a3733.gamebox.sjw.activity.action;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.ui.index.BtnBtGameListActivity;

public class BtnCrackGameSjwListActivity extends BtnBtGameListActivity {

    public static void start(Context context, String typeId, String title) {
        Intent intent = new Intent(context, BtnCrackGameSjwListActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("title", title);
        ActivityNavigator.start(context, intent);
    }
}
