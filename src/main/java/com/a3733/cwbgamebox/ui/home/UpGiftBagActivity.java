/*
 * Opens the gift centre of GiftCenterHomeActivity under its own class. start builds the intent and
 * hands it to ActivityNavigator, and the Companion start calls it.
 */
package com.a3733.cwbgamebox.ui.home;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.ui.gift.GiftCenterHomeActivity;

/** The gift bag list of the home grid: the first-commit gift centre. */
public class UpGiftBagActivity extends GiftCenterHomeActivity {

    public static final Companion Companion = new Companion();

    public static void start(Context context) {
        Intent intent = new Intent(context, UpGiftBagActivity.class);
        ActivityNavigator.start(context, intent);
    }

    /**
     * Gives callers an instance form of start, reached through the Companion field, that does the
     * same as the static method.
     */
    public static final class Companion {

        public void start(Context context) {
            UpGiftBagActivity.start(context);
        }
    }
}
