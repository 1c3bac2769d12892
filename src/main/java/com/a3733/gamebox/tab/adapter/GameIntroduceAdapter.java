/*
 * Each BeanIntroduceList becomes one row that shows its title and a vertical LinearLayout. At bind
 * time that layout is filled with one single-line TextView per article. Every article view gets
 * its own click listener bound to that article, so the adapter keeps no per-article state.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanIntroduceList;
import com.a3733.gamebox.bean.BeanStrategy;
import com.a3733.gamebox.ui.game.NewsDetailActivity;

import util.DensityUtil;

import java.util.List;

/**
 * The strategy sections of a game: each section's name and its articles; a tap on an article opens
 * it.
 */
public class GameIntroduceAdapter extends HMBaseAdapter<BeanIntroduceList> {

    private final BeanStrategy strategy;

    public GameIntroduceAdapter(Activity activity, BeanStrategy strategy) {
        super(activity);
        this.strategy = strategy;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_introduce));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvTitle;
        private final LinearLayout llNews;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            llNews = itemView.findViewById(R.id.llNews);
        }

        @Override
        public void onBind(int position) {
            BeanIntroduceList item = getItem(position);
            tvTitle.setText(item.getTitle());
            // Holders are recycled, so the article views left from the section bound here before
            // must be removed first; otherwise those titles would stay above the new ones.
            llNews.removeAllViews();
            List<BeanIntroduceList.NewList> news = item.getNewList();
            // A null article list leaves only the section title; an empty list ends the same way
            // because the loop adds nothing.
            if (news == null) {
                return;
            }
            for (final BeanIntroduceList.NewList article : news) {
                TextView tv = new TextView(mActivity);
                // 6dp above and below, converted to pixels for the screen density, spaces the
                // lines, and single-line mode keeps each title to one line.
                tv.setPadding(0, DensityUtil.dp2px(6.0f), 0, DensityUtil.dp2px(6.0f));
                tv.setSingleLine(true);
                tv.setText(article.getTitle());
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // article is final and is captured once per loop pass, so each view opens
                        // its own id rather than the last one.
                        NewsDetailActivity.start(mActivity, article.getId());
                    }
                });
                llNews.addView(tv);
            }
        }
    }
}
