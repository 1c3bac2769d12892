package cn.luhaoming.libraries.base;

import android.view.View;

public abstract class HMBaseDataViewHolder<T> extends HMBaseViewHolder {

    public final HMBaseAdapter<?> adapter;

    public HMBaseDataViewHolder(View itemView, HMBaseAdapter<?> adapter) {
        super(itemView);
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBind(int position) {
        T bean = adapter == null ? null : (T) adapter.getItem(position);
        onBindData(bean, position);
    }

    public abstract void onBindData(T bean, int position);
}
