package com.a3733.gamebox.ui;

import android.os.Bundle;
import android.view.View;

import cn.luhaoming.libraries.base.HMBaseActivity;

import com.a3733.gamebox.R;

public class BaseActivity extends HMBaseActivity {

    /**
     * The runtime subclass name, for example "AddStrategyActivity".
     */
    public final String TAG = getClass().getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass hooks run in this order after the base creation: initViews, init,
        // initEvent, initUsername. Each is empty here.
        initViews();
        init();
        initEvent();
        initUsername();
    }

    public void initViews() {
    }

    public void init() {
    }

    public void initEvent() {
    }

    public void initUsername() {
    }

    /** Whether a pending jump to a game's detail page may open over this screen (a detail screen answers false). */
    public boolean isCheckJumpGameDetails() {
        return true;
    }

    /** Shows the customer-service icon at the toolbar's right. */
    public void initServiceIcon() {
        // Does nothing without a toolbar or its right image view.
        if (mToolbar != null && mToolbar.iv_right != null) {
            mToolbar.iv_right.setImageResource(R.mipmap.ic_my_top_service);
            mToolbar.iv_right.setVisibility(View.VISIBLE);
        }
    }
}
