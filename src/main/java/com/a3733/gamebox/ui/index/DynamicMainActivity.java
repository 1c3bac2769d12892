/*
 * Hosts MainSocialFragment, created with false, under a toolbar titled with the dynamics caption.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.MainSocialFragment;
import com.a3733.gamebox.ui.BaseActivity;

public class DynamicMainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_main;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("动态");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The transaction runs on every onCreate, including after recreation, and commitNow
        // applies it before onCreate returns.
        super.onCreate(savedInstanceState);
        // 关注 + 广场, the social tabs of MainSocialFragment
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flDynamicMain, MainSocialFragment.newInstance(false)).commitNow();
    }
}
