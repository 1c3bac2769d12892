package com.a3733.gamebox.sjw.activity.action;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class BtnGMSjwListActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("GM游戏");
    }
}
