package com.a3733.cwbgamebox.ui.home;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class UpCouponCenterActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public int status;

    public static void start(Context context, int status) {
        Intent intent = new Intent(context, UpCouponCenterActivity.class);
        intent.putExtra("status", status);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        status = intent.getIntExtra("status", 0);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("领券中心");
    }

    public static final class Companion {

        public void start(Context context, int status) {
            UpCouponCenterActivity.start(context, status);
        }
    }
}
