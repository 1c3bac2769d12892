/*
 * Binds each JBeanWallPaper.DataBean into a cell through onCreate and onBind, showing the cover
 * rounded by 6 and the title. Only a tap on the picture, not on the whole cell, does anything. It
 * builds a one-image list from the same cover URL and starts ImageViewerActivity at index 0,
 * passing along the tapped view.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;
import cn.luhaoming.libraries.photoviewer.ImageItem;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanWallPaper;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;

import image.ImageLoader;

import java.util.ArrayList;

/**
 * Wallpapers, two to a row: the picture and its name; a tap shows the picture full screen.
 */
public class HomeWallPaperAdapter extends HMBaseAdapter<JBeanWallPaper.DataBean> {

    public HomeWallPaperAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_home_wall_paper));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final ImageView ivImage;
        private final TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void onBind(int position) {
            final JBeanWallPaper.DataBean item = getItem(position);
            ImageLoader.loadRounded(mActivity, item.getCover(), ivImage, 6.0F, R.drawable.shape_place_holder);
            tvTitle.setText(item.getTitle());
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets a fresh list holding only this wallpaper, so it cannot page
                    // to the others, and 0 is the only valid start index.
                    ArrayList<ImageItem> images = new ArrayList<>();
                    images.add(new ImageItem(item.getCover()));
                    ImageViewerActivity.start(mActivity, v, images, 0);
                }
            });
        }
    }
}
