/*
 * Plain order screen on activity_screen_plain, titled 我的订单 at toolbar setup; searchKeyword stores
 * a keyword and shows it as the title.
 */
package com.a3733.gamebox.ui.user;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class MyOrderTabActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    public String keyword;

    public void searchKeyword(String keyword) {
        this.keyword = keyword;
        setTitleText(keyword);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("我的订单");
    }
}
