/*
 * Screen on the plain layout that receives a Serializable strategy and a tagId. startActivity puts
 * both into the intent, readIntentExtras reads them back into public fields, and initToolbar sets
 * a fixed title.
 */
package com.a3733.gamebox.tab.activity;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

import java.io.Serializable;

public class MoreStrategyActivity extends BaseActivity {

    public Serializable strategy;
    public String tagId;

    public static void startActivity(Context context, Serializable strategy, String tagId) {
        Intent intent = new Intent(context, MoreStrategyActivity.class);
        intent.putExtra("strategy", strategy);
        intent.putExtra("tagId", tagId);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        // A missing extra leaves strategy or tagId null, and no check follows.
        strategy = (Serializable) intent.getSerializableExtra("strategy");
        tagId = intent.getStringExtra("tagId");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("更多攻略");
    }
}
