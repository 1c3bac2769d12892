package com.a3733.cwbgamebox.ui.mine;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class CouponUsageDetailsActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public String couponId;

    public static void start(Context context, String couponId) {
        Intent intent = new Intent(context, CouponUsageDetailsActivity.class);
        intent.putExtra("couponId", couponId);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        couponId = intent.getStringExtra("couponId");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("使用明细");
    }

    public static final class Companion {

        public void start(Context context, String couponId) {
            CouponUsageDetailsActivity.start(context, couponId);
        }
    }
}
