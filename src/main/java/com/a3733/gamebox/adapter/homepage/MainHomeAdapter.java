/*
 * Builds the scrolling home page list. Each BeanCommon item reports its own view type, onCreate
 * maps that type to a holder, and the holder's onBind reads the matching part of the item (games,
 * collections, banners, activities, footer or widget data) and shows or hides its sections.
 * Fixed-layout holders get their views through ButterKnife; widget-backed holders wrap a custom
 * layout and pass it the activity and item. The game-list and accelerator holders build one child
 * view per game through the shared factories createVideoView, createGameItemView and
 * createAcceleratorView. setFloatingBtn stores up to four floating buttons, and their visibility
 * sets the footer's bottom margin once there is no more data.
 */
package com.a3733.gamebox.adapter.homepage;

import image.ImageLoader;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adpopup.AppUtils;
import app.adpopup.GameItemBinder;
import app.adpopup.GameTitleBinder;
import app.adpopup.GiftCardHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;
import cn.luhaoming.libraries.widget.TagGroup;

import util.DensityUtil;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.bean.homepage.BeanHomeFoot;
import com.a3733.gamebox.bean.homepage.BeanHomeGameCate;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.collect.GameCollectMainActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.index.BtnGameMoreListActivity;
import com.a3733.gamebox.widget.AutoHeightBanner;
import com.a3733.gamebox.widget.GameRebateSwitcher;
import com.a3733.gamebox.widget.HomePageFootLayout;
import com.a3733.gamebox.widget.HomePageGameCateLayout;
import com.a3733.gamebox.widget.HomePagePlayerRecommendLayout;
import com.a3733.gamebox.widget.HomePageRoleTradingLayout;
import com.a3733.gamebox.widget.HomePageUpLayout;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.a3733.gamebox.widget.UperPlayLayout;
import com.a3733.gamebox.widget.action.TabActionLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;
import com.youth.banner.util.BannerUtils;

