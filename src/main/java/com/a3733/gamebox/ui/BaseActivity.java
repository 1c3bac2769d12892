package com.a3733.gamebox.ui;

import android.os.Bundle;

import cn.luhaoming.libraries.base.HMBaseActivity;

public class BaseActivity extends HMBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
}
