/*
 * Shows a game ranking list in one of three layouts, chosen by two flags. In list mode every row
 * is a ranked game row, with the subscribe row used when order is "6". In top mode, rows 0 and 1
 * are empty placeholders and row 2 draws items 0 to 2 in a RankTopLayout. Otherwise, addItems
 * moves the first three games of a refresh into topItems and puts a blank item at index 0, which
 * HeaderHolder draws as a top-three banner. bindRankIndex turns positions back into ranks for each
 * layout, so the flags must match the layout that addItems built when the rows are bound.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.FormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.ActionHelper;
import app.adpopup.GameItemBinder;
import app.adpopup.GameTitleBinder;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.RankTopLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The holders are inner classes, so they read the adapter's mode flags, order, rank name and
 * topItems directly instead of copying them.
 */
public class GameRankAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * View type ids returned by getItemViewType and mapped to holders in onCreate. Any other value
     * from the base class falls through to the standard ViewHolder.
     */
    public interface ViewType {
        int TYPE_EMPTY = 1;
        int TYPE_TOP_LAYOUT = 2;
        int TYPE_HEADER = 3;
        int TYPE_SUBSCRIBE = 4;
    }

    public boolean listMode; // 是否是列表模式
    public boolean topMode; // 是否是Top3模式
    /**
     * Holds the first three games of the latest refresh when neither list mode nor top mode is on.
     * It is filled only by addItems and read by HeaderHolder.
     */
    public List<BeanGame> topItems = new ArrayList<>();;

    /**
     * Compared only as a string: "6" selects subscribe rows and the footer action, and "104"
     * switches the banner's count labels to getSizeA().
     */
    public String order;
    public String rankName;
    /**
     * Source for the banner background; topBgColor takes precedence over this image when both are
     * non-empty.
     */
    public String topBgImg;
    public String topBgColor;

    public void setListMode(boolean listMode) {
        this.listMode = listMode;
    }

    public void setTopMode(boolean topMode) {
        this.topMode = topMode;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public void setTopBgImg(String topBgImg) {
        this.topBgImg = topBgImg;
    }

    public void setTopBgColor(String topBgColor) {
        this.topBgColor = topBgColor;
    }

    /**
     * true shows the more_library text as the end-of-list tip; false passes null to setNoMoreTip.
     */
    public void setMoreGameTip(boolean moreGameTip) {
        setNoMoreTip(moreGameTip ? mActivity.getString(R.string.more_library) : null);
    }

    public GameRankAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void addItems(List<BeanGame> items, boolean isRefresh) {
        // On refresh outside list mode and top mode, up to the first three games move into topItems
        // and one blank BeanGame is inserted at index 0 for the header row. The caller's list is
        // modified in place.
        if (isRefresh && !listMode && !topMode) {
            // For example, a refresh with five games A to E leaves topItems as [A, B, C] and the
            // list as [blank, D, E]. With two games, topItems holds only two and the banner hides
            // itself, because it needs three. Pages loaded without refresh skip this block and are
            // appended unchanged.
            topItems.clear();
            if (!items.isEmpty()) topItems.add(items.remove(0));
            if (!items.isEmpty()) topItems.add(items.remove(0));
            if (!items.isEmpty()) topItems.add(items.remove(0));
            // The blank item only fills position 0 so that getItemViewType can give it
            // TYPE_HEADER. HeaderHolder reads topItems and never reads this item.
            items.add(0, new BeanGame());
        }
        super.addItems(items, isRefresh);
    }

    @Override
    public int getItemViewType(int position, BeanGame item) {
        if (listMode) {
            if (isSixOrder()) {
                return ViewType.TYPE_SUBSCRIBE;
            }
        } else {
            // In top mode, positions 0 to 2 hold the first three games, but only position 2 draws
            // them, all three together. Positions 0 and 1 therefore become empty rows; without
            // them, those two games would also appear as rows of their own.
            if (topMode) {
                if (position == 0 || position == 1) {
                    return ViewType.TYPE_EMPTY;
                } else if (position == 2) {
                    return ViewType.TYPE_TOP_LAYOUT;
                }
            } else if (position == 0) {
                // Position 0 is the blank item that addItems inserted on refresh.
                return ViewType.TYPE_HEADER;
            }
        }
        return super.getItemViewType(position, item);
    }

    public final boolean isSixOrder() {
        return "6".equals(order);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ViewType.TYPE_EMPTY:
                // A bare View with a bind that does nothing. It shows nothing and stands in for
                // items 0 and 1 in top mode.
                return new HMBaseViewHolder(new View(activity)) {
                    @Override
                    public void onBind(int position) {
                    }
                };
            case ViewType.TYPE_TOP_LAYOUT:
                // RankTopLayout is built in code rather than inflated, so parent is not used for
                // this type.
                return new TopLayoutHolder(new RankTopLayout(activity));
            case ViewType.TYPE_HEADER:
                return new HeaderHolder(inflate(parent, R.layout.item_rank_top_3));
            case ViewType.TYPE_SUBSCRIBE:
                return new SubscribeHolder(inflate(parent, R.layout.item_subscribe_rank));
        }
        // Any other view type, including whatever the base class returns, gets the standard game
        // row.
        return new ViewHolder(inflate(parent, R.layout.item_game_rank));
    }

    public class TopLayoutHolder extends HMBaseViewHolder {

        public RankTopLayout topLayout;

        public TopLayoutHolder(RankTopLayout topLayout) {
            super(topLayout);
            this.topLayout = topLayout;
        }

        @Override
        public void onBind(int position) {
            List<BeanGame> list = new ArrayList<>();
            // getItemViewType gives this type only to position 2, so these three calls read items
            // 0, 1 and 2 in rank order.
            list.add(getItem(position - 2));
            list.add(getItem(position - 1));
            list.add(getItem(position));
            topLayout.init(activity, list);
        }
    }

    /**
     * Draws the top-three banner from topItems rather than from its own item, because the item at
     * its position is a blank placeholder.
     */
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

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            if (!isEmpty(rankName)) {
                tvRankName.setText(rankName);
            }

            // If there are fewer than three top games, for example after a refresh that returned
            // two, the whole banner row is set to GONE instead of showing partial slots.
            if (topItems == null || topItems.size() < 3) {
                itemView.setVisibility(View.GONE);
                return;
            }

            // 背景大图
            if (!isEmpty(topBgColor)) {
                // A colour wins over an image. Color.parseColor throws IllegalArgumentException
                // for text it cannot parse, so topBgColor must hold a valid colour string.
                ivBackground.setBackgroundColor(Color.parseColor(topBgColor));
            } else if (!isEmpty(topBgImg)) {
                ImageLoader.loadImage(activity, topBgImg, ivBackground);
            } else {
                // With neither source set, only the image drawable is removed.
                ivBackground.setImageDrawable(null);
            }

            BeanGame game0 = topItems.get(0);
            BeanGame game1 = topItems.get(1);
            BeanGame game2 = topItems.get(2);
            ImageLoader.loadIcon(activity, game0.getTitlepic(), ivTop1);
            ImageLoader.loadIcon(activity, game1.getTitlepic(), ivTop2);
            ImageLoader.loadIcon(activity, game2.getTitlepic(), ivTop3);

            tvTitle1.setText(game0.getTitle());
            tvTitle2.setText(game1.getTitle());
            tvTitle3.setText(game2.getTitle());

            // Order "104" shows each game's getSizeA() text. Every other order fills the
            // playing_people_num format with the game's total download count, formatted by
            // FormatUtils.formatCount.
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

            btnDownload1.init(activity, game0);
            btnDownload2.init(activity, game1);
            btnDownload3.init(activity, game2);

            // throttleFirst lets through only the first click in each 500 ms window, so a quick
            // double tap opens one detail screen. The tapped icon view is passed to start together
            // with its game.
            RxView.clicks(ivTop1)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(activity, game0, ivTop1);
                        }
                    });
            RxView.clicks(ivTop2)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(activity, game1, ivTop2);
                        }
                    });
            RxView.clicks(ivTop3)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(activity, game2, ivTop3);
                        }
                    });
        }
    }

    /**
     * Sets the rank label for a row. In list mode, positions 0 to 2 show medal images and later
     * rows show position+1, so position 3 displays "4". Outside list mode, the rank is position+3
     * (position+1 in top mode), so position 1 shows "  4" padded to align with two-digit ranks,
     * and position 7 shows "10".
     */
    public final void bindRankIndex(TextView tvIndex, ImageView ivIndex, int position) {
        String indexText;
        if (listMode) {
            if (position < 3) {
                ivIndex.setVisibility(View.VISIBLE);
                tvIndex.setVisibility(View.INVISIBLE);
                int resId;
                switch (position) {
                    case 0:
                        resId = R.mipmap.ic_rank_1;
                        break;
                    case 1:
                        resId = R.mipmap.ic_rank_2;
                        break;
                    case 2:
                        resId = R.mipmap.ic_rank_3;
                        break;
                    default:
                        return;
                }
                ivIndex.setImageResource(resId);
                return;
            }
            // Holders are recycled, so a text row must undo the medal row's invisible text and
            // visible image.
            ivIndex.setVisibility(View.INVISIBLE);
            tvIndex.setVisibility(View.VISIBLE);
            indexText = String.valueOf(position + 1);
        } else {
            // The offset makes up for rows that are not games. In banner mode, position 1 is the
            // fourth game because three sit in topItems. In top mode, the placeholders and the top
            // layout fill positions 0 to 2 with items 0 to 2, so position 3 is rank 4.
            int rank = topMode ? position + 1 : position + 3;
            if (rank < 10) {
                indexText = "  " + rank;
            } else {
                indexText = rank + "";
            }
        }
        tvIndex.setText(indexText);
    }

    @Override
    public List<Animator> getAnimators(View view, int position) {
        // The first eight positions appear without animation. From position 8 on, rows fade in
        // from transparent and slide up from one measured height below. If the view has not been
        // measured yet, its height is 0 and only the fade shows.
        if (position < 8) {
            return null;
        }

        List<Animator> animators = new ArrayList<>();
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animators.add(alphaAnim);
        animators.add(ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0));
        return animators;
    }

    /**
     * Standard game row for every view type that onCreate does not map to a special holder.
     */
    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.layout1)
        View layout1;
        @BindView(R.id.tvIndex)
        TextView tvIndex;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.ivIconTag)
        ImageView ivIconTag;
        @BindView(R.id.ivIndex)
        ImageView ivIndex;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;
        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(final int position) {
            final BeanGame item = getItem(position);

            bindRankIndex(tvIndex, ivIndex, position);

            GameItemBinder.bindGameInfo(activity, item, ivGameIcon, tvTitle, ivIconTag, tvBriefContent,
                    layoutTag, tvOtherInfo, tvDiscount, null, null);
            GameTitleBinder.bindTitle(tvTitle, tvSubTitle, item);

            downloadButton.init(activity, item);

            // Each bind subscribes a click stream for the current item. The discount label is
            // passed to the detail screen only while it is shown.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(activity, item, ivGameIcon, null,
                                    tvDiscount.isShown() ? tvDiscount : null, null);
                        }
                    });
        }
    }

    /**
     * Row used in list mode when order is "6".
     */
    public class SubscribeHolder extends HMBaseViewHolder {
        @BindView(R.id.tvIndex)
        TextView tvIndex;
        @BindView(R.id.ivIndex)
        ImageView ivIndex;
        @BindView(R.id.layoutItem)
        View layoutItem;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.ivTuijian)
        ImageView ivTuijian;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivIconTag)
        ImageView ivIconTag;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;
        @BindView(R.id.tvExtra)
        TextView tvExtra;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;
        @BindView(R.id.btSubscribe)
        DownloadButton btSubscribe;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;

        public SubscribeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // darkMode is read only here, when the holder is built, so later rebinds do not change
            // these colours. The value 0 gives a fully transparent background.
            if (darkMode) {
                layoutItem.setBackgroundColor(0);
                tvTitle.setTextColor(Color.WHITE);
                tvOtherInfo.setTextColor(Color.WHITE);
                tvBriefContent.setTextColor(Color.WHITE);
            }
        }

        @Override
        public void onBind(int position) {
            final BeanGame item = getItem(position);

            bindRankIndex(tvIndex, ivIndex, position);

            // Unlike in ViewHolder, the tag row and other-info text go to bindGameInfo as null.
            // bindTags fills them on the next line, together with tvExtra.
            GameItemBinder.bindGameInfo(activity, item, ivGameIcon, tvTitle, ivIconTag,
                    tvBriefContent, null, null, tvDiscount, ivTuijian, null);
            GameItemBinder.bindTags(activity, item, layoutTag, tvOtherInfo, tvExtra);
            btSubscribe.init(activity, item);

            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(activity, item, ivGameIcon, null,
                                    tvDiscount.isShown() ? tvDiscount : null, null);
                        }
                    });
        }
    }

    @Override
    public void onFooterClick() {
        // Order "6" opens page 3 through ActionHelper. Other orders ask MainActivity to switch its
        // game hall fragment with an empty index, and do nothing when the adapter lives in another
        // activity.
        if (isSixOrder()) {
            ActionHelper.openPage(activity, 3);
        } else {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).setGameHallFragmentClassIndex("");
            }
        }
    }
}
