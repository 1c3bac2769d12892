/*
 * Turns a list of BeanGame items into the rows of the new-game page, each item choosing its row
 * kind through getViewType. onCreate maps that kind to one of four holders, each filled by
 * ButterKnife through its matching _ViewBinding class. The top-three header and the subscribe
 * strip read the shared JBeanGameList given to setJBeanGameList and ignore their own item, while
 * the recommend row and the dated game row read the item at their position. Taps are throttled
 * with RxView and open a game's detail page or the subscribe page.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import util.ActivityNavigator;
import util.DensityUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.AppUtils;
import app.adpopup.GameTitleBinder;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.index.BtnSubscribeGameActivity;
import com.a3733.gamebox.widget.GameSubscribeSjwLayout;
import com.a3733.gamebox.widget.NewGameRecommendLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameNewGameSjwAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * Row kinds returned by each item's getViewType and switched on in onCreate.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_TODAY = 1;
    public static final int TYPE_YESTERDAY = 2;
    public static final int TYPE_SUBSCRIBE = 3;
    public static final int TYPE_RECOMMEND = 4;
    public static final int TYPE_TOP = 5;

    public int type;
    public BeanGame game;
    /**
     * Shared source for the top list, its background settings and the subscribe list; HeaderHolder
     * and SubscribeViewHolder dereference it on every bind, so binding either before
     * setJBeanGameList throws NullPointerException.
     */
    public JBeanGameList jBeanGameList;

    public GameNewGameSjwAdapter(Activity context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position, BeanGame item) {
        return item.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {

        switch (viewType) {
            case TYPE_SUBSCRIBE:
                return new SubscribeViewHolder(inflate(parent,
                        R.layout.item_game_subscribe_sjw_layout));
            case TYPE_RECOMMEND:
                return new RecommendHolder(inflate(parent,
                        R.layout.layout_new_game_recommend));
            case TYPE_TOP:
                return new HeaderHolder(inflate(parent,
                        R.layout.item_rank_top_3));
        }

        // Fallback for TYPE_NORMAL, TYPE_TODAY, TYPE_YESTERDAY and any unknown value, so all of
        // them share the dated list row.
        return new ViewHolder(inflate(parent,
                R.layout.item_index_game_xinyou_sjw));
    }

    public class HeaderHolder extends HMBaseViewHolder {
        @BindView(R.id.ivBackground)
        ImageView ivBackground;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;
        @BindView(R.id.tvRankName)
        TextView tvRankName;
        @BindView(R.id.layoutTop)
        View layoutTop;

        @BindView(R.id.ivTop1)
        ImageView ivTop1;
        @BindView(R.id.ivTop2)
        ImageView ivTop2;
        @BindView(R.id.ivTop3)
        ImageView ivTop3;

        @BindView(R.id.tvDownCount1)
        TextView tvDownCount1;
        @BindView(R.id.tvDownCount2)
        TextView tvDownCount2;
        @BindView(R.id.tvDownCount3)
        TextView tvDownCount3;

        @BindView(R.id.btnDownload1)
        DownloadButton btnDownload1;
        @BindView(R.id.btnDownload2)
        DownloadButton btnDownload2;
        @BindView(R.id.btnDownload3)
        DownloadButton btnDownload3;

        @BindView(R.id.tvTitle1)
        TextView tvTitle1;
        @BindView(R.id.tvTitle2)
        TextView tvTitle2;
        @BindView(R.id.tvTitle3)
        TextView tvTitle3;

        public HeaderHolder(View rootView) {
            super(rootView);
            // Fills the @BindView fields through HeaderHolder_ViewBinding; it must run before any
            // field is used.
            ButterKnife.bind(this, rootView);
        }

        @Override
        public void onBind(int position) {
            // Content comes from the shared list, not the item at position, which is ignored.
            List<BeanGame> topList = jBeanGameList.getData().getTopList();
            // A null or empty list returns before any view is touched, so the row keeps whatever
            // it showed at its previous bind.
            if(null == topList || topList.isEmpty()) {
                return;
            }

            tvRankName.setText(R.string.new_tour_list);
            // With one or two games the whole row is hidden instead of partly filled; with three
            // or more only indexes 0 to 2 are used, so a list of 10 shows entries 0, 1 and 2.
            if(topList.size() < 3) {
                itemView.setVisibility(View.GONE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.VISIBLE);

            String topBgImg = jBeanGameList.getData().getTopBgImg();
            String topBgColor = jBeanGameList.getData().getTopBgColor();
            // A color wins over an image: when both are set only the color is applied, and
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. With
            // neither set the drawable is cleared so a recycled row drops an earlier picture.
            if(!isTextEmpty(topBgColor)) {
                ivBackground.setBackgroundColor(Color.parseColor(topBgColor));
            } else if(!isTextEmpty(topBgImg)) {
                ImageLoader.loadImage(activity, topBgImg, ivBackground);
            } else {
                ivBackground.setImageDrawable(null);
            }

            final BeanGame top1 = topList.get(0);
            final BeanGame top2 = topList.get(1);
            final BeanGame top3 = topList.get(2);

            ImageLoader.loadIcon(activity, top1.getTitlepic(), ivTop1);
            ImageLoader.loadIcon(activity, top2.getTitlepic(), ivTop2);
            ImageLoader.loadIcon(activity, top3.getTitlepic(), ivTop3);

            tvTitle1.setText(top1.getTitle());
            tvTitle2.setText(top2.getTitle());
            tvTitle3.setText(top3.getTitle());

            btnDownload1.init(activity, top1);
            btnDownload2.init(activity, top2);
            btnDownload3.init(activity, top3);

            ivArrow.setVisibility(View.INVISIBLE);

            // throttleFirst passes the first tap and drops any further taps within the next 500
            // ms, so a quick double tap opens the detail page once.
            RxView.clicks(ivTop1).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(activity, top1, ivTop1);
                        }
                    });
            RxView.clicks(ivTop2).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(activity, top2, ivTop2);
                        }
                    });
            RxView.clicks(ivTop3).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(activity, top3, ivTop3);
                        }
                    });

        }
    }

    public class SubscribeViewHolder extends HMBaseViewHolder {
        @BindView(R.id.subscribeLayout)
        GameSubscribeSjwLayout subscribeLayout;
        @BindView(R.id.btnMore)
        View btnMore;
        @BindView(R.id.topLine)
        View topLine;
        @BindView(R.id.bottomLine)
        View bottomLine;

        public SubscribeViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            LinearLayoutManager manager = new LinearLayoutManager(activity);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);

            // Divider visibility and time display are fixed once at creation because nothing per
            // item changes them.
            topLine.setVisibility(View.GONE);
            subscribeLayout.setShowTime(true);
            bottomLine.setVisibility(View.GONE);

            // Registered once per holder, since the target page does not depend on the bound item;
            // the 1000 ms throttle allows at most one navigation per second from this button.
            RxView.clicks(btnMore).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            ActivityNavigator.startActivity(activity, BtnSubscribeGameActivity.class);
                        }
                    });
        }

        @Override
        public void onBind(int position) {
            // Position and item are ignored: every subscribe row shows the same shared list.
            subscribeLayout.init(jBeanGameList.getData().getSubscribeList());
        }
    }

    public class RecommendHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutContainer)
        NewGameRecommendLayout layoutContainer;

        public RecommendHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }

        @Override
        public void onBind(int position) {
            // Unlike the header and subscribe rows, the games come from the bound item's own
            // getGameList.
            layoutContainer.init(getItem(position).getGameList());
        }
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutAddDate)
        View layoutAddDate;
        @BindView(R.id.tvAddDate)
        TextView tvAddDate;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivIconTag)
        ImageView ivIconTag;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;
        @BindView(R.id.layoutItem)
        View layoutItem;
        @BindView(R.id.ivTag)
        ImageView ivTag;

        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);

            tvAddDate.setBackgroundColor(Color.WHITE);
        }

        @Override
        public void onBind(int position) {
            // The cast requires layoutItem's parent to use LinearLayout params, otherwise binding
            // throws ClassCastException. The 8 dp top margin is written on every bind, so each row
            // gets the same spacing whatever the holder showed before.
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) layoutItem.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dp2px(8.0F);
            layoutItem.setLayoutParams(layoutParams);

            BeanGame game = getItem(position);
            // Example: dates A, A, B at positions 0, 1, 2 show the header at 0 and 2 and hide it
            // at 1. Because equals is called on this item's date, it must be non-null at any
            // position above 0.
            String newstime = game.getNewstime();
            // Show the date header only for the first item of each date
            if (position == 0 || !game.getNewstime().equals(getItem(position-1).getNewstime())) {
                tvAddDate.setText(newstime);
                layoutAddDate.setVisibility(View.VISIBLE);
            } else {
                layoutAddDate.setVisibility(View.GONE);
            }

            ImageLoader.loadImage(activity, game.getTitlepic(), ivGameIcon);

            // Cleared first because holders are recycled; without it tags from earlier games would
            // pile up.
            layoutTag.removeAllViews();
            List<BeanGame.AppTagBean> appTag = game.getAppTag();
            if (appTag != null && appTag.size() > 0) {
                for (BeanGame.AppTagBean tag : appTag) {
                    // One view per tag entry, built with the fixed argument 13; a null or empty
                    // list leaves the layout empty.
                    View view = AppUtils.createRebateTagView(activity, tag, 13);
                    layoutTag.addView(view);
                }
            }

            // INVISIBLE rather than GONE keeps the tag's space, so rows with and without a tag
            // line up the same.
            if(isTextEmpty(game.getGameTag())) {
                ivTag.setVisibility(View.INVISIBLE);
            } else {
                ivTag.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(activity, game.getGameTag(), ivTag);
            }

            GameTitleBinder.bind(tvTitle, ivIconTag, game);
            tvBriefContent.setText(game.getYxftitle());

            // Same 500 ms first-tap throttle as the header icons; the icon view is passed to
            // GameDetailActivity.start along with the game.
            RxView.clicks(layoutItem).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(activity, game, ivGameIcon);
                        }
                    });

        }
    }

    /**
     * Stores the reference, not a copy, so changes to that object show on the next bind; call it
     * before any TOP or SUBSCRIBE row binds.
     */
    public void setJBeanGameList(JBeanGameList jBeanGameList) {
        this.jBeanGameList = jBeanGameList;
    }

    public void setType(int type) {
        this.type = type;
    }
}
