/*
 * Shows the picked images in a list followed by an "add" tile, capped at maxSize cells, and
 * reports taps back to one listener. getItemCount and getItemViewType together decide whether the
 * add tile appears. onCreateViewHolder inflates the matching layout. onBindViewHolder loads each
 * picture, using ImageLoader for remote URLs and Glide for local files, and wires throttled click
 * streams. Every tap goes to UserChooseListener.onChoose with the tapped view, the bound position
 * and whether the tap was on the delete area.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.magic.GalleryMagic;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ADD = 1;
    public static final int TYPE_PHOTO = 2;
    public LayoutInflater inflater;
    /**
     * Backing list shared with the caller; the adapter only reads it and never adds or removes
     * entries itself.
     */
    public ArrayList<GalleryMagic.BeanImage> images;
    public Context context;
    /**
     * May be null; every click handler checks it before calling.
     */
    public UserChooseListener mIUserChooseToSeeOrDelete;
    // 最大照片数量
    public int maxSize = 9;

    public PhotoAdapter(Context context, ArrayList<GalleryMagic.BeanImage> images) {
        this.images = images;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Prefers the bean's own path and falls back to its LocalMedia path when that is empty.
     * Returns "" rather than null for a null bean or when neither path is set, so onBindViewHolder
     * can call startsWith without a null check.
     */
    public static String getPath(GalleryMagic.BeanImage beanImage) {
        String path = "";
        if (beanImage != null) {
            path = beanImage.getPath();
            if (TextUtils.isEmpty(path) && beanImage.getLocalMedia() != null) {
                path = beanImage.getLocalMedia().getPath();
            }
        }

        return path != null ? path : "";
    }

    @Override
    public int getItemCount() {
        // One extra cell for the add tile, capped at maxSize: with maxSize 9, 3 images give 4
        // cells, and 9 or more images give 9 cells, which hides the add tile and any image beyond
        // the ninth.
        int size = images.size() + 1;
        return size > maxSize ? maxSize : size;
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile is the cell right after the last image, but only while that index differs
        // from maxSize: with 8 images and maxSize 9, position 8 is the add tile; with 9 images
        // getItemCount stops at position 8, so no cell matches.
        if (position == images.size() && position != maxSize) {
            return TYPE_ADD;
        } else {
            return TYPE_PHOTO;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rdh, final int position) {

        if (getItemViewType(position) == TYPE_ADD) {
            // Returns without binding if the holder is not the kind this position's view type
            // calls for.
            if (!(rdh instanceof AddImageViewHolder)) return;
            final AddImageViewHolder holder = ((AddImageViewHolder) rdh);

            // throttleFirst drops repeat taps within 500 ms; the add tile reports the position
            // equal to images.size() and isDelete false.
            RxView.clicks(holder.addImage)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (mIUserChooseToSeeOrDelete != null)
                                mIUserChooseToSeeOrDelete.onChoose(holder.addImage, position, false);
                        }
                    });

        } else if (getItemViewType(position) == TYPE_PHOTO) {
            if (!(rdh instanceof PhotoImageViewHolder)) return;
            final PhotoImageViewHolder holder = (PhotoImageViewHolder) rdh;

            String path = getPath(images.get(position));
            // Strings starting with "http" go through ImageLoader, which needs context to be an
            // Activity here; anything else is read as a local file path.
            if (path.startsWith("http")) {
                ImageLoader.loadImage((Activity) context, path, holder.photo);
            } else {
                Uri uri = Uri.fromFile(new File(path)); // 文件对象
                BaseRequestOptions<RequestOptions> optionsBuilder =  new RequestOptions();
                optionsBuilder.centerCrop()
                        .placeholder(R.mipmap.__picker_ic_photo_black_48dp)
                        .error(R.mipmap.__picker_ic_broken_image_black_48dp);
                // thumbnail(0.1f) first shows a version of the same file at 10% of its size while
                // the full image loads.
                Glide.with(context).load(uri).apply(optionsBuilder).thumbnail(0.1f).into(holder.photo);
            }

            // Taps on the selection overlay are reported as deletions, with isDelete true.
            RxView.clicks(holder.selectedView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            if (mIUserChooseToSeeOrDelete != null)
                                mIUserChooseToSeeOrDelete.onChoose(holder.selectedView, position, true);
                        }
                    });

            // Taps on the picture itself report isDelete false, the same flag the add tile sends,
            // so listeners tell the two apart by position or view.
            RxView.clicks(holder.photo)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (mIUserChooseToSeeOrDelete != null)
                                mIUserChooseToSeeOrDelete.onChoose(holder.photo, position, false);
                        }
                    });
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Any view type other than 1 (TYPE_ADD) gets the photo layout.
        if (i != 1) {
            View view = inflater.inflate(R.layout.item_picker_photo, viewGroup, false);
            return new PhotoImageViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_add, viewGroup, false);
            return new AddImageViewHolder(view);
        }
    }

    public void setIsUserChooseToDeleteImage(UserChooseListener mIUserChooseToSeeOrDelete) {
        this.mIUserChooseToSeeOrDelete = mIUserChooseToSeeOrDelete;
    }

    /**
     * Only stores the value; getItemCount and getItemViewType read it on their next call.
     */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }


    public interface UserChooseListener {
        /**
         * The adapter ignores the returned boolean.
         */
        boolean onChoose(View view, int position, boolean isDelete);
    }

    public static class PhotoImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView photo;
        public RelativeLayout selectedView;

        public PhotoImageViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.iv_photo);
            selectedView = itemView.findViewById(R.id.v_selected);
        }
    }

    public static class AddImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView addImage;

        public AddImageViewHolder(@NonNull View itemView) {
            super(itemView);
            addImage = itemView.findViewById(R.id.ivAddImage);
        }

    }

}
