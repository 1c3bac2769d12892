package com.a3733.gamebox.ui;

import cn.luhaoming.libraries.base.HMBaseFragment;

public class BaseFragment extends HMBaseFragment {

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        initData();
    }

    public void initData() {
        loadData();
    }

    public void loadData() {
    }
}
