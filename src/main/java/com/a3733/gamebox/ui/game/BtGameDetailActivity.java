/*
 * A game detail screen built on a large layout whose views are bound by id through ButterKnife
 * @BindView fields. The game comes in as a Serializable extra under GameDetailActivity.EXTRA_ITEM
 * and is read before onCreate uses it. The base toolbar is turned off, so the layout's own title
 * bar and back button stand in for it. Of all the bound views, onCreate sets only two: the back
 * button, which closes the screen, and the title text, filled from the game.
 */
package com.a3733.gamebox.ui.game;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.luhaoming.libraries.widget.SimpleRatingBar;
import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.cwbgamebox.widget.SandBoxButton;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.DetailLoadLayout;
import com.a3733.gamebox.widget.GameActivityLayout;
import com.a3733.gamebox.widget.GameNewOpenServerLayout;
import com.a3733.gamebox.widget.GameQuestionLayout;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.a3733.gamebox.widget.PipeImageView;
import com.a3733.gamebox.widget.ShadowLayout;
import com.google.android.material.appbar.AppBarLayout;

public class BtGameDetailActivity extends BaseActivity {

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.llTopLayout)
    LinearLayout llTopLayout;
    @BindView(R.id.rlVideoImg)
    RelativeLayout rlVideoImg;
    @BindView(R.id.ivThumb)
    ImageView ivThumb;
    @BindView(R.id.layoutInfo)
    View layoutInfo;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvSubTitle1)
    TextView tvSubTitle1;
    @BindView(R.id.tvSubTitle2)
    TextView tvSubTitle2;
    @BindView(R.id.tvYxfTitle)
    TextView tvYxfTitle;
    /**
     * PipeImageView, ShadowLayout and the other widget types below are custom views, and each
     * layout id must declare the matching class or the cast at bind time fails.
     */
    @BindView(R.id.ivTopBg)
    PipeImageView ivTopBg;
    @BindView(R.id.ivTop)
    ImageView ivTop;
    @BindView(R.id.scrollViewTag)
    HorizontalScrollView scrollViewTag;
    @BindView(R.id.layoutTag)
    LinearLayout layoutTag;
    @BindView(R.id.layoutTop)
    View layoutTop;
    @BindView(R.id.tvGift)
    TextView tvGift;
    @BindView(R.id.tvCouponSum)
    TextView tvCouponSum;
    @BindView(R.id.tvFanli)
    TextView tvFanli;
    @BindView(R.id.vCouponLine)
    View vCouponLine;
    @BindView(R.id.vFanliLine)
    View vFanliLine;
    @BindView(R.id.llScoreAndHot)
    LinearLayout llScoreAndHot;
    @BindView(R.id.llServer)
    LinearLayout llServer;
    @BindView(R.id.llCouponAndActivities)
    View llCouponAndActivities;
    @BindView(R.id.llWelfareRight)
    View llWelfareRight;
    @BindView(R.id.clGift)
    View clGift;
    @BindView(R.id.clCoupon)
    View clCoupon;
    @BindView(R.id.cl648Gift)
    View cl648Gift;
    @BindView(R.id.clFanli)
    View clFanli;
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
    @BindView(R.id.layoutSvipCoupon)
    View layoutSvipCoupon;
    @BindView(R.id.layoutNormalCoupon)
    View layoutNormalCoupon;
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
    @BindView(R.id.llOnlyWelfare)
    View llOnlyWelfare;
    @BindView(R.id.rvOnlyWelfare)
    RecyclerView rvOnlyWelfare;
    @BindView(R.id.onlyWelfareShadow)
    ShadowLayout onlyWelfareShadow;
    @BindView(R.id.layoutFuli)
    View layoutFuli;
    @BindView(R.id.tvFuliTitle)
    TextView tvFuliTitle;
    @BindView(R.id.tvFuliContent)
    TextView tvFuliContent;
    /**
     * The views from here to the video player stay as the layout inflates them, since onCreate
     * sets none of them.
     */
    @BindView(R.id.itemGoal)
    View itemGoal;
    @BindView(R.id.tvGoal)
    TextView tvGoal;
    @BindView(R.id.ratingBar)
    SimpleRatingBar ratingBar;
    @BindView(R.id.tvStatusTrade)
    TextView tvStatusTrade;
    @BindView(R.id.game_TagGroup)
    TagGroup gameTagGroup;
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
    @BindView(R.id.ivDetailMore)
    ImageView ivDetailMore;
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
    @BindView(R.id.llTvLabel)
    LinearLayout llTvLabel;
    @BindView(R.id.tvSubtitle1)
    TextView tvSubtitle1;
    @BindView(R.id.llBtGameToolbar)
    LinearLayout llBtGameToolbar;
    @BindView(R.id.tvBtGameTitle)
    TextView tvBtGameTitle;
    @BindView(R.id.tvSubtitle2)
    TextView tvSubtitle2;
    @BindView(R.id.tvSubtitle3)
    TextView tvSubtitle3;
    @BindView(R.id.tvSubtitle4)
    TextView tvSubtitle4;
    @BindView(R.id.tv648Take)
    TextView tv648Take;
    /**
     * JCVideoPlayerInner is bound like the other views; nothing in this class starts or stops it.
     */
    @BindView(R.id.dt_videoPlayer)
    JCVideoPlayerInner dtVideoPlayer;
    /**
     * These three ints are never assigned here and stay 0.
     */
    public int colorPrimary;
    public int colorControlActivated;
    public int colorPrimaryDark;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bt_game_detail;
    }

    /**
     * Static, so a single count is shared by every instance of this screen and lasts for the app
     * process. It starts at 0.
     */
    public static int adTimes;

    /**
     * null when the intent carries no extra under GameDetailActivity.EXTRA_ITEM.
     */
    public BeanGame game;

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void readIntentExtras() {
        // Senders must use GameDetailActivity's key. An extra of another Serializable type fails
        // this cast with a ClassCastException.
        game = (BeanGame) getIntent().getSerializableExtra(GameDetailActivity.EXTRA_ITEM);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be bound by the time super.onCreate returns, or ivBack here would be
        // null.
        ivBack.setOnClickListener(v -> finish());
        // Without a game the title keeps its layout text.
        if (game != null) {
            tvTitle.setText(game.getTitle());
        }
    }
}
