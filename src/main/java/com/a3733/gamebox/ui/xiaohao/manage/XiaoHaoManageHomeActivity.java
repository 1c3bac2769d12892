package com.a3733.gamebox.ui.xiaohao.manage;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class XiaoHaoManageHomeActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, XiaoHaoManageHomeActivity.class);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("小号管理");
    }
}
