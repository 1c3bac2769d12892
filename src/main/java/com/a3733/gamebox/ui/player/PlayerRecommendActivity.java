/*
 * Shows a paged list of player recommendations, optionally narrowed to one game passed in from a
 * game detail screen. The start methods put the title, the from-detail flag and the game into the
 * intent, and initData reads them back. initView then uses them to set up the adapter and, when a
 * game is present, the game card on top. Loading runs through loadRecommendList, which fetches the
 * current page and advances the shared page counter only on success. onResume and reloadList
 * restart at page 1, load-more continues from the counter, and pull-to-refresh is ignored until
 * the first resume. The publish button and the toolbar's right title both require login before
 * they navigate.
 */
package com.a3733.gamebox.ui.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.ActivityNavigator;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import manager.UserManager;

import butterknife.BindView;

import app.adpopup.GameItemBinder;
import app.adpopup.GameTitleBinder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.player.PlayerRecommendListAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanPlayerRecommendInfo;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.user.MyRecommendListActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 玩家推荐列表页。
 * 从游戏详情进入时，顶部展示该游戏的信息卡片，并只加载该游戏下的推荐。
 */
public class PlayerRecommendActivity extends BaseRecyclerActivity {

    /**
     * Created in initView and filled by loadRecommendList; it also receives the from-detail flag
     * and, when present, the selected game.
     */
    public PlayerRecommendListAdapter adapter;
    /**
     * Overwritten by the TITLE extra, which can be absent and therefore null; initToolbar replaces
     * a null or empty value with the default string.
     */
    public String title = "";
    // 是否从游戏详情页进入，是则顶部展示游戏卡片
    public boolean fromGameDetail = false;
    /**
     * Intent extra keys shared by the start methods and initData; both sides must use the same
     * constant, or the reader gets the default value.
     */
    public static String IS_FROM_GAME_DETAIL = "is_from_game_detail";
    public static String GAME = "game";
    public static String TITLE = "title";
    // 从游戏详情页传入的游戏
    public BeanGame selectedGame;
    // 是否首次进入页面
    public boolean firstResume = true;

