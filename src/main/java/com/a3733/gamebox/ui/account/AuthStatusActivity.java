package com.a3733.gamebox.ui.account;

import android.content.Intent;

import com.a3733.gamebox.R;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.BaseActivity;

public class AuthStatusActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("认证状态");
    }

    public String imagePath;

    private final GalleryMagic.GalleryCallback imageCallback = new GalleryMagic.GalleryCallback() {
        @Override
        public void success(String path) {
            imagePath = path;
        }
    };

    public void openCamera() {
        GalleryMagic.takePhoto(this, imageCallback);
    }

    public void openGalleryTwo() {
        GalleryMagic.pickSingleImage(this, imageCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GalleryMagic.onActivityResult(this, requestCode, resultCode, data);
    }
}
