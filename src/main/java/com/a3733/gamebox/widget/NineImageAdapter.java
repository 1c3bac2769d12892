/*
 * Keeps its own list of image items for a NineView. It loads a thumbnail, or the full image, into
 * each cell through Glide, and opens the image viewer on the whole list at the tapped position.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import cn.luhaoming.libraries.photoviewer.ImageItem;

/** The images of a NineView: loads each into its cell, and a tap opens the image viewer there. */
public class NineImageAdapter {
    public final Activity activity;
    public final ArrayList<ImageItem> items = new ArrayList<>();

    /**
     * Copies the given items into its own list, so adding to or removing from the caller's list
     * later has no effect here; null gives an empty adapter.
     */
    public NineImageAdapter(Activity activity, List<ImageItem> items) {
        this.activity = activity;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public int getCount() {
        return items.size();
    }

    public ImageItem getItem(int position) {
        return items.get(position);
    }

    public void onBindImage(ImageView view, int position) {
        ImageItem item = items.get(position);
        // Uses the full image url when the item has no thumbnail url.
        String url = item.getThumbUrl() != null ? item.getThumbUrl() : item.getImgUrl();
        Glide.with(activity).load(url).centerCrop().into(view);
    }

    public void onItemClick(View view, int position) {
        // Passes the tapped view and the whole list, so the viewer opens at this position and can
        // page through the others.
        ImageViewerActivity.start(activity, view, items, position);
    }
}
