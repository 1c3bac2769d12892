package com.a3733.cwbgamebox.ui.mine.cloudOnHook;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class CloudOnHookActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public static void start(Context context) {
        Intent intent = new Intent(context, CloudOnHookActivity.class);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("云挂机");
    }

    public static final class Companion {

        public void start(Context context) {
            CloudOnHookActivity.start(context);
        }
    }
}
