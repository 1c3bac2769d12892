/*
 * Lays out a shareable card for a comment: the comment text, the author's avatar and nickname, the
 * game icon, banner and title, and a QR code that encodes the share URL. setInfo fills the views
 * from a comment and share data. createImage then takes a snapshot of contentLayout as a bitmap,
 * which captures whatever the views show at that moment.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import as.QrCodeUtils;

import binder.CommentBinder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.bean.cy.BeanComment;

import image.ImageLoader;

import dq.BitmapUtils;

public class ShareCommentView extends FrameLayout {

    public final int designWidth = 1080, designHeight = 1920;
    public LinearLayout contentLayout;
    public ImageView gamePic, gameIcon, userAvatar, qrCode;
    public TextView gameName, userNickname;
    public EmojiTextView content;

    public ShareCommentView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ShareCommentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShareCommentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        View view = View.inflate(getContext(), R.layout.layout_share_game_view, this);
        contentLayout = view.findViewById(R.id.linearLayout);
        gamePic = view.findViewById(R.id.ivGamePic);
        gameIcon = view.findViewById(R.id.ivGameIcon);
        userAvatar = view.findViewById(R.id.ivUserAvatar);
        qrCode = view.findViewById(R.id.ivQrCode);
        gameName = view.findViewById(R.id.tvGameName);
        content = view.findViewById(R.id.tv_content);
        userNickname = view.findViewById(R.id.tvUserNickname);
    }

    public Bitmap createImage() {
        // Captures the content layout, re-encodes it lossily at quality 50, then converts the
        // result back into a Bitmap.
        return BitmapUtils.toBitmap(BitmapUtils.compressQuality(BitmapUtils.captureView(contentLayout), 50));
    }

    public void setInfo(Context context, BeanComment beanComment, JBeanShareInfo.Data data) {
        // If any argument is null the method returns at once, and the views keep whatever they
        // showed before.
        if (context == null || beanComment == null || data == null)
            return;

        // The context is cast to Activity here and below, so a context that is not an Activity
        // throws ClassCastException.
        content.setContent(CommentBinder.formatContent((Activity) context, beanComment.getContent()).toString());
        content.setExpandOrContractClickListener(null, false);
        ImageLoader.loadAvatar(context, beanComment.getUser().getAvatar(), userAvatar);
        userNickname.setText(beanComment.getUser().getNickname());

        String image = data.getImage();
        // An empty or null image falls back to a fixed default picture, so the icon always gets a
        // URL to load.
        if (TextUtils.isEmpty(image)) {
            image = "https://images.example/d/file/game/default.jpg";
        }
        ImageLoader.loadRoundImage((Activity) context, image, gameIcon, 6, R.drawable.shape_place_holder);

        String imgUrl = data.getTitleImg();
        // The banner falls back to the icon image, which itself may be the default, so the banner
        // never loads an empty URL.
        if (TextUtils.isEmpty(imgUrl)) imgUrl = image;
        ImageLoader.loadImage((Activity) context, imgUrl, gamePic);

        gameName.setText(data.getTitle());
        // Encodes the share URL as a 250×250 QR bitmap and sets it on the view right away.
        Bitmap bitmap = QrCodeUtils.createQrCode(data.getUrl(), 250, 250, R.color.black);
        qrCode.setImageBitmap(bitmap);
    }
}
