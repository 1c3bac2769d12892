/*
 * Binds a recycler row to a typed item: the holder keeps its adapter and that adapter's activity,
 * and onBind fetches the item at the position and passes it to onBindData.
 */
package cn.luhaoming.libraries.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public abstract class HMBaseDataViewHolder<T> extends HMBaseViewHolder {

    public final HMBaseAdapter<?> adapter;
    public final Activity activity;

    public HMBaseDataViewHolder(View itemView, HMBaseAdapter<?> adapter) {
        super(itemView);
        this.adapter = adapter;
        this.activity = adapter == null ? null : adapter.mActivity;
    }

    public Context getContext() {
        return activity != null ? activity : itemView.getContext();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBind(int position) {
        // With no adapter the bean is null, so onBindData must accept null. The cast is unchecked,
        // so a wrong item type only fails where the subclass uses T.
        T bean = adapter == null ? null : (T) adapter.getItem(position);
        onBindData(bean, position);
    }

    public abstract void onBindData(T bean, int position);
}
