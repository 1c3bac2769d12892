package com.a3733.cwbgamebox.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.ui.BaseTabFragment;

public class BaseVBTabFragment<VB extends ViewDataBinding> extends BaseTabFragment {

    public VB binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, int layoutId) {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        binding.setLifecycleOwner(this);
        View root = binding.getRoot();
        if (getBgRes() != 0) {
            root.setBackgroundResource(getBgRes());
        }
        return root;
    }

    public int getBgRes() {
        return 0;
    }
}
