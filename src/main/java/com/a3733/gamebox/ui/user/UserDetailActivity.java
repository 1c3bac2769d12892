/*
 * Shows a user's profile from the BeanUser passed in the launch intent. start() stores the bean
 * under "item", initIntentData reads it back, and onCreate then fills the avatar and nickname
 * through showUser. Four buttons share onClick, which drops rapid repeat taps, ignores taps when
 * the user has no id, and otherwise dispatches on the button id with that user id. The comments
 * button starts UserCommentsActivity.
 */
package com.a3733.gamebox.ui.user;

import image.ImageLoader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import util.ActivityNavigator;
import util.ClickUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.BaseActivity;

/**
 * 用户主页，包含关注、粉丝、个人收藏、个人评论
 */
public class UserDetailActivity extends BaseActivity {

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvPoint)
    TextView tvPoint;

    private BeanUser user;

    public static void start(Context context, BeanUser user) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        // The bean travels as an extra under "item" and is read back with getSerializableExtra
        // under the same key.
        intent.putExtra("item", user);
        ActivityNavigator.startActivity(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_detail;
    }

    @Override
    public void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is cast back to BeanUser. user stays null if there is no intent or no such
            // extra.
            user = (BeanUser) intent.getSerializableExtra("item");
        }
    }

    @Override
    public void initToolbar(Toolbar headerToolbar) {
        headerToolbar.setTitle(R.string.user_profile);
        super.initToolbar(headerToolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // showUser returns early on null, so a missing extra leaves the avatar and nickname as the
        // layout defines them.
        showUser(user);
    }

    @OnClick({R.id.btnFollowers, R.id.btnFollowing, R.id.btnUserComments, R.id.btnUserCollections})
    public void onClick(View v) {
        // Rapid repeat taps are dropped before the user id is read.
        if (ClickUtils.isFastClick())
            return;

        String uid = user.getUserId();
        // No user id means there is no profile to open, so the tap is ignored.
        if (isEmpty(uid)) {
            return;
        }

        // The four ids here are the same four listed in @OnClick, and this view-binding class
        // routes each of them to this method.
        switch (v.getId()) {
            case R.id.btnFollowers: // 粉丝
                openFollowers(uid,1);
                break;
            case R.id.btnFollowing: // 关注
                openFollowing(uid,1);
                break;
            case R.id.btnUserComments: // 评论
                UserCommentsActivity.start(mActivity, uid);
                break;
            case R.id.btnUserCollections: // 收藏
                openCollections(uid, 1);
                break;
        }
    }

    private void showUser(BeanUser user) {
        if (user == null)
            return;

        // ImageLoader loads the avatar URL from the bean into ivAvatar with the activity as
        // context.
        ImageLoader.loadImage(mActivity, user.getAvatar(), ivAvatar);
        tvNickname.setText(user.getNickname());
    }

    private void loadUser(String userId) {

    }

    private void openPage(String userId, int page) {

    }

    private void openFollowers(String userId, int page) {

    }

    private void openFollowing(String userId, int page) {

    }

    private void openCollections(String userId, int page) {

    }
}
