package com.a3733.gamebox.ui;

import cn.luhaoming.libraries.base.HMBaseFragment;

public class BaseFragment extends HMBaseFragment {

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    public void loadData() {
    }
}
