/*
 * Renders the game library list as a RecyclerView adapter in which each data row picks its own row
 * kind: a banner carousel, a paged category menu, or a horizontal list of games or of collections.
 * getItemViewType passes the row's view type to onCreate, which picks one of four holders. Each
 * holder's onBind reads the matching list from the same DataBean and hides the row when that list
 * is null or empty. The category holder reports pager state through the optional
 * PageStateListener, and taps on categories and more links are throttled before they post bus
 * messages or open a screen.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import util.DensityUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.ClickFilter;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.homepage.BannerImageAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.bean.BeanGameLibraryIndex;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.bean.rxbus.RxBusClassifyMessage;
import com.a3733.gamebox.ui.up.GameLibraryMoreActivity;
import com.a3733.gamebox.widget.AutoHeightBanner;
import com.jakewharton.rxbinding2.view.RxView;
import com.stx.xhb.pagemenulibrary.PageMenuLayout;
import com.stx.xhb.pagemenulibrary.holder.AbstractHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;
import com.youth.banner.util.BannerUtils;

import bus.RxBus;

import display.DimenUtil;

import pagemenu.PageMenuCreator;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainGameLibraryAdapter extends HMBaseAdapter<BeanGameLibraryIndex.DataBean> {

    /**
     * Optional listener for the category pager; it may stay null, and every call site checks for
     * null before use.
     */
    public PageStateListener callback;

    public void setCallback(PageStateListener callback) {
        this.callback = callback;
    }

    public MainGameLibraryAdapter(Activity context) {
        super(context);
    }

    /**
     * The type comes straight from the data row, so it must equal one of the ViewTypes values or
     * the row falls through to the hidden placeholder in onCreate.
     */
    @Override
    public int getItemViewType(int i, BeanGameLibraryIndex.DataBean item) {
        return item.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == ViewTypes.VIEW_TYPE_BANNER)
            return new BannerHolder(inflate(parent, R.layout.item_up_game_library_banner));
        if (viewType == ViewTypes.VIEW_TYPE_CATEGORY)
            return new CategoryHolder(inflate(parent, R.layout.item_up_library_category));
        // Both game list types share one holder and layout; they differ only in the view type
        // handed later to the inner game adapter.
        if (viewType == ViewTypes.VIEW_TYPE_GAME_LIST) {
            return new GameListHolder(inflate(parent, R.layout.item_up_library_index1));
        } else if (viewType == ViewTypes.VIEW_TYPE_GAME_LIST_ALT) {
            return new GameListHolder(inflate(parent, R.layout.item_up_library_index1));
        }
        if (viewType == ViewTypes.VIEW_TYPE_COLLECTION)
            return new CollectionHolder(inflate(parent, R.layout.item_up_library_index1));
        // Any other type, for example 0 or 6, gets a blank view that hides itself on bind so the
        // row takes no space.
        return new HMBaseViewHolder(new View(mActivity)) {
            @Override
            public void onBind(int position) {
                itemView.setVisibility(View.GONE);
            }
        };
    }

    // Notified by the category pager; the flag is true when the pager is idle or a page was selected
    public interface PageStateListener {
        void onPageStateChanged(boolean isIdle);
    }

    public interface ViewTypes {
        int VIEW_TYPE_BANNER = 1;
        int VIEW_TYPE_CATEGORY = 2;
        int VIEW_TYPE_GAME_LIST = 3;
        int VIEW_TYPE_GAME_LIST_ALT = 4;
        int VIEW_TYPE_COLLECTION = 5;
    }

    /**
     * Shows the row's banner list as an auto-height carousel with an indicator, or hides the row
     * when there is nothing to show.
     */
    public class BannerHolder extends HMBaseViewHolder {
        @BindView(R.id.banner)
        AutoHeightBanner mBanner;

        public BannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rebuilds the banner on each call: adapter, size, transformer, indicator and loop timing.
         * The list must hold at least one item because the first one sets the height.
         */
        public final void setupBanner(List<JBeanIndexIndex.BannerBean> bannerItems) {
            // The hosting activity must implement LifecycleOwner or this cast throws
            // ClassCastException.
            mBanner.addBannerLifecycleObserver(((LifecycleOwner) MainGameLibraryAdapter.this.mActivity));
            final BannerImageAdapter adapter = new BannerImageAdapter(MainGameLibraryAdapter.this.mActivity, bannerItems);
            mBanner.setAdapter(adapter);
            // Width is the screen width less 36dp of side space; on a 1080px screen at density 3
            // that is 1080 - 108 = 972px.
            int w = DensityUtil.getScreenSize(MainGameLibraryAdapter.this.mActivity)[0] - DensityUtil.dp2px(36);
            // Only the first banner's scale sizes the whole carousel, so items with other scales
            // share that height.
            JBeanIndexIndex.BannerBean banner = bannerItems.get(0);
            mBanner.setHeight(w, banner.getScale());
            mBanner.addPageTransformer(new AlphaPageTransformer());
            mBanner.setIndicator(new RectangleIndicator(MainGameLibraryAdapter.this.mActivity));
            mBanner.setIndicatorSelectedColor(Color.parseColor("#FE6600"));
            mBanner.setIndicatorNormalColor(Color.WHITE);
            mBanner.setIndicatorWidth(BannerUtils.dp2px(6.0f), BannerUtils.dp2px(10f));
            mBanner.setIndicatorHeight(BannerUtils.dp2px(6.0f));
            mBanner.setBannerRound(BannerUtils.dp2px(10.0f));
            mBanner.setIndicatorSpace(BannerUtils.dp2px(6.0f));
            mBanner.setLoopTime(5000);
        }

        @Override
        public void onBind(int position) {
            // A null item returns early and leaves the row as it was last bound.
            BeanGameLibraryIndex.DataBean data = getItem(position);
            if (data == null) return;
            List<JBeanIndexIndex.BannerBean> bannerItems = data.getBannerList();
            // Holders are reused, so visibility is set on both branches; a row hidden for an empty
            // list must be shown again when it is rebound with data.
            if (bannerItems == null || bannerItems.isEmpty()) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                setupBanner(bannerItems);
            }
        }
    }

    /**
     * Shows the row's categories as a swipeable page menu with a page indicator, and hides the row
     * when the category list is null or empty.
     */
    public class CategoryHolder extends HMBaseViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.menu)
        PageMenuLayout menu;
        @BindView(R.id.indicator)
        RectangleIndicator indicator;

        public CategoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanGameLibraryIndex.DataBean data = getItem(position);
            if (data == null) return;
            List<BeanGameCate> cates = data.getCateList();
            if (cates == null || cates.isEmpty()) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                tvTitle.setText(data.getHeaderTitle());

                // Menu margins are 12dp left and right, 2dp top and none at the bottom.
                int pad1 = DimenUtil.dp2px(12.0f);
                int pad2 = DimenUtil.dp2px(2.0f);
                ClickFilter.setMargins(menu, pad1, pad2, pad1, 0);

                menu.setPageDatas(cates, new PageMenuCreator() {
                    @Override
                    public int getLayoutId() {
                        return R.layout.item_up_game_library_category_list;
                    }

                    @Override
                    public AbstractHolder createHolder(View view) {
                        return new AbstractHolder<BeanGameCate>(view) {
                            public TextView tvCategory;

                            @Override
                            public void initView(View v) {
                                tvCategory = v.findViewById(R.id.tvCategory);
                                // Each cell is forced to full width and content height, replacing
                                // whatever layout params it had.
                                v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            }

                            @Override
                            public void bindView(RecyclerView.ViewHolder holder, BeanGameCate data, int postion) {
                                tvCategory.setText(data.getTitle());
                                tvCategory.setSelected(false);

                                // throttleFirst lets through only the first click in each 500 ms
                                // window, so a double tap posts once.
                                RxView.clicks(itemView)
                                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                                        .subscribe(new Consumer<Object>() {
                                            @Override
                                            public void accept(Object o) throws Exception {
                                                // On each accepted click, two bus messages go out in
                                                // this order; the second carries the tapped
                                                // category's id.
                                                RxBus.getInstance().post(new RxBusClassifyMessage("40"));
                                                RxBus.getInstance().post(new RxBusBaseMessage(10004, data.getId()));
                                            }
                                        });
                            }
                        };
                    }
                });
                // Pager events are forwarded by hand to the separate indicator view, and the page
                // state also goes to the callback when one is set.
                menu.setOnPageListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        indicator.onPageSelected(position);
                        if (callback != null) callback.onPageStateChanged(true);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        indicator.onPageScrollStateChanged(state);
                        // Only SCROLL_STATE_IDLE gives true; dragging and settling give false.
                        if (callback != null) callback.onPageStateChanged(state == ViewPager.SCROLL_STATE_IDLE);
                    }
                });

                // With a single page the indicator is hidden; with 3 pages it shows and is sized
                // for 3 marks.
                indicator.setVisibility(menu.getPageCount() > 1 ? View.VISIBLE : View.GONE);
                indicator.getIndicatorConfig().setIndicatorSize(menu.getPageCount());
                // Unselected marks are 6dp wide and the current one 10dp, all 6dp high and 6dp
                // apart, matching the banner indicator.
                indicator.getIndicatorConfig().setNormalWidth(BannerUtils.dp2px(6.0f));
                indicator.getIndicatorConfig().setSelectedWidth(BannerUtils.dp2px(10.0f));
                indicator.getIndicatorConfig().setHeight(BannerUtils.dp2px(6.0f));
                indicator.getIndicatorConfig().setRadius(BannerUtils.dp2px(10.0f));
                indicator.getIndicatorConfig().setIndicatorSpace(BannerUtils.dp2px(6.0f));
                indicator.getIndicatorConfig().setSelectedColor(Color.parseColor("#FE6600"));
                indicator.getIndicatorConfig().setNormalColor(Color.parseColor("#EBEBEB"));
                // Position 0 is set only when there is at least one page, so an empty menu leaves
                // the indicator position untouched.
                if (indicator.getIndicatorConfig().getIndicatorSize() > 0) {
                    indicator.getIndicatorConfig().setCurrentPosition(0);
                }
            }
        }
    }

    /**
     * Shows a titled horizontal list of games for both game list view types, with an optional more
     * link, and hides the row when the game list is null or empty.
     */
    public class GameListHolder extends HMBaseViewHolder {
        @BindView(R.id.llMore)
        LinearLayout llMore;
        @BindView(R.id.tvMore)
        TextView tvMore;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.rv)
        RecyclerView rv;

        public GameListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanGameLibraryIndex.DataBean item = getItem(position);
            if (item == null) return;
            List<BeanGame> games = item.getGameList();
            if (games == null || games.isEmpty()) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                // The more link is first reset to hidden with no click handler, because a reused
                // holder may still carry the previous row's link.
                tvMore.setVisibility(View.GONE);
                llMore.setOnClickListener(null);
                // A nonzero action code turns the more link on; the RxView click stream sets its
                // own listener on llMore, replacing the null set above.
                if (item.getActionCode() != 0) {
                    tvMore.setVisibility(View.VISIBLE);
                    RxView.clicks(llMore)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    GameLibraryMoreActivity.start(MainGameLibraryAdapter.this.mActivity,
                                            item.getId());
                                }
                            });
                }

                tvTitle.setText(item.getHeaderTitle());

                // Nested scrolling is turned off so this horizontal list does not join the outer
                // list's nested scroll.
                rv.setNestedScrollingEnabled(false);
                rv.setLayoutManager(new LinearLayoutManager(MainGameLibraryAdapter.this.mActivity, LinearLayoutManager.HORIZONTAL, false));
                ClickFilter.setMargins(rv, DimenUtil.dp2px(8.0f), 0, DimenUtil.dp2px(8.0f), 0);
                // A fresh inner adapter is made on each bind. The row's view type is passed to it,
                // and that is the only thing that lets types 3 and 4 render differently.
                HMBaseAdapter<BeanGame> adapter = new UpGameLibraryGameListAdapter(MainGameLibraryAdapter.this.mActivity, item.getViewType());
                adapter.setEnableFooter(false);
                rv.setAdapter(adapter);
                adapter.addItems(games, true);
            }
        }
    }

    /**
     * Shows a titled horizontal list of collections from the row's getHejiList, with an optional
     * more link, and hides the row when that list is null or empty.
     */
    public class CollectionHolder extends HMBaseViewHolder {
        @BindView(R.id.llMore)
        LinearLayout llMore;
        @BindView(R.id.tvMore)
        TextView tvMore;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.rv)
        RecyclerView rv;

        public CollectionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanGameLibraryIndex.DataBean item = getItem(position);
            if (item == null) return;
            List<BeanHomeCollect> collections = item.getHejiList();
            if (collections == null || collections.isEmpty()) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.GONE);
                llMore.setOnClickListener(null);
                if (item.getActionCode() != 0) {
                    tvMore.setVisibility(View.VISIBLE);
                    RxView.clicks(llMore)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    // Instead of opening a screen, the more link posts the
                                    // home_tab_collect tag on the bus.
                                    RxBus.getInstance().postTag("home_tab_collect");
                                }
                            });
                }

                tvTitle.setText(item.getHeaderTitle());

                int pad = DimenUtil.dp2px(12.0f);
                ClickFilter.setMargins(rv, pad, 0, pad, 0);
                // The row gets 30dp of space above and a negative 5dp bottom margin, which pulls
                // the next row 5dp closer.
                ClickFilter.setMargins(itemView, 0, DimenUtil.dp2px(30.0f), 0, -DimenUtil.dp2px(5.0f));
                HMBaseAdapter<BeanHomeCollect> adapter = new HomeCollectionAdapter(MainGameLibraryAdapter.this.mActivity, true);
                adapter.setEnableFooter(false);
                rv.setNestedScrollingEnabled(false);
                rv.setLayoutManager(new LinearLayoutManager(MainGameLibraryAdapter.this.mActivity, LinearLayoutManager.HORIZONTAL, false));
                rv.setAdapter(adapter);
                adapter.addItems(collections, true);
            }
        }
    }
}
