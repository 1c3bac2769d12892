/*
 * Hosts a BargainDynamicFragment in the plain screen layout's flContent container and titles the
 * screen with the transaction dynamics string.
 */
package com.a3733.gamebox.ui.xiaohao.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.xiaohao.BargainDynamicFragment;

/**
 * 交易动态
 */
public class TransactionDynamicActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, TransactionDynamicActivity.class);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start. After recreation the fragment manager restores the earlier
        // fragment, and replacing again would build a second one and lose its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flContent, new BargainDynamicFragment())
                    .commit();
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.transaction_dynamics));
    }
}
