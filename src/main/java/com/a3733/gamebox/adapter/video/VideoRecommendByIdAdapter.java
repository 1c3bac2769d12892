/*
 * Shows the list items of a JBeanVideoRecommendById response in item_video_recommend rows, the
 * same layout the BeanGame-based recommend adapter uses. Drawing is left to
 * VideoRecommendByIdRecyclerItemHolder, which on bind receives this adapter, its position and the
 * list entry. setListData replaces the backing list and refreshes all rows.
 */
package com.a3733.gamebox.adapter.video;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.viewholder.video.VideoRecommendByIdRecyclerItemHolder;
import com.a3733.gamebox.bean.JBeanVideoRecommendById;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频相关推荐列表适配器
 */
public class VideoRecommendByIdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    /**
     * Overwritten by the constructor argument, so this empty list is used only if the constructor
     * is bypassed. A null argument makes getItemCount throw.
     */
    public List<JBeanVideoRecommendById.DataBean.ListBean> items = new ArrayList<>();

    public VideoRecommendByIdAdapter(Activity activity, List<JBeanVideoRecommendById.DataBean.ListBean> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Always 1, so onCreateViewHolder makes holders of a single class and the cast in
        // onBindViewHolder holds for every row.
        return 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        VideoRecommendByIdRecyclerItemHolder holderTemp = (VideoRecommendByIdRecyclerItemHolder) holder;
        // Set on each bind, because RecyclerView may hand back a holder from an earlier bind.
        holderTemp.setRecyclerBaseAdapter(this);
        JBeanVideoRecommendById.DataBean.ListBean infoBean = items.get(position);
        holderTemp.onBind(position, infoBean);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {

        // The parent supplies the layout parameters, and false leaves adding the view to
        // RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_video_recommend, viewGroup, false);

        return new VideoRecommendByIdRecyclerItemHolder(activity, view);
    }

    public void setListData(List<JBeanVideoRecommendById.DataBean.ListBean> listDatas) {
        // The list is kept, not copied, so any later change to it outside this adapter shows up
        // only after another notify call.
        items = listDatas;
        notifyDataSetChanged();
    }
}
