/*
 * Turns a list of BeanGame rows into a home feed whose row kind is decided per item.
 * getItemViewType picks a ViewType code, onCreate maps it to one of ten holder classes, and each
 * holder's onBind reads only the parts of the item it needs. Outer and inner classes share state:
 * getItemViewType writes aspectRatio, which GameBannerHolder reads when it is built. The ad banner
 * and tab holders publish their widgets into fields so onShownChanged can reach them.
 * setSetAdBanner must supply banners before an ad banner row is created.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import util.ActivityNavigator;
import util.DensityUtil;

import banner.BannerHolder;
import banner.HolderCreator;
import banner.OnBannerItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.ActionRouter;
import app.adpopup.AppUtils;
import app.adpopup.GameItemBinder;
import app.adpopup.GameTitleBinder;

import analytics.Analytics;

import image.ImageLoader;

import bus.RxBus;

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
import com.a3733.gamebox.widget.GameSubscribeSjwLayout;
import com.a3733.gamebox.widget.IndexTagView;
import com.a3733.gamebox.widget.RecentDlSwitcher;
import com.a3733.gamebox.widget.action.GridActionLayout;
import com.a3733.gamebox.widget.action.TabActionSjwLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class IndexSjwAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * Data for the ad carousel row, set through setSetAdBanner; AdBannerHolder reads the first
     * entry's scale and passes the whole list as pages.
     */
    public List<JBeanIndexIndex.BannerBean> banners;
    /**
     * Carousel of the most recently created ad banner holder, kept so onShownChanged can reach it;
     * null until such a row exists.
     */
    public ConvenientBanner<JBeanIndexIndex.BannerBean> bannerView;
    /**
     * Tab layout of the latest TabActionHolder, set in that holder's constructor; null until one
     * exists.
     */
    public TabActionSjwLayout tabActionLayout;

    /**
     * Switches to topic mode: the footer shows the see-more-topics text and onFooterClick opens
     * the topic list.
     */
    public void setIsZhuanti() {
        isZhuanti = true;
        setNoMoreTip(activity.getString(R.string.see_more_topics));
    }

    /**
     * Only onFooterClick reads this flag; it stays false unless setIsZhuanti is called.
     */
    public boolean isZhuanti;
    /**
     * Width-to-height ratio for banner thumbnails. getItemViewType overwrites it with the last
     * non-zero scale among thumbnail items. GameBannerHolder reads it once at construction, so
     * each holder keeps the height computed from the value current when it was created.
     */
    public double aspectRatio = 2.66;
    /**
     * Screen size from DensityUtil, with the first entry reduced by 20dp in the constructor; that
     * reduced entry is the width that banner heights are derived from.
     */
    public final int[] itemSize;

    public IndexSjwAdapter(Activity context) {
        super(context);
        itemSize = DensityUtil.getScreenSize(activity);
        // Example: a first entry of 1080px at a density where 20dp is 60px leaves 1020px, so at
        // the default ratio of 2.66 a banner thumbnail is 1020 / 2.66 = 383px high after the int
        // cast.
        itemSize[0] -= DensityUtil.dp2px(20.0F);
    }

    /**
     * Forwards the visibility change to the auto-turning widgets; each is null-checked because the
     * rows that set them may never have been created.
     */
    public void onShownChanged(boolean isShowing) {
        if (bannerView != null) {
            bannerView.onShownChanged(isShowing);
        }
        if (tabActionLayout != null) {
            tabActionLayout.onShownChanged(isShowing);
        }

    }

    /**
     * Items with topic data always become type 11, and the type is written back onto the item so
     * GridGameHolder sees it through getViewType. Other items keep any non-zero type they already
     * carry. A type of 0 means unset: an item with a thumbnail becomes type 2 and, if its scale is
     * non-zero, sets aspectRatio; without a thumbnail it becomes type 1. In the zero case nothing
     * is stored back, so the same decision is made on every call.
     */
    @Override
    public int getItemViewType(int position, BeanGame item) {
        if (item.getBeanZhuanti() != null) {
            item.setViewType(ViewType.VIEW_TYPE_11);
            return ViewType.VIEW_TYPE_11;
        } else {
            int viewType = item.getViewType();
            if (viewType == 0) {
                if (!isEmpty(item.getThumb())) {
                    viewType = ViewType.VIEW_TYPE_2;
                    double scale = item.getScale();
                    // A scale of 0 leaves the previous ratio, initially 2.66, in place.
                    if (scale != 0) {
                        aspectRatio = scale;
                    }
                } else {
                    viewType = ViewType.VIEW_TYPE_1;
                }
            }
            return viewType;
        }
    }

    /**
     * Builds a holder for the type chosen in getItemViewType. Types 3 and 4 build their widget in
     * code instead of inflating a layout. Types 10, 11, 12 and 14 share one layout and are told
     * apart later, in onBind.
     */
    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ViewType.VIEW_TYPE_2:
                return new GameBannerHolder(inflate(parent, R.layout.item_index_sjw_banner));
            case ViewType.VIEW_TYPE_3:
                return new TabActionHolder(new TabActionSjwLayout(activity));
            case ViewType.VIEW_TYPE_4:
                return new GridActionHolder(new GridActionLayout(activity));
            case ViewType.VIEW_TYPE_5:
                return new RecommendGameHolder(inflate(parent, R.layout.view_index_recommend_game));
            case ViewType.VIEW_TYPE_6:
                return new HotActivityHolder(inflate(parent, R.layout.view_index_hot_activity));
            case ViewType.VIEW_TYPE_7:
                return new RecentDlHolder(inflate(parent, R.layout.item_index_recent_dl));
            case ViewType.VIEW_TYPE_8:
                return new AdBannerHolder(inflate(parent, R.layout.layout_index_ad_banner));
            case ViewType.VIEW_TYPE_10:
            case ViewType.VIEW_TYPE_11:
            case ViewType.VIEW_TYPE_12:
            case ViewType.VIEW_TYPE_14:
                return new GridGameHolder(inflate(parent, R.layout.item_grid_game_sjw_layout));
            case ViewType.VIEW_TYPE_15:
                return new ToutiaoHolder(inflate(parent, R.layout.item_index_toutiao));
        }
        // Type 1, the unlabelled types 9 and 13, and any code not listed above all fall back to
        // the plain game row.
        return new GameHolder(inflate(parent, R.layout.item_index_game_sjw));
    }

    /**
     * Only topic mode reacts to a footer click; otherwise a click does nothing here.
     */
    @Override
    public void onFooterClick() {
        if (isZhuanti) { // 首页专题
            ActivityNavigator.open(activity, TabZhuantiActivity.class);
        }
    }

    /**
     * Row kinds returned by getItemViewType and switched on by onCreate and GridGameHolder; the
     * values come from the item itself or from the rules in getItemViewType.
     */
    public interface ViewType {
        int VIEW_TYPE_1 = 1; // 普通游戏样式
        int VIEW_TYPE_2 = 2; // 单张图片轮播
        int VIEW_TYPE_3 = 3; // Tab操作
        int VIEW_TYPE_4 = 4; // 宫格操作
        int VIEW_TYPE_5 = 5; // 热门推荐
        int VIEW_TYPE_6 = 6; // 热门活动轮播
        int VIEW_TYPE_7 = 7; // 最近下载
        int VIEW_TYPE_8 = 8; // 首页广告轮播
        int VIEW_TYPE_9 = 9;
        int VIEW_TYPE_10 = 10; // 横排榜单
        int VIEW_TYPE_11 = 11; // 横排游戏专题
        int VIEW_TYPE_12 = 12; // 横排预约游戏
        int VIEW_TYPE_13 = 13;
        int VIEW_TYPE_14 = 14; // 横排游戏，不显示更多
        int VIEW_TYPE_15 = 15; // 头条
    }

    /**
     * Plain game row with an optional section header, icon, tags, discount and corner tag.
     */
    public class GameHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutHeader)
        View layoutHeader;
        @BindView(R.id.tvHeaderTag)
        IndexTagView tvHeaderTag;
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
            BeanGame item = getItem(position);

            // An empty header title hides the whole header. Otherwise the more button shows only
            // when the title equals the boutique_launch string resource, so its visibility follows
            // the text, not a separate flag.
            String headerTitle = item.getHeaderTitle();
            if (isEmpty(headerTitle)) {
                layoutHeader.setVisibility(View.GONE);
            } else {
                btnMore.setVisibility(activity.getString(R.string.boutique_launch).equals(headerTitle) ? View.VISIBLE : View.GONE);
                layoutHeader.setVisibility(View.VISIBLE);
                tvHeaderTag.setText(headerTitle);
                // Without a header color the tag falls back to black text in the default style. A
                // given color must be a string that Color.parseColor accepts, such as #FF6600, or
                // parsing throws.
                if (isEmpty(item.getHeaderColor())) {
                    tvHeaderTag.setTextColor(Color.BLACK);
                    tvHeaderTag.setNormalBySjwStyle();
                } else {
                    tvHeaderTag.setColor(Color.parseColor(item.getHeaderColor()));
                }
                tvHeaderTitle.setVisibility(View.GONE);
            }

            ImageLoader.load(activity, item.getTitlepic(), ivGameIcon);

            // Holders are recycled, so without this clearing the tags of an earlier game would
            // stay and the new ones would be appended after them.
            layoutTag.removeAllViews();
            List<BeanGame.AppTagBean> appTag = item.getAppTag();
            if (appTag != null && appTag.size() > 0) {
                for (BeanGame.AppTagBean appTagBean : appTag) {
                    View itemView = AppUtils.createRebateTagView(activity, appTagBean, 13);
                    layoutTag.addView(itemView);
                }
            }

            // 折扣
            String discount = item.getDiscount();
            // INVISIBLE rather than GONE keeps the discount's space, so the row does not shift
            // between games with and without one; the corner tag below is handled the same way.
            if (isEmpty(discount)) {
                tvDiscount.setVisibility(View.INVISIBLE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(discount);
            }

            if (isEmpty(item.getGameTag())) {
                ivTag.setVisibility(View.INVISIBLE);
            } else {
                ivTag.setVisibility(View.VISIBLE);
                ImageLoader.load(activity, item.getGameTag(), ivTag);
            }
            GameTitleBinder.bind(tvTitle, ivIconTag, item);

            tvBriefContent.setText(item.getYxftitle());

            // Each subscription takes the first click in any 500 ms window and drops the rest, so
            // a quick double tap opens the detail page once.
            RxView.clicks(layoutItem)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The discount view is passed along only when it is actually on
                            // screen; otherwise null is passed.
                            GameDetailActivity.start(activity, item, ivGameIcon, null, tvDiscount.isShown() ? tvDiscount : null, null);
                        }
                    });

            // A tap on the row itself posts the tab_new_game event on the bus instead of opening a
            // page.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            RxBus.getInstance().post("tab_new_game");
                        }
                    });
        }

    }

    /**
     * Large banner row for a game that has a thumbnail image; its thumbnail height is fixed when
     * the holder is built.
     */
    public class GameBannerHolder extends HMBaseViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.layoutItem)
        View layoutItem;
        @BindView(R.id.ivThumb)
        ImageView ivThumb;
        @BindView(R.id.rlBottomIconLayout)
        RelativeLayout rlBottomIconLayout;

        public GameBannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The height is the width divided by the shared aspectRatio and is computed once, so
            // rebinding to an item with another scale does not resize it.
            DensityUtil.setViewHeight(ivThumb, (int) (itemSize[0] / aspectRatio));
        }

        @Override
        public void onBind(int position) {
            BeanGame item = getItem(position);
            // Null is passed for the icon-tag view because this row has none.
            GameTitleBinder.bind(tvTitle, null, item);

            ImageLoader.load(activity, item.getTitlepic(), ivIcon);

            ImageLoader.load(activity, item.getThumb(), ivThumb);

            // A click opens the detail page with the icon and thumbnail views and the thumbnail
            // URL passed along, then records an ad_click_list_banner analytics event.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    GameDetailActivity.start(activity, item, ivIcon, ivThumb, item.getThumb());
                    Analytics.getInstance().onEvent(activity, "ad_click_list_banner");
                }
            });
        }
    }

    /**
     * Ad carousel row. All setup happens in the constructor, so its pages come from banners as
     * they were at creation time; onBind only tags the row.
     */
    public class AdBannerHolder extends HMBaseViewHolder {
        @BindView(R.id.convenientBanner)
        ConvenientBanner<JBeanIndexIndex.BannerBean> convenientBanner;

        public AdBannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Publishing the carousel lets the adapter's onShownChanged stop and restart its
            // turning.
            bannerView = convenientBanner;
            convenientBanner.setPageIndicator(R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            // banners must be set and non-empty before this row is created, since the first
            // entry's scale sets the carousel height; pages turn every 5 seconds.
            convenientBanner.setHeight(activity, banners.get(0).getScale())
                    .setPages(new HolderCreator<JBeanIndexIndex.BannerBean>() {
                        @Override
                        public TabJingxuanFragment.JingxuanBannerHolder createHolder() {
                            return new TabJingxuanFragment.JingxuanBannerHolder();
                        }
                    }, banners)
                    .startTurning(5 * 1000);
        }

        @Override
        public void onBind(int position) {
            // Tagging the row is the only per-bind work; the pages are not refreshed here.
            itemView.setTag("Ad");
        }
    }

    /**
     * Recommended game card with a download button; the card frame opens the detail page.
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
            // The text size is set once per holder, since it does not depend on the bound game.
            downloadButton.setTextSize(13);
        }

        @Override
        public void onBind(int position) {
            BeanGame item = getItem(position);
            // GameItemBinder fills the shared game fields; the null slots stand for views this
            // card lacks.
            GameItemBinder.bind(activity, item, ivGameIcon, tvTitle, null,
                    tvBriefContent, layoutTag, tvOtherInfo, null, null, null);

            downloadButton.init(activity, item);

            RxView.clicks(button).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    GameDetailActivity.start(activity, item, ivGameIcon);
                }
            });
        }
    }

    /**
     * Carousel of hot activities with a caption that follows the selected page.
     */
    public class HotActivityHolder extends HMBaseViewHolder {
        @BindView(R.id.convenientBanner)
        ConvenientBanner<BeanAction> convenientBanner;
        @BindView(R.id.textView)
        TextView textView;
        /**
         * The list currently displayed, updated on every bind so the single page listener always
         * reads the right data.
         */
        private List<BeanAction> shownActivities;
        /**
         * Created on the first bind that has activities and reused afterwards; null means no
         * listener has been added yet.
         */
        private ViewPager.OnPageChangeListener pageChangeListener;

        public HotActivityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            convenientBanner.setPageIndicator(R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        }

        @Override
        public void onBind(int position) {
            BeanGame bg = getItem(position);
            List<BeanAction> activities = bg.getHotActivity();
            // With no activities the holder returns before touching the carousel, so it keeps
            // whatever it showed before.
            if (activities == null || activities.isEmpty()) {
                return;
            }
            if (convenientBanner == null) return;
            shownActivities = activities;

            // The first activity's scale sets the carousel height. Pages turn every 5 seconds, and
            // a tap routes the tapped activity's action.
            convenientBanner.setHeight(activity, activities.get(0).getScale()).setPages(new HolderCreator<BeanAction>() {
                @Override
                public HotActivityImageCreator createHolder() {
                    return new HotActivityImageCreator();
                }
            }, activities).startTurning(5000).setOnItemClickListener(new OnBannerItemClickListener<BeanAction>() {
                @Override
                public void onItemClick(int position, BeanAction data) {
                    ActionRouter.route(activity, data);
                }
            });
            // Adding the listener only once keeps rebinding from stacking listeners that would
            // each update the caption.
            if (pageChangeListener != null) return;
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // This reads shownActivities rather than the list captured at the first bind,
                    // so the caption matches the data set most recently.
                    textView.setText(shownActivities.get(position).getText1());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            convenientBanner.addOnPageChangeListener(pageChangeListener);
        }

        /**
         * Page factory for the carousel: createView makes a full-size, center-cropped ImageView,
         * and updateUI loads the activity's icon into it. updateUI uses the view from the last
         * createView call on this creator, so a creator must serve one page only; the
         * HolderCreator above returns a new one on each call.
         */
        public class HotActivityImageCreator implements BannerHolder<BeanAction> {

            public ImageView imageView;

            @Override
            public View createView(Context context) {
                imageView = new ImageView(context);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return imageView;
            }

            @Override
            public void updateUI(Context context, int position, BeanAction beanAction) {
                // A null activity leaves the page image as it was.
                if (beanAction == null) return;
                ImageLoader.load(activity, beanAction.getIconUrl(), imageView);
            }
        }
    }

    /**
     * Row showing recently downloaded games through the switcher widget, which is re-initialised
     * with the item's data on each bind.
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
            BeanGame item = getItem(position);
            recentDlSwitcher.init(activity, item.getRecentDl());
        }
    }

    /**
     * Grid of actions built in code; each bind passes the item's grid action data to the layout.
     */
    public class GridActionHolder extends HMBaseViewHolder {
        public GridActionLayout gridActionLayout;

        public GridActionHolder(GridActionLayout itemView) {
            super(itemView);
            gridActionLayout = itemView;
        }

        @Override
        public void onBind(int position) {
            BeanGame item = getItem(position);
            gridActionLayout.init(activity, item.getGridAction());
        }
    }

    /**
     * Tab action row built in code; its constructor publishes the layout to the adapter for
     * onShownChanged.
     */
    public class TabActionHolder extends HMBaseViewHolder {
        public TabActionSjwLayout tabActionLayout;

        public TabActionHolder(TabActionSjwLayout itemView) {
            super(itemView);
            tabActionLayout = itemView;
            // If several of these holders exist, the adapter keeps only the last one created.
            IndexSjwAdapter.this.tabActionLayout = tabActionLayout;
        }

        @Override
        public void onBind(int position) {
            BeanGame item = getItem(position);
            tabActionLayout.init(activity, item.getTabAction());
        }
    }

    /**
     * Horizontal game strip shared by types 10, 11, 12 and 14; the header text, divider, more
     * button and click target depend on the item's type.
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
        GameSubscribeSjwLayout subscribeLayout;

        public GridGameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            new LinearLayoutManager(activity).setOrientation(RecyclerView.HORIZONTAL);
        }

        @Override
        public void onBind(int position) {
            BeanGame item = getItem(position);
            List<BeanGame> gameList = item.getGameList();
            // An empty or missing list collapses the row to zero height and hides it, so it takes
            // no space in the feed.
            if (gameList == null || gameList.isEmpty()) {
                itemView.setVisibility(View.GONE);
                itemView.getLayoutParams().height = 0;
                return;
            }
            // Height and top margin are reset on every non-empty bind because a recycled holder
            // may have been collapsed or shifted for an earlier item.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            lp.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            lp.topMargin = 0;
            itemView.setVisibility(View.VISIBLE);

            // Topic rows take their header text from the topic info and always use the default
            // black style without a divider.
            if (item.getViewType() == ViewType.VIEW_TYPE_11) {
                tvHeaderTag.setText(item.getBeanZhuanti().getInfo().getTitle());
                tvHeaderTag.setTextColor(Color.BLACK);
                tvHeaderTag.setNormalBySjwStyle();
                line.setVisibility(View.GONE);
            } else {
                if (isEmpty(item.getHeaderTitle())) {
                    layoutHeader.setVisibility(View.GONE);
                } else {
                    layoutHeader.setVisibility(View.VISIBLE);
                    tvHeaderTag.setText(item.getHeaderTitle());
                    if (isEmpty(item.getHeaderColor())) {
                        tvHeaderTag.setTextColor(Color.BLACK);
                        tvHeaderTag.setNormalBySjwStyle();
                        line.setVisibility(View.GONE);
                    } else {
                        // A colored header shows the divider and pulls the row up by one pixel
                        // through a negative top margin.
                        line.setVisibility(View.VISIBLE);
                        tvHeaderTag.setColor(Color.parseColor(item.getHeaderColor()));
                        lp.topMargin = -1;
                    }
                }
            }
            // Applying lp commits the height and margin chosen above.
            itemView.setLayoutParams(lp);

            subscribeLayout.init(gameList, 4.5f);
            // Type 14 hides the more button but keeps its space.
            if (item.getViewType() == ViewType.VIEW_TYPE_14) {
                btnMore.setVisibility(View.INVISIBLE);
            } else {
                btnMore.setVisibility(View.VISIBLE);
            }

            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The type is read when the click happens: 10 posts tab_rank on the bus, 11
                    // opens the topic's game page, 12 opens the subscribe list, and 14 or any
                    // other type does nothing.
                    switch (item.getViewType()) {
                        case ViewType.VIEW_TYPE_10:
                            RxBus.getInstance().post("tab_rank");
                            break;
                        case ViewType.VIEW_TYPE_11:
                            TabZhuantiGameActivity.start(activity, item.getBeanZhuanti().getInfo(), null, null);
                            break;
                        case ViewType.VIEW_TYPE_12:
                            ActivityNavigator.open(activity, BtnSubscribeGameActivity.class);
                            break;
                    }
                }
            });

        }
    }

    /**
     * Headline pager; each page is either a text card or a full background image, depending on
     * whether the headline has a background image.
     */
    public class ToutiaoHolder extends HMBaseViewHolder {

        @BindView(R.id.imagePager)
        ImagePager imagePager;

        public ToutiaoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanGame item = getItem(position);
            final List<BeanToutiao> toutiaos = item.getToutiao();
            // Empty or missing headlines leave the previous adapter in place.
            if (toutiaos == null || toutiaos.isEmpty()) return;

            // getView and bindView must agree: both test getBgImg the same way, and bindView casts
            // to ImageView only in the branch where getView returned one.
            imagePager.setAdapter(new ImagePager.ImagePagerAdapter() {

                @Override
                public View getView(int position) {
                    BeanToutiao toutiao = toutiaos.get(position);
                    if (isEmpty(toutiao.getBgImg())) {
                        return View.inflate(activity, R.layout.view_index_toutiao, null);
                    } else {
                        return new ImageView(activity);
                    }
                }

                @Override
                public int getCount() {
                    return toutiaos.size();
                }

                @Override
                public void onItemClick(int position) {
                    // A tap opens the headline's URL in the in-app web view.
                    WebViewActivity.start(activity, toutiaos.get(position).getUrl());
                }

                @Override
                public void bindView(View view, int position) {
                    BeanToutiao toutiao = toutiaos.get(position);
                    // The value passed to setPeriod comes from whichever headline was bound last.
                    imagePager.setPeriod(toutiao.getPeriod());
                    if (isEmpty(toutiao.getBgImg())) {
                        ImageView ivIcon = view.findViewById(R.id.ivIcon);
                        TextView tvTitle = view.findViewById(R.id.tvTitle);
                        TextView tvSubtitle = view.findViewById(R.id.tvSubtitle);
                        ImageLoader.load(activity, toutiao.getIcon(), ivIcon);
                        tvTitle.setText(toutiao.getTitle());
                        tvSubtitle.setText(toutiao.getSubtitle());
                    } else {
                        // The image loaded into the background-image view is getBgImg.
                        ImageLoader.load(activity, toutiao.getBgImg(), (ImageView) view);

                    }

                }
            });
        }
    }

    /**
     * Stores the ad carousel data. It must be called with a non-empty list before a type 8 row is
     * created, and later calls do not update a carousel that already exists.
     */
    public void setSetAdBanner(List<JBeanIndexIndex.BannerBean> banners) {
        this.banners = banners;
    }


}
