/*
 * Shows one download-activity entry of the home page: a banner image over a tinted background,
 * with a list of reward sections fetched for the game passed in the arguments. readArguments
 * supplies gameBean and a fallback header height. onInitView wires the adapter, header and click
 * handlers, and onActivityCreated starts the first request. requestData rebuilds the adapter with
 * up to four typed rows and then adds a scroll listener that reports header alpha to the
 * ScrollListener set by the host. Gradient backgrounds are cached per banner image URL, and
 * back-to-top visibility is posted over RxBus only while the fragment is shown.
 */
package com.a3733.gamebox.ui.gamehall;

import image.ImageLoader;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ActivityNavigator;
import util.DensityUtil;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;

import app.scroll.ScrollHeaderTarget;
import app.scroll.ScrollListener;

import bus.RxBus;

import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import common.ColorUtils;

import com.a3733.cwbgamebox.ui.home.MainUpHomeFragment;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.homepage.HomeDownActAdapter;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownActInfo;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;

import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MainHomeDownActFragment extends BaseRecyclerFragment implements ScrollHeaderTarget {
    @BindView(R.id.rootLayout)
    View rootLayout;
    @BindView(R.id.banner)
    ImageView mBanner;
    @BindView(R.id.edgeTransparentView)
    View edgeTransparentView;
    @BindView(R.id.ivDownload)
    View ivDownload;
    @BindView(R.id.header)
    RecyclerViewHeader header;

    /**
     * Entry read from the arguments; clicks, the request, the edge height and the background all
     * read its id, scale, bgImg and bgColor. Inside the requestData callback a local of the same
     * name shadows it.
     */
    private JBeanHomeDownAct.DataBean.GameListBean gameBean;

    private HomeDownActAdapter adapter;
    /**
     * Keyed by background image URL. It is filled only in setGradientBackgroundOf and read in
     * loadBackground, so a later load reapplies the stored gradient instead of decoding the image
     * or parsing the colour again.
     */
    private Map<String, Drawable> bgDrawableCache = new HashMap<>();
    private MainHomeTabFragment tabFragment;

    /**
     * Starts as the "height" argument, then is overwritten by getTopHeight() in setupHeader and
     * updateEdgeLayout and used as the edge view's top margin.
     */
    private int headerHeight;

    public static MainHomeDownActFragment newInstance(JBeanHomeDownAct.DataBean.GameListBean item) {
        // Height 0 means that, when no tab fragment is found, getTopHeight returns 0 and the edge
        // view gets no top margin.
        return newInstance(item, 0);
    }

    public static MainHomeDownActFragment newInstance(JBeanHomeDownAct.DataBean.GameListBean item, int height) {
        MainHomeDownActFragment fragment = new MainHomeDownActFragment();
        Bundle bundle = new Bundle();
        // The keys "item" and "height" must match the ones readArguments reads.
        bundle.putSerializable("item", item);
        bundle.putInt("height", height);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_down_act;
    }

    @Override
    public void backToTop() {
        if (recyclerView != null) {
            recyclerView.backToTop();
        }
    }

    @Override
    public boolean isAutoRefreshFirstTime() {
        // Returning false stops the base class from refreshing on its own; the first load comes
        // from onActivityCreated instead.
        return false;
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        // If no "item" was stored, gameBean is null; requestData then returns without a request
        // and setupHeader skips the banner and colour.
        gameBean = (JBeanHomeDownAct.DataBean.GameListBean) bundle.getSerializable("item");
        headerHeight = bundle.getInt("height");
    }

    @Override
    public void onInitView(View rootView, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onInitView(rootView, container, savedInstanceState);
        ActivityNavigator.configure(activity, true);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = DensityUtil.getStatusBarHeight(getResources());

        // Must run before setupHeader, because getTopHeight in setupHeader's posted runnable
        // prefers the tab fragment's height over headerHeight.
        tabFragment = findTabFragment();
        setupAdapter();
        setupHeader();
        initListener();
    }

    /**
     * Returns MainActivity's first-tab fragment only when it is a MainHomeTabFragment; any other
     * host or tab type gives null.
     */
    private MainHomeTabFragment findTabFragment() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            if (((MainActivity) activity).mTab1Fragment != null) {
                if (((MainActivity) activity).mTab1Fragment instanceof MainHomeTabFragment) {
                    return (MainHomeTabFragment) ((MainActivity) activity).mTab1Fragment;
                }
            }
        }
        return null;
    }

    /**
     * Example: with no tab fragment and a fragment created with height 120, this returns 120.
     */
    private int getTopHeight() {
        if (tabFragment != null) {
            return tabFragment.getTopHeight();
        } else {
            return headerHeight;
        }
    }

    @SuppressLint("CheckResult")
    private void initListener() {
        // throttleFirst lets only the first click in each 1000 ms window through, so a double tap
        // opens one detail screen; the banner below opens the same screen.
        RxView.clicks(ivDownload).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(activity, gameBean.getGameId(),gameBean.getClassId());
                    }
                });
        RxView.clicks(mBanner).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(activity, gameBean.getGameId(),gameBean.getClassId());
                    }
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads once the host activity exists, since the request and adapter use activity.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        requestData();
    }

    @Override
    public void onLoadMore() {
        
    }

    private void requestData() {
        if (gameBean == null) {
            return;
        }

        // Each section row built below carries listBean.getInfo(), so every row can show the
        // game's data alongside its own list.
        ApiManager.getInstance().requestHomeDownActInfo(activity, gameBean.getId(), new ApiCallback<JBeanHomeDownActInfo>() {
            @Override
            public void onOk(JBeanHomeDownActInfo jBeanHomeDownActInfo) {
                // A null data or list reports failure with code 0 and the server message, and
                // leaves the current rows untouched.
                if (jBeanHomeDownActInfo.getData() == null) {
                    recyclerView.onNg(0, jBeanHomeDownActInfo.getMsg());
                    return;
                }
                JBeanHomeDownActInfo.DataBean.ListBean listBean = jBeanHomeDownActInfo.getData().getList();
                if (listBean == null) {
                    recyclerView.onNg(0, jBeanHomeDownActInfo.getMsg());
                    return;
                }

                // Cleared only after the response is known to be usable, so a refresh replaces the
                // rows rather than appending to them.
                adapter.clear();

                // View types 1, 2 and 3 are the total, gold and wealth lists; type 4 holds only
                // the game info. Example: total empty, gold with 3 entries, wealth null and info
                // present gives two rows, types 2 and 4.
                List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> total = listBean.getTotal();
                if (total != null && !isListEmpty(total)) {
                    JBeanHomeDownActInfo.DataBean.ListBean itemBean = new JBeanHomeDownActInfo.DataBean.ListBean();
                    itemBean.setViewType(1);
                    itemBean.setTotal(total);
                    itemBean.setInfo(listBean.getInfo());
                    adapter.addItem(itemBean);
                }

                List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> gold = listBean.getGold();
                if (gold != null && !isListEmpty(gold)) {
                    JBeanHomeDownActInfo.DataBean.ListBean itemBean = new JBeanHomeDownActInfo.DataBean.ListBean();
                    itemBean.setViewType(2);
                    itemBean.setTotal(gold);
                    itemBean.setInfo(listBean.getInfo());
                    adapter.addItem(itemBean);
                }

                List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> wealth = listBean.getWealth();
                if (wealth != null && !isListEmpty(wealth)) {
                    JBeanHomeDownActInfo.DataBean.ListBean itemBean = new JBeanHomeDownActInfo.DataBean.ListBean();
                    itemBean.setViewType(3);
                    itemBean.setTotal(wealth);
                    itemBean.setInfo(listBean.getInfo());
                    adapter.addItem(itemBean);
                }

                JBeanHomeDownAct.DataBean.GameListBean gameBean = listBean.getInfo();
                if (gameBean != null) {
                    JBeanHomeDownActInfo.DataBean.ListBean itemBean = new JBeanHomeDownActInfo.DataBean.ListBean();
                    itemBean.setViewType(4);
                    itemBean.setInfo(gameBean);
                    adapter.addItem(itemBean);
                }

                recyclerView.onOk(false, jBeanHomeDownActInfo.getMsg());

                // Attached after rows exist so the header alpha starts tracking scrolls of the
                // filled list.
                initScrollListenerOf();
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    private void updateEdgeLayout() {
        // Edge height is the first value of getScreenSize divided by the game's scale; for example
        // 1080 with scale 2.0 gives 540.
        final int edgeHeight = (int) (DensityUtil.getScreenSize(activity)[0] / gameBean.getScale());
        headerHeight = getTopHeight();

        if (edgeTransparentView != null) {
            // Posted so the new height is applied on the view's message queue, after its current
            // layout params are in place.
            edgeTransparentView.post(() -> {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) edgeTransparentView.getLayoutParams();
                params.height = edgeHeight;
                edgeTransparentView.setLayoutParams(params);
            });
        }

        loadBackground();
    }

    private void setupHeader() {
        if (header != null) {
            header.attachTo(recyclerView);
        }

        if (edgeTransparentView != null) {
            // Runs after the view's pending layout, so getTopHeight is read then rather than
            // during onInitView.
            edgeTransparentView.post(() -> {
                headerHeight = getTopHeight();

                // Checked again because the binding can be cleared between posting and running.
                if (edgeTransparentView != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) edgeTransparentView.getLayoutParams();
                    // The top margin equal to headerHeight places the edge view below that height.
                    params.setMargins(0, headerHeight, 0, 0);
                    edgeTransparentView.setLayoutParams(params);
                }

                if (gameBean != null) {
                    updateEdgeLayout();

                    ImageLoader.loadImage(activity, gameBean.getBgImg(), mBanner);

                    // Only a colour ColorUtils accepts reaches Color.parseColor, which throws
                    // IllegalArgumentException on an unknown string.
                    if (ColorUtils.isValidColor(gameBean.getBgColor())) {
                        rootLayout.setBackgroundColor(Color.parseColor(gameBean.getBgColor()));
                    }
                }
            });
        }
    }

    private void setupAdapter() {
        // The back-to-top listener, the adapter and its binding are set up only when the parent
        // fragment is a MainUpHomeFragment.
        if (getParentFragment() instanceof MainUpHomeFragment) {
            recyclerView.setOnScrollToTopVisibleListener(visible -> sendBackToTopVisible(visible));

            adapter = new HomeDownActAdapter(activity);
            recyclerView.setAdapter(adapter);
            recyclerView.setAutoScrollToTop(false);
        }
    }

    private void loadBackground() {
        if (mBanner == null) {
            return;
        }
        // isShown is false when the banner or an ancestor is not visible or not attached; then no
        // background is applied.
        if (!mBanner.isShown()) {
            return;
        }

        // A cache hit reuses the gradient; otherwise an empty bgColor takes a colour from the
        // image, and a set bgColor is parsed.
        Drawable cache = bgDrawableCache.get(gameBean.getBgImg());
        if (cache != null) {
            rootLayout.setBackgroundDrawable(cache);
        } else {
            if (isTextEmpty(gameBean.getBgColor())) {
                loadBlurredBackground();
            } else {
                applyColorBackground();
            }
        }
    }

    private void loadBlurredBackground() {
        RequestOptions imageOptions = new RequestOptions()
                .format(DecodeFormat.DEFAULT);
        Glide.with(activity)
                .asBitmap()
                .load(gameBean.getBgImg())
                .apply(imageOptions)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Palette generation is asynchronous; the listener applies the colour
                        // later, when the swatches are ready.
                        Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                            @Override
                            public void onGenerated(Palette palette) {
                                // Order of choice: muted swatch, then vibrant, then the first of
                                // all swatches; if none exists the background stays as it was.
                                Palette.Swatch swatch = palette.getMutedSwatch();
                                if (swatch == null) {
                                    swatch = palette.getVibrantSwatch();
                                }
                                if (swatch == null) {// 通用获取方式
                                    List<Palette.Swatch> swatches = palette.getSwatches();
                                    if (swatches != null && swatches.size() > 0) {
                                        swatch = swatches.get(0);
                                    }
                                }
                                if (swatch != null) {
                                    // Gradient runs from the swatch colour at the top to fully
                                    // transparent at the bottom.
                                    int[] colors = {swatch.getRgb(), 0x00000000};
                                    setGradientBackgroundOf(colors);
                                }
                            }
                        });
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    private void applyColorBackground() {
        if (!isTextEmpty(gameBean.getBgColor())) {
            try {
                int startColor = Color.parseColor(gameBean.getBgColor());
                int[] colorInt = {startColor, 0x00000000};
                setGradientBackgroundOf(colorInt);
            } catch (Exception e) {
                // A colour string that fails to parse falls back to a colour taken from the banner
                // image.
                loadBlurredBackground();
            }
        }
    }

    private void setGradientBackgroundOf(int[] colors) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        // Stored under the image URL, not the colour, so a later load with the same image reuses
        // this gradient whatever bgColor holds.
        bgDrawableCache.put(gameBean.getBgImg(), drawable);
        if (rootLayout != null) {
            rootLayout.setBackgroundDrawable(drawable);
        }
    }

    public void refresh() {
        // Shows the refresh spinner while requestData runs.
        refreshLayout.setRefreshing(true);
        requestData();
        if (recyclerView != null) {
            // Smooth scrolling only when the first item is already visible avoids a long
            // animation; from further down the list jumps straight to the top.
            if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0) {
                recyclerView.smoothScrollToPosition(0);
            } else {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    private ScrollListener scrollListener;

    private void sendBackToTopVisible(boolean visible) {
        // Posting only while shown keeps a hidden fragment from overriding the state reported by
        // the visible one.
        if (isShown()) {
            RxBus.getDefault().post(new RxBusBaseMessage(10008, visible));
        }
    }

    @Override
    public void setMainHeaderViewAlpha() {
        if (recyclerView == null || scrollListener == null) {
            return;
        }
        int firstItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // Any position past the first item means the header is scrolled away, so full alpha 1 is
        // reported.
        if (firstItemPosition != 0) {//要求为第一个
            scrollListener.onScroll(1f, 0);
            return;
        }

        View viewHeader = this.header;
        if (viewHeader != null) {
            int height = viewHeader.getHeight();
            // The header's y goes negative as the list scrolls up, so y is the distance scrolled.
            float y = -header.getY();
            if (height <= 0) {
                return;
            }
            if (y > height) {
                scrollListener.onScroll(1f, 0);
            } else {
                float offset = 0;
                // Scrolls under 5 px count as 0. Example with height 400: y 3 gives 0, y 100 gives
                // 0.25, and y 500 takes the branch above and gives 1.
                if (y < 5) {
                    offset = 0;
                } else {
                    offset = (y);
                }
                float alpha = offset * 1f / height;
                scrollListener.onScroll(alpha, 0);
            }
        }
    }

    @Override
    public void setOnScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onShownChanged(boolean shown, boolean lastShown) {
        super.onShownChanged(shown, lastShown);
        // On becoming shown, the current back-to-top state is reposted so receivers match this
        // fragment rather than the one shown before.
        if (shown && !lastShown) {
            boolean backToTopVisible = false;
            if (recyclerView != null) {
                backToTopVisible = recyclerView.isBackToTopVisible();
            }
            RxBus.getDefault().post(new RxBusBaseMessage(10008, backToTopVisible));
        }
    }

    private void initScrollListenerOf() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only the shown fragment drives the host's header alpha.
                if (isShown()) {
                    setMainHeaderViewAlpha();
                }
            }
        });
    }
}
