package com.a3733.cwbgamebox.ui.mine;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class RebateApplyActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public String id;
    public String gameId;
    public boolean isRecharge;

    public static void start(Context context, String id, String gameId, boolean isRecharge) {
        Intent intent = new Intent(context, RebateApplyActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("gameId", gameId);
        intent.putExtra("isRecharge", isRecharge);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        gameId = intent.getStringExtra("gameId");
        isRecharge = intent.getBooleanExtra("isRecharge", false);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("返利申请");
    }

    public static final class Companion {

        public void start(Context context, String id, String gameId, boolean isRecharge) {
            RebateApplyActivity.start(context, id, gameId, isRecharge);
        }
    }
}
