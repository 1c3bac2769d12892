package com.a3733.gamebox.ui.etc;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class AccountSafeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("账号安全");
    }
}
