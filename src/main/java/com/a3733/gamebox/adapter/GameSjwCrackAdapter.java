/*
 * Shows a list of games in two row layouts. An item whose class id is "1" or "49" and that has a
 * title image gets a banner row with a wide picture; every other item gets a normal row with an
 * optional section header, tag chips, a discount label and a corner tag. getItemViewType picks the
 * layout and also writes the shared scale field, which each BannerViewHolder reads only once, in
 * its constructor, to size the picture. Tapping a row opens the game detail screen with the row's
 * views. The header's more button posts "tab_new_game" on RxBus.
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

import util.DensityUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GameTitleBinder;
import app.adpopup.AppUtils;

import bus.RxBus;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.IndexTagView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 手机玩-游戏破解
 */
public class GameSjwCrackAdapter extends HMBaseAdapter<BeanGame> {

    public static final int VIEW_TYPE_NORMAL = 1;
    /**
     * onCreate gives a banner holder to every view type other than VIEW_TYPE_NORMAL.
     */
    public static final int VIEW_TYPE_BANNER = 2;
    /**
     * The banner picture is the screen width divided by this value; on a 1080 px wide screen the
     * default gives 1080 / 2.66 = 406.01, cut to 406 px.
     */
    public double scale = 2.66;
    public static final int TYPE_GM_GAME = 0x65;
    public static final int TYPE_GM_HELPER = 0x66;
    public int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemViewType(int position, BeanGame bean) {
        // A scale of 0 means the item gives none, so the last value is kept. A nonzero value
        // replaces the shared value for banner holders created later, but not for holders that
        // already exist.
        double newScale = bean.getScale();
        if (newScale != 0) {
            scale = newScale;
        }
        // Both conditions must hold: class id "1" with an empty title image still gets a normal
        // row.
        if (("1".equals(bean.getClassid())
                || "49".equals(bean.getClassid())
        ) && !isEmpty(bean.getTitleimg())) {
            return VIEW_TYPE_BANNER;
        }
        return VIEW_TYPE_NORMAL;
    }

