/*
 * Adapts a ranked game list to three layouts chosen by two flags: a plain numbered list when
 * listMode is set, a list headed by a top-three header row by default, and with topMode two empty
 * placeholder rows followed by one RankTopLayout row that draws the first three games. addItems
 * reshapes a fresh load for the header layout, getItemViewType picks the row type from the
 * position and flags, onCreate builds the matching holder, and each holder's onBind reads the
 * shared fields top3, rankName, order and the background settings. Because addItems checks the
 * flags when a load arrives, setListMode and setTopMode need to be called before the first clear
 * load to get the matching data shape.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.FormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.AppUtils;
import app.adpopup.GameTitleBinder;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.RankTopLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameRankSjwAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * Row types returned by getItemViewType and matched in onCreate; any other value falls through
     * to the ordinary game row.
     */
    public interface ViewType {
        int PLACEHOLDER = 1;
        int RANK_TOP = 2;
        int HEADER = 3;
    }

    /**
     * Filled only by addItems on a clear load in header mode, and shown by HeaderHolder only when
     * it holds three games.
     */
    public List<BeanGame> top3;

    public String rankName;
    /**
     * When true, the first three games stay in the list and are drawn at position 2 by a
     * RankTopLayout instead of the header row.
     */
    public boolean topMode;
    public String topBgImg;
    public String topBgColor;
    /**
     * Compared with "104" in HeaderHolder to show game sizes instead of player counts under the
     * top three.
     */
    public String order;
    public boolean listMode; // 是否列表模式

    public GameRankSjwAdapter(Activity context) {
        super(context);
        top3 = new ArrayList<>();
    }

    @Override
    public void addItems(List<BeanGame> items, boolean clear) {
        // On a fresh load outside list mode and top mode, up to the first three games are moved
        // out of the list into top3 and an empty BeanGame is put at index 0 as the header row. A
        // shorter list leaves top3 with fewer than three games. The caller's list is changed in place.
        if (clear && !listMode && !topMode) {
            top3.clear();
            for (int i = 0; i < 3 && !items.isEmpty(); i++) {
                top3.add(items.remove(0));
            }

            // This empty BeanGame sits at position 0, where getItemViewType returns HEADER, so
            // real games start at position 1; it is added even if items was empty.
            items.add(0, new BeanGame());
        }
        // With clear false, as for a following page, items pass through untouched, and top3 keeps
        // the games from the last clear load.
        super.addItems(items, clear);
    }

    @Override
    public int getItemViewType(int position, BeanGame bean) {
        // listMode is tested first, so it overrides topMode when both are set.
        if (listMode)
            return super.getItemViewType(position, bean);

        if (!topMode) {
            if (position == 0)
                return ViewType.HEADER;
            return super.getItemViewType(position, bean);
        }

        // In topMode, positions 0 and 1 are empty placeholders and position 2 draws items 0, 1 and
        // 2 together, so ordinary rows start at position 3.
        switch (position) {
            case 0:
            case 1:
                return ViewType.PLACEHOLDER;
            case 2:
                return ViewType.RANK_TOP;
            default:
                return super.getItemViewType(position, bean);
        }
    }

    @Override
    public List<Animator> getAnimators(View view, int position) {
        // Only rows at position 8 or later get a fade-in and slide-up from their own measured
        // height; positions 0 to 7 get null instead of a list.
        if (position >= 8) {
            List<Animator> animators = new ArrayList<>();
            animators.add(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
            animators.add(ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0));
            return animators;
        }
        return null;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ViewType.HEADER:
                View viewHeader = inflate(parent, R.layout.item_rank_top_3);
                return new HeaderHolder(viewHeader);
            case ViewType.RANK_TOP:
                // Built in code rather than inflated, so the parent is not used for this row.
                RankTopLayout rankTopLayout = new RankTopLayout(activity);
                return new RankTopHolder(rankTopLayout);
            case ViewType.PLACEHOLDER:
                // An empty View with nothing to bind; it takes the place of items 0 and 1, whose
                // games are drawn by the RANK_TOP row instead.
                return new HMBaseViewHolder(new View(activity)) {
                    @Override
                    public void onBind(int position) {

                    }
                };
            default:
                View view = inflate(parent, R.layout.item_game_rank_sjw);
                return new ViewHolder(view);
        }
    }

    public class RankTopHolder extends HMBaseViewHolder {
        public RankTopLayout rankTopLayout;

        public RankTopHolder(RankTopLayout rankTopLayout) {
            super(rankTopLayout);
            this.rankTopLayout = rankTopLayout;
        }

        /**
         * RANK_TOP is only returned for position 2, so this collects items 0, 1 and 2 in that
         * order.
         */
        @Override
        public void onBind(int position) {
            List<BeanGame> app3Top = new ArrayList<>();
            app3Top.add(getItem(position - 2));
            app3Top.add(getItem(position - 1));
            app3Top.add(getItem(position));
            rankTopLayout.init(activity, app3Top);
        }
    }

    public class HeaderHolder extends HMBaseViewHolder {
        @BindView(R.id.ivBackground)
        ImageView ivBackground;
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

        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Fills the header from top3 and the adapter fields rather than from the placeholder
         * BeanGame at this position.
         */
        @Override
        public void onBind(int position) {
            if (!isEmptyText(rankName)) {
                tvRankName.setText(rankName);
            }

            // The rank name is set first so it is applied even when the rest of the header is
            // hidden for lacking three games.
            if (top3 == null || top3.size() < 3) {
                itemView.setVisibility(View.GONE);
                return;
            }

            // A background colour takes priority over the background image; with neither, the
            // image drawable is cleared.
            if (!isEmptyText(topBgColor)) {
                ivBackground.setBackgroundColor(Color.parseColor(topBgColor));
            } else if (!isEmptyText(topBgImg)) {
                ImageLoader.load(activity, topBgImg, ivBackground);
            } else {
                ivBackground.setImageDrawable(null);
            }

            BeanGame game0 = top3.get(0);
            BeanGame game1 = top3.get(1);
            BeanGame game2 = top3.get(2);

            ImageLoader.loadRankIcon(activity, game0.getTitlepic(), ivTop1);
            ImageLoader.loadRankIcon(activity, game1.getTitlepic(), ivTop2);
            ImageLoader.loadRankIcon(activity, game2.getTitlepic(), ivTop3);

            tvTitle1.setText(game0.getTitle());
            tvTitle2.setText(game1.getTitle());
            tvTitle3.setText(game2.getTitle());

            // Order "104" shows each game's getSizeA text; any other order, including null, shows
            // total downloads formatted into the playing_people_num string.
            if ("104".equals(order)) {
                tvDownCount1.setText(game0.getSizeA());
                tvDownCount2.setText(game1.getSizeA());
                tvDownCount3.setText(game2.getSizeA());
            } else {
                tvDownCount1.setText(String.format(activity.getString(R.string.playing_people_num),
                        FormatUtils.formatCount(game0.getTotaldown())));
                tvDownCount2.setText(String.format(activity.getString(R.string.playing_people_num),
                        FormatUtils.formatCount(game1.getTotaldown())));
                tvDownCount3.setText(String.format(activity.getString(R.string.playing_people_num),
                        FormatUtils.formatCount(game2.getTotaldown())));
            }

            // Each button is initialised with its game so that it can handle that game's download.
            btnDownload1.init(activity, game0);
            btnDownload2.init(activity, game1);
            btnDownload3.init(activity, game2);

            // throttleFirst keeps only the first click in each 500 ms window, so a quick double
            // tap opens the detail screen once.
            Observable<Object> clicks1 = RxView.clicks(ivTop1);
            clicks1.throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    GameDetailActivity.start(activity, game0, ivTop1);
                }
            });
            Observable<Object> clicks2 = RxView.clicks(ivTop2);
            clicks2.throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    GameDetailActivity.start(activity, game1, ivTop2);
                }
            });
            Observable<Object> clicks3 = RxView.clicks(ivTop3);
            clicks3.throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    GameDetailActivity.start(activity, game2, ivTop3);
                }
            });
        }
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvIndex)
        TextView tvIndex;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivIconTag)
        ImageView ivIconTag;
        @BindView(R.id.layoutTitle)
        LinearLayout layoutTitle;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;
        @BindView(R.id.llContentLayout)
        LinearLayout llContentLayout;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.flstartGame)
        FrameLayout flstartGame;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBind(int position) {
            // Declared final so the click handler below opens the detail screen for the game bound
            // in this call.
            final BeanGame item = getItem(position);

            ImageLoader.load(activity, item.getTitlepic(), ivGameIcon);

            if (listMode) {
                String strIndex = "";
                // The first three positions show a medal image with empty text; later rows clear
                // the background so a row never keeps a medal set by an earlier bind of this
                // holder.
                if (position < 3) {
                    tvIndex.setText(strIndex);
                    switch (position) {
                        case 0:
                            tvIndex.setBackgroundResource(R.mipmap.ic_rank_1);
                            break;
                        case 1:
                            tvIndex.setBackgroundResource(R.mipmap.ic_rank_2);
                            break;
                        case 2:
                            tvIndex.setBackgroundResource(R.mipmap.ic_rank_3);
                            break;
                    }
                } else {
                    // Ranks below 10 get two leading spaces to line up with two-digit ranks:
                    // position 4 shows "  5" and position 9 shows "10".
                    strIndex = position + 1 < 10 ? "  " + (position + 1) : (position + 1) + "";
                    tvIndex.setText(strIndex);
                    tvIndex.setBackgroundDrawable(null);
                }
            } else {
                // In header mode, position 1 is the first game after the three moved into top3, so
                // its rank is 4. That means position + 3: position 1 shows "  4" and position 7
                // shows "10". In topMode the games stay in the list, so the rank is position + 1.
                int rank = topMode ? position + 1 : position + 3;
                String strIndex = rank < 10 ? "  " + rank : rank + "";
                tvIndex.setText(strIndex);
            }

            // 刷新标签，防止错位
            layoutTag.removeAllViews();

            // Tags are rebuilt from the current game on every bind, so a game with no tags ends
            // with an empty layoutTag.
            List<BeanGame.AppTagBean> appTag = item.getAppTag();
            if (appTag != null && appTag.size() > 0) {
                for (BeanGame.AppTagBean bean : appTag) {
                    View tagView = AppUtils.createTagView(activity, bean, 13);
                    layoutTag.addView(tagView);
                }
            }

            String discount = item.getDiscount();
            if (isEmptyText(discount)) {
                // INVISIBLE rather than GONE keeps the discount's space in the layout, so rows
                // with and without a discount line up the same.
                tvDiscount.setVisibility(View.INVISIBLE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(discount);
            }

            // Title text and icon tag are both filled from the game by GameTitleBinder.
            GameTitleBinder.bindTitle(tvTitle, ivIconTag, item);

            tvBriefContent.setText(item.getYxftitle());

            // The whole row opens the game detail, passing the discount view only while it is
            // actually shown on screen, and throttled to one click per 500 ms.
            Observable<Object> clicks = RxView.clicks(itemView);
            clicks.throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    GameDetailActivity.start(activity, item, ivGameIcon, null,
                            tvDiscount.isShown() ? tvDiscount : null, null);
                }
            });
        }
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    /**
     * getItemViewType reads this flag on every call, but addItems only reshapes data on the next
     * clear load, so changing it between loads leaves the data in its old shape.
     */
    public void setTopMode(boolean topMode) {
        this.topMode = topMode;
    }

    public void setTopBgImg(String topBgImg) {
        this.topBgImg = topBgImg;
    }

    public void setTopBgColor(String topBgColor) {
        this.topBgColor = topBgColor;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Like topMode, this flag shapes only the next clear load in addItems, while rank text and row
     * types follow its current value.
     */
    public void setListMode(boolean listMode) {
        this.listMode = listMode;
    }
}
