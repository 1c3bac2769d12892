/*
 * Feeds the index list of a RecyclerView. getItemViewType turns each BeanGame item into a view
 * type, onCreate picks a holder class for that type, and each holder's onBind fills its views from
 * the item at its position. Some state is shared across holders: scale sizes banner thumbnails,
 * and bannerList must be supplied through setSetAdBanner before an ad banner holder is built. The
 * adapter also keeps the latest ad banner and tab action layout, so that onShownChanged can
 * forward visibility changes to them.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import util.ActivityNavigator;
import util.DensityUtil;

import banner.BannerHolder;
import banner.HolderCreator;
import banner.OnBannerItemClickListener;

import image.ImageLoader;

import bus.RxBus;

import analytics.Analytics;

import app.adpopup.ActionRouter2;
import app.adpopup.GameItemBinder;
import app.adpopup.GameTitleBinder;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;
import cn.luhaoming.libraries.widget.ImagePager;
import cn.luhaoming.libraries.widget.convenientbanner.ConvenientBanner;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanToutiao;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.index.BtnSubscribeGameActivity;
import com.a3733.gamebox.ui.index.TabJingxuanFragment;
import com.a3733.gamebox.ui.index.TabZhuantiActivity;
import com.a3733.gamebox.ui.index.TabZhuantiGameActivity;
import com.a3733.gamebox.widget.GameSubscribeLayout;
import com.a3733.gamebox.widget.IndexTagView;
import com.a3733.gamebox.widget.RecentDlSwitcher;
import com.a3733.gamebox.widget.action.GridActionLayout;
import com.a3733.gamebox.widget.action.TabActionLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The holders are inner classes so they can read adapter state such as mContext, scale, itemSize
 * and bannerList, and write banner and tabActionLayout back.
 */
