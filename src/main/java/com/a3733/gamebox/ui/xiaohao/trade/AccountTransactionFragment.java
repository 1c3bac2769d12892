/*
 * Shows a paged list of account trade listings, drawn either as a vertical list or as a two-column
 * staggered grid, narrowed by a category/sort filter dialog, a release-time sort panel and an
 * optional chosen game. Every change of filter, game or layout goes through onRefresh, which
 * resets page to 1 and calls loadTradeList; onLoadMore calls it with the current page. Each
 * request is keyed by its start time in requestFlags, and a response whose key is gone from the
 * map is dropped, so clearRequestFlags discards replies to requests still in flight. Both adapters
 * are kept once created, and listLoaded/staggeredLoaded decide whether switching layout must fetch
 * again. A bus event marks the list stale so that it reloads on the next onResume.
 */
package com.a3733.gamebox.ui.xiaohao.trade;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import util.ActivityNavigator;
import util.DensityUtil;
import util.ClickUtils;

import app.api.ApiEndpoints2;
import app.api.ApiManager;
import app.api.ApiCallback;

import manager.UserManager;
import b7.NoticeManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.luhaoming.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BuyXiaoHaoAdapter;
import com.a3733.gamebox.adapter.BuyXiaoHaoStaggeredAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.xiaohao.AccountSaleIndexActivity;
import com.a3733.gamebox.ui.xiaohao.MyTradeActivity;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoChooseGameActivity;
import com.a3733.gamebox.widget.MarqueeTextView;
import com.a3733.gamebox.widget.XiaoHaoTradeChooseType;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.a3733.gamebox.widget.dialog.TransactionFilterDialog;
import com.jakewharton.rxbinding2.view.RxView;

import bus.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Uses hostActivity, recyclerView, refreshLayout, page and destroyed from BaseRecyclerFragment;
 * page holds the number of the next page to request.
 */
public class AccountTransactionFragment extends BaseRecyclerFragment {

