/*
 * Turns each welfare item of a day into a row with a rounded icon, a title and an HTML-formatted
 * description, and opens the game's detail page on tap. getItem and getItemCount read straight
 * from the held list. The footer is turned off in the constructor, so the count covers only the
 * items.
 */
package com.a3733.gamebox.ui.gamehall.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.homepage.JBeanHomeWeekWealItem;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The welfare of the chosen day: game icon, name and what the welfare gives; a tap opens the game.
 * The list is the caller's own, which it refills before notifying.
 */
public class WeekWealAdapter extends HMBaseAdapter<JBeanHomeWeekWealItem.DataBean.WeekWealItemBean> {

    /**
     * Held by reference, and its size is the item count.
     */
    private final List<JBeanHomeWeekWealItem.DataBean.WeekWealItemBean> list;

    public WeekWealAdapter(List<JBeanHomeWeekWealItem.DataBean.WeekWealItemBean> list, Activity activity) {
        super(activity);
        this.list = list;
        setShowFooter(false);
    }

    @Override
    public JBeanHomeWeekWealItem.DataBean.WeekWealItemBean getItem(int position) {
        // Positions out of range yield null instead of throwing.
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type.
        return 0;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_week_weal));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final ImageView ivIcon;
        private final TextView tvTitle;
        private final TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvDesc);
        }

        @Override
        public void onBind(int position) {
            final JBeanHomeWeekWealItem.DataBean.WeekWealItemBean item = getItem(position);
            ImageLoader.loadRoundImage(mActivity, item.getTitlepic(), ivIcon, 12f, R.drawable.shape_place_holder);
            tvTitle.setText(item.getTitle());
            // A null or empty description shows as empty text instead of going through
            // Html.fromHtml.
            tvDesc.setText(TextUtils.isEmpty(item.getDesc()) ? "" : Html.fromHtml(item.getDesc()));
            // throttleFirst drops taps that come within 500 ms of the first one, so a double tap
            // opens the detail page once.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // Taps on items without a game id are ignored.
                    if (!TextUtils.isEmpty(item.getGameId())) {
                        GameDetailActivity.start(mActivity, item.getGameId());
                    }
                }
            });
        }
    }
}
