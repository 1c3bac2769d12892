package com.a3733.cwbgamebox.ui.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.luhaoming.libraries.base.HMBaseAdapter;

public abstract class BaseVBAdapter<T> extends HMBaseAdapter<T> {

    public BaseVBAdapter(Activity activity) {
        super(activity);
    }

    public <B extends ViewDataBinding> B getBinding(ViewGroup parent, int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(mActivity), layoutId, parent, false);
    }
}
