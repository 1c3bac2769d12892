/*
 * Shows a list of BeanGame items as item_video_recommend rows. Each row's content is left to a
 * VideoRecommendRecyclerItemHolder, which on bind gets this adapter, its position and the item.
 * setListData replaces the whole list and redraws every row.
 */
package com.a3733.gamebox.adapter.video;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.viewholder.video.VideoRecommendRecyclerItemHolder;
import com.a3733.gamebox.bean.BeanGame;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频相关推荐列表适配器
 */
public class VideoRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    /**
     * The constructor replaces this empty list with its argument. A null argument therefore makes
     * getItemCount throw.
     */
    public List<BeanGame> items = new ArrayList<>();

    public VideoRecommendAdapter(Activity activity, List<BeanGame> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // There is one view type, so every holder is of the class created in onCreateViewHolder.
        // The cast in onBindViewHolder relies on this.
        return 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        VideoRecommendRecyclerItemHolder holderTemp = (VideoRecommendRecyclerItemHolder) holder;
        // The holder is given the adapter again on every bind, so a holder that was recycled still
        // points at this adapter.
        holderTemp.setRecyclerBaseAdapter(this);
        BeanGame infoBean = items.get(position);
        holderTemp.onBind(position, infoBean);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {

        // false leaves attaching to RecyclerView, and the parent is passed only so the layout's
        // parameters are resolved.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_video_recommend, viewGroup, false);

        return new VideoRecommendRecyclerItemHolder(activity, view);
    }

    public void setListData(List<BeanGame> listDatas) {
        // The given list is kept by reference. notifyDataSetChanged makes RecyclerView rebind all
        // visible rows from it.
        items = listDatas;
        notifyDataSetChanged();
    }
}
