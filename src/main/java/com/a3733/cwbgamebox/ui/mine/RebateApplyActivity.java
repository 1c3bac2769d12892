/*
 * Starts the parent rebate screen for one game, passing the id, gameId and isRecharge extras plus
 * an item extra. readIntentExtras copies the three plain extras into the fields of the same names,
 * and Companion.start forwards to the static start.
 */
package com.a3733.cwbgamebox.ui.mine;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.fanli.CheckRebateActivity;

/** The rebate application of one game activity: the first-commit rebate form, opened with the activity's game. */
public class RebateApplyActivity extends CheckRebateActivity {

    public static final Companion Companion = new Companion();

    public String id;
    public String gameId;
    /**
     * Read with false as the default when the extra is missing.
     */
    public boolean isRecharge;

    public static void start(Context context, String id, String gameId, boolean isRecharge) {
        Intent intent = new Intent(context, RebateApplyActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("gameId", gameId);
        intent.putExtra("isRecharge", isRecharge);
        // The item extra is a BeanGame whose only set value is the id, taken from gameId.
        BeanGame game = new BeanGame();
        game.setId(gameId);
        intent.putExtra("item", game);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        gameId = intent.getStringExtra("gameId");
        isRecharge = intent.getBooleanExtra("isRecharge", false);
    }

    public static final class Companion {

        public void start(Context context, String id, String gameId, boolean isRecharge) {
            RebateApplyActivity.start(context, id, gameId, isRecharge);
        }
    }
}
