/*
 * Adapter base that inflates one layout per view type from layoutIds. Each position is bound by
 * handing its holder, position, item and view type to myConvert.
 */
package com.a3733.lib_hmycloud.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<?> listData;
    public final int[] layoutIds;

    public BaseNewAdapter(List<?> listData, int[] layoutIds) {
        this.listData = listData;
        this.layoutIds = layoutIds;
    }

    public Object getListData(int position) {
        return listData.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound; getListData itself does not check for
        // null.
        return listData == null ? 0 : listData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType indexes layoutIds, so getItemViewType must return 0 to layoutIds.length - 1;
        // the default type, 0, uses layoutIds[0].
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutIds[viewType], parent, false);
        // An empty anonymous holder, because ViewHolder is abstract; subclasses look up their
        // child views in myConvert.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        myConvert(holder, position, getListData(position), holder.getItemViewType());
    }

    public abstract void myConvert(@NonNull RecyclerView.ViewHolder holder, int position, Object data, int viewType);
}
