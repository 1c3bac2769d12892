package com.a3733.cwbgamebox.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;
import cn.luhaoming.libraries.util.ViewFinder;
import cn.luhaoming.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.ui.BaseTabActivity;

public abstract class BaseVBTabActivity<VB extends ViewDataBinding> extends BaseTabActivity {

    public VB binding;
    public HMFragmentPagerAdapter adapter;
    public HMFragmentPagerAdapter adapterViewPager;
    public HMEmptyLayout emptyLayout;

    @Override
    public View createContentView(LayoutInflater inflater, int layoutId) {
        binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emptyLayout = ViewFinder.findFirst(findViewById(android.R.id.content), HMEmptyLayout.class);
        initContent();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onPostInit();
    }

    public void initContent() {
    }

    public void onPostInit() {
    }

    public void initViewPager() {
        setupViewPager();
    }
}
