package com.a3733.gamebox.adapter.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the video list holders: keeps the adapter that binds it and the item's context.
 */
public class RecyclerItemVideoBaseHolder extends RecyclerView.ViewHolder {

    public Context context;
    /**
     * Stays null until setRecyclerBaseAdapter is called; nothing in this class sets it.
     */
    public RecyclerView.Adapter recyclerBaseAdapter;

    public RecyclerItemVideoBaseHolder(View itemView) {
        super(itemView);
        // Taken once from the item view when the holder is created.
        context = itemView.getContext();
    }

    public RecyclerView.Adapter getRecyclerBaseAdapter() {
        return recyclerBaseAdapter;
    }

    public void setRecyclerBaseAdapter(RecyclerView.Adapter recyclerBaseAdapter) {
        this.recyclerBaseAdapter = recyclerBaseAdapter;
    }
}