    /**
     * Assigned by PlayerRecommendActivity_ViewBinding and reset to null by its unbind, so these
     * views are usable only while bound.
     */
    @BindView(R.id.ivPublish)
    ImageView ivPublish;
    @BindView(R.id.gameDetail)
    LinearLayout gameDetail;
    @BindView(R.id.layoutItem)
    FrameLayout layoutItem;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.ivTuijian)
    ImageView ivTuijian;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.layoutTag)
    LinearLayout layoutTag;
    @BindView(R.id.tvOtherInfo)
    TextView tvOtherInfo;
    @BindView(R.id.tvBriefContent)
    TextView tvBriefContent;
    @BindView(R.id.layoutBtn)
    LinearLayout layoutBtn;
    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_player_recommend;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra(TITLE);
            fromGameDetail = intent.getBooleanExtra(IS_FROM_GAME_DETAIL, false);
            if (fromGameDetail) {
                // Read only when the flag is set, so a game sent without the flag is ignored,
                // selectedGame stays null and every load covers all games.
                selectedGame = (BeanGame) intent.getSerializableExtra(GAME);
            }
        }
    }

    public final void initListener() {
        // throttleFirst lets the first tap of each one-second window through and drops the rest,
        // so a double tap sends one draft check instead of two.
        RxView.clicks(ivPublish)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!UserManager.getInstance().isLogin()) {
                            ToastUtils.show(activity, getString(R.string.please_login));
                            LoginActivity.startForResult(activity);
                            // Stops here, so no draft request is sent while logged out.
                            return;
                        }
                        checkDraftAndPublish();
                    }
                });

        // 点击游戏卡片跳转到该游戏详情页
        RxView.clicks(layoutItem)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // selectedGame is null unless the page was opened from a game detail with
                        // a game.
                        GameDetailActivity.start(activity, selectedGame, ivGameIcon);
                    }
                });

        // 滚动到顶部
        if (recyclerView.getBtnScrollToTop() != null)
            RxView.clicks(recyclerView.getBtnScrollToTop())
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            recyclerView.scrollToPosition(0);
                        }
                    });
    }

    public final void checkDraftAndPublish() {
        // A new info request goes out on every accepted tap, and any navigation happens only
        // inside onOk once the reply arrives.
        ApiManager.getInstance().getPlayerRecommendInfo(activity, new ApiCallback<JBeanPlayerRecommendInfo>() {
            @Override
            public void onOk(JBeanPlayerRecommendInfo jBeanPlayerRecommendInfo) {
                // A draft counts only when the data, the draft and its game are all non-null.
                // The form opens on the draft's game; closing that game reopens the search.
                if (jBeanPlayerRecommendInfo.getData() != null
                        && jBeanPlayerRecommendInfo.getData().getDraft() != null
                        && jBeanPlayerRecommendInfo.getData().getDraft().getGame() != null) {
                    // 有草稿，打开发布页并展示草稿详情
                    PublishRecommendActivity.start(activity, jBeanPlayerRecommendInfo.getData().getDraft().getGame(), true);
                } else {
                    // 无草稿，查找游戏
                    PublishSearchActivity.start(activity);
                }
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // isEmpty covers both null and "", so start(Context) and the game variant of start both
        // end up with the default title.
        if (TextUtils.isEmpty(title)) title = getString(R.string.player_recommendation);
        setTitleText(title);

        initToolbarMenu();
    }

    /**
     * The right title opens the user's own recommendations; logged out, it asks for login first.
     */
    public final void initToolbarMenu() {
        mToolbar.setTextRightTitle("我的推荐");
        mToolbar.setRightTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.getInstance().isLogin()) {
                    ToastUtils.show(activity, getString(R.string.please_login));
                    LoginActivity.startForResult(activity);
                    return;
                }
                MyRecommendListActivity.start(activity);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both calls read the bound views and the fromGameDetail and selectedGame values that
        // initData sets, so those must already be filled; the list itself is first loaded in
        // onResume, not here.
        initView();
        initListener();
    }

    public final void initView() {
        adapter = new PlayerRecommendListAdapter(activity);
        adapter.setIsFromGame(fromGameDetail);
        recyclerView.setAdapter(adapter);
        // 0xFFFFFFFF in ARGB is fully opaque white.
        listContainer.setBackgroundColor(0xFFFFFFFF);

        // The card is shown only when both hold; with the flag set but no game extra, its
        // visibility is left as the layout defines it.
        if (fromGameDetail && selectedGame != null) {
            // 绑定游戏数据并展示游戏卡片
            adapter.setGame(selectedGame);
            gameDetail.setVisibility(View.VISIBLE);
            GameItemBinder.bind(activity, selectedGame, ivGameIcon, tvTitle, null, tvBriefContent,
                    layoutTag, tvOtherInfo, tvDiscount, ivTuijian, null);
            GameTitleBinder.bindTitle(tvTitle, tvSubTitle, selectedGame);
            // 设置游戏卡片的背景
            layoutItem.setBackgroundResource(R.drawable.shape_fuli_fanli_bg_grey);
            // 初始化下载按钮
            downloadButton.init(activity, selectedGame);
        }
    }

    @Override
    public void onRefresh() {
        // Ignored until the first onResume, which does the initial page-1 load itself, so a
        // refresh fired during setup cannot request page 1 a second time.
        if (!firstResume) {
            page = 1;
            loadRecommendList();
        }
    }

    @Override
    public void onLoadMore() {
        // No reset here: after pages 1 and 2 load successfully the counter holds 3, so this call
        // fetches page 3.
        loadRecommendList();
    }

    public final void loadRecommendList() {
        // 有选中的游戏时只加载该游戏的推荐；否则使用空字符串加载全部
        String gameId = selectedGame != null ? selectedGame.getId() : "";
        ApiManager.getInstance().getPlayerRecommendList(activity, page, gameId, new ApiCallback<JBeanPlayerRecommendList>() {
            @Override
            public void onOk(JBeanPlayerRecommendList item) {
                List<JBeanPlayerRecommendList.DataBean.DataList> dataLists = item.getData().getList();
                // page == 1 is tested before the increment below, so it tells whether this reply
                // is the first page.
                adapter.addItems(dataLists, page == 1);
                // Advanced only on success, so a failed load-more asks for the same page again
                // next time.
                page++;
                // The first argument is true when this page returned at least one item; the server
                // message is passed through to the list view.
                recyclerView.onOk(dataLists.size() > 0, item.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Cleared before reloadList so that pull-to-refresh works from now on. The first onResume
        // is the initial load, and every later resume reloads the list from page 1 as well.
        firstResume = false;

        reloadList();
    }

    // 刷新列表
    public final void reloadList() {
        // Starts again from page 1, so a recommendation published meanwhile shows at the top.
        page = 1;
        loadRecommendList();
    }

    public static void start(Context context) {
        // An empty title makes initToolbar fall back to the default string.
        start(context, "");
    }

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, PlayerRecommendActivity.class);
        intent.putExtra(TITLE, title);
        ActivityNavigator.startActivity(context, intent);
    }

    /**
     * 从游戏详情内部跳转并显示指定游戏的关联推荐。
     */
    public static void start(Context context, boolean fromGameDetail, BeanGame game) {
        Intent intent = new Intent(context, PlayerRecommendActivity.class);
        // No TITLE extra is added, so title becomes null in initData and the toolbar shows the
        // default.
        intent.putExtra(IS_FROM_GAME_DETAIL, fromGameDetail);
        intent.putExtra(GAME, game);
        ActivityNavigator.startActivity(context, intent);
    }
}
