/*
 * Recycler-list fragment base. It inflates its layout through data binding and can set a
 * background on the root. It reads height and is_full_screen from its arguments before the base
 * onCreate runs, and calls the initEvents hook after the base initView.
 */
package com.a3733.cwbgamebox.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.luhaoming.libraries.base.HMBaseAdapter;

import com.a3733.gamebox.ui.BaseRecyclerFragment;

public abstract class BaseVBRecyclerFragment<VB extends ViewDataBinding> extends BaseRecyclerFragment {

    public VB binding;
    /**
     * height and fullScreen come from the "height" and "is_full_screen" arguments.
     */
    public int height;
    public boolean fullScreen;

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

    /**
     * Returns null here; subclasses that own an adapter override it.
     */
    public HMBaseAdapter<?> getAdapter() {
        return null;
    }

    public void initEvents() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This is read before super.onCreate, so height and fullScreen are already set for
        // anything the base onCreate triggers. With no arguments or missing keys they stay 0 and
        // false, the Bundle defaults.
        Bundle args = getArguments();
        if (args != null) {
            height = args.getInt("height");
            fullScreen = args.getBoolean("is_full_screen");
        }
        super.onCreate(savedInstanceState);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        // initEvents runs after super.initView, so listeners can be attached to views the base has
        // already set up.
        super.initView(view, container, savedInstanceState);
        initEvents();
    }
}
