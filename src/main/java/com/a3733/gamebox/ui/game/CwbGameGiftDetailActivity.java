/*
 * Opens the gift detail for a gift id. start packs the gift id and xhId into the intent, and
 * readIntentExtras copies them back, writing the gift id into the inherited id field as well.
 */
package com.a3733.gamebox.ui.game;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

/** The gift detail opened by gift id from routes: the same screen as GameGiftDetailActivity. */
public class CwbGameGiftDetailActivity extends GameGiftDetailActivity {

    public String giftId;

    public static void start(Context context, String giftId, String xhId) {
        Intent intent = new Intent(context, CwbGameGiftDetailActivity.class);
        intent.putExtra("giftId", giftId);
        intent.putExtra("xhId", xhId);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        giftId = intent.getStringExtra("giftId");
        id = giftId;
        // A missing extra leaves null in the field.
        xhId = intent.getStringExtra("xhId");
    }
}
