/*
 * Recycler-list activity base that inflates its layout through data binding into the public
 * binding field and offers empty and forwarding init hooks.
 */
package com.a3733.cwbgamebox.ui.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.ui.BaseRecyclerActivity;

public abstract class BaseVBRecyclerActivity<VB extends ViewDataBinding> extends BaseRecyclerActivity {

    public VB binding;

    @Override
    public View createContentView(LayoutInflater inflater, int layoutId) {
        binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    public void init() {
    }

    /**
     * initViews and initBaseViews both just call initRecyclerView.
     */
    public void initViews() {
        initRecyclerView();
    }

    public void initBaseViews() {
        initRecyclerView();
    }

    @Override
    public void initDao() {
        // The base initDao runs first, so a subclass's init() sees whatever the base class set up
        // there.
        super.initDao();
        init();
    }
}
