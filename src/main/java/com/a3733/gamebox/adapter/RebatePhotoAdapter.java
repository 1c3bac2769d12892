/*
 * Shows picked photos in a list followed by an add tile, with at most maxSize cells, and reports
 * taps to one listener. getItemCount and getItemViewType decide whether the trailing add tile
 * exists, and onCreateViewHolder inflates the matching layout. onBindViewHolder loads each photo
 * from a web address through ImageLoader or from a local file through Glide. images is the
 * caller's own list rather than a copy, so its changes appear once the adapter is notified.
 * maxSize, the add layout and the close icon are read during layout and binding, so the setters
 * take effect on the next pass.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public class RebatePhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of a cell that holds an entry of images.
     */
    public static final int TYPE_PHOTO = 2;
    /**
     * View type of the trailing tile that starts adding a picture.
     */
    public static final int TYPE_ADD = 1;
    public final Context context;
    public final ArrayList<GalleryMagic.BeanImage> images;
    public final LayoutInflater inflater;
    /**
     * Receives every tap from the add tile, a photo or its overlay; while it is null, taps are
     * ignored.
     */
    public OnPhotoActionListener mIUserChooseToSeeOrDelete;
    /**
     * Cap on the number of cells; the add tile counts toward it while the list is not full.
     */
    public int maxSize = 9;
    public int closeResId = R.mipmap.ic_rebate_delete;
    /**
     * The count text is written only while this is still the default layout.
     */
    public int addLayoutId = R.layout.rebate_item_add;

    public RebatePhotoAdapter(Context context, ArrayList<GalleryMagic.BeanImage> images) {
        this.images = images;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Adds one cell for the add tile, then clips the total to maxSize. With maxSize 9: 3
        // images give 4 cells, 8 give 9, and 9 also give 9, which leaves no cell for the add tile.
        int num = images.size() + 1;
        if (num > maxSize) {
            return maxSize;
        }
        return num;
    }

    @Override
    public int getItemViewType(int position) {
        //最后一张是添加 的角色
        if (position == images.size() && position != maxSize) {
            // Reached only at the index just past the last image. When the list is full,
            // getItemCount ends before that index, so every cell is a photo.
            return TYPE_ADD;
        }
        return TYPE_PHOTO;
    }

    /**
     * Holder for the add tile: llAddImage is the tap target and tvCount shows the limit.
     */
    public static class AddImageViewHolder extends RecyclerView.ViewHolder {
        public final View container;
        public final TextView countText;

        public AddImageViewHolder(@NonNull View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.llAddImage);
            this.countText = itemView.findViewById(R.id.tvCount);
        }
    }

    /**
     * Holder for one photo: the picture, an overlay whose taps count as selection actions, and the
     * close icon.
     */
    public static class PhotoImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final View selectedView;
        public final ImageView closeIcon;

        public PhotoImageViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.iv_photo);
            this.selectedView = itemView.findViewById(R.id.v_selected);
            this.closeIcon = itemView.findViewById(R.id.closeIv);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 @SuppressLint("RecyclerView") final int position) {
        // The type is recomputed from position, and the holder class is checked as well; a holder
        // of an unexpected class is left unbound.
        if (getItemViewType(position) == TYPE_ADD) {
            if (holder instanceof AddImageViewHolder) {
                AddImageViewHolder addHolder = (AddImageViewHolder) holder;
                // Reports a tap at most once per 500 ms with isSelectView false, using the
                // position captured at bind time.
                RxView.clicks(addHolder.container)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                if (mIUserChooseToSeeOrDelete != null) {
                                    mIUserChooseToSeeOrDelete.onImageAction(addHolder.container, position, false);
                                }
                            }
                        });
                // Only the default add layout gets the limit text built from maxSize; a layout set
                // through setAddLayoutId keeps its own text.
                if (addLayoutId == R.layout.rebate_item_add) {
                    addHolder.countText.setText("最多支持上传" + maxSize + "张");
                }
            }
        } else if (getItemViewType(position) == TYPE_PHOTO) {
            if (holder instanceof PhotoImageViewHolder) {
                PhotoImageViewHolder photoHolder = (PhotoImageViewHolder) holder;
                // getPath never returns null, so startsWith can be called directly.
                String path = getPath(images.get(position));
                // Paths beginning with http load through ImageLoader, which needs context to be an
                // Activity for the cast; any other path is read as a local file.
                if (path.startsWith("http")) {
                    ImageLoader.loadImage((Activity) context, path, photoHolder.image);
                } else {
                    Uri uri = Uri.fromFile(new File(path));
                    // Local files are center-cropped, show a placeholder while loading and a
                    // broken-image icon on failure; thumbnail(0.1f) first shows a copy at a tenth
                    // of the size.
                    BaseRequestOptions<RequestOptions> options = new RequestOptions();
                    options.centerCrop().placeholder(R.mipmap.__picker_ic_photo_black_48dp)
                            .error(R.mipmap.__picker_ic_broken_image_black_48dp);
                    Glide.with(context)
                            .load(uri)
                            .apply(options).thumbnail(0.1f)
                            .into(photoHolder.image);
                }
                photoHolder.closeIcon.setImageResource(closeResId);
                // Overlay taps report isSelectView true and picture taps report false, so the
                // listener can tell the two apart.
                RxView.clicks(photoHolder.selectedView)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                if (mIUserChooseToSeeOrDelete != null) {
                                    mIUserChooseToSeeOrDelete.onImageAction(photoHolder.selectedView, position, true);
                                }
                            }
                        });
                RxView.clicks(photoHolder.image)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                if (mIUserChooseToSeeOrDelete != null) {
                                    mIUserChooseToSeeOrDelete.onImageAction(photoHolder.image, position, false);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Uses the bean's own path first and falls back to its LocalMedia path when that is empty; a
     * null bean or a null path gives an empty string.
     */
    public static String getPath(GalleryMagic.BeanImage image) {
        String url = "";
        if (image != null) {
            String path = image.getPath();
            if (TextUtils.isEmpty(path) && image.getLocalMedia() != null) {
                path = image.getLocalMedia().getPath();
            }
            if (path != null) {
                url = path;
            }
        }
        return url;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewtype) {
        // Every type other than TYPE_ADD gets the photo layout.
        if (viewtype != TYPE_ADD) {
            View viewHolder = inflater.inflate(R.layout.item_rebate_picker_photo, viewGroup, false);
            return new PhotoImageViewHolder(viewHolder);
        } else {
            View viewHolder = inflater.inflate(addLayoutId, viewGroup, false);
            return new AddImageViewHolder(viewHolder);
        }
    }

    public void setAddLayoutId(int addLayoutId) {
        this.addLayoutId = addLayoutId;
    }

    public void setCloseResId(int closeResId) {
        this.closeResId = closeResId;
    }

    /**
     * The listener's boolean result is never read by this adapter.
     */
    public void setIsUserChooseToDeleteImage(OnPhotoActionListener iUserChooseToSeeOrDelete) {
        this.mIUserChooseToSeeOrDelete = iUserChooseToSeeOrDelete;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * view is the tapped view, position is the position at bind time, and isSelectView is true
     * only for the photo overlay.
     */
    public interface OnPhotoActionListener {
        boolean onImageAction(View view, int position, boolean isSelectView);
    }
}
