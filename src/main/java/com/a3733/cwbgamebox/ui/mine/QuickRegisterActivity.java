package com.a3733.cwbgamebox.ui.mine;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class QuickRegisterActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("快速注册");
    }
}
