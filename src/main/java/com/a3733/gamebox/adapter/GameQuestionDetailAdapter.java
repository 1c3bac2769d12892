/*
 * Turns a list of answers to one question into rows showing the author's avatar, name, experience
 * and pay level icons, the answer text and its time. New answers by the current user are built
 * from their stored profile and placed first. Tapping either level icon opens the matching level
 * page, but only for a logged-in user; otherwise the login page is started.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import manager.UserManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GiftCardHelper;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.BeanUserInfo;
import com.a3733.gamebox.bean.question.BeanAnswerDetail;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.RichIcon;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import util.TimeUtils;

/**
 * 问答详情
 */
public class GameQuestionDetailAdapter extends HMBaseAdapter<BeanAnswerDetail> {

    public GameQuestionDetailAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Inserts the current user's new answer at the top using their profile data. This needs a
     * logged-in user: a null user would throw at the first getter. The create time is now, in
     * seconds like the server's.
     */
    public void addLocalQuestion(String comment) {
        BeanAnswerDetail bean = new BeanAnswerDetail();
        // The user is read once here, and each profile field below is copied into a fresh user
        // info object, so onBind can render this row like any other answer from userInfo alone.
        BeanUser user = UserManager.getInstance().getUser();

        BeanUserInfo userInfo = new BeanUserInfo();
        userInfo.setAvatar(user.getAvatar());
        userInfo.setNickname(user.getNickname());
        userInfo.setExpLevel(user.getExpLevel());
        userInfo.setExpLevelColor(user.getExpLevelColor());
        userInfo.setExpLevelImg(user.getExpLevelImg());
        userInfo.setExpLevelName(user.getExpLevelName());
        userInfo.setPayLevel(user.getPayLevel());
        userInfo.setPayLevelColor(user.getPayLevelColor());
        userInfo.setPayLevelImg(user.getPayLevelImg());
        userInfo.setPayLevelName(user.getPayLevelName());
        bean.setUserInfo(userInfo);
        bean.setContent(comment);
        // Integer division truncates, e.g. 12,345 ms gives 12 s.
        bean.setCreateTime(System.currentTimeMillis() / 1000);
        // Insertion at index 0 shifts every position, hence the full refresh.
        items.add(0, bean);
        notifyDataSetChanged();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = inflate(parent, R.layout.item_game_question_detail);
        return new ViewHolder(view);
    }


    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @BindView(R.id.ivSvip)
        ImageView ivSvip;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.expIcon)
        ExpIcon expIcon;
        @BindView(R.id.llExpIcon)
        LinearLayout llExpIcon;
        @BindView(R.id.richIcon)
        RichIcon richIcon;
        @BindView(R.id.llRichIcon)
        LinearLayout llRichIcon;
        @BindView(R.id.tvAnswer)
        TextView tvAnswer;
        @BindView(R.id.tvCreateTime)
        TextView tvCreateTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanAnswerDetail questionDetail = getItem(position);
            if (questionDetail == null) {
                return;
            }

            // Avatar, name and level icons are set only when userInfo exists; the answer text and
            // time below are set in every case.
            BeanUserInfo userInfo = questionDetail.getUserInfo();
            if (userInfo != null) {
                String userAvatar = userInfo.getAvatar();
                String userName = userInfo.getNickname();
                expIcon.setData(activity, userInfo);
                richIcon.setData(activity, userInfo);
                ImageLoader.loadRoundedImage(activity, userAvatar, ivUserAvatar, 10, R.drawable.shape_place_holder);
                tvUserName.setText(userName);
                // ivSvip is hidden for every row that has user info, whatever the user's status.
                ivSvip.setVisibility(View.GONE);
            }

            String answer = questionDetail.getContent();
            tvAnswer.setText(answer);

            long createTime = questionDetail.getCreateTime();
            // createTime is in seconds, the same unit addLocalQuestion stores, and is formatted
            // with the shared TIME_FORMAT pattern.
            String createTimeStr = TimeUtils.formatTime(createTime, TimeUtils.TIME_FORMAT);
            tvCreateTime.setText(createTimeStr);

            // Each level container accepts one tap per 1000 ms; later taps inside that window are
            // dropped.
            RxView.clicks(llExpIcon).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object object) throws Exception {
                    // requireLogin(true) starts the login screen when logged out and returns
                    // false, so the level page opens only for a logged-in user.
                    if (!requireLogin(true)) return;
                    GiftCardHelper.openExpLevel(activity);
                }
            });
            RxView.clicks(llRichIcon).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object object) throws Exception {
                    if (!requireLogin(true)) return;
                    GiftCardHelper.openPayLevel(activity);
                }
            });
        }

        /**
         * Returns the current login state. When logged out and toLoginVc is true it also starts
         * LoginActivity for a result; with false it only reports the state.
         */
        public final boolean requireLogin(boolean toLoginVc) {
            boolean isLogin = UserManager.getInstance().isLogin();
            if (!isLogin && toLoginVc) {
                LoginActivity.startForResult(activity);
            }
            return isLogin;
        }
    }
}
