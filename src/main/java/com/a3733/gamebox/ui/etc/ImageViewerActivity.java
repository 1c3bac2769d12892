/*
 * Opens the inherited photo viewer on a list of ImageItem passed in the Intent under images, with
 * position choosing the starting item. The static starters differ in how they build that list and
 * how they animate: two scale up from the tapped view, and the list-only start turns the
 * transition off. At runtime the class reports pause and resume to Analytics and returns to
 * portrait on finish. When rotation is unlocked, it asks the user once whether to auto-rotate and
 * keeps the answer in UserManager2.
 */
package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import analytics.Analytics;
import manager.UserManager2;

import cn.luhaoming.libraries.photoviewer.ImageItem;

import com.a3733.gamebox.ui.etc.photo.PhotoViewer3Activity;
import com.a3733.gamebox.widget.dialog.AutoRotateBitmapDialog;

import hh.MessageManager;
import hi.MessageListener;
import hi.UnicornMessage;

import java.util.ArrayList;

public class ImageViewerActivity extends PhotoViewer3Activity {

    /**
     * A non-empty url is appended to the caller's list after the existing items, so position still
     * counts from the start of that list. With no list and no url, nothing is launched.
     */
    public static void startWithUrl(Activity context, View clickView, String url, ArrayList<ImageItem> imageItems, int position) {
        if (imageItems == null) {
            imageItems = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(url)) imageItems.add(new ImageItem(url));
        if (imageItems.isEmpty()) return;
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra("images", imageItems);
        intent.putExtra("position", position);
        if (clickView != null) {
            // The scale-up animation starts from the tapped view's whole rectangle, at offset 0,0
            // with the view's width and height.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(clickView,
                    0, 0,
                    clickView.getWidth(), clickView.getHeight());
            ContextCompat.startActivity(context, intent, options.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    public static void start(Activity context, View clickView, String url) {
        if (TextUtils.isEmpty(url)) return;
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        // The tapped view's on-screen rectangle is stored on the item as its bounds. The launch
        // then goes through the list-only start, which shows no window animation.
        ImageItem imageItem = new ImageItem(url);
        Rect bounds = new Rect();
        if (clickView != null) {
            clickView.getGlobalVisibleRect(bounds);
            imageItem.setBounds(bounds);
        }
        imageItems.add(imageItem);
        start(context, imageItems, 0);
    }

    /**
     * Builds the list and the animation as startWithUrl does, and adds the local flag as an extra.
     */
    public static void start(Activity context, View clickView, String url,
            ArrayList<ImageItem> imageItems, int position, boolean isLocal) {
        if (imageItems == null) {
            imageItems = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(url)) imageItems.add(new ImageItem(url));
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra("images", imageItems);
        intent.putExtra("position", position);
        intent.putExtra("local", isLocal);
        if (clickView != null) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(clickView,
                    0, 0,
                    clickView.getWidth(), clickView.getHeight());
            ContextCompat.startActivity(context, intent, options.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    public static void start(Activity context, View clickView, ArrayList<ImageItem> imageItems, int position) {
        // Delegates with a null url, so only the given items are shown.
        startWithUrl(context, clickView, null, imageItems, position);
    }

    public static void start(Activity context, ArrayList<ImageItem> imageItems, int position) {
        // A null or empty list launches nothing.
        if (imageItems == null || imageItems.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra("images", imageItems);
        intent.putExtra("position", position);
        context.startActivity(intent);
        // Passing 0 for both arguments turns off the enter and exit animation for this launch.
        context.overridePendingTransition(0, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.getInstance().onPagePause(context);
        Analytics.getInstance().onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.getInstance().onPageResume(context);
        Analytics.getInstance().onResume(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MessageManager.getInstance().addListener(this, new MessageListener() {
            @Override
            public void onEvent(UnicornMessage msg) {
            }
        });
    }

    @Override
    public void finish() {
        int orientation = getRequestedOrientation();
        // Restore portrait before finishing, except on API 26
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.finish();
    }

    @Override
    public void setRotationLocked(boolean locked) {
        // Locking always passes straight through. Unlocking depends on the user's stored
        // auto-rotate choice.
        if (locked) {
            super.setRotationLocked(true);
        } else {
            // While the ask flag is set, the dialog is shown. Its callback saves the choice,
            // unlocks at once if the user chose to rotate, and clears the flag so the dialog does
            // not appear again.
            if (UserManager2.getInstance().isShowAutoRotateDialog()) {
                new AutoRotateBitmapDialog(this)
                        .setRotateListener(new AutoRotateBitmapDialog.RotateListener() {
                            @Override
                            public void onRotate(boolean isRotate) {
                                UserManager2.getInstance().setAutoRotate(isRotate);
                                if (UserManager2.getInstance().isAutoRotate()) {
                                    ImageViewerActivity.super.setRotationLocked(false);
                                }
                                UserManager2.getInstance().setShowAutoRotateDialog(false);
                            }
                        }).show();
            }
            // This check runs right after show, before the user answers. On first use with
            // auto-rotate off, the viewer therefore stays locked until the dialog's callback
            // unlocks it.
            if (UserManager2.getInstance().isAutoRotate()) {
                super.setRotationLocked(false);
            }
        }
    }
}
