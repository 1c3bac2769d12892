/*
 * Binds BeanSignInList entries to rows and gives each row two click paths. Both the "签到" label and
 * the whole row first report the entry's click id to StatisticsManager and then navigate. The
 * label checks the login state in UserManager: a user who is not logged in goes to LoginActivity,
 * and a logged-in user goes to the sign-in detail for the game id. The row opens
 * GameDetailActivity with the game id and class id.
 */
package com.a3733.cwbgamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.bean.BeanSignInList;
import com.a3733.cwbgamebox.ui.gamedetail.GameDetailSignDetailActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import image.ImageLoader;
import manager.StatisticsManager;
import manager.UserManager;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Games with a sign-in: icon, name, tag and what signing in gives. "签到" opens the game's sign-in
 * page (login first); a tap elsewhere opens the game.
 */
public class GameSignInListAdapter extends HMBaseAdapter<BeanSignInList> {

    public GameSignInListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_sign_in_list));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final ImageView ivIcon;
        private final TextView tvTitle;
        private final TextView tvTag;
        private final TextView tvDesc;
        private final TextView tvSign;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTag = itemView.findViewById(R.id.tvTag);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tvSign = itemView.findViewById(R.id.tvSign);
        }

        @Override
        public void onBind(int position) {
            final BeanSignInList item = getItem(position);
            // The icon is loaded with corner radius 12, with shape_place_holder as its placeholder
            // drawable.
            ImageLoader.loadRoundImage(mActivity, item.getGame_titlepic(), ivIcon, 12f, R.drawable.shape_place_holder);
            tvTitle.setText(item.getGame_title());
            tvDesc.setText(item.getDesc());
            tvTag.setText(item.getGame_subtitle());
            // The tag view is hidden when the subtitle is empty.
            tvTag.setVisibility(TextUtils.isEmpty(item.getGame_subtitle()) ? View.GONE : View.VISIBLE);
            // The label text is fixed; only what its click does depends on the entry.
            tvSign.setText("签到");
            // throttleFirst lets through only the first click in each 500 ms window, so a double
            // tap does not open two pages. The click is reported before the login check, so taps
            // by users who are not logged in are counted too.
            RxView.clicks(tvSign).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    StatisticsManager.getInstance().reportClick(mActivity, item.getClick_id());
                    if (!UserManager.getInstance().isLogin()) {
                        LoginActivity.start(mActivity);
                    } else {
                        GameDetailSignDetailActivity.start(mActivity, item.getGame_id());
                    }
                }
            });
            // A tap outside the label lands on the row. It is reported with the same click id as
            // the label, so both paths are counted under one id.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    StatisticsManager.getInstance().reportClick(mActivity, item.getClick_id());
                    GameDetailActivity.start(mActivity, item.getGame_id(), item.getGame_classid());
                }
            });
        }
    }
}