import display.DisplayUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainHomeAdapter extends HMBaseAdapter<BeanCommon> {
    /**
     * Floating buttons drawn over the list. Only their visibility is read, in onBindViewHolder,
     * and any null slot is skipped.
     */
    public View floatingBtn1;
    public View floatingBtn2;
    public View floatingBtn3;
    public View floatingBtn4;
    public int spanCount = 3;
    /**
     * Height-to-width factor for video media areas in createVideoView: 9 / 16 = 0.5625.
     */
    public float aspectRatio = 9f / 16f;

    public MainHomeAdapter(Activity aty) {
        super(aty);
    }

    /**
     * Any argument may be null. The stored references are read on later footer binds, so calling
     * this again replaces them and the next footer bind uses the new buttons' visibility.
     */
    public void setFloatingBtn(View floatingBtn1, View floatingBtn2, View floatingBtn3, View floatingBtn4) {
        this.floatingBtn1 = floatingBtn1;
        this.floatingBtn2 = floatingBtn2;
        this.floatingBtn3 = floatingBtn3;
        this.floatingBtn4 = floatingBtn4;
        applyFloatingSize(floatingBtn1);
        applyFloatingSize(floatingBtn2);
        applyFloatingSize(floatingBtn3);
        applyFloatingSize(floatingBtn4);
    }

    /**
     * Codes returned by BeanCommon.getViewType() and matched in onCreate. 12 has no constant, and
     * any code without a case gets a hidden empty holder.
     */
    public interface ItemViewType {
        int TYPE_GAME_LIST = 1;
        int TYPE_GAME_LIST_2 = 2;
        int TYPE_GAME_LIST_3 = 3;
        int TYPE_GAME_LIST_4 = 4; //视频
        int TYPE_ACCELERATOR = 5;
        int TYPE_REBATE_TIP = 6; //返利提示
        int TYPE_TAB_ACTION = 7; //动作
        int TYPE_FOOT = 8;
        int TYPE_GAME_CATE = 9; //游戏分类
        int TYPE_ROLE_TRADING = 10; //交易
        int TYPE_PLAYER_RECOMMEND = 11;  //玩家推荐
        int TYPE_BANNER = 13;  //banner
        int TYPE_UP = 14;  //up
        int TYPE_UPER_PLAY = 15;  //upPlay

        int TYPE_HOT_ACTIVITY = 1005;
    }

    @Override
    public int getItemViewType(int position, BeanCommon item) {
        // The type comes from the item itself, so the holder kind follows the data and not the
        // position.
        return item.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup viewGroup, int i) {
        // Types 1 to 4 share one layout. The type is kept in GameListHolder, so type 4 builds
        // video cards and types 1 to 3 build plain game rows.
        switch (i) {
            case ItemViewType.TYPE_GAME_LIST:
            case ItemViewType.TYPE_GAME_LIST_2:
            case ItemViewType.TYPE_GAME_LIST_3:
            case ItemViewType.TYPE_GAME_LIST_4:
                return new GameListHolder(inflate(viewGroup, R.layout.item_game_list_home_page), i);
            case ItemViewType.TYPE_ACCELERATOR:
                return new GameAcceleratorHolder(inflate(viewGroup, R.layout.item_game_list_accelerator));
            case ItemViewType.TYPE_REBATE_TIP:
                // Inflated without a parent, so the root gets no layout params from its XML;
                // RebateSwitcherHolder sets them in its constructor.
                return new RebateSwitcherHolder(LayoutInflater.from(mActivity).inflate(R.layout.switcher_home_page_tip, null));
            case ItemViewType.TYPE_TAB_ACTION:
                // Widget-backed holders create their view in code instead of inflating a layout,
                // and their holders cast it back to the widget type.
                return new TabActionHolder(new TabActionLayout(mActivity));
            case ItemViewType.TYPE_FOOT:
                return new HomePageFootHolder(new HomePageFootLayout(mActivity));
            case ItemViewType.TYPE_GAME_CATE:
                return new HomePageGameCateHolder(new HomePageGameCateLayout(mActivity));
            case ItemViewType.TYPE_ROLE_TRADING:
                return new RoleTradingHolder(new HomePageRoleTradingLayout(mActivity));
            case ItemViewType.TYPE_PLAYER_RECOMMEND:
                return new PlayerRecommendHolder(new HomePagePlayerRecommendLayout(mActivity));
            case ItemViewType.TYPE_BANNER:
                return new BannerHolder(inflate(viewGroup,R.layout.item_home_banner));
            case ItemViewType.TYPE_UP:
                return new HomePageUpHolder(new HomePageUpLayout(mActivity));
            case ItemViewType.TYPE_UPER_PLAY:
                return new UperPlayHolder(new UperPlayLayout(mActivity));

            case ItemViewType.TYPE_HOT_ACTIVITY:
                return new HotActivityHolder(inflate(viewGroup,R.layout.item_game_list_hot_activity));

            // An unknown type code gets an empty view that hides itself on bind, so an unexpected
            // item takes no space.
            default:
                return new HMBaseViewHolder(new View(mActivity)) {
                    @Override
                    public void onBind(int position) {
                        itemView.setVisibility(View.GONE);
                    }
                };
        }
    }

    /**
     * Holder for a titled horizontal strip of games drawn by HomePageImageAdapter. Its more link
     * opens the gift card screen.
     */
    public class ImageHolder extends HMBaseViewHolder {

        @BindView(R.id.rvRoot)
        RelativeLayout rvRoot;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.llMore)
        LinearLayout llMore;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public ImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // Clicks on llMore are throttled to one per 1000 ms, so a burst of taps launches the
            // gift card screen once.
            RxView.clicks(llMore)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GiftCardHelper.launch(mActivity, 3);
                        }
                    });

            BeanCommon item = getItem(position);
            // A null item hides the whole section instead of keeping content from an earlier bind.
            if (item == null) {
                rvRoot.setVisibility(View.GONE);
                return;
            }

            tvTitle.setText(item.getHeaderTitle());
            if (!TextUtils.isEmpty(item.getSubTitle())) {
                tvSubTitle.setVisibility(View.VISIBLE);
                tvSubTitle.setText(item.getSubTitle());
            } else {
                tvSubTitle.setVisibility(View.GONE);
            }

            List<BeanGame> games = item.getGameList();


            // A new adapter and horizontal layout manager are set on every bind, so the strip
            // shows only this item's games.
            HMBaseAdapter<BeanGame> adapter = new HomePageImageAdapter(mActivity);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // Items are set even when games is null or empty; the check below then hides the
            // section.
            adapter.setItems(games);

            if (games == null || games.isEmpty()) {
                rvRoot.setVisibility(View.GONE);
            } else {
                rvRoot.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Holder for the top image carousel. onBind decides visibility, and bindBanners sets up the
     * AutoHeightBanner.
     */
    public class BannerHolder extends HMBaseViewHolder {

        @BindView(R.id.banner)
        AutoHeightBanner mBanner;

        public BannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Needs a non-empty list, because the height factor is read from the first banner, and an
         * activity that implements LifecycleOwner, or the cast throws. Width is the screen width
         * less 36 dp; for example, 1080 px at 3x density gives 1080 - 108 = 972 px. That width and
         * banners.get(0).getScale() go to setHeight. A new indicator is created here and styled
         * with 6 dp height and spacing, a 10 dp corner radius and a 5000 ms loop.
         */
        public final void bindBanners(List<JBeanIndexIndex.BannerBean> banners) {
            mBanner.addBannerLifecycleObserver((LifecycleOwner) mActivity);
            BannerImageAdapter adapter = new BannerImageAdapter(mActivity, banners);
            mBanner.setAdapter(adapter);
            int width = DensityUtil.getScreenSize(mActivity)[0]-DensityUtil.dp2px(36);
            float height = banners.get(0).getScale();
            mBanner.setHeight(width, height);
            mBanner.addPageTransformer(new AlphaPageTransformer());
            mBanner.setIndicator(new RectangleIndicator(mActivity));

            mBanner.setIndicatorSelectedColor(Color.parseColor("#FE6600"));
            mBanner.setIndicatorNormalColor(Color.WHITE);
            mBanner.setIndicatorWidth(BannerUtils.dp2px(6), BannerUtils.dp2px(10));

            mBanner.setIndicatorHeight(BannerUtils.dp2px(6));
            mBanner.setBannerRound(BannerUtils.dp2px(10));
            mBanner.setIndicatorSpace(BannerUtils.dp2px(6));
            mBanner.setLoopTime(5000);
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            // A null item returns early and leaves the banner as the last bind set it.
            if (item == null) {
                return;
            }

            List<JBeanIndexIndex.BannerBean> banners = item.getBannerList();
            // An empty or null list hides the banner and skips bindBanners, whose get(0) needs at
            // least one entry.
            if (banners == null || banners.isEmpty()) {
                mBanner.setVisibility(View.GONE);
            } else {
                mBanner.setVisibility(View.VISIBLE);
                bindBanners(banners);

            }
        }
    }

    /**
     * Holder for view types 1 to 4: a titled section with up to five game rows or video cards in a
     * TagGroup, an optional carousel of collections and an optional single collection cover. The
     * root hides only when all three are absent.
     */
    public class GameListHolder extends HMBaseViewHolder {

        @BindView(R.id.rvRoot)
        RelativeLayout rvRoot;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.llMore)
        LinearLayout llMore;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameTitle)
        TextView tvGameTitle;
        @BindView(R.id.llCollectLayout)
        LinearLayout llCollectLayout;
        @BindView(R.id.tagGroup)
        TagGroup tagGroup;
        @BindView(R.id.banner)
        AutoHeightBanner mBanner;
        @BindView(R.id.indicator)
        RectangleIndicator indicator;
        /**
         * Type passed from onCreate; it picks video cards (type 4) or plain game rows in the tag
         * adapter.
         */
        public int viewType;
        /**
         * Cover height as a fraction of width, used for both the collection carousel and the
         * single cover; a 1000 px width gives (int) 563.5 = 563 px.
         */
        public float coverRatio = 0.5635F;

        public GameListHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.viewType = viewType;
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            if (item == null) {
                return;
            }

            tvTitle.setText(item.getHeaderTitle());
            if (!TextUtils.isEmpty(item.getSubTitle())) {
                tvSubTitle.setVisibility(View.VISIBLE);
                tvSubTitle.setText(item.getSubTitle());
            } else {
                tvSubTitle.setVisibility(View.GONE);
            }

            List<BeanGame> games = item.getGameList();
            if (games != null && !games.isEmpty()) {
                tagGroup.setVisibility(View.VISIBLE);
                llMore.setVisibility(View.VISIBLE);
                // Caps the section at five entries; for example, eight games show indices 0 to 4.
                // subList is a view over the item's list, and this code only reads it.
                if (games.size() > 5) {
                    games = games.subList(0, 5);
                }
                // An effectively final copy, so the anonymous adapter can capture the trimmed
                // list.
                List<BeanGame> gameList = games;
                tagGroup.setTagAdapter(new TagGroup.TagAdapter() {
                    @Override
                    public int getCount() {
                        return gameList.size();
                    }

                    @Override
                    public View getView(String tag, int position) {
                        // Only type 4 builds video cards; every other type builds the standard
                        // game row.
                        if (viewType==ItemViewType.TYPE_GAME_LIST_4){
                            return createVideoView(gameList.get(position));
                        }else {
                            return createGameItemView(gameList.get(position));
                        }
                    }
                });

                // Throttled to one click per 1000 ms. The more screen opens with this item's view
                // type and header title, so each section type gets its own list.
                RxView.clicks(llMore)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                BtnGameMoreListActivity.start(mActivity, item.getViewType()
                                        , item.getHeaderTitle());
                            }
                        });
            } else {
                tagGroup.setVisibility(View.GONE);
                // llMore is hidden here and shown again when a later bind has games.
                llMore.setVisibility(View.GONE);
            }

            List<BeanHomeCollect> mCollects = item.getCollectList();
            // The carousel shows only with a non-empty collect list. It uses the indicator view
            // from the layout, passed to setIndicator below, instead of creating one as
            // BannerHolder does.
            if (mCollects != null && !mCollects.isEmpty()){
                mBanner.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.VISIBLE);
                mBanner.addBannerLifecycleObserver((LifecycleOwner) mActivity);
                BannerCollectAdapter mBannerCollectAdapter = new BannerCollectAdapter(mActivity,mCollects);
                mBanner.setAdapter(mBannerCollectAdapter);
                // Width is the screen width minus 30 dp. With coverRatio it sets the carousel
                // height, the same proportion as the single cover below.
                int width = DensityUtil.getScreenSize(mActivity)[0]-DensityUtil.dp2px(30f);
                float height = coverRatio;
                mBanner.setHeight(width, height);
                mBanner.setIndicator(indicator, false);
                mBanner.setIndicatorGravity(1);
                mBanner.setIndicatorSelectedColor(Color.parseColor("#FE6600"));
                mBanner.setIndicatorNormalColor(Color.parseColor("#EBEBEB"));
                mBanner.setIndicatorSpace(BannerUtils.dp2px(3));
                mBanner.setIndicatorWidth(BannerUtils.dp2px(5), BannerUtils.dp2px(13));
                mBanner.setIndicatorHeight(BannerUtils.dp2px(5));
                mBanner.setBannerRound(BannerUtils.dp2px(10));
                mBanner.setLoopTime(5000);
            }else {
                mBanner.setVisibility(View.GONE);
                indicator.setVisibility(View.GONE);
            }

            BeanHomeCollect homeCollect = item.getCollect();
            // The single cover is sized in code: width = screen width - 30 dp and height = width *
            // coverRatio. At 3x density, 1080 px gives 990 px wide and (int) 557.9 = 557 px high.
            if (homeCollect != null) {
                llCollectLayout.setVisibility(View.VISIBLE);
                String banner = homeCollect.getBanner();
                int width = mActivity.getResources().getDisplayMetrics().widthPixels-DensityUtil.dp2px(30f);
                int height = (int) (width * coverRatio);
                ivGameIcon.getLayoutParams().width = width;
                ivGameIcon.getLayoutParams().height = height;
                // Changing the layout-param fields does not relayout the view by itself;
                // requestLayout applies the new size.
                ivGameIcon.requestLayout();
                ImageLoader.loadRounded(mActivity, banner, ivGameIcon,
                        10, R.drawable.shape_place_holder);

                tvGameTitle.setText(homeCollect.getTitle());
                RxView.clicks(llCollectLayout)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // The cover view and the banner URL go along with the collection.
                                // Clicks are throttled to one per 1000 ms.
                                GameCollectMainActivity.start(mActivity, homeCollect,
                                        ivGameIcon, homeCollect.getBanner());
                            }
                        });
            } else {
                llCollectLayout.setVisibility(View.GONE);
            }

            // Any one of games, carousel entries or a single collection keeps the root visible; it
            // hides only when all three are missing.
            if ((games == null || games.isEmpty())&&(mCollects==null||mCollects.isEmpty())&&homeCollect==null) {
                rvRoot.setVisibility(View.GONE);
            } else {
                rvRoot.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Holder for the rebate tip text switcher. The slide-in-up and slide-out-up animations are set
     * once in the constructor, so each bind only supplies data.
     */
    public class RebateSwitcherHolder extends HMBaseViewHolder {

        public GameRebateSwitcher rebateSwitcher;

        public RebateSwitcherHolder(View itemView) {
            super(itemView);
            // Supplies the layout params that inflating with a null parent left out: full width,
            // height wrapping the content.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rebateSwitcher = itemView.findViewById(R.id.textSwitcher);
            rebateSwitcher.setInAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.slide_in_up));
            rebateSwitcher.setOutAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.slide_out_up));
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            rebateSwitcher.init(mActivity, item.getRebate());
        }

    }

    /**
     * Wraps a TabActionLayout and hands it the activity and the item's tab action data on each
     * bind.
     */
    public class TabActionHolder extends HMBaseViewHolder {

        public TabActionLayout tabActionLayout;

        public TabActionHolder(TabActionLayout tabActionLayout) {
            super(tabActionLayout);
            this.tabActionLayout = tabActionLayout;
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            tabActionLayout.init(mActivity, item.getTabAction());
        }

    }

    /**
     * Wraps the footer widget. The constructor casts the view, so onCreate must pass a
     * HomePageFootLayout.
     */
    public class HomePageFootHolder extends HMBaseViewHolder {

        public HomePageFootLayout footLayout;

        public HomePageFootHolder(View view) {
            super(view);
            this.footLayout = (HomePageFootLayout) view;
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            // A null item skips the bind and leaves the layout's previous data in place.
            if (item == null)return;
            List<BeanHomeFoot> foots = item.getFootList();
            footLayout.initData(mActivity, foots);
        }

    }

    /**
     * Wraps the game category widget and passes it the item's BeanHomeGameCate. The view must be a
     * HomePageGameCateLayout because of the cast.
     */
    public class HomePageGameCateHolder extends HMBaseViewHolder {

        public HomePageGameCateLayout gameCateLayout;

        public HomePageGameCateHolder(View view) {
            super(view);
            this.gameCateLayout = (HomePageGameCateLayout) view;
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            if (item == null)return;
            BeanHomeGameCate gameCate = item.getGameCate();
            gameCateLayout.initData(mActivity, gameCate);
        }

    }

    /**
     * Wraps the role trading widget, which gets the whole item rather than one list from it.
     */
    public class RoleTradingHolder extends HMBaseViewHolder {

        public HomePageRoleTradingLayout roleTradingLayout;

        public RoleTradingHolder(View view) {
            super(view);
            this.roleTradingLayout = (HomePageRoleTradingLayout) view;
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            if (item == null)return;
            roleTradingLayout.initData(mActivity, item);
        }

    }

    /**
     * Wraps the player recommendation widget; like the trading holder, it passes the whole item
     * and skips null items.
     */
    public class PlayerRecommendHolder extends HMBaseViewHolder {

        public HomePagePlayerRecommendLayout playerRecommendLayout;

        public PlayerRecommendHolder(View view) {
            super(view);
            this.playerRecommendLayout = (HomePagePlayerRecommendLayout) view;
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            if (item == null)return;
            playerRecommendLayout.initData(mActivity, item);
        }

    }

    /**
     * Wraps HomePageUpLayout and hands it the activity and the full item; a null item is skipped.
     */
    public class HomePageUpHolder extends HMBaseViewHolder {

        public HomePageUpLayout upLayout;

        public HomePageUpHolder(View view) {
            super(view);
            this.upLayout = (HomePageUpLayout) view;
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            if (item == null)return;
            upLayout.initData(mActivity, item);
        }

    }

    /**
     * Wraps UperPlayLayout; the cast in the constructor requires onCreate to supply that widget
     * type.
     */
    public class UperPlayHolder extends HMBaseViewHolder {

        public UperPlayLayout uperPlayLayout;

        public UperPlayHolder(View view) {
            super(view);
            this.uperPlayLayout = (UperPlayLayout) view;
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            if (item == null)return;
            uperPlayLayout.initData(mActivity, item);
        }

    }


    /**
     * Holder for the hot activity section: title, optional subtitle and an activity carousel. The
     * root hides when the activity list is empty.
     */
    public class HotActivityHolder extends HMBaseViewHolder {

        @BindView(R.id.rvRoot)
        RelativeLayout rvRoot;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.banner)
        AutoHeightBanner mBanner;

        public HotActivityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Same setup as BannerHolder.bindBanners, with a smaller indicator (5 dp high, 3 dp
         * spacing) and its own selected color. It also needs a non-empty list because of get(0)
         * and a LifecycleOwner activity.
         */
        public final void bindBanners(List<JBeanIndexIndex.BannerBean> banners) {
            mBanner.addBannerLifecycleObserver((LifecycleOwner) mActivity);
            BannerImageAdapter adapter = new BannerImageAdapter(mActivity, banners);
            mBanner.setAdapter(adapter);
            int width = DensityUtil.getScreenSize(mActivity)[0]-DensityUtil.dp2px(36);
            float height = banners.get(0).getScale();
            mBanner.setHeight(width, height);
            mBanner.addPageTransformer(new AlphaPageTransformer());
            mBanner.setIndicator(new RectangleIndicator(mActivity));

            mBanner.setIndicatorSelectedColor(Color.parseColor("#FAAE86"));
            mBanner.setIndicatorNormalColor(Color.WHITE);
            mBanner.setIndicatorSpace(BannerUtils.dp2px(3));
            mBanner.setIndicatorWidth(BannerUtils.dp2px(5), BannerUtils.dp2px(13));
            mBanner.setIndicatorHeight(BannerUtils.dp2px(5));
            mBanner.setBannerRound(BannerUtils.dp2px(10));
            mBanner.setLoopTime(5000);
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            if (item == null) {
                return;
            }

            tvTitle.setText(item.getHeaderTitle());
            if (!TextUtils.isEmpty(item.getSubTitle())) {
                tvSubTitle.setVisibility(View.VISIBLE);
                tvSubTitle.setText(item.getSubTitle());
            } else {
                tvSubTitle.setVisibility(View.GONE);
            }

            // Activities use the same BannerBean type as the top carousel, which lets bindBanners
            // reuse BannerImageAdapter.
            List<JBeanIndexIndex.BannerBean> activitys = item.getActivityList();
            if (activitys == null || activitys.isEmpty()) {
                mBanner.setVisibility(View.GONE);
            } else {
                mBanner.setVisibility(View.VISIBLE);
                bindBanners(activitys);
            }

            // Uses the same test as above, so the banner and the root hide together and a section
            // with only a title is never shown.
            if ((activitys == null || activitys.isEmpty())) {
                rvRoot.setVisibility(View.GONE);
            } else {
                rvRoot.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Holder for the accelerator section: up to four games as half-width tiles in a TagGroup, plus
     * an optional collection cover sized like GameListHolder's.
     */
    public class GameAcceleratorHolder extends HMBaseViewHolder {

        @BindView(R.id.rvRoot)
        RelativeLayout rvRoot;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.llMore)
        LinearLayout llMore;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameTitle)
        TextView tvGameTitle;
        @BindView(R.id.llCollectLayout)
        LinearLayout llCollectLayout;
        @BindView(R.id.tagGroup)
        TagGroup tagGroup;
        public float coverRatio = 0.5635F;

        public GameAcceleratorHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            if (item == null) {
                return;
            }

            tvTitle.setText(item.getHeaderTitle());
            if (!TextUtils.isEmpty(item.getSubTitle())) {
                tvSubTitle.setVisibility(View.VISIBLE);
                tvSubTitle.setText(item.getSubTitle());
            } else {
                tvSubTitle.setVisibility(View.GONE);
            }

            List<BeanGame> games = item.getGameList();
            if (games != null && !games.isEmpty()) {
                tagGroup.setVisibility(View.VISIBLE);
                llMore.setVisibility(View.VISIBLE);
                // Caps at four entries; for example, six games show indices 0 to 3.
                if (games.size() > 4) {
                    games = games.subList(0, 4);
                }
                // Each tile gets half the screen width left after the tag group's side padding,
                // less one pixel, with integer division. For example, 1080 px and 40 px of padding
                // give (1080 - 40 - 1) / 2 = 519 px, and two tiles use 1038 of the 1040 px left.
                int r = tagGroup.getPaddingLeft() + tagGroup.getPaddingRight();
                int w = (mActivity.getResources().getDisplayMetrics().widthPixels - r - 1) / 2;
                List<BeanGame> gameList = games;
                tagGroup.setTagAdapter(new TagGroup.TagAdapter() {
                    @Override
                    public int getCount() {
                        return gameList.size();
                    }

                    @Override
                    public View getView(String tag, int position) {
                        return createAcceleratorView(gameList.get(position), w);
                    }
                });

                // The more screen opens with this item's type and title, throttled to one click
                // per 1000 ms.
                RxView.clicks(llMore)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                BtnGameMoreListActivity.start(mActivity, item.getViewType()
                                        , item.getHeaderTitle());
                            }
                        });
            } else {
                tagGroup.setVisibility(View.GONE);
                llMore.setVisibility(View.GONE);
            }

            BeanHomeCollect homeCollect = item.getCollect();
            if (homeCollect != null) {
                llCollectLayout.setVisibility(View.VISIBLE);
                String banner = homeCollect.getBanner();
                // Same sizing as the game-list cover: screen width minus 30 dp wide, width *
                // 0.5635 high.
                int width = mActivity.getResources().getDisplayMetrics().widthPixels-DensityUtil.dp2px(30f);
                int height = (int) (width * coverRatio);
                ivGameIcon.getLayoutParams().width = width;
                ivGameIcon.getLayoutParams().height = height;
                ivGameIcon.requestLayout();
                ImageLoader.loadRounded(mActivity, banner, ivGameIcon,
                        10, R.drawable.shape_place_holder);

                tvGameTitle.setText(homeCollect.getTitle());
            } else {
                llCollectLayout.setVisibility(View.GONE);
            }

            // The root hides only when there are no games and no collection.
            if ((games == null || games.isEmpty()) && homeCollect == null) {
                rvRoot.setVisibility(View.GONE);
            } else {
                rvRoot.setVisibility(View.VISIBLE);
            }

            // Opens the collection screen with the cover view and banner URL, throttled to one
            // click per 1000 ms.
            RxView.clicks(llCollectLayout)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameCollectMainActivity.start(mActivity, homeCollect, ivGameIcon,
                                    homeCollect.getBanner());
                        }
                    });

        }


    }

    /**
     * 带视频播放的游戏条目 view
     */
    public final View createVideoView(BeanGame game) {
        // A null game yields null instead of a view.
        if (game == null) return null;
        View view = View.inflate(mActivity, R.layout.item_game_list_video, null);
        JCVideoPlayerInner player = view.findViewById(R.id.videoPlayer);
        ImageView thumb = view.findViewById(R.id.imgThumb);
        FrameLayout container = view.findViewById(R.id.layoutContainer);
        ImageView iconIv = view.findViewById(R.id.ivGameIcon);
        TextView titleTv = view.findViewById(R.id.tvTitle);
        TextView subTitleTv = view.findViewById(R.id.tvSubTitle);
        LinearLayout topLayout = view.findViewById(R.id.llTopLayout);
        ImageView tuijian = view.findViewById(R.id.ivTuijian);
        TextView briefContentTv = view.findViewById(R.id.tvBriefContent);
        TextView serviceTv = view.findViewById(R.id.tvServer);
        TextView moneyTv = view.findViewById(R.id.tvInfo);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
        // Media height = (screen width - 70 dp) * aspectRatio. At 3x density, 1080 px gives (1080
        // - 210) * 0.5625 = 489 px after truncation.
        params.height = (int)((DisplayUtil.getScreenWidth() - DensityUtil.dp2px(70f)) * aspectRatio);
        container.setLayoutParams(params);
        thumb.setAdjustViewBounds(true);
        // Called on the JCVideoPlayer class rather than on this player, so the setting is not
        // limited to this card.
        JCVideoPlayer.setSaveProgress(false);
        final String thumbUrl0 = game.getVideoThumb();
        final String url0 = game.getVideoUrl();
        // Three cases pick the media area. A video URL shows the player, with the thumbnail URL as
        // its cover. A thumbnail alone shows a rounded still image at quality 95 with the player
        // hidden. With neither, the whole area hides. Each change is posted to the container, so
        // it runs later on the UI thread, not inside this call.
        if (!isEmpty(url0)) {
            final String url = url0;
            container.post(new Runnable() {
                @Override
                public void run() {
                    container.setVisibility(View.VISIBLE);
                    player.setVisibility(View.VISIBLE);
                    // The still image is cleared before the player takes over, so only the
                    // player's cover shows.
                    thumb.setImageDrawable(null);
                    thumb.setVisibility(View.VISIBLE);
                    player.setUp(url
                            , 1, game.getTitle());
                    player.setThumb(thumbUrl0);
                }
            });

        } else if (!isEmpty(thumbUrl0)) {
            final String imageUrl = thumbUrl0;
            container.post(new Runnable() {
                @Override
                public void run() {
                    container.setVisibility(View.VISIBLE);
                    player.setVisibility(View.GONE);
                    thumb.setVisibility(View.VISIBLE);
                    ImageLoader.loadRoundedWithQuality(mActivity, imageUrl, thumb,
                            8, R.drawable.shape_place_holder, 95);
                }
            });
        } else {
            container.post(new Runnable() {
                @Override
                public void run() {
                    container.setVisibility(View.GONE);
                    player.setVisibility(View.GONE);
                    thumb.setVisibility(View.GONE);
                }
            });
        }
        // Tapping the thumbnail opens game details only when there is no video URL. With a video,
        // this handler does nothing. Taps are throttled to one per 500 ms.
        RxView.clicks(thumb)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (isEmpty(url0)) {
                            GameDetailActivity.start(mActivity, game, iconIv, null, null);
                        }
                    }
                });
        GameItemBinder.bindVideoGameItem(mActivity, game, iconIv, titleTv, null, briefContentTv
                , null, null, null, tuijian, null, false);
        GameTitleBinder.bindTitle(titleTv, subTitleTv, game);
        String serviceDate = game.getServiceDate();
        // The server date and yxftitle views each hide when their text is empty.
        if (!TextUtils.isEmpty(serviceDate)) {
            serviceTv.setVisibility(View.VISIBLE);
            serviceTv.setText(serviceDate);
        } else {
            serviceTv.setVisibility(View.GONE);
        }
        String yxftitle = game.getYxftitle();
        if (!TextUtils.isEmpty(yxftitle)) {
            moneyTv.setVisibility(View.VISIBLE);
            moneyTv.setText(yxftitle);
        } else {
            moneyTv.setVisibility(View.GONE);
        }
        // The top row opens game details whether or not a video exists, at most once per 500 ms.
        RxView.clicks(topLayout)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(mActivity, game, iconIv, null, null);
                    }
                });
        return view;
    }

    /**
     * Builds one accelerator tile: a rounded title image at quality 95, the game title, the
     * caller's width w and wrap-content height. With the inherited darkMode set, the background
     * turns transparent and the title white. A tap opens game details, at most once per 500 ms.
     */
    public final View createAcceleratorView(BeanGame game, int w) {
        View view = View.inflate(mActivity, R.layout.view_home_game_accelerator, null);
        ImageView iv = view.findViewById(R.id.iv);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        View layoutItem = view.findViewById(R.id.layoutItem);
        if (darkMode) {
            layoutItem.setBackgroundColor(Color.TRANSPARENT);
            tvTitle.setTextColor(Color.WHITE);
        }
        ImageLoader.loadRoundedWithQuality(mActivity, game.getTitleimg(), iv, 5,
                R.drawable.shape_place_holder, 95);
        tvTitle.setText(game.getTitle());
        view.setLayoutParams(new ViewGroup.LayoutParams(w,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(mActivity, game);
                    }
                });
        return view;
    }

    /**
     * Builds a standard game row. The shared binders fill the icon, title, description, tags,
     * size, discount and badge; the add-date area is hidden; the download button area hides when
     * AppUtils.isDownloadHidden returns true. In darkMode the background is cleared and the text
     * turns white.
     */
    public final View createGameItemView(BeanGame game) {
        View view = View.inflate(mActivity, R.layout.item_game_list, null);
        View layoutItem = view.findViewById(R.id.layoutItem);
        View layoutAddDate = view.findViewById(R.id.layoutAddDate);
        View layoutBtn = view.findViewById(R.id.layoutBtn);
        ImageView ivGameIcon = view.findViewById(R.id.ivGameIcon);
        ImageView tuijian = view.findViewById(R.id.ivTuijian);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvSubTitle = view.findViewById(R.id.tvSubTitle);
        TextView tvDiscount = view.findViewById(R.id.tvDiscount);
        LinearLayout layoutTag = view.findViewById(R.id.layoutTag);
        TextView tvSize = view.findViewById(R.id.tvOtherInfo);
        TextView tvDesc = view.findViewById(R.id.tvBriefContent);
        DownloadButton downloadButton = view.findViewById(R.id.downloadButton);
        if (darkMode) {
            layoutItem.setBackgroundColor(Color.TRANSPARENT);
            tvTitle.setTextColor(Color.WHITE);
            tvSize.setTextColor(Color.WHITE);
            tvDesc.setTextColor(Color.WHITE);
        }
        layoutAddDate.setVisibility(View.GONE);
        GameItemBinder.bindGameItem(mActivity, game, ivGameIcon, tvTitle, null, tvDesc,
                layoutTag, tvSize, tvDiscount, tuijian, null);
        GameTitleBinder.bindTitle(tvTitle, tvSubTitle, game);
        downloadButton.init(mActivity, game);
        layoutBtn.setVisibility(AppUtils.isDownloadHidden(mActivity) ? View.GONE : View.VISIBLE);
        // A tap opens game details with the icon view passed along, throttled to one per 500 ms.
        RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(mActivity, game, ivGameIcon);
                    }
                });
        return view;
    }

    @Override
    public void onBindViewHolder(HMBaseViewHolder holder, int position) {
        // The normal bind runs first; the margin below is applied only to the footer once
        // footerState is NO_MORE.
        super.onBindViewHolder(holder, position);
        if (footerState == FooterState.NO_MORE
                && isFooter(position)) {
            // The cast assumes the footer's item view carries RecyclerView layout params.
            ViewGroup.MarginLayoutParams p =
                    (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            int bottom = 0;
            // Each visible floating button adds 60 dp, the same size applyFloatingSize gives it.
            // Then 10 is added and 42 taken off, and the total is clamped at zero. With none
            // visible, -32 becomes 0 dp; one gives 28 dp, two give 88 dp and four give 208 dp.
            if (floatingBtn1 != null && floatingBtn1.getVisibility() == View.VISIBLE) {
                bottom += 60;
            }
            if (floatingBtn2 != null && floatingBtn2.getVisibility() == View.VISIBLE) {
                bottom += 60;
            }
            if (floatingBtn3 != null && floatingBtn3.getVisibility() == View.VISIBLE) {
                bottom += 60;
            }
            if (floatingBtn4 != null && floatingBtn4.getVisibility() == View.VISIBLE) {
                bottom += 60;
            }
            bottom += 10;
            bottom -= 42;
            // Without the clamp, zero visible buttons would produce a negative margin.
            bottom = Math.max(bottom, 0);

            // The total is kept in dp and converted to pixels only here.
            p.bottomMargin = DensityUtil.dp2px(bottom);
            holder.itemView.setLayoutParams(p);
        }
    }

    @Override
    public void onFooterClick() {
        // Only a MainActivity host reacts, by passing an empty string to
        // setGameHallFragmentClassIndex; any other host ignores the footer tap.
        if (mActivity instanceof MainActivity) {
            ((MainActivity) mActivity).setGameHallFragmentClassIndex("");
        }
    }

    /**
     * A null view is ignored. Otherwise the 60 x 60 dp size is posted to the view's queue, so it
     * runs later on the UI thread rather than during setFloatingBtn.
     */
    public final void applyFloatingSize(final View v) {
        if (v != null) {
            v.post(new Runnable() {
                @Override
                public void run() {
                    v.getLayoutParams().width = DensityUtil.dp2px(60f);
                    v.getLayoutParams().height = DensityUtil.dp2px(60f);
                }
            });
        }
    }

}
