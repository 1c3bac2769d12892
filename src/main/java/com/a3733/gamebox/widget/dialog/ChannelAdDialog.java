/*
 * Shows a full-screen channel ad image in a borderless dialog. The constructor inflates and binds
 * the layout, then loads the image and wires the image and close clicks. Tapping the image hands
 * the bean to ActionRouter2 and then dismisses. The close button only dismisses. shouldShow
 * decides, from the pop type and a date kept in UserManager2, whether the ad should appear, and it
 * also writes to UserManager2.
 */
package com.a3733.gamebox.widget.dialog;

import image.ImageLoader;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import util.TimeUtils;

import manager.UserManager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.ActionRouter2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ChannelAdDialog extends Dialog {

    public Activity activity;

    @BindView(R.id.iv_ad_image)
    ImageView ivAdImage;
    @BindView(R.id.iv_ad_close)
    ImageView ivAdClose;

    public ChannelAdDialog(@NonNull Activity activity, JBeanIndexExtra.ChannelAdInfoBean bean) {
        super(activity);

        // This must come before setContentView, because Android throws if a window feature is
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.activity = activity;
        View view = View.inflate(activity, R.layout.layout_interstitial_action, null);
        setContentView(view);
        // Binding has to follow setContentView so the ids inside the inflated view resolve.
        // setupAdImage and bindClickListeners below both read the bound fields.
        ButterKnife.bind(this, view);

        setupAdImage(bean);
        bindClickListeners(bean);
    }

    /**
     * With no drawable yet, showAd waits for a layout-change listener. That listener stays
     * attached, so each later layout change of the image calls showAd again.
     */
    public final void setupAdImage(JBeanIndexExtra.ChannelAdInfoBean bean) {
        Drawable drawable = ivAdImage.getDrawable();
        if (null == drawable) {
            ivAdImage.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    showAd(bean);
                }
            });
        } else {
            showAd(bean);
        }
    }

    /**
     * throttleFirst lets the first click through and drops any other click in the next 1000 ms, so
     * a double tap routes the ad once. A null bean still lets the image click dismiss.
     */
    public final void bindClickListeners(final JBeanIndexExtra.ChannelAdInfoBean bean) {
        RxView.clicks(ivAdImage)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (bean != null) {
                            ActionRouter2.handleChannelAd(activity, bean);
                        }
                        dismiss();
                    }
                });
        RxView.clicks(ivAdClose)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
    }

    /**
     * bean must not be null, since getBgImgUrl is called on it directly. The window is stretched
     * to the screen in both directions and centered.
     */
    public final void showAd(JBeanIndexExtra.ChannelAdInfoBean bean) {
        ImageLoader.load(activity, bean.getBgImgUrl(), ivAdImage, R.drawable.shape_place_holder_black80);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.anim_show_hide);

    }

    /**
     * Returns false for a null bean and for any pop type other than 1, 2 or 3. Type 1 shows once
     * per day: it is true when today's formatted date differs from the stored date. Type 2 always
     * shows. Type 3 is true when the update time's date differs from the stored date. Types 1 and
     * 3 write a time whether or not they return true.
     */
    public boolean shouldShow(JBeanIndexExtra.ChannelAdInfoBean bean) {
        if (null == bean) {
            return false;
        }
        boolean show = false;
        String date = TimeUtils.formatTime(bean.getUpdateTime(), TimeUtils.DATE_FORMAT); // 广告更新时间, 作为缓存数据识别Key
        switch (bean.getPopType()) {
            case 1:
                // Dividing by 1000 passes seconds, the same unit this method gives getUpdateTime
                // to formatTime and setChannelAdTime.
                show = (!TimeUtils.formatTime(System.currentTimeMillis() / 1000, TimeUtils.DATE_FORMAT)
                        .equals(UserManager2.getInstance().getChannelAdDate()));
                UserManager2.getInstance().setChannelAdTime(System.currentTimeMillis() / 1000);
                break;
            case 2:
                show = true;
                break;
            case 3:
                show = !date.equals(UserManager2.getInstance().getChannelAdDate());
                UserManager2.getInstance().setChannelAdTime(bean.getUpdateTime());
                break;
        }
        return show;
    }
}
