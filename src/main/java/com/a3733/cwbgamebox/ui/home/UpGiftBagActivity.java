package com.a3733.cwbgamebox.ui.home;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class UpGiftBagActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public static void start(Context context) {
        Intent intent = new Intent(context, UpGiftBagActivity.class);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("礼包");
    }

    public static final class Companion {

        public void start(Context context) {
            UpGiftBagActivity.start(context);
        }
    }
}