public class IndexAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * Read only in the AdBannerHolder constructor, which takes the first entry's scale, so by then
     * the list must be non-null and non-empty.
     */
    public List<JBeanIndexIndex.BannerBean> bannerList;
    /**
     * Set only by setIsZhuanti; when true, a footer click opens the topic list.
     */
    public boolean isZhuanti;

    /**
     * Width-to-height ratio for banner thumbnails; getItemViewType replaces it with any non-zero
     * scale from a banner item.
     */
    public double scale = 2.66;
    /**
     * Screen size; index 0 loses 20dp in the constructor and then serves as the thumbnail width in
     * GameBannerHolder.
     */
    public final int[] itemSize = DensityUtil.getScreenSize(mContext);
    /**
     * The banner of the most recently created AdBannerHolder, kept for onShownChanged.
     */
    public ConvenientBanner<JBeanIndexIndex.BannerBean> banner;
    /**
     * The layout of the most recently created TabActionHolder, kept for onShownChanged.
     */
    public TabActionLayout tabActionLayout;

    public IndexAdapter(Activity context) {
        super(context);

        // At 1080px wide with 20dp equal to 60px, itemSize[0] becomes 1020, the width
        // GameBannerHolder divides by scale.
        itemSize[0] -= DensityUtil.dp2px(20.0F);
    }

    /**
     * Resolves the view type and caches it on the item, so holders can read it back through
     * getViewType.
     */
    @Override
    public int getItemViewType(int position, BeanGame item) {
        // A topic item always becomes TYPE_ZHUANTI, overriding any stored type; writing it onto
        // the item is what lets GridGameHolder recognise topic rows later.
        if (item.getBeanZhuanti() != null) {
            item.setViewType(ViewType.TYPE_ZHUANTI);
            return ViewType.TYPE_ZHUANTI;
        }

        int viewType = item.getViewType();
        // Zero means no type was preset, so the type is derived from the thumbnail: an empty thumb
        // gives a plain game row and a present thumb gives an image banner.
        if (viewType == 0) {
            if (isEmpty(item.getThumb())) {
                viewType = ViewType.TYPE_GAME;
            } else {
                double sc = item.getScale();
                // A zero scale keeps the previous value, which starts at 2.66. For example, a
                // banner item with scale 2.0 makes GameBannerHolders created afterwards 1020 / 2.0
                // = 510px tall when itemSize[0] is 1020.
                if (sc != 0) {
                    scale = sc;
                }
                viewType = ViewType.TYPE_GAME_BANNER;
            }
        }
        // Non-zero preset types are returned unchanged and skip the thumbnail check.
        return viewType;
    }

    /**
     * View type codes stored on BeanGame items. TYPE_SPARE_9 and TYPE_SPARE_13 have no case in
     * onCreate, so like TYPE_GAME and any unlisted code they get a GameHolder.
     */
    public interface ViewType {
        int TYPE_GAME = 1;
        int TYPE_GAME_BANNER = 2;
        int TYPE_TAB_ACTION = 3;
        int TYPE_GRID_ACTION = 4;
        int TYPE_RECOMMEND_GAME = 5;
        int TYPE_HOT_ACTIVITY = 6;
        int TYPE_RECENT_DL = 7;
        int TYPE_AD_BANNER = 8;
        int TYPE_SPARE_9 = 9;
        int TYPE_GRID_RANK = 10;
        int TYPE_ZHUANTI = 11;
        int TYPE_GRID_SUBSCRIBE = 12;
        int TYPE_SPARE_13 = 13;
        int TYPE_GRID_GAME = 14;
        int TYPE_TOUTIAO = 15;
    }

    /**
     * Maps each view type to a holder. Layouts are inflated into parent, except for the two action
     * types, whose holders wrap a newly built layout view.
     */
    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ViewType.TYPE_GAME_BANNER:
                return new GameBannerHolder(inflate(parent, R.layout.item_index_banner));
            case ViewType.TYPE_TAB_ACTION:
                return new TabActionHolder(new TabActionLayout(mContext));
            case ViewType.TYPE_GRID_ACTION:
                return new GridActionHolder(new GridActionLayout(mContext));
            case ViewType.TYPE_RECOMMEND_GAME:
                return new RecommendGameHolder(inflate(parent, R.layout.view_index_recommend_game));
            case ViewType.TYPE_HOT_ACTIVITY:
                return new HotActivityHolder(inflate(parent, R.layout.view_index_hot_activity));
            case ViewType.TYPE_RECENT_DL:
                return new RecentDlHolder(inflate(parent, R.layout.item_index_recent_dl));
            case ViewType.TYPE_AD_BANNER:
                return new AdBannerHolder(inflate(parent, R.layout.layout_index_ad_banner));

            // Ranking grids share the grid layout with the three cases below but hide download
            // buttons; those cases show them.
            case ViewType.TYPE_GRID_RANK:
                return new GridGameHolder(inflate(parent, R.layout.item_grid_game_layout), false);

            case ViewType.TYPE_ZHUANTI:
            case ViewType.TYPE_GRID_SUBSCRIBE:
            case ViewType.TYPE_GRID_GAME:
                return new GridGameHolder(inflate(parent, R.layout.item_grid_game_layout), true);

            case ViewType.TYPE_TOUTIAO:
                return new ToutiaoHolder(inflate(parent, R.layout.item_index_toutiao));
        }

        // Fallback for TYPE_GAME and every code not listed above.
        return new GameHolder(inflate(parent, R.layout.item_index_game_new));
    }

    /**
     * Footer taps do nothing unless setIsZhuanti was called; then they open the topic list
     * activity.
     */
    @Override
    public void onFooterClick() {
        if (isZhuanti) {
            ActivityNavigator.startActivity(mContext, TabZhuantiActivity.class);
        }
    }

    /**
     * Shows a paged headline strip from the item's toutiao list, where each page is either a full
     * image or a text card.
     */
    public class ToutiaoHolder extends HMBaseViewHolder {

        @BindView(R.id.imagePager)
        ImagePager imagePager;

        public ToutiaoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            GameTitleBinder.setupPager(mContext, imagePager, 500);
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);
            List<BeanToutiao> toutiaos = game.getToutiao();
            // With no headlines, the pager keeps whatever adapter an earlier bind gave it.
            if (toutiaos == null || toutiaos.isEmpty()) {
                return;
            }
            // A new adapter is made on each bind. createView and bindView make the same bgImg
            // check, and the ImageView cast in bindView depends on both being called with the same
            // index.
            imagePager.setAdapter(new ImagePager.ImagePagerAdapter() {
                @Override
                public View createView(int index) {
                    BeanToutiao toutiao = toutiaos.get(index);
                    // No background image gives a text card with icon, title and subtitle;
                    // otherwise a center-cropped image is shown.
                    if (isEmpty(toutiao.getBgImg())) {
                        return View.inflate(mContext, R.layout.view_index_toutiao, null);
                    } else {
                        ImageView imageView = new ImageView(mContext);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return imageView;
                    }
                }

                @Override
                public int getCount() {
                    return toutiaos.size();
                }

                @Override
                public void bindView(View view, int position) {
                    BeanToutiao toutiao = toutiaos.get(position);
                    // The pager's period is reset from each page as that page is bound.
                    imagePager.setPeriod(toutiao.getPeriod());
                    if (isEmpty(toutiao.getBgImg())) {
                        ImageView ivIcon = view.findViewById(R.id.ivIcon);
                        TextView tvTitle = view.findViewById(R.id.tvTitle);
                        TextView tvSubtitle = view.findViewById(R.id.tvSubtitle);

                        ImageLoader.load(mContext, toutiao.getIcon(), ivIcon);
                        tvTitle.setText(toutiao.getTitle());
                        tvSubtitle.setText(toutiao.getSubtitle());
                    } else {
                        ImageLoader.load(mContext, toutiao.getBgImg(), (ImageView) view);
                    }
                }

                @Override
                public void onItemClick(int position) {
                    // Quick repeated taps are ignored before the headline URL opens in
                    // WebViewActivity.
                    if (isClickTooFast()) {
                        return;
                    }
                    WebViewActivity.start(mContext, toutiaos.get(position).getUrl());
                }
            });
        }
    }

    /**
     * Header plus game strip, used for topic, ranking, subscription and plain grid rows; onCreate
     * fixes showDownloadButton when it creates the holder.
     */
    public class GridGameHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutHeader)
        View layoutHeader;

        @BindView(R.id.tvHeaderTag)
        IndexTagView tvHeaderTag;

        @BindView(R.id.line)
        View line;

        @BindView(R.id.btnMore)
        View btnMore;

        @BindView(R.id.subscribeLayout)
        GameSubscribeLayout subscribeLayout;

        public boolean showDownloadButton;

        public GridGameHolder(View itemView, boolean showDownloadButton) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.showDownloadButton = showDownloadButton;
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);
            List<BeanGame> gameList = game.getGameList();
            // An empty or missing list hides the row and collapses it to zero height, so no blank
            // gap remains; the next non-empty bind undoes both.
            if (gameList == null || gameList.isEmpty()) {
                itemView.setVisibility(View.GONE);
                itemView.getLayoutParams().height = 0;
                return;
            }

            // Restores wrap-content height after a possible collapse and zeroes the top margin;
            // these edits take effect through setLayoutParams further down.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            lp.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            lp.topMargin = 0;
            itemView.setVisibility(View.VISIBLE);

            // This test only works because getItemViewType wrote TYPE_ZHUANTI onto the item. The
            // header then shows the topic title in black normal style, without the line.
            if (game.getViewType() == ViewType.TYPE_ZHUANTI) {
                tvHeaderTag.setText(game.getBeanZhuanti().getInfo().getTitle());
                tvHeaderTag.setTextColor(Color.BLACK);
                tvHeaderTag.setNormalStyle();
                line.setVisibility(View.GONE);
            } else {
                String headerTitle = game.getHeaderTitle();
                // An empty header title hides the whole header. A title without a colour is black
                // with no line, and a colour must be a string Color.parseColor accepts, such as
                // #FF5500, or binding throws.
                if (isEmpty(headerTitle)) {
                    layoutHeader.setVisibility(View.GONE);
                } else {
                    layoutHeader.setVisibility(View.VISIBLE);
                    tvHeaderTag.setText(headerTitle);

                    String headerColor = game.getHeaderColor();
                    if (isEmpty(headerColor)) {
                        tvHeaderTag.setTextColor(Color.BLACK);
                        tvHeaderTag.setNormalStyle();
                        line.setVisibility(View.GONE);
                    } else {
                        line.setVisibility(View.VISIBLE);
                        tvHeaderTag.setColor(Color.parseColor(headerColor));
                    }
                }
            }

            itemView.setLayoutParams(lp);
            subscribeLayout.showDownLoadButton(showDownloadButton);
            subscribeLayout.init(gameList, 4.5F);
            // Plain grid rows keep the button's space but hide it; every other grid type shows it.
            if (game.getViewType() == ViewType.TYPE_GRID_GAME) {
                btnMore.setVisibility(View.INVISIBLE);
            } else {
                btnMore.setVisibility(View.VISIBLE);
            }

            // Clicks within 500 ms of an accepted one are dropped. The action depends on the
            // item's type: topics open the topic game list, rankings post tab_rank on RxBus,
            // subscriptions open BtnSubscribeGameActivity, and a plain grid has no action.
            RxView.clicks(btnMore)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            switch (game.getViewType()) {
                                case ViewType.TYPE_ZHUANTI:
                                    TabZhuantiGameActivity.start(mActivity,
                                            game.getBeanZhuanti().getInfo(), null, null);
                                    break;

                                case ViewType.TYPE_GRID_RANK:
                                    RxBus.getDefault().post("tab_rank");
                                    break;

                                case ViewType.TYPE_GRID_SUBSCRIBE:
                                    ActivityNavigator.startActivity(mContext, BtnSubscribeGameActivity.class);
                                    break;
                            }
                        }
                    });
        }
    }

    /**
     * One featured game with a download button; tapping the surrounding frame opens the game
     * detail.
     */
    public class RecommendGameHolder extends HMBaseViewHolder {
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;

        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;

        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;

        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;

        @BindView(R.id.button)
        FrameLayout button;

        public RecommendGameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            downloadButton.setTextSize(13.0F);
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);
            // GameItemBinder fills the views passed here, with null in the slots this layout does
            // not bind.
            GameItemBinder.bind(mContext, game, ivGameIcon, tvTitle, null, tvBriefContent,
                    layoutTag, tvOtherInfo, null, null, null);

            downloadButton.init(mContext, game);
            // Limited to one tap per 500 ms; the icon view goes to the detail screen along with
            // the game.
            RxView.clicks(button)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(mContext, game, ivGameIcon);
                        }
                    });

        }
    }

    /**
     * Hands the item's recent download list to the switcher on every bind.
     */
    public class RecentDlHolder extends HMBaseViewHolder {
        @BindView(R.id.recentDlSwitcher)
        RecentDlSwitcher recentDlSwitcher;

        public RecentDlHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);
            recentDlSwitcher.init(mContext, game.getRecentDl());
        }
    }

    /**
     * Carousel of hot activities, with a caption below it that follows the selected page.
     */
    public class HotActivityHolder extends HMBaseViewHolder {
        @BindView(R.id.convenientBanner)
        ConvenientBanner<BeanAction> convenientBanner;

        @BindView(R.id.textView)
        TextView textView;
        private List<BeanAction> shownActivities;
        private ViewPager.OnPageChangeListener pageChangeListener;

        public HotActivityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            convenientBanner.setPageIndicator(R.mipmap.ic_page_indicator,
                    R.mipmap.ic_page_indicator_focused)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);
            List<BeanAction> hotActivities = game.getHotActivity();
            // Without activities, the banner keeps its previous pages and caption.
            if (hotActivities == null || hotActivities.isEmpty()) {
                return;
            }

            if (convenientBanner == null) {
                return;
            }

            // The first activity's scale sets the height for all pages, and tapping a page
            // dispatches that activity's action through ActionRouter2.
            convenientBanner.setHeight(mActivity, hotActivities.get(0).getScale())
                    .setPages(new HolderCreator<BeanAction>() {
                        @Override
                        public BannerImageHolder createHolder() {
                            return new BannerImageHolder();
                        }
                    }, hotActivities)
                    .startTurning(5000)
                    .setOnItemClickListener(new OnBannerItemClickListener<BeanAction>() {
                        @Override
                        public void onItemClick(int position, BeanAction action) {
                            ActionRouter2.dispatchAction((Activity) mContext, action);
                        }
                    });
            // Must be updated before the return below; otherwise a rebind would keep taking
            // captions from the previous list.
            shownActivities = hotActivities;
            // One listener per holder, reading the list of the latest bind.
            if (pageChangeListener != null) return;
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Shows the caption of the current page. The position is used directly
                            // as an index into the latest bound list.
                            textView.setText(shownActivities.get(position).getText1());
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    };
            convenientBanner.addOnPageChangeListener(pageChangeListener);
        }

        /**
         * Each instance creates one center-cropped, full-size ImageView and loads the activity's
         * icon URL into it, skipping null data.
         */
        public class BannerImageHolder implements BannerHolder<BeanAction> {
            public ImageView imageView;

            @Override
            public View createView(Context context) {
                imageView = new ImageView(context);
                imageView.setLayoutParams(
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return imageView;
            }

            @Override
            public void bindView(Context context, int position, BeanAction data) {
                if (data == null) {
                    return;
                }
                ImageLoader.load(mContext, data.getIconUrl(), imageView);
            }
        }
    }


    /**
     * Large banner row for a game, with a thumbnail, a small icon, a title and an optional
     * discount badge.
     */
    public class GameBannerHolder extends HMBaseViewHolder {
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

        public GameBannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The height is fixed at creation from the shared scale: with itemSize[0] 1020 and
            // scale 2.66 it is (int) 383.46 = 383px, and rebinding to an item with another scale
            // does not resize it.
            DensityUtil.setHeight(ivThumb, (int) (itemSize[0] / scale));
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);

            GameTitleBinder.bindTitle(tvTitle, ivIconTag, game);

            String discount = game.getDiscount();
            // INVISIBLE rather than GONE keeps the badge's space reserved whether or not the item
            // has a discount.
            if (isEmpty(discount)) {
                tvDiscount.setVisibility(View.INVISIBLE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(discount);
            }

            ImageLoader.load(mContext, game.getTitlepic(), ivIcon);
            ImageLoader.load(mContext, game.getThumb(), ivThumb);

            // The discount view goes to the detail screen only while it is shown, along with the
            // icon, thumbnail and thumb URL; each accepted click also logs an ad_click_list_banner
            // event.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {

                            GameDetailActivity.start(mContext, game, ivIcon, ivThumb,
                                    tvDiscount.isShown() ? tvDiscount : null, game.getThumb());

                            // 添加打点
                            Analytics.getInstance().onEvent(mContext, "ad_click_list_banner");
                        }
                    });
        }
    }

    /**
     * Standard game row with an optional section header, the game info, a download button and a
     * more button.
     */
    public class GameHolder extends HMBaseViewHolder {
        @BindView(R.id.tvHeaderTag)
        IndexTagView tvHeaderTag;

        @BindView(R.id.line)
        View line;

        @BindView(R.id.tvHeaderTitle)
        TextView tvHeaderTitle;

        @BindView(R.id.layoutHeader)
        View layoutHeader;

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.ivIconTag)
        ImageView ivIconTag;

        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;

        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;

        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;

        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;

        @BindView(R.id.layoutItem)
        View layoutItem;

        @BindView(R.id.btnMore)
        TextView btnMore;

        @BindView(R.id.ivTag)
        ImageView ivTag;

        @BindView(R.id.tvDiscount)
        TextView tvDiscount;

        public GameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);

            String headerTitle = game.getHeaderTitle();
            if (isEmpty(headerTitle)) {
                layoutHeader.setVisibility(View.GONE);
            } else {
                String boutiqueLaunch = mContext.getString(R.string.boutique_launch);
                // The more button appears only on the section whose title equals the
                // boutique_launch string; its click posts tab_new_game on RxBus.
                btnMore.setVisibility(boutiqueLaunch.equals(headerTitle) ? View.VISIBLE : View.GONE);

                // The header text always goes in the tag view, and the plain title view stays
                // hidden.
                tvHeaderTitle.setVisibility(View.GONE);
                layoutHeader.setVisibility(View.VISIBLE);
                tvHeaderTag.setText(headerTitle);
                // Without a header colour the tag is black with no line; otherwise the colour must
                // parse with Color.parseColor, or binding throws.
                if (isEmpty(game.getHeaderColor())) {
                    line.setVisibility(View.GONE);
                    tvHeaderTag.setTextColor(Color.BLACK);
                    tvHeaderTag.setNormalStyle();
                } else {
                    line.setVisibility(View.VISIBLE);
                    tvHeaderTag.setColor(Color.parseColor(game.getHeaderColor()));
                }
            }

            GameItemBinder.bind(mContext, game, ivGameIcon, tvTitle, ivIconTag, tvBriefContent,
                    layoutTag, tvOtherInfo, tvDiscount, null, ivTag);

            downloadButton.init(mContext, game);

            // Row taps, limited to one per 500 ms, open the game detail with the icon and, only
            // while visible, the discount view.
            RxView.clicks(layoutItem)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(mContext, game, ivGameIcon, null,
                                    tvDiscount.isShown() ? tvDiscount : null, null);
                        }
                    });

            RxView.clicks(btnMore)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            RxBus.getDefault().post("tab_new_game");
                        }
                    });
        }
    }

    /**
     * Wraps the TabActionLayout built in onCreate and registers it on the adapter so
     * onShownChanged reaches it; each new holder replaces the earlier registration.
     */
    public class TabActionHolder extends HMBaseViewHolder {
        public TabActionLayout actionLayout;

        public TabActionHolder(TabActionLayout itemView) {
            super(itemView);
            actionLayout = itemView;
            tabActionLayout = itemView;
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);
            actionLayout.init(mContext, game.getTabAction());
        }
    }

    /**
     * Fills its GridActionLayout with the item's grid actions on each bind; unlike
     * TabActionHolder, it is not registered for onShownChanged.
     */
    public class GridActionHolder extends HMBaseViewHolder {
        public GridActionLayout gridActionLayout;

        public GridActionHolder(GridActionLayout itemView) {
            super(itemView);
            gridActionLayout = itemView;
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);
            gridActionLayout.init(mContext, game.getGridAction());
        }
    }

    /**
     * Ad carousel whose pages are set once, at creation, from the adapter's bannerList rather than
     * from the bound item.
     */
    public class AdBannerHolder extends HMBaseViewHolder {
        @BindView(R.id.convenientBanner)
        ConvenientBanner<JBeanIndexIndex.BannerBean> convenientBanner;

        public AdBannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            banner = convenientBanner;

            convenientBanner.setPageIndicator(R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);

            // The height comes from the first banner's scale. setSetAdBanner must already have
            // supplied at least one entry, or this constructor throws.
            convenientBanner.setHeight(mActivity, bannerList.get(0).getScale())
                    .setPages(new HolderCreator<JBeanIndexIndex.BannerBean>() {
                        @Override
                        public TabJingxuanFragment.JingxuanBannerHolder createHolder() {
                            return new TabJingxuanFragment.JingxuanBannerHolder();
                        }
                    }, bannerList)
                    .startTurning(5000);
        }

        @Override
        public void onBind(int position) {
            // Binding only tags the row with "Ad"; the pages are not refreshed from the item.
            itemView.setTag("Ad");
        }

    }

    /**
     * Forwards the shown or hidden state to the latest ad banner and tab action layout, but only
     * to those that have been created.
     */
    public void onShownChanged(boolean isShown) {
        if (banner != null) {
            banner.onShownChanged(isShown);
        }

        if (tabActionLayout != null) {
            tabActionLayout.onShownChanged(isShown);
        }
    }

    /**
     * Puts the adapter in topic mode: footer taps open the topic list, and the no-more tip uses
     * the see_more_topics text.
     */
    public void setIsZhuanti() {
        this.isZhuanti = true;
        setNoMoreTip(mContext.getString(R.string.see_more_topics));
    }

    /**
     * Only stores the list. Call it before an ad banner holder is created, because that holder's
     * constructor reads the pages.
     */
    public void setSetAdBanner(List<JBeanIndexIndex.BannerBean> bannerList) {
        this.bannerList = bannerList;
    }
}
