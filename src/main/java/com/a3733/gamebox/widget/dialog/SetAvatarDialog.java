/*
 * Offers the profile screen two ways to pick a new avatar: taking a photo or choosing one from the
 * gallery. It builds on BaseDialog, supplying its layout id and title and wiring the two option
 * rows in bindClicks. Each tap closes the dialog and then calls the matching method on the host
 * activity.
 */
package com.a3733.gamebox.widget.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.LinearLayout;

import util.PermissionCallback;
import util.PermissionUtils;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 设置头像弹框
 */
public class SetAvatarDialog extends BaseDialog {

    /**
     * Request code passed to startActivityForResult so that the camera result can be matched in
     * the activity.
     */
    public static final int REQUEST_CODE_CAMERA = 0xabcd;

    @BindView(R.id.llCamera)
    LinearLayout llCamera;
    @BindView(R.id.llGallery)
    LinearLayout llGallery;

    public SetAvatarDialog(Activity context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_avatar;
    }

    @Override
    public String getTitle() {
        return activity.getString(R.string.avatar_settings);
    }

    @Override
    public void initViews() {
    }

    @SuppressLint("CheckResult")
    @Override
    public void bindClicks() {
        // Taps are throttled to the first in any 1000 ms window, so a double tap triggers one
        // action.
        RxView.clicks(llCamera)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // dismiss runs before the cast. The cast throws ClassCastException unless
                        // the host is a MyProfileActivity, so both rows depend on that host.
                        dismiss();
                        ((MyProfileActivity) activity).openCamera();
                    }
                });

        RxView.clicks(llGallery)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                        ((MyProfileActivity) activity).openGallerySingle();
                    }
                });
    }

    private void openCamera() {
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        String reasonMsg = activity.getString(R.string.camera_and_storage_permission_are_required_to_take_photos);
        PermissionUtils.requestPermissions(activity, permissions, reasonMsg, new PermissionCallback() {
            @Override
            public void onGranted(boolean granted) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
                dismiss();
            }
            @Override
            public void onDenied() {
                dismiss();
                PermissionUtils.showPermissionDeniedDialog(activity, activity.getString(R.string.authorization_denied1), activity.getString(R.string.no_permission_no_way_to_take_photos));
            }
        });
    }

}
