/*
 * Each item is a screenshot URL shown in a rounded thumbnail. On a tap, one ImageItem is built per
 * current URL and the tapped thumbnail's on-screen rect is set on the matching entry. The viewer
 * then starts at that same index.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;
import cn.luhaoming.libraries.photoviewer.ImageItem;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;

import image.ImageLoader;

import java.util.ArrayList;

/**
 * A horizontal strip of a strategy game's screenshots; a tap opens them in the image viewer at the
 * tapped one.
 */
public class ScreenshotAdapter extends HMBaseAdapter<String> {

    public ScreenshotAdapter(Activity activity) {
        super(activity);
        // Turns off the adapter's footer row so that only screenshots fill the strip.
        setShowFooter(false);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_strategy_screenshot));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final ImageView ivShot;

        public ViewHolder(View itemView) {
            super(itemView);
            ivShot = itemView.findViewById(R.id.ivShot);
        }

        @Override
        public void onBind(final int position) {
            // 6 is the corner radius; the placeholder drawable shows while the URL loads.
            ImageLoader.loadRoundImage(mActivity, getItem(position), ivShot, 6f, R.drawable.shape_place_holder);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<ImageItem> images = new ArrayList<>();
                    // The list is rebuilt from getItems at tap time, so it holds the adapter's
                    // current URLs in the same order and position points to the tapped one.
                    for (String url : getItems()) {
                        ImageItem image = new ImageItem(url);
                        images.add(image);
                    }
                    // getGlobalVisibleRect writes the thumbnail's visible area in screen
                    // coordinates into rect; only the tapped entry gets these bounds.
                    Rect rect = new Rect();
                    ivShot.getGlobalVisibleRect(rect);
                    images.get(position).setBounds(rect);
                    ImageViewerActivity.start(mActivity, images, position);
                }
            });
        }
    }
}
