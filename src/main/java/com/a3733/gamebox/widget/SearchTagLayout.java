/*
 * A pre-search panel: it shows recent search history from the local database, a hot-search game
 * list loaded from the API, a paged two-column "guess you like" list and a three-page bottom pager
 * of games, categories and collections. The constructor only inflates and binds the views. show()
 * must run next, because it stores the activity and the click listeners that every request, dialog
 * and item view relies on. loadAllData starts both the guess-like request and the bottom-tab
 * request. The empty layout's retry button reruns it through reloadData, while the
 * guessLikeEnabled flag and guessLikePage counter decide whether a request moves to the next page.
 */
package com.a3733.gamebox.widget;

import event.TabJumpMessage;

import image.ImageLoader;

import bus.RxBus;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import util.DensityUtil;

import db.DatabaseHolder;
import manager.UserManager2;

import app.cloud.CommonUtils2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adpopup.CacheManager;

import callback.Action2;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.widget.HMEmptyLayout;
import cn.luhaoming.libraries.widget.HMRecyclerView;
import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.cwbgamebox.adapter.SearchGuessLikeAdapter;
import com.a3733.cwbgamebox.bean.BeaSearchGuessLike;
import com.a3733.cwbgamebox.bean.BeanHotSearch;
import com.a3733.cwbgamebox.bean.SearchBottomTabData;
import com.a3733.cwbgamebox.ui.home.SecondClassifyActivity;
import com.a3733.cwbgamebox.ui.home.UpCollectionDetailsActivity;
import com.a3733.cwbgamebox.widget.CommonLoadLayout;
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration;
import com.a3733.cwbgamebox.widget.dialog.NewCommonDialog;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameGridAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.local.LBeanSearchHistory;
import com.a3733.gamebox.bean.local.LBeanSearchHistoryDao;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.search.SearchBeforeBottomPagerAdapter;
import com.a3733.gamebox.ui.game.search.SearchBeforeHotClassicAdapter;
import com.a3733.gamebox.ui.game.search.SearchBeforeHotCollectAdapter;
import com.a3733.gamebox.ui.game.search.SearchBeforeHotGameAdapter;
import com.arc.fast.view.FastFlowLayout;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;

import app.api.ApiCallback;
import app.api.ApiManager;

import app.adpopup.CollectionUtils;
import utils.SizeUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * CheckResult is suppressed because the Disposable returned by every RxView subscription here is
 * dropped; InflateParams covers the inflations done with a null parent.
 */
@SuppressLint({"CheckResult", "InflateParams"})
public class SearchTagLayout extends LinearLayout {

    // These initializers run after the LinearLayout super constructor and before initView, so
    // getResources is already usable; each colour is resolved once per instance.
    public final int bgColor = getResources().getColor(R.color.color_F7F7F7);
    public final int textColor = getResources().getColor(R.color.color_232323);

    // Every @BindView field stays null until ButterKnife.bind runs in initView, so none may be
    // touched before the constructor finishes.
    @BindView(R.id.layoutSearchLike)
    View layoutSearchLike;
    @BindView(R.id.layoutHistory)
    LinearLayout layoutHistory;
    @BindView(R.id.layoutHotGame)
    LinearLayout layoutHotGame;
    @BindView(R.id.btnClearHistory)
    ImageView btnClearHistory;

