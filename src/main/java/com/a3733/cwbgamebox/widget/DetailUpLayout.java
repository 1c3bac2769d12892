/*
 * Shows a round avatar beside a name and a one-line note. setDataAndUI takes the up-loader from
 * data's up info and reads the avatar from it. When that avatar is empty, it falls back to the
 * avatar of the extra info's up info. The name and note come only from the first of these.
 */
package com.a3733.cwbgamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.JBeanGameDetail;
import com.bumptech.glide.Glide;

/** The up-loader who shared a game: avatar, name and note, on the game's detail page. */
public class DetailUpLayout extends LinearLayout {
    private final ImageView ivAvatar;
    private final TextView tvName;
    private final TextView tvDesc;

    public DetailUpLayout(Context context) {
        this(context, null);
    }

    public DetailUpLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = dp(36);
        ivAvatar = new ImageView(context);
        addView(ivAvatar, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(dp(8), 0, 0, 0);
        tvName = new TextView(context);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvName.setTextColor(Color.parseColor("#333333"));
        texts.addView(tvName);
        tvDesc = new TextView(context);
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvDesc.setTextColor(Color.parseColor("#999999"));
        tvDesc.setSingleLine(true);
        texts.addView(tvDesc);
        // Zero width with weight 1 lets the text column take all the width left after the avatar.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setDataAndUI(Activity activity, JBeanGameDetail.DataBean data) {
        // Null data or up info leaves up null, which later blanks the name and note.
        JBeanGameDetail.DataBean.UpInfoBean.UpBean up = data == null || data.getUpInfo() == null ? null : data.getUpInfo().getUp();
        String avatar = up != null ? up.getAvatar() : null;
        if (TextUtils.isEmpty(avatar) && data != null && data.getExtraInfo() != null && data.getExtraInfo().getUpInfo() != null) {
            avatar = data.getExtraInfo().getUpInfo().getAvatar();
        }
        // No load starts for an empty avatar or a null or finishing activity; in those cases
        // ivAvatar keeps whatever image it showed before.
        if (!TextUtils.isEmpty(avatar) && activity != null && !activity.isFinishing()) {
            // circleCrop makes Glide crop the image to a circle before showing it.
            Glide.with(activity).load(avatar).circleCrop().into(ivAvatar);
        }
        tvName.setText(up == null ? "" : up.getNickname());
        tvDesc.setText(up == null ? "" : up.getDesc());
    }

    /**
     * Truncates to int: 36 dp at density 1.5 is 54 px.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
