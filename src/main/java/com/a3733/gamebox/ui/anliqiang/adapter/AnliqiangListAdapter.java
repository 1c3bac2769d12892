/*
 * HMBaseAdapter creates a ViewHolder per row through onCreate and calls onBind with a position.
 * Each holder looks up its six views once and refills them on every bind, because rows are reused
 * for other entries. The row's click subscription passes the bound entry to
 * AnliqiangDetailActivity.
 */
package com.a3733.gamebox.ui.anliqiang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.ui.anliqiang.AnliqiangDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Players' game recommendations: who wrote it, what they wrote, the game and when; a tap opens the
 * recommendation.
 */
public class AnliqiangListAdapter extends HMBaseAdapter<JBeanPlayerRecommendList.DataBean.DataList> {

    public AnliqiangListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_anliqiang_list));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final ImageView ivAvatar;
        private final TextView tvNickname;
        private final TextView tvContent;
        private final ImageView ivGameIcon;
        private final TextView tvGameTitle;
        private final TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvNickname = itemView.findViewById(R.id.tvNickname);
            tvContent = itemView.findViewById(R.id.tvContent);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvGameTitle = itemView.findViewById(R.id.tvGameTitle);
            tvTime = itemView.findViewById(R.id.tvTime);
        }

        @Override
        public void onBind(int position) {
            // Final so that the click consumer can capture the entry this row was bound to.
            final JBeanPlayerRecommendList.DataBean.DataList item = getItem(position);
            BeanUser user = item.getUser();
            // A missing user clears the avatar and nickname, so a reused row does not show the
            // previous writer.
            if (user != null) {
                ImageLoader.loadAvatar(mActivity, user.getAvatar(), ivAvatar);
                tvNickname.setText(user.getNickname());
            } else {
                ivAvatar.setImageDrawable(null);
                tvNickname.setText("");
            }
            tvContent.setText(item.getContent());
            BeanGame game = item.getGame();
            if (game != null) {
                // The icon is loaded with a corner value of 10 and shows shape_place_holder until
                // the image arrives.
                ImageLoader.loadRoundImage(mActivity, game.getTitlepic(), ivGameIcon, 10f, R.drawable.shape_place_holder);
                tvGameTitle.setText(game.getTitle());
            }
            tvTime.setText(item.getCreate_time());
            // throttleFirst passes the first click and drops any others within the next 500 ms.
            // For example, taps at 0 ms and 300 ms open one detail screen, and a tap at 600 ms
            // opens another.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    AnliqiangDetailActivity.start(mActivity, item);
                }
            });
        }
    }
}
