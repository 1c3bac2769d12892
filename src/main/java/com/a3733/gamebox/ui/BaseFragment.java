/*
 * Calls initData before the view is built and loadData once it is initialized, each after
 * HMBaseFragment's own step; both are empty for subclasses to fill.
 */
package com.a3733.gamebox.ui;

import cn.luhaoming.libraries.base.HMBaseFragment;

public class BaseFragment extends HMBaseFragment {

    @Override
    public void onBeforeInitView() {
        super.onBeforeInitView();
        initData();
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        loadData();
    }

    public void initData() {
    }

    public void loadData() {
    }
}
