/*
 * Activity base that builds its content from a data-binding layout: the createContentView hook
 * inflates it, keeps the binding in the public field and returns its root.
 */
package com.a3733.cwbgamebox.ui.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.ui.BaseActivity;

public abstract class BaseVBActivity<VB extends ViewDataBinding> extends BaseActivity {

    public VB binding;

    @Override
    public View createContentView(LayoutInflater inflater, int layoutId) {
        // binding stays null until the base class calls this hook, so subclasses must not read it
        // earlier.
        binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
        // With the activity as lifecycle owner, LiveData bound in the layout updates the views
        // only while the activity is active.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }
}
