/*
 * Feeds the banner library's BannerAdapter with BeanHomeCollect pages. onCreateHolder inflates
 * item_banner_collect once per holder. onBindView fills that holder's public views with cover and
 * title and wires the tap to UpCollectionDetailsActivity.
 */
package com.a3733.gamebox.adapter.homepage;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.cwbgamebox.ui.home.UpCollectionDetailsActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.youth.banner.adapter.BannerAdapter;

import image.ImageLoader;

import java.util.List;

/**
 * Pages of the home collections banner: the collection's cover and title; a tap opens the
 * collection.
 */
public class BannerCollectAdapter extends BannerAdapter<BeanHomeCollect, BannerCollectAdapter.ViewHolder> {

    /**
     * Kept for loading images and starting the detail screen, because the base class is given only
     * the list.
     */
    private final Activity activity;

    public BannerCollectAdapter(Activity activity, List<BeanHomeCollect> collects) {
        super(collects);
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false uses the parent's layout params and leaves adding the
        // view to the banner's RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_collect, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindView(ViewHolder holder, final BeanHomeCollect collect, int position, int size) {
        // listBanner is preferred, and an empty one falls back to banner.
        String cover = TextUtils.isEmpty(collect.getListBanner()) ? collect.getBanner() : collect.getListBanner();
        ImageLoader.loadRounded(activity, cover, holder.ivImage, 8.0F, R.drawable.shape_place_holder);
        holder.tvTitle.setText(collect.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the collection's id and title, both read from the page bound here.
                UpCollectionDetailsActivity.start(activity, collect.getId(), collect.getTitle());
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView ivImage;
        public final TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
