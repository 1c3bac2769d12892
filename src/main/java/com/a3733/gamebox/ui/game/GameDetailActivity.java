/*
 * Routes callers to a game's detail screen and, when this activity runs itself, shows one game
 * whose detail is refreshed from the server. Every start overload ends in start(context, game,
 * index), which drops a null game and picks SimulatorGameDetailActivity or
 * CommonGameDetailActivity; startByMod always picks CommonGameDetailActivity. When this activity
 * runs, readIntentExtras takes the game from EXTRA_ITEM, and onCreate shows it at once and then
 * calls loadDetail. A successful reply replaces the game field and shows it again. GameDetailEvent
 * is a small payload that holds either a comment count or a refresh flag.
 */
package com.a3733.gamebox.ui.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import util.ActivityNavigator;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;

import cn.luhaoming.libraries.widget.SimpleRatingBar;
import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.cwbgamebox.ui.home.cdetail.CommonGameDetailActivity;
import com.a3733.cwbgamebox.ui.home.simulator.SimulatorGameDetailActivity;
import com.a3733.cwbgamebox.widget.SandBoxButton;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.DetailLoadLayout;
import com.a3733.gamebox.widget.GameActivityLayout;
import com.a3733.gamebox.widget.GameNewOpenServerLayout;
import com.a3733.gamebox.widget.GameQuestionLayout;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.a3733.gamebox.widget.PipeImageView;
import com.a3733.gamebox.widget.ShadowLayout;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class GameDetailActivity extends BaseActivity {

    /**
     * Extra keys used in the launch intents. readIntentExtras reads the game back under
     * EXTRA_ITEM, so the key used to write and the key used to read must stay the same.
     */
    public static final String EXTRA_ITEM = "item";
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_IS_MOD = "is_mod";

    /**
     * These fields are filled by ButterKnife from activity_game_detail, and a required id missing
     * from that layout makes binding fail. onCreate uses ivBack and mDetailLoadLayout right after
     * super.onCreate, so binding must be done by then.
     */
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.layoutInfo)
    View layoutInfo;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.ivGameIconNoPic)
    ImageView ivGameIconNoPic;
    @BindView(R.id.tvSubTitle1)
    TextView tvSubTitle1;
    @BindView(R.id.tvSubtitle1NoPic)
    TextView tvSubtitle1NoPic;
    @BindView(R.id.game_TagGroup)
    TagGroup gameTagGroup;
    @BindView(R.id.game_NoPic_TagGroup)
    TagGroup gameNoPicTagGroup;
    @BindView(R.id.tvSubTitle2)
    TextView tvSubTitle2;
    @BindView(R.id.tvSubtitle2NoPic)
    TextView tvSubtitle2NoPic;
    @BindView(R.id.tvYxfTitle)
    TextView tvYxfTitle;
    @BindView(R.id.layoutTop)
    View layoutTop;
    @BindView(R.id.llCoupon)
    LinearLayout llCoupon;
    @BindView(R.id.llGift)
    LinearLayout llGift;
    @BindView(R.id.itemActivities)
    LinearLayout itemActivities;
    @BindView(R.id.onlyWelfareShadow)
    ShadowLayout onlyWelfareShadow;
    @BindView(R.id.llOnlyWelfare)
    View llOnlyWelfare;
    @BindView(R.id.rvOnlyWelfare)
    RecyclerView rvOnlyWelfare;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.mDetailLoadLayout)
    DetailLoadLayout mDetailLoadLayout;
    @BindView(R.id.bottomBar)
    View bottomBar;
    @BindView(R.id.layoutContainer)
    View layoutContainer;
    @BindView(R.id.content)
    View content;
    @BindView(R.id.sandBoxButton)
    SandBoxButton sandBoxButton;
    @BindView(R.id.btnGmUrl)
    View btnGmUrl;
    @BindView(R.id.btnH5Start)
    TextView btnH5Start;
    @BindView(R.id.btnUcDownload)
    TextView btnUcDownload;
    @BindView(R.id.layoutCoupon)
    View layoutCoupon;
    @BindView(R.id.layoutSvipCoupon)
    View layoutSvipCoupon;
    @BindView(R.id.layoutNormalCoupon)
    View layoutNormalCoupon;
    @BindView(R.id.tvSvipCouponAmount)
    TextView tvSvipCouponAmount;
    @BindView(R.id.tvSvipCouponSum)
    TextView tvSvipCouponSum;
    @BindView(R.id.tvSvipReceive)
    TextView tvSvipReceive;
    @BindView(R.id.tvNormalCouponAmount)
    TextView tvNormalCouponAmount;
    @BindView(R.id.tvNormalCouponSum)
    TextView tvNormalCouponSum;
    @BindView(R.id.tvNormalReceive)
    TextView tvNormalReceive;
    @BindView(R.id.fuliContainer)
    View fuliContainer;
    @BindView(R.id.fuliSrcollView)
    NestedScrollView fuliSrcollView;
    @BindView(R.id.layoutFuli)
    View layoutFuli;
    @BindView(R.id.tvFuliTitle)
    TextView tvFuliTitle;
    @BindView(R.id.tvFuliContent)
    TextView tvFuliContent;
    @BindView(R.id.itemGoal)
    View itemGoal;
    @BindView(R.id.tvGoal)
    TextView tvGoal;
    @BindView(R.id.ratingBar)
    SimpleRatingBar ratingBar;
    @BindView(R.id.tvStatusTrade)
    TextView tvStatusTrade;
    @BindView(R.id.tvStatusSupport)
    TextView tvStatusSupport;
    @BindView(R.id.tvGoldPay)
    TextView tvGoldPay;
    @BindView(R.id.tvUserCount)
    TextView tvUserCount;
    @BindView(R.id.itemDiscount)
    View itemDiscount;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.tvDiscount2)
    TextView tvDiscount2;
    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTitleNoPic)
    TextView tvTitleNoPic;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.btnService)
    View btnService;
    @BindView(R.id.btnComment)
    View btnComment;
    @BindView(R.id.layoutArrow)
    View layoutArrow;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.titleBar)
    View titleBar;
    @BindView(R.id.layoutMenu)
    View layoutMenu;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.gameActivityLayout)
    GameActivityLayout gameActivityLayout;
    @BindView(R.id.gameQuestionLayout)
    GameQuestionLayout gameQuestionLayout;
    @BindView(R.id.gameOpenServerLayout)
    GameNewOpenServerLayout gameOpenServerLayout;
    @BindView(R.id.tvFeatures)
    TextView tvFeatures;
    @BindView(R.id.tvServiceDate)
    TextView tvServiceDate;
    @BindView(R.id.ivTopMask)
    ImageView ivTopMask;
    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.tvGameFrom)
    TextView tvGameFrom;
    @BindView(R.id.tvLabelNoPic)
    TextView tvLabelNoPic;
    @BindView(R.id.tvSubtitle1)
    TextView tvSubtitle1;
    @BindView(R.id.tvSubtitle2)
    TextView tvSubtitle2;
    @BindView(R.id.dt_videoPlayer)
    JCVideoPlayerInner dtVideoPlayer;
    @BindView(R.id.ivDetailMore)
    ImageView ivDetailMore;
    @BindView(R.id.tabLayoutNoPic)
    TabLayout tabLayoutNoPic;
    @BindView(R.id.llNopicBar)
    LinearLayout llNopicBar;
    @BindView(R.id.clGameTitleNoPicBar)
    ConstraintLayout clGameTitleNoPicBar;
    @BindView(R.id.ivCollectionNoPic)
    ImageView ivCollectionNoPic;
    @BindView(R.id.ivDetailMoreNoPic)
    ImageView ivDetailMoreNoPic;
    @BindView(R.id.ivNoPicBack)
    ImageView ivNoPicBack;
    @BindView(R.id.llStatusNoPic)
    LinearLayout llStatusNoPic;
    @BindView(R.id.tvStatusTradeNoPic)
    TextView tvStatusTradeNoPic;
    @BindView(R.id.tvStatusSupportNoPic)
    TextView tvStatusSupportNoPic;
    @BindView(R.id.tvGoldPayNoPic)
    TextView tvGoldPayNoPic;
    @BindView(R.id.llTopLayout)
    LinearLayout llTopLayout;
    @BindView(R.id.rlVideoImg)
    RelativeLayout rlVideoImg;
    @BindView(R.id.ivThumb)
    ImageView ivThumb;
    @BindView(R.id.scrollViewTag)
    HorizontalScrollView scrollViewTag;
    @BindView(R.id.layoutTag)
    LinearLayout layoutTag;
    @BindView(R.id.tvCoupon)
    TextView tvCoupon;
    @BindView(R.id.tvCouponSum)
    TextView tvCouponSum;
    @BindView(R.id.tvCouponCount)
    TextView tvCouponCount;
    @BindView(R.id.tvGiftMsgCount)
    TextView tvGiftMsgCount;
    @BindView(R.id.tvGiftContent)
    TextView tvGiftContent;
    @BindView(R.id.llScoreAndHot)
    LinearLayout llScoreAndHot;
    @BindView(R.id.llServer)
    LinearLayout llServer;
    @BindView(R.id.llCouponAndActivities)
    LinearLayout llCouponAndActivities;
    @BindView(R.id.clGift)
    ConstraintLayout clGift;
    @BindView(R.id.clCoupon)
    ConstraintLayout clCoupon;
    @BindView(R.id.ivTopBg)
    PipeImageView ivTopBg;
    public int colorPrimary;
    public int colorControlActivated;
    public int colorPrimaryDark;

    /**
     * Holds the launch copy from readIntentExtras first, and the server's detail once loadDetail
     * succeeds. It is null if the intent carried no EXTRA_ITEM.
     */
    public BeanGame game;

    public static void start(Context context, BeanGame game) {
        start(context, game, 0);
    }

    /**
     * A null game returns without starting anything. Otherwise the game and the index travel as
     * EXTRA_ITEM and EXTRA_INDEX.
     */
    public static void start(Context context, BeanGame game, int index) {
        if (game == null) {
            return;
        }
        // A simulator game (one with simulatorInfo) has its own detail screen.
        Intent intent = new Intent(context, game.getSimulatorInfo() != null ? SimulatorGameDetailActivity.class : CommonGameDetailActivity.class);
        intent.putExtra(EXTRA_ITEM, game);
        intent.putExtra(EXTRA_INDEX, index);
        ActivityNavigator.start(context, intent);
    }

    public static void start(Context context, BeanGame game, View iconView) {
        start(context, game, 0);
    }

    public static void start(Context context, BeanGame game, View iconView, View thumbView, String thumbUrl) {
        start(context, game, 0);
    }

    public static void start(Context context, BeanGame game, View iconView, View thumbView, View discountView, String thumbUrl) {
        start(context, game, 0);
    }

    /**
     * Unlike start, this method never checks simulatorInfo and always opens
     * CommonGameDetailActivity. It sends EXTRA_IS_MOD instead of EXTRA_INDEX.
     */
    public static void startByMod(Context context, BeanGame game, View iconView, boolean isMod) {
        if (game == null) {
            return;
        }
        Intent intent = new Intent(context, CommonGameDetailActivity.class);
        intent.putExtra(EXTRA_ITEM, game);
        intent.putExtra(EXTRA_IS_MOD, isMod);
        ActivityNavigator.start(context, intent);
    }

    /**
     * The animation call has to follow the start directly, because Android applies
     * overridePendingTransition to the transition just requested. The animations passed are the
     * platform fade in and fade out.
     */
    public static void startFromRight(Activity activity, BeanGame game) {
        start(activity, game, 0);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * The coupon, rebate and gift variants all go through start(activity, gameId, classId), so the
     * three put identical extras into the intent.
     */
    public static void startDetailAndCoupon(Activity activity, String gameId, String classId) {
        start(activity, gameId, classId);
    }

    public static void startDetailAndFanli(Activity activity, String gameId, String classId) {
        start(activity, gameId, classId);
    }

    public static void startDetailAndGift(Activity activity, String gameId, String classId) {
        start(activity, gameId, classId);
    }

    public static void start(Context context, String gameId) {
        // The class id is sent as null.
        start(context, gameId, null);
    }

    /**
     * Builds a stub game that carries only the id and the class id. The stub then passes through
     * the same simulator check as any other game.
     */
    public static void start(Context context, String gameId, String classId) {
        BeanGame game = new BeanGame();
        game.setId(gameId);
        game.setClassid(classId);
        start(context, game, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_detail;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void readIntentExtras() {
        // getSerializableExtra returns null when the extra is absent. showGame and loadDetail both
        // return early on a null game, so the screen stays empty in that case.
        game = (BeanGame) getIntent().getSerializableExtra(EXTRA_ITEM);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivBack.setOnClickListener(v -> finish());
        // Retry reruns the whole request, which also restarts the loading state.
        mDetailLoadLayout.setOnRetryListener(this::loadDetail);
        // Shows the launch copy first, so the title and icon appear before the network reply;
        // loadDetail then overwrites them with the fetched detail.
        showGame(game);
        loadDetail();
    }

    private void loadDetail() {
        if (game == null) {
            return;
        }
        mDetailLoadLayout.startLoading(true);
        // The request looks the game up by both its id and its package name.
        ApiManager.getInstance().getGameDetail(game.getId(), game.getPackageName(), this, new ApiCallback<JBeanGameDetail>() {
            @Override
            public void onOk(JBeanGameDetail bean) {
                // A reply that arrives after finish() must not touch the views of the closing
                // activity.
                if (isFinishing()) {
                    return;
                }
                // The loading state ends on any successful reply, but the game is replaced only
                // when data and detail are both present. Otherwise the launch copy stays on
                // screen.
                mDetailLoadLayout.onOk();
                if (bean.getData() != null && bean.getData().getDetail() != null) {
                    game = bean.getData().getDetail();
                    showGame(game);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                if (!isFinishing()) {
                    // The load layout shows the server message, and its retry listener, set in
                    // onCreate, calls loadDetail again.
                    mDetailLoadLayout.onNg(true, msg);
                }
            }
        });
    }

    /**
     * Puts the same title into the header, the top bar and the no-picture variant, then loads the
     * title picture into the icon with Glide. It runs once with the launch copy and again with the
     * fetched detail.
     */
    private void showGame(BeanGame beanGame) {
        if (beanGame == null) {
            return;
        }
        tvTitle.setText(beanGame.getTitle());
        tvTopTitle.setText(beanGame.getTitle());
        tvTitleNoPic.setText(beanGame.getTitle());
        Glide.with(this).load(beanGame.getTitlepic()).into(ivGameIcon);
    }

    /**
     * data holds a boxed Integer comment count or a boxed Boolean refresh flag, so a receiver must
     * check its type before casting. Neither constructor sets gameId, so it stays null until it is
     * assigned.
     */
    public static class GameDetailEvent {
        public Object data;
        public String gameId;

        public GameDetailEvent(int commentSum) {
            this.data = commentSum;
        }

        public GameDetailEvent(boolean refresh) {
            this.data = refresh;
        }
    }
}