    @BindView(R.id.layoutHot)
    LinearLayout layoutHot;//猜你喜欢
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tagHistory)
    TagGroup tagHistory;
    @BindView(R.id.tagHotGame)
    TagGroup tagHotGame;
    @BindView(R.id.layoutHistoryRecord)
    View layoutHistoryRecord;
    @BindView(R.id.mFastFlowLayout)
    FastFlowLayout mFastFlowLayout;
    @BindView(R.id.btnClearHistoryRecord)
    View btnClearHistoryRecord;
    @BindView(R.id.ivRotate)
    ImageView ivRotate;
    @BindView(R.id.guessLikeRecycleView)
    HMRecyclerView guessLikeRecycleView;


    @BindView(R.id.hMEmptyLayout)
    HMEmptyLayout hMEmptyLayout;
    @BindView(R.id.bottomTabLayout)
    TabLayout bottomTabLayout;
    @BindView(R.id.bottomViewPager)
    ViewPager bottomViewPager;

    // Set by the first call to setupBottomTabs, so the pages and tabs are built only once even
    // when loadAllData runs again on retry.
    public boolean bottomInitialized;
    // Holds the last page requested; getSearchGuessLike increments it before each request, so a
    // value of 0 means the next request asks for page 1.
    public int guessLikePage = 0;
    public SearchGuessLikeAdapter guessLikeAdapter;
    public List<BeaSearchGuessLike.Item> guessItems;
    // While false, getSearchGuessLike returns at once. A successful page clears it and the refresh
    // button sets it again, so a retry reload does not advance the page on its own.
    public boolean guessLikeEnabled = true;

    public int maxLayoutHeight; // 布局出现过的最大高度

    public GameGridAdapter gameAdapter;
    public LBeanSearchHistoryDao historyDao;
    public AppCompatActivity activity;
    // Stays null until loadHotSearch gets a non-empty list; the refresh button shuffles this same
    // list in place.
    public List<BeanHotSearch.HotSearchGame> hotSearchGames;
    public TagGroup.OnTagClickListener tagClickListener;
    public TagGroup.OnTagClickListener recordClickListener;
    // Kept so the refresh button can set the same adapter again after shuffling hotSearchGames.
    public TagGroup.TagAdapter hotTagAdapter;

    public SearchTagLayout(Context context) {
        this(context, null);
    }

    public SearchTagLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // The other two constructors funnel into this one, so the layout is inflated and bound however
    // the view is created.
    public SearchTagLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 重新加载猜你喜欢和底部Tab数据
     */
    private void reloadData() {
        // Serves as the empty layout's retry listener: it shows the progress view again and then
        // repeats both requests of loadAllData.
        hMEmptyLayout.startLoading(true);
        loadAllData();
    }

    // The footer sits after the last history tag; clicking it triggers btnClearHistory, so it
    // opens the same confirm dialog as the clear button, throttled to one click per 500 ms.
    private View getHistoryFooterView() {
        View view = View.inflate(getContext(), R.layout.item_search_history_footer, null);
        RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object v) throws Exception {
                        btnClearHistory.performClick();
                    }
                });
        return view;
    }

    // Both history sections read through this query: newest entries first by UpdatedAt, capped at
    // 10 rows.
    public List<LBeanSearchHistory> queryHistoryList() {
        return historyDao.queryBuilder()
                .orderDesc(LBeanSearchHistoryDao.Properties.UpdatedAt)
                .limit(10)
                .list();
    }

    /**
     *  获取猜你喜欢
     */
    private void getSearchGuessLike() {
        if (!guessLikeEnabled) return;
        // The counter advances before the call. Example: after page 3 came back empty, the counter
        // is reset to 0 and this recursive call raises it to 1, so page 1 is requested.
        guessLikePage++;
        ApiManager.getApi().getSearchGuessLike(activity,guessLikePage, new ApiCallback<BeaSearchGuessLike>() {
            @Override
            public void onOk(BeaSearchGuessLike beaSearchGuessLike) {
                // An empty page leaves the current items and the flag as they were. Past the first
                // page it wraps back to page one and asks again; an empty first page stops the
                // spinner.
                if (!CollectionUtils.isEmpty(beaSearchGuessLike.getData().getGuess())) {
                    // Clearing the flag means later loadAllData calls keep this page until the
                    // user taps refresh again.
                    guessLikeEnabled = false;
                    // The new page replaces the old items instead of adding to them;
                    // updateGuessLike then hands the whole list to the adapter in replace mode.
                    guessItems.clear();
                    guessItems.addAll(beaSearchGuessLike.getData().getGuess());
                    updateGuessLike();
                    CacheManager.getInstance().stopRotate();
                } else if (guessLikePage > 1) {
                    guessLikePage = 0;
                    getSearchGuessLike();
                } else {
                    CacheManager.getInstance().stopRotate();
                }
            }

            @Override
            public void onNg(int code, String msg) {
                // The counter is not rolled back on failure, so the next refresh asks for the page
                // after the one that failed.
                CacheManager.getInstance().stopRotate();
            }
        });
    }


    // Runs the optional action first and then dismisses the dialog; the clicked object is ignored.
    // The throws clause lets it be called from an Rx Consumer lambda.
    public static void runAndDismiss(Action2 run, NewCommonDialog d,Object v) throws Exception {
        if (run != null)
            run.run();
        d.dismiss();
    }

    // Needs activity to be set already. The retry listener attached here is what lets a failed
    // bottom-tab request be started again.
    public final void setupLoadingView() {
        CommonLoadLayout loadLayout = new CommonLoadLayout(activity);
        hMEmptyLayout.setProgressView(loadLayout);
        hMEmptyLayout.setOnRetryListener(this::reloadData);
    }

    // Matches the Function2 callback shape expected by NewCommonDialog and returns null for Unit.
    // The confirm text is throttled to one click per second, and each click runs the action and
    // then closes the dialog.
    public static Unit bindConfirmClick(Action2 run, NewCommonDialog d, TextView v) {
        RxView.clicks(v)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(t -> runAndDismiss(run, d, t));
        return null;
    }

    // The first callback relabels its TextView as cancel and makes it only dismiss the dialog. The
    // second callback makes its TextView run the given action before dismissing, so deletions
    // happen only on confirm.
    public final void showClearConfirm(Action2 run) {
        Dialog dialog = NewCommonDialog.Companion.create(
                activity,
                "温馨提示",
                "请确认删除全部历史记录",
                new Function2<NewCommonDialog, TextView, Unit>() {

                    @SuppressLint("CheckResult")
                    @Override
                    public Unit invoke(NewCommonDialog d, TextView v) {
                        v.setText(activity.getString(R.string.cancel));
                        RxView.clicks(v)
                                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                                .subscribe(t -> d.dismiss());
                        return null;
                    }

                },
                (d, v) -> bindConfirmClick(run, d, v)
        );
        // create may hand back null, in which case nothing is shown and the action never runs.
        if (dialog != null) {
            dialog.show();
        }
    }

    @OnClick({R.id.ll_refresh, R.id.llFindGame, R.id.llToRank,
            R.id.llTakeWelfare, R.id.ll_guess_like_refresh})
    public void onButterClick(View view) {
        // Refresh, find-game and shuffle return directly. Only the two TabJumpMessage cases break
        // out of the switch and reach the activity.finish() below.
        switch (view.getId()) {
            case R.id.ll_guess_like_refresh://点击猜你喜欢
                // 开始旋转
                CacheManager.getInstance().startRotate(ivRotate, 300);
                // A previous successful page cleared the flag, so it must be set again here or
                // getSearchGuessLike would return without requesting.
                guessLikeEnabled = true;
                getSearchGuessLike();
                return;
            case R.id.llFindGame:
                SecondClassifyActivity.start(activity, "", "");
                return;
            case R.id.ll_refresh:
                // The list is shuffled in place and the same adapter is set again, so its
                // getTagView reads the new order. The rank colours follow the position, not the
                // game.
                if (hotSearchGames != null) {
                    Collections.shuffle(hotSearchGames);
                }
                if (hotTagAdapter != null) {
                    tagHotGame.setTagAdapter(hotTagAdapter);
                }
                return;
            case R.id.llToRank:
                // Posts the tab-jump message and then breaks, so the search activity is finished
                // afterwards; the same holds for the next case.
                RxBus.getInstance().send(new TabJumpMessage(1));
                break;
            case R.id.llTakeWelfare:
                RxBus.getInstance().send(new TabJumpMessage(3));
                break;
            default:
                return;
        }
        activity.finish();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The height comes from the layout bounds; maxLayoutHeight only ever grows, so it keeps
        // the largest height this view has had.
        int height = bottom - top;
        if (height > maxLayoutHeight)
            maxLayoutHeight = height;
    }

    // Only initGameGrid creates gameAdapter; without it, release does nothing.
    public void release() {
        if (gameAdapter != null)
            gameAdapter.release();
    }

    // The order matters. The activity and listeners are stored first because every later call uses
    // them, and the retry listener is set before loadAllData can fail.
    public void show(
            AppCompatActivity activity,
            TagGroup.OnTagClickListener tagClickListener,
            TagGroup.OnTagClickListener recordClickListener) {
        this.activity = activity;
        this.tagClickListener = tagClickListener;
        this.recordClickListener = recordClickListener;
        setVisibility(VISIBLE);

        // On the first show hotSearchGames is still null, so this returns early; the hot section
        // is filled later when loadHotSearch answers.
        updateHotGameTags();
        updateHistoryRecord();
        setupLoadingView();

        // The hot-search request runs on its own; its result is not tied to the empty layout, so
        // its failure leaves no retry path.
        loadHotSearch(recordClickListener);

        loadAllData();
    }

    // The rank shown is position plus one, so position 0 displays "1". Only positions 0, 1 and 2
    // get their own colours, and later rows keep the colour from the layout. Inflating against
    // this view without attaching gives the item its layout params.
    public final View createHotGameItemView(BeanHotSearch.HotSearchGame item, int position) {
        View itemView = LayoutInflater.from(getContext())
                .inflate(R.layout.item_game_hot_search, this, false);
        TextView tvOrder = itemView.findViewById(R.id.tv_order);
        TextView tvTitle = itemView.findViewById(R.id.tvTitle);
        TextView tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
        ImageView ivIcon = itemView.findViewById(R.id.ivIcon);
        ImageLoader.display(activity, item.getTitlepic(), ivIcon);
        tvTitle.setText(item.getTitle());
        tvOrder.setText(String.valueOf(position + 1));
        if (position == 0){
            tvOrder.setTextColor(activity.getResources().getColor(R.color.color_ff4614));
        }else if (position == 1){
            tvOrder.setTextColor(activity.getResources().getColor(R.color.color_fb7e24));
        }else if (position == 2){
            tvOrder.setTextColor(activity.getResources().getColor(R.color.color_ffc03f));
        }
        RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object v) throws Exception {
                        // The numeric id is turned into a String because the detail screen takes
                        // it in that form, together with the class id.
                        GameDetailActivity.start(activity, String.valueOf(item.getId()), item.getClassid());
                    }
                });
        return itemView;
    }

    /**
     *  页面初始化调用
     */
    public final void initView() {
        // View.inflate with a root returns that root, so view is this layout itself and
        // ButterKnife binds this class's fields.
        View view = View.inflate(getContext(), R.layout.view_search_tag, this);
        ButterKnife.bind(view);

        // The DAO comes from the shared database session; every history query and delete in this
        // class goes through it.
        historyDao = DatabaseHolder.getInstance().getDaoSession().getLBeanSearchHistoryDao();
        guessLikePage = 0;
        guessItems = new ArrayList<>();
    }

    // There are three states: null means not loaded yet and leaves the views alone, an empty list
    // hides the section, and anything else builds an adapter.
    public final void updateHotGameTags() {
        if (hotSearchGames == null) return;

        if (CollectionUtils.isEmpty(hotSearchGames)) {
            layoutHotGame.setVisibility(GONE);
        } else {
            hotTagAdapter = new TagGroup.TagAdapter() {
                @Override
                public int getTagCount() {
                    // Caps the tag count at 8. Example: with 12 games, positions 0 to 7 are
                    // requested and the rest are never shown.
                    return hotSearchGames.size() <= 8 ? hotSearchGames.size() : 8;
                }

                @Override
                public View getTagView(String group, int position) {
                    return createHotGameItemView(hotSearchGames.get(position), position);
                }
            };
            tagHotGame.setTagAdapter(hotTagAdapter);
        }
    }

    /**
     *  刷新搜索历史标签
     */
    public final void updateHistoryTags() {
        // The adapter reports one more tag than there are entries. Example: with 3 entries,
        // positions 0 to 2 are history items and position 3 is the clear footer.
        List<LBeanSearchHistory> historyList = queryHistoryList();
        if (CollectionUtils.isEmpty(historyList)) {
            layoutHistory.setVisibility(GONE);
            btnClearHistory.setVisibility(GONE);
            tagHistory.removeAllViews();
        } else {
            layoutHistory.setVisibility(VISIBLE);
            btnClearHistory.setVisibility(VISIBLE);
            final int size = historyList.size();
            tagHistory.setTagAdapter(new TagGroup.TagAdapter() {
                @Override
                public int getTagCount() {
                    return size + 1;
                }

                @Override
                public View getTagView(String group, int position) {
                    if (position == size) {
                        return getHistoryFooterView();
                    } else {
                        return createHistoryItemView(tagClickListener, historyList.get(position));
                    }
                }
            });

            // On confirm, all rows are deleted and the tags are removed. updateHistoryRecord then
            // queries again, finds nothing and hides the other history section.
            RxView.clicks(btnClearHistory).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object v) throws Exception {
                            showClearConfirm(new Action2() {
                                @Override
                                public void run() {
                                    historyDao.deleteAll();
                                    tagHistory.removeAllViews();
                                    updateHistoryRecord();
                                }
                            });

                        }
                    });
        }
    }

    /**
     * 搜索发现历史
     */
    public final void updateHistoryRecord() {
        // A second view of the same 10 newest entries, drawn into the flow layout with
        // recordClickListener instead of tagClickListener.
        List<LBeanSearchHistory> historyList = queryHistoryList();
        if (CollectionUtils.isEmpty(historyList)) {
            layoutHistoryRecord.setVisibility(GONE);
        } else {
            layoutHistoryRecord.setVisibility(VISIBLE);
            CommonUtils2.INSTANCE.setSearchHistoryTags(activity, mFastFlowLayout, historyList, recordClickListener);

            RxView.clicks(btnClearHistoryRecord)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object v) {

                            showClearConfirm(new Action2() {
                                @Override
                                public void run() {
                                    // After deleting everything, updateHistoryTags runs its empty
                                    // branch and hides the tag section too, so both history views
                                    // stay in step.
                                    historyDao.deleteAll();
                                    layoutHistoryRecord.setVisibility(GONE);
                                    updateHistoryTags();
                                }
                            });

                        }
                    });
        }
    }

    // A click on the item sends its keyword to the listener, if one was given. The delete button
    // removes just this row and rebuilds the tags with a new query. Example: with 12 rows stored,
    // 10 are shown; deleting one shows 10 again, taken from the remaining 11.
    public final View createHistoryItemView(TagGroup.OnTagClickListener clickListener, LBeanSearchHistory history) {
        View itemView = View.inflate(getContext(), R.layout.item_search_history_new, null);
        TextView textView = itemView.findViewById(R.id.tvHistory);
        textView.setText(history.getSearchKeyText());
        RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object v) throws Exception {
                        if (clickListener != null)
                            clickListener.onTagClick(itemView, history.getSearchKeyText());
                    }
                });
        RxView.clicks(itemView.findViewById(R.id.btnDel)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        historyDao.delete(history);
                        updateHistoryTags();
                    }
                });
        return itemView;
    }

    /**
     *  请求热搜数据
     */
    public final void loadHotSearch(TagGroup.OnTagClickListener clickListener) {
        // Only a non-empty list replaces hotSearchGames. An empty result or a failure leaves the
        // previous list and section unchanged.
        ApiManager.getApi().getHotSearch(activity, new ApiCallback<BeanHotSearch>() {
            @Override
            public void onOk(BeanHotSearch beanHotSearch) {
                if (!CollectionUtils.isEmpty(beanHotSearch.getData().getHot_search_game())) {
                    hotSearchGames = beanHotSearch.getData().getHot_search_game();
                    updateHotGameTags();
                }
            }
            @Override
            public void onNg(int code, String msg) { }
        });
    }

    /**
     *  加载游戏数据
     */
    public final void loadGameList(int page) {
        // Requires gameAdapter, which initGameGrid creates. Page 1 replaces the items and any
        // other page appends them, and the section is made visible on each success.
        ApiManager.getApi().getGameList(activity, page ,new ApiCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList beanGameList) {
                layoutSearchLike.setVisibility(VISIBLE);
                List<BeanGame> list = beanGameList.getData().getList();
                gameAdapter.addItems(list, page == 1);
            }

            @Override
            public void onNg(int code, String msg) { }
        });
    }


    /**
     * 设置猜你喜欢数据
     */

    public final void updateGuessLike() {
        // A logged-out user never sees the section, whatever guessItems holds; otherwise it is
        // visible exactly when the list is non-empty.
        if (!UserManager2.getInstance().isLogin()) {//未登录
            layoutHot.setVisibility(GONE);
            return;
        }
        if (CollectionUtils.isEmpty(guessItems)) {
            layoutHot.setVisibility(GONE);
        } else {
            layoutHot.setVisibility(VISIBLE);
            initGuessLikeAdapter();
            guessLikeAdapter.addItems(guessItems, true);
        }
    }
    // 初始化猜你喜欢
    public final void initGuessLikeAdapter() {
        // The null check makes the setup run once, so repeated updates do not stack item
        // decorations or replace the layout manager.
        if (guessLikeAdapter == null) {
            guessLikeAdapter = new SearchGuessLikeAdapter(activity);
            guessLikeAdapter.setOnItemClick((view, item) -> {
                // Type -1 and unknown types are treated as keyword searches, but only -1 also
                // posts RxBusBaseMessage 10014. Types 1, 701 and 901 open the game, collection or
                // category screen and save a history entry with kind 1, 3 or 2 respectively.
                switch (item.getType()) {
                    case -1://关键字搜索
                        if (tagClickListener != null)
                            tagClickListener.onTagClick(view, item.getTitle());
                        RxBus.getInstance().post(new RxBusBaseMessage(10014, 0));
                        break;
                    case 1://游戏
                        GameDetailActivity.start(activity,item.getId(), item.getClassid());
                        if (!TextUtils.isEmpty(item.getTitle())) {
                            // History is saved only when the title is non-empty. The record
                            // section is queried again either way, so it shows the entry just
                            // written.
                            CommonUtils2.INSTANCE.saveSearchHistory(item.getTitle(), 1, item.getId(),"");
                        }
                        updateHistoryRecord();
                        break;
                    case 701://合集
                        UpCollectionDetailsActivity.start(activity, item.getId(),null);
                        if (!TextUtils.isEmpty(item.getTitle())) {
                            CommonUtils2.INSTANCE.saveSearchHistory(item.getTitle(), 3, item.getId(),"");
                        }
                        updateHistoryRecord();
                        break;
                    case 901://分类
                        SecondClassifyActivity.start(activity,"", item.getId(), 0, item.getTitle(), true);
                        if (!TextUtils.isEmpty(item.getTitle())) {
                            CommonUtils2.INSTANCE.saveSearchHistory(item.getTitle(), 2, item.getId(),item.getBig_id());
                        }
                        updateHistoryRecord();
                        break;
                    default:
                        if (tagClickListener != null)
                            tagClickListener.onTagClick(view, item.getTitle());
                        break;
                }
                return null;
            });

            // The footer is turned off, and a decoration built with 0 and 20 dp is added once
            // along with the two-column grid.
            guessLikeAdapter.setEnableFooter(false);
            guessLikeRecycleView.addItemDecoration(new RecycleViewItemDecoration(0, SizeUtils.dp2px(20), false));

            // 两列网格布局
            guessLikeRecycleView.setLayoutManager(new GridLayoutManager(activity, 2));
            guessLikeRecycleView.setAdapter(guessLikeAdapter);
        }
    }

    // Builds the two-column vertical grid and the gameAdapter that loadGameList and release depend
    // on, then loads the page number currently held in guessLikePage.
    @Deprecated
    public final void initGameGrid() {
        //创建两列纵向网格布局管理器
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        //创建适配器
        gameAdapter = new GameGridAdapter(activity);
        recyclerView.setAdapter(gameAdapter);
        loadGameList(guessLikePage);
    }


    //加载猜你喜欢和底部Tab数据
    public final void loadAllData() {
        //加载猜你喜欢列表
        getSearchGuessLike();
        // Runs alongside the guess-like request. Any successful answer hides the empty layout,
        // even when the tab views are then hidden; a failure switches it to its error state, whose
        // retry calls reloadData.
        ApiManager.getApi().getSearchBottomTab(activity, new ApiCallback<SearchBottomTabData>() {
            @Override
            public void onOk(SearchBottomTabData result) {
                hMEmptyLayout.setVisibility(GONE);
                // 必须有返回数据
                if (result == null || result.getData() == null) {
                    // Without a data body, both the tabs and the pager are hidden and no pages are
                    // built.
                    bottomTabLayout.setVisibility(GONE);
                    bottomViewPager.setVisibility(GONE);
                    return;
                }
                // 至少要有一类数据不为空
                if (CollectionUtils.isEmpty(result.getData().getType()) &&
                        CollectionUtils.isEmpty(result.getData().getCollect()) &&
                        CollectionUtils.isEmpty(result.getData().getGame())) {
                    // The tabs are hidden only when all three lists are empty; if at least one has
                    // items, all three pages are still built.
                    bottomTabLayout.setVisibility(GONE);
                    bottomViewPager.setVisibility(GONE);
                    return;
                }
                bottomTabLayout.setVisibility(VISIBLE);
                bottomViewPager.setVisibility(VISIBLE);
                // If the tabs were already built by an earlier load, this call returns early and
                // the newer data is ignored.
                setupBottomTabs(result.getData());
            }

            @Override
            public void onNg(int code, String msg) {
                hMEmptyLayout.onNg(true, null);
            }
        });
    }

    public final void setupBottomTabs(SearchBottomTabData.Data result) {
        // The flag is set before building, so a second call returns even if this one failed
        // part-way.
        if (bottomInitialized) return;
        bottomInitialized = true;

        List<View> views = new ArrayList<>();
        // Three pages in a fixed order: games, categories, collections. Each is a vertical list
        // with nested scrolling turned off, and each gets its own adapter filled in replace mode.
        for (int i = 0; i < 3; i++) {
            View view = activity.getLayoutInflater().inflate(R.layout.layout_recycleview, null, false);
            RecyclerView recyclerView = view.findViewById(R.id.mRecyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setNestedScrollingEnabled(false);
            switch (i) {
                case 0: {//推荐游戏
                    view.setBackgroundResource(R.drawable.shape_search_bottom_card1);
                    HMBaseAdapter adapter = new SearchBeforeHotGameAdapter(activity);
                    recyclerView.setAdapter(adapter);
                    adapter.addItems(result.getGame(), true);
                    break;
                }
                case 1: {//分类
                    view.setBackgroundResource(R.drawable.shape_search_bottom_card2);
                    HMBaseAdapter adapter = new SearchBeforeHotClassicAdapter(activity);
                    recyclerView.setAdapter(adapter);
                    adapter.addItems(result.getType(), true);
                    break;
                }
                case 2: {//合集
                    view.setBackgroundResource(R.drawable.shape_search_bottom_card3);
                    HMBaseAdapter adapter = new SearchBeforeHotCollectAdapter(activity);
                    recyclerView.setAdapter(adapter);
                    adapter.addItems(result.getCollect(), true);
                    break;
                }
            }
            views.add(view);
        }

        SearchBeforeBottomPagerAdapter adapter = new SearchBeforeBottomPagerAdapter(views,
                activity.getResources().getStringArray(R.array.search_before_bottom_tabs));
        // An offscreen limit of 2 keeps all three pages alive, so switching tabs does not tear
        // down their lists.
        bottomViewPager.setPageMargin(DensityUtil.dp2px(18));
        bottomViewPager.setOffscreenPageLimit(2);
        bottomViewPager.setAdapter(adapter);

        // The tabs are added by hand, one for each pager page, with titles from the pager adapter.
        // The first tab is styled as selected here because it is selected while added, before the
        // listener below exists.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = bottomTabLayout.newTab();
            bottomTabLayout.addTab(tab.setCustomView(R.layout.tablayout_item_search_before));
            if (tab.getCustomView() != null) {
                TextView tvTitle = tab.getCustomView().findViewById(R.id.tvTitle);
                tvTitle.setText(adapter.getPageTitle(i));
                if (i == 0)
                    tvTitle.setTextAppearance(activity, R.style.tab_search_before_select_style);
            }
        }

        // With one page or fewer there is nothing to switch between, so the tab row is hidden.
        bottomTabLayout.setVisibility(adapter.getCount() <= 1 ? GONE : VISIBLE);
        // Pager and tabs keep each other in sync. This does not loop, because selecting the
        // current tab only fires the empty reselect callback, and setting the current page again
        // fires no page change.
        bottomViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (bottomTabLayout.getTabAt(position) != null) {
                    Objects.requireNonNull(bottomTabLayout.getTabAt(position)).select();
                }
            }
        });
        bottomTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is restored if it is missing, so the title lookup below has a
                // view to search.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tablayout_item_search_before);
                }
                TextView tvTitle = tab.getCustomView().findViewById(R.id.tvTitle);
                tvTitle.setTextAppearance(activity, R.style.tab_search_before_select_style);
                bottomViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tablayout_item_search_before);
                }
                TextView tvTitle = tab.getCustomView().findViewById(R.id.tvTitle);
                tvTitle.setTextAppearance(activity, R.style.tab_search_before_normal_style);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
