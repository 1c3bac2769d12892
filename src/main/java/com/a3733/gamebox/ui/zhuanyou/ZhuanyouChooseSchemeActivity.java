/*
 * Opens a plain screen titled for choosing a scheme, carrying a Serializable rule from start to
 * readIntentExtras under the key rule.
 */
package com.a3733.gamebox.ui.zhuanyou;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

import java.io.Serializable;

public class ZhuanyouChooseSchemeActivity extends BaseActivity {

    /**
     * Null if the launching intent lacked the extra.
     */
    public Serializable rule;

    public static void start(Context context, Serializable rule) {
        Intent intent = new Intent(context, ZhuanyouChooseSchemeActivity.class);
        intent.putExtra("rule", rule);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        // The key must match the one start writes.
        rule = (Serializable) intent.getSerializableExtra("rule");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("选择方案");
    }
}