    public GameSjwCrackAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Instance initializers run after the super constructor, so this reads activity as
     * HMBaseAdapter's constructor left it; index 0 is used as the width.
     */
    public final int[] screenSize = DensityUtil.getScreenSize(activity);

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_NORMAL) {
            return new ViewHolder(inflateView(parent, R.layout.item_index_game_sjw));
        }
        return new BannerViewHolder(inflateView(parent, R.layout.item_game_banner));
    }

    public class BannerViewHolder extends HMBaseViewHolder {
        @BindView(R.id.ivThumb)
        ImageView ivThumb;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.layoutItem)
        View layoutItem;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivIconTag)
        ImageView ivIconTag;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;

        public BannerViewHolder(View itemView) {
            super(itemView);
            // Binding must happen first, or ivThumb would still be null when its width is set.
            ButterKnife.bind(this, itemView);

            // The width is set once per holder; a recycled holder keeps it through later changes
            // to scale.
            DensityUtil.setViewWidth(ivThumb, (int) (screenSize[0] / scale));
        }

        @Override
        public void onBind(int position) {
            BeanGame item = getItem(position);
            ImageLoader.load(activity, item.getTitlepic(), ivIcon);
            ImageLoader.load(activity, item.getTitleimg(), ivThumb);
            GameTitleBinder.bind(tvTitle, ivIconTag, item);

            // 折扣
            String discount = item.getDiscount();
            if (isEmpty(discount)) {
                tvDiscount.setVisibility(View.INVISIBLE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(discount);
            }

            // Clicks within 500 ms of an accepted one are dropped here, and isClickTooFast can
            // still reject the ones that get through.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (isClickTooFast()) {
                                return;
                            }
                            // The discount view is passed only while it is visible, otherwise
                            // null; the title image goes last.
                            GameDetailActivity.start(
                                    activity,
                                    item,
                                    ivIcon,
                                    ivThumb,
                                    tvDiscount.isShown() ? tvDiscount : null,
                                    item.getTitleimg());
                        }
                    });
        }
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.tvHeaderTitle)
        TextView tvHeaderTitle;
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
        @BindView(R.id.layoutHeader)
        View layoutHeader;
        @BindView(R.id.btnMore)
        TextView btnMore;
        @BindView(R.id.ivTag)
        ImageView ivTag;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.tvHeaderTag)
        IndexTagView tvHeaderTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // The 8 dp top margin is set again on every bind. The cast needs the row's parent to
            // hand out LinearLayout params, otherwise it throws ClassCastException.
            int px8 = DensityUtil.dp2px(8.0F);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutItem.getLayoutParams();
            layoutParams.topMargin = px8;
            layoutItem.setLayoutParams(layoutParams);

            BeanGame item = getItem(position);
            String headerTitle = item.getHeaderTitle();
            // With no header title, the whole header is hidden. Otherwise the more button shows
            // only when the title equals the boutique_launch string.
            if (isEmpty(headerTitle)) {
                layoutHeader.setVisibility(View.GONE);
            } else {
                btnMore.setVisibility(
                        activity.getString(R.string.boutique_launch).equals(headerTitle)
                                ? View.VISIBLE : View.GONE);

                layoutHeader.setVisibility(View.VISIBLE);
                tvHeaderTag.setText(headerTitle);
                // With no color, the tag uses black text and the default style. Otherwise
                // Color.parseColor is used, which throws IllegalArgumentException for a string it
                // cannot parse.
                if (isEmpty(item.getHeaderColor())) {
                    tvHeaderTag.setTextColor(Color.BLACK);
                    tvHeaderTag.setNormalBySjwStyle();
                } else {
                    tvHeaderTag.setColor(Color.parseColor(item.getHeaderColor()));
                }
                // The plain title view stays hidden; the header text is shown only in the tag
                // view.
                tvHeaderTitle.setVisibility(View.GONE);
            }

            ImageLoader.load(activity, item.getTitlepic(), ivGameIcon);

            // Clearing first matters because a recycled holder would otherwise keep the chips of
            // its previous item. Each AppTagBean then adds one chip, built with the size argument
            // 13.
            layoutTag.removeAllViews();
            List<BeanGame.AppTagBean> appTag = item.getAppTag();
            if (appTag != null && appTag.size() > 0) {
                for (BeanGame.AppTagBean appTagBean : appTag) {
                    layoutTag.addView(AppUtils.createRebateTagView(activity, appTagBean, 13));
                }
            }

            String discount = item.getDiscount();
            // INVISIBLE keeps the label's space, so rows with and without a discount line up the
            // same way.
            if (isEmpty(discount)) {
                tvDiscount.setVisibility(View.INVISIBLE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(discount);
            }

            if (isEmpty(item.getGameTag())) {
                // Same rule as the discount: the corner tag keeps its space while hidden and is
                // loaded only when the item has one.
                ivTag.setVisibility(View.INVISIBLE);
            } else {
                ivTag.setVisibility(View.VISIBLE);
                ImageLoader.load(activity, item.getGameTag(), ivTag);
            }

            GameTitleBinder.bind(tvTitle, ivIconTag, item);

            tvBriefContent.setText(item.getYxftitle());

            RxView.clicks(layoutItem).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Normal rows pass only the icon and, when shown, the discount view;
                            // the thumbnail and title image arguments are null.
                            GameDetailActivity.start(
                                    activity,
                                    item, ivGameIcon,
                                    null,
                                    tvDiscount.isShown() ? tvDiscount : null,
                                    null);
                        }
                    });

            RxView.clicks(btnMore)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Posts only the string event; nothing about the item is sent.
                            RxBus.getDefault().post("tab_new_game");
                        }
                    });

        }
    }

}