    public static final int FILTER_ALL = 0;
    /**
     * The two values layoutMode can take; setupAdapter and updateLayoutMode switch on them, and
     * any other value attaches no adapter.
     */
    public static final int LAYOUT_STAGGERED = 1;
    public static final int LAYOUT_LIST = 2;
    /**
     * 排序：默认，按发布时间排序
     */
    public static final int SORT_DEFAULT = 1;
    /**
     * Set when the put-on panel reports choice 2; choice 3 sets sortType to the bare value 3,
     * which has no named constant.
     */
    public static final int SORT_ALTERNATE = 2;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.MarqueeTitle)
    MarqueeTextView MarqueeTitle;
    @BindView(R.id.ivFilter)
    ImageView ivFilter;
    @BindView(R.id.tvFilter)
    TextView tvFilter;
    @BindView(R.id.ivPutOnArrowDown)
    ImageView ivPutOnArrowDown;
    @BindView(R.id.flPutOnType)
    XiaoHaoTradeChooseType flPutOnType;
    @BindView(R.id.llChooseGameGreen)
    LinearLayout llChooseGameGreen;
    @BindView(R.id.ivTradeChangeView)
    ImageView ivTradeChangeView;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;
    @BindView(R.id.llPutOn)
    LinearLayout llPutOn;
    @BindView(R.id.tvPutOn)
    TextView tvPutOn;
    @BindView(R.id.tvSearchGame)
    TextView tvSearchGame;
    @BindView(R.id.tvChooseGameGreen)
    TextView tvChooseGameGreen;
    @BindView(R.id.rlTip)
    View rlTip;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.ivClose)
    View ivClose;

    /**
     * Keys are request start times in milliseconds, and a value of false marks a live request. A
     * missing key or a value of true makes onOk and onNg ignore the response.
     */
    public Map<Long, Boolean> requestFlags = new HashMap<>(); // 请求标记，为空代表取消
    public int sortType = SORT_DEFAULT;
    /**
     * Starts at 11, while resetFilters sets it to FILTER_ALL; loadTradeList sends it as a string
     * next to filterSort.
     */
    public int filterCategory = 11;
    public int filterSort = FILTER_ALL;
    /**
     * Set after the first accepted response is drawn into that layout's adapter; updateLayoutMode
     * refetches only while the target layout's flag is still false.
     */
    public boolean listLoaded; // 是否加载过数据
    public boolean staggeredLoaded;// 是否加载过数据
    /**
     * Empty means no game restriction; it is set from the chooser result or loadWithGame, and
     * cleared by tapping the green chip.
     */
    public String gameId = "";
    /**
     * onOk clears this on every success, even one it then ignores, while onNg clears it only for a
     * live request.
     */
    public boolean needRefresh = false;
    public Disposable busSubscription;
    public boolean transStatusBar;
    public int layoutMode = LAYOUT_LIST;
    public BuyXiaoHaoStaggeredAdapter staggeredAdapter;
    public BuyXiaoHaoAdapter listAdapter;

    public static final String NO_KEYWORD = "";

    /**
     * The flag travels in the arguments bundle, which readArguments reads back.
     */
    public static AccountTransactionFragment newInstance(boolean isTransStatusBar) {
        AccountTransactionFragment fragment = new AccountTransactionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", isTransStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_transaction;
    }

    @Override
    public void readArguments() {
        // Arguments present but without the key yield true; no arguments at all yield false.
        transStatusBar = getArguments() != null && getArguments().getBoolean("trans_status_bar", true);
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        if (transStatusBar) {
            int statusBarHeight = DensityUtil.getStatusBarHeight(getResources());
            // setPadding replaces all four paddings, so the left, right and bottom become zero and
            // the top becomes the status-bar height.
            rootLayout.setPadding(0, statusBarHeight, 0, 0);
        }
        MarqueeTitle.startScroll();
        hideTitle();

        // adapter 前置
        setupAdapter();
        initEmptyView();
        initListener();
        initPutOnTypeListener();
        initRxBus();
    }

    public void hideTitle() {
        toolbar.setVisibility(View.GONE);
    }

    /**
     * 初始化事件
     *
     */
    public final void initListener() {
        // 切换布局样式
        RxView.clicks(ivTradeChangeView)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Flips between the two modes; the icon then shows the mode now in use,
                        // and updateLayoutMode swaps the adapter and fetches if needed.
                        if (layoutMode != LAYOUT_STAGGERED) {
                            layoutMode = LAYOUT_STAGGERED;
                        } else {
                            layoutMode = LAYOUT_LIST;
                        }
                        ivTradeChangeView.setImageResource(layoutMode == LAYOUT_STAGGERED ?
                                R.mipmap.ic_transaction_grid : R.mipmap.ic_transaction_list);
                        updateLayoutMode();
                    }
                });

        RxView.clicks(rlTip)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonDialog dialog = new CommonDialog(hostActivity);
                        dialog.setMsg(String.format(getString(R.string.transaction_announcement_popup), getResources().getString(R.string.app_name)));
                        // The positive button's listener has an empty body, so any closing is left
                        // to CommonDialog.
                        dialog.setPositiveBtn(getString(R.string.i_got_it), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        dialog.show();
                    }
                });

        RxView.clicks(ivClose)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Closing the tip hides the banner and shows the divider line instead.
                        rlTip.setVisibility(View.GONE);
                        line.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 初始化RxBus
     */
    public final void initRxBus() {
        // Only String events are taken. refresh_buy_list does not reload at once; it sets
        // needRefresh so that onResume reloads. The subscription is disposed in onDestroyView.
        busSubscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if ("refresh_buy_list".equals(s)) {
                            needRefresh = true;
                        }
                    }
                });
    }

    @OnClick({R.id.llRecord, R.id.llKnow, R.id.llDynamic, R.id.llSell, R.id.llFilter, R.id.llPutOn, R.id.llChooseGameGreen, R.id.tvSearchGame})
    public void OnClick(View v) {
        // Rapid repeat taps are dropped before any branch runs.
        if (ClickUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.llRecord:
                // My-trades needs a logged-in user; otherwise the login screen opens instead.
                if (UserManager.getInstance().isLoggedIn()) {
                    ActivityNavigator.startActivity(hostActivity, MyTradeActivity.class); // 我的交易
                } else {
                    LoginActivity.start(hostActivity);
                }
                break;
            case R.id.llKnow:
                WebViewActivity.start(hostActivity, ApiEndpoints2.H5PageUrls.tradeExplainUrl());
                break;
            case R.id.llDynamic:
                TransactionDynamicActivity.start(getActivity());
                break;
            case R.id.llSell:
                ActivityNavigator.startActivity(getActivity(), AccountSaleIndexActivity.class);
                break;
            case R.id.llFilter:
                // 全部筛选
                TransactionFilterDialog filterDialog = new TransactionFilterDialog(getActivity(), new TransactionFilterDialog.FilterChangeListener() {
                    @Override
                    public void onFilterChanged(int i, int filter) {
                        filterSort = filter;
                        filterCategory = i;
                        refreshLayout.setRefreshing(true);
                        onRefresh();
                    }
                }, filterSort, filterCategory);
                // The filter label and icon stay highlighted while the dialog is open, and
                // dismissing restores them.
                filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        tvFilter.setTextColor(getResources().getColor(R.color.black));
                        ivFilter.setImageResource(R.mipmap.ic_transaction_filter);
                    }
                });
                tvFilter.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivFilter.setImageResource(R.mipmap.ic_transaction_filter_sel);
                // Closing the put-on panel first keeps only one picker on screen.
                hidePutOnPanel();
                filterDialog.show();
                break;
            case R.id.llPutOn:
                togglePutOnType(2);
                break;
            case R.id.llChooseGameGreen:
                // Removes the game restriction, swaps the chip back to the search entry and
                // reloads from page 1.
                tvSearchGame.setVisibility(View.VISIBLE);
                llChooseGameGreen.setVisibility(View.GONE);
                gameId = NO_KEYWORD;
                refreshLayout.setRefreshing(true);
                onRefresh();
                break;
            case R.id.tvSearchGame:
                // Request code 1 is matched in onActivityResult.
                ActivityNavigator.startActivityForResult(this, XiaoHaoChooseGameActivity.class, 1);
                break;
        }
    }

    public void initStaggeredAdapter() {
        if (staggeredAdapter == null) {
            // Created only once and then reused, so items already loaded survive layout switches.
            staggeredAdapter = new BuyXiaoHaoStaggeredAdapter(hostActivity,true);
        }
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //设置瀑布流的间隙策略为，不自动分配间隙
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // With GAP_HANDLING_NONE the manager does not fill column gaps on its own.
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        //关闭 item 动画
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Clearing span assignments on every scroll lets items be placed again as they
                // come into view.
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        recyclerView.setAdapter(staggeredAdapter);
    }

    public final void initListAdapter() {
        if (listAdapter == null) {
            listAdapter = new BuyXiaoHaoAdapter(hostActivity,true);
        }
        // A new linear manager replaces the grid's; the reused adapter keeps its items.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(listAdapter);
    }

    public void loadWithGame(BeanGame game) {
        // Filters are reset before the null check, so a null game still resets sort and category,
        // but it changes neither the game nor the list.
        resetFilters();
        if (game == null) {
            return;
        }

        String gameId = game.getId();
        tvSearchGame.setVisibility(View.GONE);
        llChooseGameGreen.setVisibility(View.VISIBLE);
        tvChooseGameGreen.setText(game.getTitle());
        this.gameId = gameId;

        // Pending replies for the previous game are dropped; the refresh below then adds its own
        // fresh key.
        clearRequestFlags();
        onRefresh();
    }

    // 清空请求标记，进行中的请求返回后将被忽略
    public final void clearRequestFlags() {
        requestFlags.clear();
    }

    @Override
    public void onRefresh() {
        // Page 1 makes onOk replace the adapter's items instead of appending.
        page = 1;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }

        loadTradeList();
    }

    @Override
    public void onLoadMore() {
        loadTradeList();
    }

    public final void loadTradeList() {
        // This request's key; both callbacks close over it to check whether the request is still
        // live.
        Long timestamp = System.currentTimeMillis();
        requestFlags.put(timestamp, false);

        // Arguments in order: page, a fixed 0, sort, category, filter sort, game id and the empty
        // keyword.
        ApiManager.getInstance().getXiaoHaoTradeList(hostActivity, page, String.valueOf(0), String.valueOf(sortType),
                String.valueOf(filterCategory),
                String.valueOf(filterSort),
                gameId, NO_KEYWORD, new ApiCallback<JBeanXiaoHaoTrade>() {
                    @Override
                    public void onOk(JBeanXiaoHaoTrade jBeanXiaoHaoTrade) {
                        needRefresh = false;
                        Boolean flag = requestFlags.get(timestamp);
                        // A reply whose key was cleared by clearRequestFlags stops here, leaving
                        // the adapter and page untouched.
                        if (flag == null || flag) {
                            return; // 已经被取消
                        }

                        JBeanXiaoHaoTrade.DataBean data = jBeanXiaoHaoTrade.getData();
                        // A missing data block skips the adapter, the recycler callback and the
                        // page counter.
                        if (data == null) return;

                        List<BeanXiaoHaoTrade> list = data.getList();

                        // Items go to the adapter of the layout in use when the reply arrives, not
                        // when the request was sent.
                        switch (getLayoutMode()) {
                            case LAYOUT_LIST:
                                listAdapter.addItems(list, page == 1);
                                listLoaded = true;
                                break;

                            case LAYOUT_STAGGERED:
                                staggeredAdapter.addItems(list, page == 1);
                                staggeredLoaded = true;
                                break;

                        }

                        // Any non-empty page is reported as a success with more to load, and page
                        // advances. For example, a refresh answered with 20 items replaces the
                        // list and leaves page at 2 for the next onLoadMore.
                        recyclerView.onOk(list.size() > 0, null);
                        page++;

                        // The trade notice from the response is stored under the key trade.
                        NoticeManager.getInstance().saveNotice(hostActivity, "trade", data.getNotice());
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // A failure arriving after destruction is dropped before any view is
                        // touched.
                        if (destroyed) return;
                        Boolean flag = requestFlags.get(timestamp);
                        if (flag == null || flag) {
                            return; // 已经被取消
                        }
                        recyclerView.onNg(code, msg);
                        needRefresh = false;
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when a bus event marked the list stale and no reply has arrived since.
        if (needRefresh) {
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the bus subscription from initRxBus along with the view.
        RxBus.dispose(busSubscription);
    }

    public final void resetFilters() {
        // The null checks let this run when the views are not bound.
        if (tvPutOn != null) {
            TextView putOnText = tvPutOn;
            putOnText.setText(R.string.latest_release);
        }

        if (flPutOnType != null) {
            flPutOnType.setRgType();
        }

        // gameId is left unchanged; only the sort and the two filters return to their defaults.
        sortType = SORT_DEFAULT;
        filterCategory = FILTER_ALL;
        filterSort = FILTER_ALL;
    }

    public final void initEmptyView() {
        // Inflated without a parent and given to emptyLayout as the view for the no-data state.
        View emptyView = View.inflate(hostActivity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_game_release);
        emptyLayout.setEmptyView(emptyView);
    }
    public final void setupAdapter() {
        // Only attaches the adapter for the starting mode; unlike updateLayoutMode it never
        // fetches.
        switch (getLayoutMode()) {
            case AccountTransactionFragment.LAYOUT_LIST: // 列表显示
                initListAdapter();
                break;
            case AccountTransactionFragment.LAYOUT_STAGGERED: // 瀑布流显示
                initStaggeredAdapter();
                break;
        }
    }
    /**
     * 切换布局样式
     */
    public final void updateLayoutMode() {
        // Returning to a layout that already loaded reuses its adapter's items without a request;
        // only a layout that has never loaded refreshes.
        switch (getLayoutMode()) {
            case AccountTransactionFragment.LAYOUT_LIST: // 列表显示
                initListAdapter();
                if (!listLoaded) {
                    onRefresh();
                }
                break;
            case AccountTransactionFragment.LAYOUT_STAGGERED: // 瀑布流显示
                initStaggeredAdapter();
                if (!staggeredLoaded) {
                    onRefresh();
                }
                break;
        }

        // An open put-on panel is closed after the switch.
        if (flPutOnType.isShown()) {
            hidePutOnPanel();
        }
    }

    public final void togglePutOnType(int type) {
        // Only type 2, the put-on panel, is handled; any other value does nothing.
        switch (type) {
            case 2:
                if (flPutOnType.isShown()) {
                    hidePutOnPanel();
                } else {
                    showPutOnPanel();
                }
                break;
        }
    }

    public final void hidePutOnPanel() {
        // Hiding also turns the label black and points the arrow down; showPutOnPanel does the
        // reverse.
        flPutOnType.hide();
        tvPutOn.setTextColor(getResources().getColor(R.color.black));
        ivPutOnArrowDown.setImageResource(R.mipmap.ic_transaction_arrow_down);
    }

    public final void showPutOnPanel() {
        flPutOnType.show();
        tvPutOn.setTextColor(getResources().getColor(R.color.colorPrimary));
        ivPutOnArrowDown.setImageResource(R.mipmap.ic_transaction_arrow_up);
    }

    /**
     * 上架时间筛选
     */
    public final void initPutOnTypeListener() {
        flPutOnType.setUserChooseDataType(new XiaoHaoTradeChooseType.ChooseTypeListener() {
            @Override
            public void onChoose(int first, String type) {
                // Choice 0 only toggles the panel and does not reload. Any other choice sets the
                // label, closes the panel and refreshes; choices 1 to 3 also set sortType, so
                // choice 2 gives SORT_ALTERNATE, while a higher choice keeps the previous
                // sortType.
                if (first == 0) {
                    togglePutOnType(2);
                } else {
                    tvPutOn.setText(type);
                    switch (first) {
                        case 1:
                            sortType = SORT_DEFAULT;
                            break;
                        case 2:
                            sortType = SORT_ALTERNATE;
                            break;
                        case 3:
                            sortType = 3;
                            break;
                    }
                    togglePutOnType(2);
                    refreshLayout.setRefreshing(true);
                    onRefresh();
                }
            }
        });
    }

    public final int getLayoutMode() {
        return layoutMode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with result code 1 and data counts; the game comes back as a
        // serialized BeanGame under game_bean.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            BeanGame game = (BeanGame) data.getSerializableExtra("game_bean");
            if (game != null) {
                String gameId = game.getId();
                tvSearchGame.setVisibility(View.GONE);
                llChooseGameGreen.setVisibility(View.VISIBLE);
                tvChooseGameGreen.setText(game.getTitle());
                // The chip shows the title even when the id is null, but then gameId keeps its old
                // value and no reload happens. Unlike loadWithGame, this path neither resets
                // filters nor clears request flags.
                if (gameId != null) {
                    this.gameId = gameId;
                    refreshLayout.setRefreshing(true);
                    onRefresh();
                }
            }
        }
    }
}
