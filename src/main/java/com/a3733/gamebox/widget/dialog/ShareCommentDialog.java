/*
 * Builds a full-width dialog that draws a comment into a card and lets the user send the card as
 * an image to QQ, QZone, WeChat or Moments. When sharing is turned off, the dialog saves the card
 * to the album instead. The constructor inflates and binds the layout and fills the card. It then
 * either shows the platform row or schedules shareOrSave to start the save flow at once. Every
 * route goes through shareWithPermission, which asks for storage access before drawing the card.
 * shareBitmap and shareFile carry the drawn image between calls, and dismiss releases both.
 */
package com.a3733.gamebox.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import util.PermissionCallback;
import util.PermissionUtils;
import util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.ShareLauncher;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.widget.ShareCommentView;
import com.jakewharton.rxbinding2.view.RxView;

import app.adpopup.FileUtils;
import storage.ImageUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class ShareCommentDialog extends Dialog {

    @BindView(R.id.rlDialog)
    RelativeLayout rlDialog;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.shareGameView)
    ShareCommentView shareGameView;
    @BindView(R.id.llQQ)
    LinearLayout llQQ;
    @BindView(R.id.llQZone)
    LinearLayout llQZone;
    @BindView(R.id.llWechat)
    LinearLayout llWechat;
    @BindView(R.id.llWechatMoments)
    LinearLayout llWechatMoments;

    /**
     * PNG file of the drawn card. It stays null until saveShareImage runs, so later share taps
     * reuse it and the card is written once per dialog.
     */
    public File shareFile;
    /**
     * Bitmap most recently drawn from shareGameView; dismiss recycles it if it is still live.
     */
    public Bitmap shareBitmap;

    public ShareCommentDialog(@NonNull Context context, BeanComment comment,
            JBeanShareInfo.Data data) {
        super(context, R.style.DialogStyle);
        // Window features must be requested before setContentView, so setupWindow runs before the
        // layout is inflated.
        setupWindow();

        View view = View.inflate(context, R.layout.dialog_share_comment, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        shareGameView.setInfo(context, comment, data);

        // ShareLauncher.isShareEnabled fixes the mode for the whole dialog. True shows the
        // platform buttons; false hides them and goes straight to the save flow.
        if (ShareLauncher.isShareEnabled()) {
            ll_share.setVisibility(View.VISIBLE);
            //非主包只保留微信和朋友圈
            String packageName = getContext().getPackageName();
            // Any package name other than the main one hides the QQ and QZone buttons, leaving
            // WeChat and Moments.
            if (!packageName.equals("com.a3733.gamebox")) {
                llQQ.setVisibility(View.GONE);
                llQZone.setVisibility(View.GONE);
            }
        } else {
            ll_share.setVisibility(View.GONE);
            // Posting with zero delay runs shareOrSave from the view's message queue, after the
            // constructor has returned. Type -1 means no platform was chosen.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shareOrSave(context, -1);
                }
            }, 0);
        }

        // Click streams are bound in both modes, so hidden buttons keep their subscriptions.
        bindShareClicks(context);

    }

    /**
     * Releases the drawn image before closing. The bitmap is recycled only if it exists and is not
     * already recycled, and shareFile is passed to FileUtils.deleteFile even when null. Taps on
     * the card or backdrop and share completion all close through here.
     */
    @Override
    public void dismiss() {
        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
        }

        FileUtils.deleteFile(shareFile);

        super.dismiss();
    }

    /**
     * Draws the card into a new Bitmap and writes it as a PNG. Both results go into fields so
     * shareWithPermission can hand the file to ShareLauncher and dismiss can clean up.
     */
    public final void saveShareImage() {
        shareBitmap = shareGameView.createImage();
        shareFile = ImageUtils.saveBitmap(shareBitmap, Bitmap.CompressFormat.PNG);
    }

    /**
     * throttleFirst keeps only the first tap in each 500 ms window. Taps at 0 ms and 300 ms act
     * once, and a tap at 600 ms acts again. Tapping the card or the outer layout closes the
     * dialog. Each platform button goes to its own consumer, built with this dialog and the
     * context.
     */
    public final void bindShareClicks(Context context) {
        RxView.clicks(shareGameView).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
        RxView.clicks(rlDialog).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });

        RxView.clicks(llQQ).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ShareCommentQqConsumer(this, context));
        RxView.clicks(llQZone).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ShareCommentQZoneConsumer(this, context));
        RxView.clicks(llWechat).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ShareCommentWechatConsumer(this, context));
        RxView.clicks(llWechatMoments).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ShareCommentWechatMomentsConsumer(this, context));
    }

    /**
     * Removes the title bar, makes the window background transparent and stretches the window to
     * the screen width.
     */
    public final void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE, then draws the card and either saves it or shares it. The
     * context is cast to Activity, so callers must pass one. The same shareText word, share or
     * save depending on mode, fills both the request message and the denial message.
     */
    public final void shareWithPermission(Context context, int type) {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String shareText =
                context.getString(ShareLauncher.isShareEnabled() ? R.string.share : R.string.preservation);
        String message = String.format(context.getString(R.string.need_storage_permission_to_share),
                shareText);
        PermissionUtils.requestPermissions((Activity) context, permissions, message,
                new PermissionCallback() {
                    @Override
                    public void onResult(boolean allGranted) {
                        // The permission result can arrive after the user has closed the dialog,
                        // and in that case nothing is drawn.
                        if (!ShareCommentDialog.this.isShowing()) {
                            return;
                        }
                        if (!allGranted) {
                            return;
                        }
                        // 生成截屏图
                        if (!ShareLauncher.isShareEnabled()) {
                            // Save mode writes the card to storage and shows a toast, and the
                            // dialog stays open.
                            shareBitmap = shareGameView.createImage();

                            ImageUtils.saveBitmap(shareBitmap, Bitmap.CompressFormat.PNG);

                            ToastUtils.show(context,
                                    context.getString(R.string.saved_to_album));
                        } else {
                            // Share mode draws the card once and reuses the file on later taps.
                            // The dialog closes only when ShareLauncher reports completion.
                            if (shareFile == null) {
                                saveShareImage();
                            }
                            ShareLauncher.shareImage(context, type, shareFile,
                                    new ShareLauncher.ShareCallback() {
                                        @Override
                                        public void onComplete() {
                                            dismiss();
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onDenied() {
                        PermissionUtils.showDeniedDialog((Activity) context,
                                context.getString(R.string.authorization_denied1),
                                String.format(
                                        context.getString(R.string.no_permission_no_way_to_share),
                                        shareText));
                    }
                });
    }

    /**
     * In save mode, a bottom confirmation sheet appears first, and the permission flow starts only
     * when its save option is pressed. In share mode, the permission flow starts at once with the
     * given platform type.
     */
    public final void shareOrSave(Context context, int type) {
        if (!ShareLauncher.isShareEnabled()) {
            new ShareCommentSaveDialog((Activity) context,
                    new ShareCommentSaveDialog.SaveListener() {
                        @Override
                        public void onSave() {
                            shareWithPermission(context, type);
                        }
                    }).show();
        } else {
            shareWithPermission(context, type);
        }
    }

}
