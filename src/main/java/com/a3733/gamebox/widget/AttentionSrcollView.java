/*
 * Builds the recommendation row from a list of users: each init call clears the row and adds one
 * card per user, and each card's follow label either sends the user to log in or asks the server
 * to follow that user, relabelling itself on success. The cards sit in one inner horizontal layout
 * because a HorizontalScrollView holds only one direct child.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanAttention;
import com.a3733.gamebox.bean.JBeanUserFollow;
import com.a3733.gamebox.ui.account.LoginActivity;

import image.ImageLoader;

import manager.UserManager;

import util.DensityUtil;
import util.ToastUtils;

import java.util.List;

/** The sideways row of users recommended to follow, above the followed posts. */
public class AttentionSrcollView extends HorizontalScrollView {
    /**
     * Sole child of the scroll view; every card goes here, and init empties it first so repeated
     * calls never stack cards.
     */
    private final LinearLayout row;

    public AttentionSrcollView(Context context) {
        this(context, null);
    }

    public AttentionSrcollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row);
    }

    /** One card a recommended user (avatar, name, follow); the list hides the row when empty. */
    public void init(List<JBeanAttention.DataBean.RecommendFollowBean> follows) {
        row.removeAllViews();
        // Null and empty both hide the row; only null needs the early return, since an empty list
        // just skips the loop.
        setVisibility(follows == null || follows.isEmpty() ? GONE : VISIBLE);
        if (follows == null) {
            return;
        }
        // The context must be an Activity, as the toast, the login screen and the API call all
        // take one; any other context fails this cast.
        Activity activity = (Activity) getContext();
        int pad = DensityUtil.dp2px(10.0f);
        for (JBeanAttention.DataBean.RecommendFollowBean follow : follows) {
            LinearLayout card = new LinearLayout(activity);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setGravity(Gravity.CENTER_HORIZONTAL);
            card.setPadding(pad, pad, pad, pad);
            ImageView avatar = new ImageView(activity);
            card.addView(avatar, new LinearLayout.LayoutParams(DensityUtil.dp2px(48.0f), DensityUtil.dp2px(48.0f)));
            ImageLoader.loadImage(activity, follow.getAvatar(), avatar);
            TextView name = new TextView(activity);
            name.setText(follow.getNickname());
            card.addView(name);
            TextView btnFollow = new TextView(activity);
            btnFollow.setText(R.string.follow);
            btnFollow.setTextColor(getResources().getColor(R.color.colorPrimary));
            card.addView(btnFollow);
            btnFollow.setOnClickListener(v -> {
                // Without a login no request is sent: the user gets a toast and the login screen
                // instead.
                if (!UserManager.getInstance().isLogin()) {
                    ToastUtils.show(activity, activity.getString(R.string.please_login));
                    LoginActivity.startForResult(activity);
                    return;
                }
                ApiManager.getInstance().userFollow(1, follow.getUserId(), follow.getUserFrom(), activity, new ApiCallback<JBeanUserFollow>() {
                    @Override
                    public void onOk(JBeanUserFollow bean) {
                        // Only a successful response relabels the button; a null message shows as
                        // an empty toast rather than failing.
                        btnFollow.setText(R.string.followed);
                        ToastUtils.show(activity, bean.getMsg() == null ? "" : bean.getMsg());
                    }
                });
            });
            row.addView(card);
        }
    }
}
