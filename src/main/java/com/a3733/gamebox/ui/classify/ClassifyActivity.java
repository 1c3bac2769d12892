/*
 * Hosts MainClassifyFragment in the flContent container of a plain screen layout. start opens the
 * screen through ActivityNavigator.
 */
package com.a3733.gamebox.ui.classify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import util.ActivityNavigator;

import com.a3733.cwbgamebox.ui.classify.MainClassifyFragment;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class ClassifyActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, ClassifyActivity.class);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("分类");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh create. After recreation the fragment manager restores the existing
        // fragment, and replacing it would discard that fragment and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flContent, MainClassifyFragment.Companion.newInstance())
                    .commit();
        }
    }
}
