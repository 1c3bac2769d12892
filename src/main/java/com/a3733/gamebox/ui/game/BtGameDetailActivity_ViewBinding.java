/*
 * Connects the detail screen's layout to the fields of BtGameDetailActivity. The two-argument
 * constructor looks up each view by its resource id under a source view and assigns it to the
 * matching activity field, casting it where a class is given. It then resolves three color
 * resources into int fields. unbind() later sets every view field back to null and drops the
 * activity reference. The constructor must run after the layout holding these ids is in place, and
 * unbind() may succeed only once for each binding.
 */
package com.a3733.gamebox.ui.game;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.SimpleRatingBar;
import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.cwbgamebox.widget.SandBoxButton;
import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.widget.DetailLoadLayout;
import com.a3733.gamebox.widget.GameActivityLayout;
import com.a3733.gamebox.widget.GameNewOpenServerLayout;
import com.a3733.gamebox.widget.GameQuestionLayout;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.a3733.gamebox.widget.PipeImageView;
import com.a3733.gamebox.widget.ShadowLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Fills in the activity's fields rather than holding the views itself, so the activity reads them
 * directly and this object only keeps the link needed to clear them.
 */
public class BtGameDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() uses null here as its sign that the
   * bindings were already cleared, so nothing else should set this field to null.
   */
  public BtGameDetailActivity target;

  @UiThread
  public BtGameDetailActivity_ViewBinding(BtGameDetailActivity target) {
    // Uses the window's decor view as the search root, so any id in the whole window can be found.
    // If called before the activity's content view is set, the first required lookup finds nothing
    // and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BtGameDetailActivity_ViewBinding(BtGameDetailActivity target, View source) {
    // Kept so unbind() can reach the same activity later. It is set before any lookup, but if a
    // lookup throws, the constructor never returns this binding.
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class.
    // The quoted string names the field in the exception thrown when the id is absent or the view
    // has another type.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.llTopLayout = Utils.findRequiredViewAsType(source, R.id.llTopLayout, "field 'llTopLayout'", LinearLayout.class);
    target.rlVideoImg = Utils.findRequiredViewAsType(source, R.id.rlVideoImg, "field 'rlVideoImg'", RelativeLayout.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
    // The untyped lookup returns a plain View with no cast, so the layout may change this
    // element's class without breaking the binding.
    target.layoutInfo = Utils.findRequiredView(source, R.id.layoutInfo, "field 'layoutInfo'");
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvSubTitle1 = Utils.findRequiredViewAsType(source, R.id.tvSubTitle1, "field 'tvSubTitle1'", TextView.class);
    target.tvSubTitle2 = Utils.findRequiredViewAsType(source, R.id.tvSubTitle2, "field 'tvSubTitle2'", TextView.class);
    target.tvYxfTitle = Utils.findRequiredViewAsType(source, R.id.tvYxfTitle, "field 'tvYxfTitle'", TextView.class);
    // Cast to the custom PipeImageView type. A plain ImageView under this id in the layout would
    // make this lookup throw rather than yield null.
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.ivTopBg, "field 'ivTopBg'", PipeImageView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.ivTop, "field 'ivTop'", ImageView.class);
    target.scrollViewTag = Utils.findRequiredViewAsType(source, R.id.scrollViewTag, "field 'scrollViewTag'", HorizontalScrollView.class);
    target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    target.layoutTop = Utils.findRequiredView(source, R.id.layoutTop, "field 'layoutTop'");
    // From here to clCoupon, clGift, cl648Gift and clFanli, text views and their containers are
    // bound separately, so the activity can fill a label and hide or show its container on its
    // own.
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tvGift, "field 'tvGift'", TextView.class);
    target.tvCouponSum = Utils.findRequiredViewAsType(source, R.id.tvCouponSum, "field 'tvCouponSum'", TextView.class);
    target.tvFanli = Utils.findRequiredViewAsType(source, R.id.tvFanli, "field 'tvFanli'", TextView.class);
    target.vCouponLine = Utils.findRequiredView(source, R.id.vCouponLine, "field 'vCouponLine'");
    target.vFanliLine = Utils.findRequiredView(source, R.id.vFanliLine, "field 'vFanliLine'");
    target.llScoreAndHot = Utils.findRequiredViewAsType(source, R.id.llScoreAndHot, "field 'llScoreAndHot'", LinearLayout.class);
    target.llServer = Utils.findRequiredViewAsType(source, R.id.llServer, "field 'llServer'", LinearLayout.class);
    target.llCouponAndActivities = Utils.findRequiredView(source, R.id.llCouponAndActivities, "field 'llCouponAndActivities'");
    target.llWelfareRight = Utils.findRequiredView(source, R.id.llWelfareRight, "field 'llWelfareRight'");
    target.clGift = Utils.findRequiredView(source, R.id.clGift, "field 'clGift'");
    target.clCoupon = Utils.findRequiredView(source, R.id.clCoupon, "field 'clCoupon'");
    target.cl648Gift = Utils.findRequiredView(source, R.id.cl648Gift, "field 'cl648Gift'");
    target.clFanli = Utils.findRequiredView(source, R.id.clFanli, "field 'clFanli'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // DetailLoadLayout and the other custom widget types bound below must match the classes used
    // in the layout XML exactly or be subclasses of them.
    target.mDetailLoadLayout = Utils.findRequiredViewAsType(source, R.id.mDetailLoadLayout, "field 'mDetailLoadLayout'", DetailLoadLayout.class);
    target.bottomBar = Utils.findRequiredView(source, R.id.bottomBar, "field 'bottomBar'");
    target.layoutContainer = Utils.findRequiredView(source, R.id.layoutContainer, "field 'layoutContainer'");
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.sandBoxButton = Utils.findRequiredViewAsType(source, R.id.sandBoxButton, "field 'sandBoxButton'", SandBoxButton.class);
    target.btnGmUrl = Utils.findRequiredView(source, R.id.btnGmUrl, "field 'btnGmUrl'");
    target.btnH5Start = Utils.findRequiredViewAsType(source, R.id.btnH5Start, "field 'btnH5Start'", TextView.class);
    target.btnUcDownload = Utils.findRequiredViewAsType(source, R.id.btnUcDownload, "field 'btnUcDownload'", TextView.class);
    // The SVIP and normal coupon blocks each get their own container and text fields. Both must
    // exist in the layout even if only one is shown at a time, because every lookup here is
    // required.
    target.layoutSvipCoupon = Utils.findRequiredView(source, R.id.layoutSvipCoupon, "field 'layoutSvipCoupon'");
    target.layoutNormalCoupon = Utils.findRequiredView(source, R.id.layoutNormalCoupon, "field 'layoutNormalCoupon'");
    target.tvSvipCouponSum = Utils.findRequiredViewAsType(source, R.id.tvSvipCouponSum, "field 'tvSvipCouponSum'", TextView.class);
    target.tvSvipReceive = Utils.findRequiredViewAsType(source, R.id.tvSvipReceive, "field 'tvSvipReceive'", TextView.class);
    target.tvNormalCouponAmount = Utils.findRequiredViewAsType(source, R.id.tvNormalCouponAmount, "field 'tvNormalCouponAmount'", TextView.class);
    target.tvNormalCouponSum = Utils.findRequiredViewAsType(source, R.id.tvNormalCouponSum, "field 'tvNormalCouponSum'", TextView.class);
    target.tvNormalReceive = Utils.findRequiredViewAsType(source, R.id.tvNormalReceive, "field 'tvNormalReceive'", TextView.class);
    target.fuliContainer = Utils.findRequiredView(source, R.id.fuliContainer, "field 'fuliContainer'");
    // The field name is used as it stands. The quoted string must keep matching it so error
    // messages point at the right field.
    target.fuliSrcollView = Utils.findRequiredViewAsType(source, R.id.fuliSrcollView, "field 'fuliSrcollView'", NestedScrollView.class);
    target.llOnlyWelfare = Utils.findRequiredView(source, R.id.llOnlyWelfare, "field 'llOnlyWelfare'");
    target.rvOnlyWelfare = Utils.findRequiredViewAsType(source, R.id.rvOnlyWelfare, "field 'rvOnlyWelfare'", RecyclerView.class);
    target.onlyWelfareShadow = Utils.findRequiredViewAsType(source, R.id.onlyWelfareShadow, "field 'onlyWelfareShadow'", ShadowLayout.class);
    target.layoutFuli = Utils.findRequiredView(source, R.id.layoutFuli, "field 'layoutFuli'");
    target.tvFuliTitle = Utils.findRequiredViewAsType(source, R.id.tvFuliTitle, "field 'tvFuliTitle'", TextView.class);
    target.tvFuliContent = Utils.findRequiredViewAsType(source, R.id.tvFuliContent, "field 'tvFuliContent'", TextView.class);
    target.itemGoal = Utils.findRequiredView(source, R.id.itemGoal, "field 'itemGoal'");
    target.tvGoal = Utils.findRequiredViewAsType(source, R.id.tvGoal, "field 'tvGoal'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", SimpleRatingBar.class);
    target.tvStatusTrade = Utils.findRequiredViewAsType(source, R.id.tvStatusTrade, "field 'tvStatusTrade'", TextView.class);
    // The resource id game_TagGroup differs in spelling from the field gameTagGroup. The id
    // decides which view is found, and the string only labels the error.
    target.gameTagGroup = Utils.findRequiredViewAsType(source, R.id.game_TagGroup, "field 'gameTagGroup'", TagGroup.class);
    target.tvStatusSupport = Utils.findRequiredViewAsType(source, R.id.tvStatusSupport, "field 'tvStatusSupport'", TextView.class);
    target.tvGoldPay = Utils.findRequiredViewAsType(source, R.id.tvGoldPay, "field 'tvGoldPay'", TextView.class);
    target.tvUserCount = Utils.findRequiredViewAsType(source, R.id.tvUserCount, "field 'tvUserCount'", TextView.class);
    target.itemDiscount = Utils.findRequiredView(source, R.id.itemDiscount, "field 'itemDiscount'");
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvDiscount2 = Utils.findRequiredViewAsType(source, R.id.tvDiscount2, "field 'tvDiscount2'", TextView.class);
    // tvTopTitle, tvTitle, tvSubTitle and the numbered subtitle fields are separate lookups.
    // Near-identical names such as tvSubTitle1 and tvSubtitle1 map to different ids and must not
    // be merged.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.btnService = Utils.findRequiredView(source, R.id.btnService, "field 'btnService'");
    target.btnComment = Utils.findRequiredView(source, R.id.btnComment, "field 'btnComment'");
    target.layoutArrow = Utils.findRequiredView(source, R.id.layoutArrow, "field 'layoutArrow'");
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.titleBar = Utils.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.layoutMenu = Utils.findRequiredView(source, R.id.layoutMenu, "field 'layoutMenu'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.downloadBadgeView = Utils.findRequiredViewAsType(source, R.id.downloadBadgeView, "field 'downloadBadgeView'", DownloadBadgeView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
    target.ivDetailMore = Utils.findRequiredViewAsType(source, R.id.ivDetailMore, "field 'ivDetailMore'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    // These three custom section layouts are typed lookups, so the activity can call their own
    // methods without casting.
    target.gameActivityLayout = Utils.findRequiredViewAsType(source, R.id.gameActivityLayout, "field 'gameActivityLayout'", GameActivityLayout.class);
    target.gameQuestionLayout = Utils.findRequiredViewAsType(source, R.id.gameQuestionLayout, "field 'gameQuestionLayout'", GameQuestionLayout.class);
    target.gameOpenServerLayout = Utils.findRequiredViewAsType(source, R.id.gameOpenServerLayout, "field 'gameOpenServerLayout'", GameNewOpenServerLayout.class);
    target.tvFeatures = Utils.findRequiredViewAsType(source, R.id.tvFeatures, "field 'tvFeatures'", TextView.class);
    target.tvServiceDate = Utils.findRequiredViewAsType(source, R.id.tvServiceDate, "field 'tvServiceDate'", TextView.class);
    target.ivTopMask = Utils.findRequiredViewAsType(source, R.id.ivTopMask, "field 'ivTopMask'", ImageView.class);
    target.llTvLabel = Utils.findRequiredViewAsType(source, R.id.llTvLabel, "field 'llTvLabel'", LinearLayout.class);
    // tvSubtitle1 differs from tvSubTitle1 only by letter case. Each has its own id and field, so
    // renaming either one in the layout requires changing just its own line.
    target.tvSubtitle1 = Utils.findRequiredViewAsType(source, R.id.tvSubtitle1, "field 'tvSubtitle1'", TextView.class);
    target.llBtGameToolbar = Utils.findRequiredViewAsType(source, R.id.llBtGameToolbar, "field 'llBtGameToolbar'", LinearLayout.class);
    target.tvBtGameTitle = Utils.findRequiredViewAsType(source, R.id.tvBtGameTitle, "field 'tvBtGameTitle'", TextView.class);
    target.tvSubtitle2 = Utils.findRequiredViewAsType(source, R.id.tvSubtitle2, "field 'tvSubtitle2'", TextView.class);
    target.tvSubtitle3 = Utils.findRequiredViewAsType(source, R.id.tvSubtitle3, "field 'tvSubtitle3'", TextView.class);
    target.tvSubtitle4 = Utils.findRequiredViewAsType(source, R.id.tvSubtitle4, "field 'tvSubtitle4'", TextView.class);
    target.tv648Take = Utils.findRequiredViewAsType(source, R.id.tv648Take, "field 'tv648Take'", TextView.class);
    // The id dt_videoPlayer is bound to the field dtVideoPlayer, typed as JCVideoPlayerInner. This
    // is the last view lookup before the colors.
    target.dtVideoPlayer = Utils.findRequiredViewAsType(source, R.id.dt_videoPlayer, "field 'dtVideoPlayer'", JCVideoPlayerInner.class);

    // The source view's context is used for resource lookups. When the one-argument constructor is
    // used, this is the activity's window context.
    Context context = source.getContext();
    // ContextCompat.getColor resolves the color resource to an ARGB int at bind time. The
    // activity's colorPrimary, colorControlActivated and colorPrimaryDark therefore hold fixed
    // values from orange_normal, orange_light and orange_pressed, not theme attributes.
    target.colorPrimary = ContextCompat.getColor(context, R.color.orange_normal);
    target.colorControlActivated = ContextCompat.getColor(context, R.color.orange_light);
    target.colorPrimaryDark = ContextCompat.getColor(context, R.color.orange_pressed);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the field can be cleared first while the activity's view fields are
    // still reachable through this variable.
    BtGameDetailActivity target = this.target;
    // A second call finds null and throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so this binding no longer references the activity, even if
    // later code keeps the binding object.
    this.target = null;

    // Each view field bound in the constructor is set back to null so the activity stops
    // referencing views after unbinding. The three color ints are primitives and stay as they
    // were.
    target.coordinatorLayout = null;
    target.llTopLayout = null;
    target.rlVideoImg = null;
    target.ivThumb = null;
    target.layoutInfo = null;
    target.ivGameIcon = null;
    target.tvSubTitle1 = null;
    target.tvSubTitle2 = null;
    target.tvYxfTitle = null;
    target.ivTopBg = null;
    target.ivTop = null;
    target.scrollViewTag = null;
    target.layoutTag = null;
    target.layoutTop = null;
    target.tvGift = null;
    target.tvCouponSum = null;
    target.tvFanli = null;
    target.vCouponLine = null;
    target.vFanliLine = null;
    target.llScoreAndHot = null;
    target.llServer = null;
    target.llCouponAndActivities = null;
    target.llWelfareRight = null;
    target.clGift = null;
    target.clCoupon = null;
    target.cl648Gift = null;
    target.clFanli = null;
    target.appBarLayout = null;
    target.mDetailLoadLayout = null;
    // After this point, any activity code that still touches these fields will see null. Callbacks
    // that outlive the views must check for it.
    target.bottomBar = null;
    target.layoutContainer = null;
    target.content = null;
    target.sandBoxButton = null;
    target.btnGmUrl = null;
    target.btnH5Start = null;
    target.btnUcDownload = null;
    target.layoutSvipCoupon = null;
    target.layoutNormalCoupon = null;
    target.tvSvipCouponSum = null;
    target.tvSvipReceive = null;
    target.tvNormalCouponAmount = null;
    target.tvNormalCouponSum = null;
    target.tvNormalReceive = null;
    target.fuliContainer = null;
    target.fuliSrcollView = null;
    target.llOnlyWelfare = null;
    target.rvOnlyWelfare = null;
    target.onlyWelfareShadow = null;
    target.layoutFuli = null;
    target.tvFuliTitle = null;
    target.tvFuliContent = null;
    target.itemGoal = null;
    target.tvGoal = null;
    target.ratingBar = null;
    target.tvStatusTrade = null;
    target.gameTagGroup = null;
    target.tvStatusSupport = null;
    target.tvGoldPay = null;
    target.tvUserCount = null;
    target.itemDiscount = null;
    target.tvDiscount = null;
    target.tvDiscount2 = null;
    target.tvTopTitle = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.btnService = null;
    target.btnComment = null;
    target.layoutArrow = null;
    target.ivArrow = null;
    target.titleBar = null;
    target.layoutMenu = null;
    target.ivBack = null;
    target.downloadBadgeView = null;
    target.ivCollection = null;
    target.ivDetailMore = null;
    target.ivShare = null;
    target.gameActivityLayout = null;
    target.gameQuestionLayout = null;
    target.gameOpenServerLayout = null;
    target.tvFeatures = null;
    target.tvServiceDate = null;
    target.ivTopMask = null;
    target.llTvLabel = null;
    target.tvSubtitle1 = null;
    target.llBtGameToolbar = null;
    target.tvBtGameTitle = null;
    target.tvSubtitle2 = null;
    target.tvSubtitle3 = null;
    target.tvSubtitle4 = null;
    target.tv648Take = null;
    // Last of the cleared fields. When a lookup is added to or removed from the constructor, the
    // matching null assignment here must be added or removed too, or a view reference will be left
    // behind.
    target.dtVideoPlayer = null;
  }
}
