/*
 * Screen on the plain activity layout whose only addition is a fixed Chinese toolbar title, set
 * once the base toolbar setup has run.
 */
package com.a3733.gamebox.tab.activity;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class AddStrategyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("发布攻略");
    }
}
