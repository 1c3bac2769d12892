/*
 * Hosts the ranking list in a plain screen. start puts the ranking type into the intent and
 * readIntentExtras reads it back. onCreate then hands it to a new MainUpHomeRankFragment placed in
 * the content area.
 */
package com.a3733.gamebox.ui.game.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import util.ActivityNavigator;

import com.a3733.cwbgamebox.ui.rank.MainUpHomeRankFragment;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class GameRankMainActivity extends BaseActivity {

    public String rankingType;

    public static void start(Context context, String rankingType) {
        Intent intent = new Intent(context, GameRankMainActivity.class);
        intent.putExtra("rankingType", rankingType);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        // Null when the intent was built without the "rankingType" extra that start always adds.
        rankingType = intent.getStringExtra("rankingType");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("排行榜");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation; after recreation the fragment manager restores the existing
        // fragment instead.
        if (savedInstanceState == null) {
            MainUpHomeRankFragment fragment = MainUpHomeRankFragment.Companion.newInstance();
            // The type is set through a setter on the instance rather than through an argument
            // bundle, and only on this first-creation path.
            fragment.setRankingType(rankingType);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flContent, fragment)
                    .commit();
        }
    }
}
