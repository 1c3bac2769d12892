/*
 * Opens the PictureSelector picker on the gallery for one image, the gallery for several, or the
 * camera, and hands the chosen paths to a callback the caller supplies. Each start method stores
 * its callback in a static field and launches the picker with a listener from
 * listener(requestCode). That listener, or a host's onActivityResult, ends in deliver, which
 * clears the pending field and converts the LocalMedia result. Because the callbacks are static,
 * only one single-image and one multi-image request can wait at a time, and a new start replaces
 * the earlier callback.
 */
package com.a3733.gamebox.magic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GalleryMagic {

    /**
     * These codes tag each request in listener and deliver, and onActivityResult ignores any other
     * code. deliver handles REQUEST_CODE_MULTI on its own and treats the other two alike, as
     * single-image results.
     */
    public static final int REQUEST_CODE_SINGLE = 6101;
    public static final int REQUEST_CODE_MULTI = 6102;
    public static final int REQUEST_CODE_CAMERA = 6103;

    /**
     * Set by pickImage and takePhoto, and read and cleared by deliver for any code other than
     * REQUEST_CODE_MULTI, so one start reaches success at most once.
     */
    private static GalleryCallback pendingCallback;
    /**
     * Set by pickImages and cleared by deliver for REQUEST_CODE_MULTI.
     */
    private static MultiFileCallback pendingMultiCallback;

    /**
     * Single-image result. success gets the first chosen path. When that path is empty, deliver
     * calls all four failure methods in turn with the same message, so an implementer may override
     * whichever one it uses.
     */
    public interface GalleryCallback {
        void success(String path);

        default void onFailure(String msg) {
        }

        default void onFailed(String msg) {
        }

        default void onError(String msg) {
        }

        default void fail(String msg) {
        }
    }

    public interface MultiFileCallback {
        void success(List<BeanImage> list);

        default void onFailure(String msg) {
        }

        default void onFailed(String msg) {
        }

        default void onError(String msg) {
        }
    }

    /**
     * One chosen image; deliver fills path and thumb with the same available path.
     */
    public static class BeanImage implements Serializable {
        private String path;
        private String thumb;
        /**
         * Transient, so it is lost when a BeanImage is serialized; pickImages then rebuilds the
         * preselection from path instead.
         */
        private transient LocalMedia localMedia;

        public BeanImage(String path, String thumb) {
            this.path = path;
            this.thumb = thumb;
        }

        public String getPath() {
            return path;
        }

        public String getThumb() {
            return thumb;
        }

        public LocalMedia getLocalMedia() {
            return localMedia;
        }

        public void setLocalMedia(LocalMedia localMedia) {
            this.localMedia = localMedia;
        }
    }

    /**
     * Image loader for the gallery pickers. Each method passes the request straight to Glide, with
     * override capping the size and centerCrop filling covers and grid cells.
     */
    private static final ImageEngine GLIDE_ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    };

    public static void pickImage(Context context, GalleryCallback callback) {
        pendingCallback = callback;
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GLIDE_ENGINE)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(listener(REQUEST_CODE_SINGLE));
    }

    /**
     * Delegates unchanged to pickImage, as do the three methods after it.
     */
    public static void selectImage(Context context, GalleryCallback callback) {
        pickImage(context, callback);
    }

    public static void pickSingleImage(Context context, GalleryCallback callback) {
        pickImage(context, callback);
    }

    public static void openGallerySingle(Context context, GalleryCallback callback) {
        pickImage(context, callback);
    }

    public static void openSingle(Context context, GalleryCallback callback) {
        pickImage(context, callback);
    }

    /**
     * Opens the camera instead of the gallery, with no image engine set, and reports through the
     * single-image path under REQUEST_CODE_CAMERA.
     */
    public static void takePhoto(Context context, GalleryCallback callback) {
        pendingCallback = callback;
        PictureSelector.create(context)
                .openCamera(SelectMimeType.ofImage())
                .forResultActivity(listener(REQUEST_CODE_CAMERA));
    }

    public static void openCamera(Context context, GalleryCallback callback) {
        takePhoto(context, callback);
    }

    /**
     * maxCount is passed straight on as the selection cap, and selected marks images already
     * chosen so the user can revise an earlier choice.
     */
    public static void pickImages(Context context, MultiFileCallback callback, int maxCount, List<BeanImage> selected) {
        pendingMultiCallback = callback;
        List<LocalMedia> selectedMedia = new ArrayList<>();
        if (selected != null) {
            // Each entry prefers its attached LocalMedia and falls back to building one from a
            // non-empty path as image/jpeg; entries with neither are dropped. So [media, path
            // "a.png", empty path] preselects two.
            for (BeanImage image : selected) {
                if (image.getLocalMedia() != null) {
                    selectedMedia.add(image.getLocalMedia());
                } else if (!TextUtils.isEmpty(image.getPath())) {
                    selectedMedia.add(LocalMedia.generateLocalMedia(image.getPath(), "image/jpeg"));
                }
            }
        }
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GLIDE_ENGINE)
                .setMaxSelectNum(maxCount)
                .setSelectedData(selectedMedia)
                .forResult(listener(REQUEST_CODE_MULTI));
    }

    public static void selectImages(Context context, MultiFileCallback callback, int maxCount, List<BeanImage> selected) {
        pickImages(context, callback, maxCount, selected);
    }

    /**
     * The picker hands its result straight to the pending callback, so a host screen need not pass
     * its activity results on (onActivityResult stays for the hosts that do).
     */
    private static OnResultCallbackListener<LocalMedia> listener(final int requestCode) {
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                deliver(requestCode, result);
            }

            @Override
            public void onCancel() {
                // A cancel arrives as null, which deliver reads as clear and stop.
                deliver(requestCode, null);
            }
        };
    }

    /**
     * For hosts that forward results. Unknown codes are ignored, and a result that is not
     * RESULT_OK or has no data counts as a cancel. Because deliver clears the pending callback
     * first, a result the picker listener already delivered finds no callback here and does
     * nothing.
     */
    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SINGLE && requestCode != REQUEST_CODE_MULTI && requestCode != REQUEST_CODE_CAMERA) {
            return;
        }
        deliver(requestCode, resultCode != Activity.RESULT_OK || data == null ? null : PictureSelector.obtainSelectorList(data));
    }

    private static void deliver(int requestCode, List<LocalMedia> result) {
        // Both fields are copied before clearing. Only the field for this request kind is reset,
        // and it is reset even on cancel.
        GalleryCallback callback = pendingCallback;
        MultiFileCallback multiCallback = pendingMultiCallback;
        if (requestCode == REQUEST_CODE_MULTI) {
            pendingMultiCallback = null;
        } else {
            pendingCallback = null;
        }
        // Null means cancelled or failed, and no callback method runs, not even the failure ones.
        if (result == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_MULTI) {
            if (multiCallback == null) {
                return;
            }
            // Every item becomes a BeanImage with its available path as path and thumb and its
            // LocalMedia attached, so a later pickImages can preselect it exactly.
            List<BeanImage> images = new ArrayList<>();
            for (LocalMedia media : result) {
                String path = media.getAvailablePath();
                BeanImage image = new BeanImage(path, path);
                image.setLocalMedia(media);
                images.add(image);
            }
            multiCallback.success(images);
            return;
        }
        if (callback == null) {
            return;
        }
        // An empty list or an empty first path counts as no image. For a list of three, only the
        // first item's path reaches success.
        if (result.isEmpty() || TextUtils.isEmpty(result.get(0).getAvailablePath())) {
            String msg = "no image selected";
            callback.onFailure(msg);
            callback.onFailed(msg);
            callback.onError(msg);
            callback.fail(msg);
            return;
        }
        callback.success(result.get(0).getAvailablePath());
    }
}
