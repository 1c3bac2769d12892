package com.a3733.gamebox.ui.closed_beta;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class ClosedBetaActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, ClosedBetaActivity.class);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("内测招募");
    }

    public void onRefresh() {
    }
}
