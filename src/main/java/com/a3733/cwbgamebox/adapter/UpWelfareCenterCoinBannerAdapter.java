/*
 * Feeds a banner with image addresses split from one string and draws each as a rounded image. The
 * static split runs before the super constructor receives the list, so the banner holds the parsed
 * items from the start. onCreateHolder inflates one layout per page, and onBindView loads that
 * page's address into it.
 */
package com.a3733.cwbgamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.youth.banner.adapter.BannerAdapter;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The gold coin card of the welfare centre: its pictures (one address, or several separated by
 * commas) turning in the card's banner.
 */
public class UpWelfareCenterCoinBannerAdapter extends BannerAdapter<String, UpWelfareCenterCoinBannerAdapter.ViewHolder> {

    private final Activity activity;

    public UpWelfareCenterCoinBannerAdapter(Activity activity, String imgWeb) {
        super(split(imgWeb));
        this.activity = activity;
    }

    /**
     * Null or empty input gives an empty list. Pieces are trimmed and blank ones dropped, so "a,
     * ,b" yields a and b.
     */
    private static List<String> split(String imgWeb) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(imgWeb)) {
            for (String url : imgWeb.split(",")) {
                if (!TextUtils.isEmpty(url.trim())) {
                    list.add(url.trim());
                }
            }
        }
        return list;
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_topic_banner_game, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindView(ViewHolder holder, String url, int position, int size) {
        // Loads with the activity given at construction, not with the parent's context, and rounds
        // the corners by 10.
        ImageLoader.loadRounded(activity, url, holder.ivImage, 10.0F, R.drawable.shape_place_holder);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
        }
    }
}
