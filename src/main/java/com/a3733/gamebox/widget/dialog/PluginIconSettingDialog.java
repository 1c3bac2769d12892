/*
 * Reuses the avatar dialog to pick a plugin icon. The camera and gallery rows each dismiss the
 * dialog and then open GalleryMagic's camera or its single-image gallery. A chosen picture's path
 * goes to the listener, while errors are shown only as toasts.
 */
package com.a3733.gamebox.widget.dialog;

import androidx.appcompat.app.AppCompatActivity;

import util.ToastUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.magic.GalleryMagic;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class PluginIconSettingDialog extends SetAvatarDialog {

    private IconSelectListener listener;

    public PluginIconSettingDialog(AppCompatActivity activity, IconSelectListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public String getTitle() {
        return activity.getString(R.string.plugin_icon_settings);
    }

    @Override
    public void bindClicks() {
        RxView.clicks(llCamera)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The dialog closes before the picker opens, so the result arrives through
                        // the callback after the dialog is gone.
                        dismiss();
                        openCamera();
                    }

                });
        RxView.clicks(llGallery)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                        openGallerySingle();
                    }

                });
    }

    //打开相机
    public void openCamera() {
        GalleryMagic.openCamera((AppCompatActivity) activity, new GalleryMagic.GalleryCallback() {
            @Override
            public void onError(String errorMsg) {
                ToastUtils.show(activity, errorMsg);
            }

            @Override
            public void success(String picturePath) {
                // The listener receives only the picture path; failures never reach it.
                listener.onSelected(picturePath);
            }
        });
    }

    //打开相册选择文件
    public void openGallerySingle() {
        GalleryMagic.openGallerySingle((AppCompatActivity) activity, new GalleryMagic.GalleryCallback() {

            @Override
            public void onError(String errorMsg) {
                ToastUtils.show(activity, errorMsg);
            }

            @Override
            public void success(String picturePath) {
                listener.onSelected(picturePath);
            }

        });
    }

    public interface IconSelectListener {
        void onSelected(String iconPath);
    }

}
