/*
 * Connects the view fields of GameDetailActivity to the views in its layout, and later releases
 * them, under ButterKnife's Unbinder contract. The constructor looks up each listed id under a
 * root view, which is the window's decor view when none is passed. Where a class is given it casts
 * the result, and it stores each view directly in the activity's field. It then resolves three
 * color resources into int fields. If an id is missing from the inflated layout, or a view has the
 * wrong class, the lookup throws, so the layout must keep every id listed here. unbind() reverses
 * every view assignment once and drops the binder's reference to the activity.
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
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.google.android.material.tabs.TabLayout;

/**
 * Each instance binds one activity. It keeps no views of its own and writes every lookup result
 * straight into the activity's fields, so those fields must stay reachable from this class and
 * keep the names and types used here.
 */
public class GameDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats a null here as proof that the
   * bindings were already cleared.
   */
  public GameDetailActivity activity;

  /**
   * Binds against the decor view, so the lookups search the whole window. If this runs before the
   * activity has set its content view, the required ids are absent and the first lookup throws.
   */
  @UiThread
  public GameDetailActivity_ViewBinding(GameDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public GameDetailActivity_ViewBinding(GameDetailActivity activity, View source) {
    // Assigned before any lookup. If a lookup below throws, no binder is returned, and the
    // activity keeps whatever fields were already filled up to that point.
    this.activity = activity;
    // findRequiredViewAsType finds the id under source and casts the view to the given class. The
    // quoted text is used only to name the field in the exception message when the id is missing
    // or the view has a different class.
    activity.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    activity.llTopLayout = Utils.findRequiredViewAsType(source, R.id.llTopLayout, "field 'llTopLayout'",
            LinearLayout.class);
    activity.rlVideoImg = Utils.findRequiredViewAsType(source, R.id.rlVideoImg, "field 'rlVideoImg'",
            RelativeLayout.class);
    activity.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'",
            ImageView.class);

    // findRequiredView returns a plain View with no cast, so any view class in the layout
    // satisfies fields bound this way, such as layoutInfo.
    activity.layoutInfo = Utils.findRequiredView(source, R.id.layoutInfo, "field 'layoutInfo'");
    activity.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    activity.ivGameIconNoPic = Utils.findRequiredViewAsType(source, R.id.ivGameIconNoPic, "field 'ivGameIconNoPic'", ImageView.class);
    activity.tvSubTitle1 = Utils.findRequiredViewAsType(source, R.id.tvSubTitle1, "field 'tvSubTitle1'", TextView.class);
    activity.tvSubtitle1NoPic = Utils.findRequiredViewAsType(source, R.id.tvSubtitle1NoPic, "field 'tvSubtitle1NoPic'", TextView.class);
    // The resource id and the field name differ here (game_TagGroup and gameTagGroup). The binding
    // follows the id given, not the field's name, so a rename on either side means editing this
    // line.
    activity.gameTagGroup = Utils.findRequiredViewAsType(source, R.id.game_TagGroup, "field 'gameTagGroup'", TagGroup.class);
    activity.gameNoPicTagGroup = Utils.findRequiredViewAsType(source, R.id.game_NoPic_TagGroup, "field 'gameNoPicTagGroup'", TagGroup.class);
    activity.tvSubTitle2 = Utils.findRequiredViewAsType(source, R.id.tvSubTitle2, "field 'tvSubTitle2'", TextView.class);
    activity.tvSubtitle2NoPic = Utils.findRequiredViewAsType(source, R.id.tvSubtitle2NoPic, "field 'tvSubtitle2NoPic'", TextView.class);
    activity.tvYxfTitle = Utils.findRequiredViewAsType(source, R.id.tvYxfTitle, "field 'tvYxfTitle'", TextView.class);

    // scrollViewTag and layoutTag are looked up independently. Nothing here checks how they nest;
    // it only requires that both ids exist under source.
    activity.scrollViewTag = Utils.findRequiredViewAsType(source, R.id.scrollViewTag, "field 'scrollViewTag'",
            HorizontalScrollView.class);
    activity.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'",
            LinearLayout.class);

    activity.layoutTop = Utils.findRequiredView(source, R.id.layoutTop, "field 'layoutTop'");
    activity.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'",
            TextView.class);
    activity.tvCouponSum = Utils.findRequiredViewAsType(source, R.id.tvCouponSum, "field 'tvCouponSum'",
            TextView.class);
    activity.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tvCouponCount, "field 'tvCouponCount'",
            TextView.class);
    activity.tvGiftMsgCount = Utils.findRequiredViewAsType(source, R.id.tvGiftMsgCount, "field 'tvGiftMsgCount'",
            TextView.class);
    activity.tvGiftContent = Utils.findRequiredViewAsType(source, R.id.tvGiftContent, "field 'tvGiftContent'",
            TextView.class);
    activity.llScoreAndHot = Utils.findRequiredViewAsType(source, R.id.llScoreAndHot, "field 'llScoreAndHot'",
            LinearLayout.class);
    activity.llServer = Utils.findRequiredViewAsType(source, R.id.llServer, "field 'llServer'",
            LinearLayout.class);
    //福利
    activity.llCouponAndActivities = Utils.findRequiredViewAsType(source, R.id.llCouponAndActivities, "field 'llCouponAndActivities'",
            LinearLayout.class);
    // The gift and coupon areas are bound both as ConstraintLayout blocks and as LinearLayout
    // rows, under separate ids. Every one of these ids is required, so a layout variant that lacks
    // any of them fails at bind time.
    activity.clGift = Utils.findRequiredViewAsType(source, R.id.clGift, "field 'clGift'",
            ConstraintLayout.class);
    activity.clCoupon = Utils.findRequiredViewAsType(source, R.id.clCoupon, "field 'clCoupon'",
            ConstraintLayout.class);
    activity.llCoupon = Utils.findRequiredViewAsType(source, R.id.llCoupon, "field 'llCoupon'", LinearLayout.class);
    activity.llGift = Utils.findRequiredViewAsType(source, R.id.llGift, "field 'llGift'", LinearLayout.class);
    activity.itemActivities = Utils.findRequiredViewAsType(source, R.id.itemActivities, "field 'itemActivities'", LinearLayout.class);
    //仅福利
    activity.onlyWelfareShadow = Utils.findRequiredViewAsType(source, R.id.onlyWelfareShadow, "field 'onlyWelfareShadow'", ShadowLayout.class);
    // llOnlyWelfare is typed only as View, while the shadow and recycler views next to it are cast
    // to their concrete classes.
    activity.llOnlyWelfare = Utils.findRequiredView(source, R.id.llOnlyWelfare, "field 'llOnlyWelfare'");
    activity.rvOnlyWelfare = Utils.findRequiredViewAsType(source, R.id.rvOnlyWelfare, "field 'rvOnlyWelfare'", RecyclerView.class);

    // PipeImageView is a widget from this project; the cast succeeds only if the layout declares
    // that class, or a subclass of it, at ivTopBg.
    activity.ivTopBg = Utils.findRequiredViewAsType(source, R.id.ivTopBg, "field 'ivTopBg'",
            PipeImageView.class);

    activity.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    activity.mDetailLoadLayout = Utils.findRequiredViewAsType(source, R.id.mDetailLoadLayout, "field 'mDetailLoadLayout'", DetailLoadLayout.class);
    // bottomBar, layoutContainer and content are stored as plain Views, so the activity can use
    // only View methods on them without casting.
    activity.bottomBar = Utils.findRequiredView(source, R.id.bottomBar, "field 'bottomBar'");
    activity.layoutContainer = Utils.findRequiredView(source, R.id.layoutContainer, "field 'layoutContainer'");
    activity.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    activity.sandBoxButton = Utils.findRequiredViewAsType(source, R.id.sandBoxButton, "field 'sandBoxButton'", SandBoxButton.class);
    // btnGmUrl is kept as a View, while the two buttons after it are cast to TextView so their
    // text can be set.
    activity.btnGmUrl = Utils.findRequiredView(source, R.id.btnGmUrl, "field 'btnGmUrl'");
    activity.btnH5Start = Utils.findRequiredViewAsType(source, R.id.btnH5Start, "field 'btnH5Start'", TextView.class);
    activity.btnUcDownload = Utils.findRequiredViewAsType(source, R.id.btnUcDownload, "field 'btnUcDownload'", TextView.class);
    //优惠券
    activity.layoutCoupon = Utils.findRequiredView(source, R.id.layoutCoupon, "field 'layoutCoupon'");
    // The SVIP and normal coupon blocks mirror each other field for field: a container, then
    // amount, sum and receive text views. A change to one set usually needs the same change in the
    // other.
    activity.layoutSvipCoupon = Utils.findRequiredView(source, R.id.layoutSvipCoupon, "field 'layoutSvipCoupon'");
    activity.layoutNormalCoupon = Utils.findRequiredView(source, R.id.layoutNormalCoupon, "field 'layoutNormalCoupon'");
    activity.tvSvipCouponAmount = Utils.findRequiredViewAsType(source, R.id.tvSvipCouponAmount, "field 'tvSvipCouponAmount'", TextView.class);
    activity.tvSvipCouponSum = Utils.findRequiredViewAsType(source, R.id.tvSvipCouponSum, "field 'tvSvipCouponSum'", TextView.class);
    activity.tvSvipReceive = Utils.findRequiredViewAsType(source, R.id.tvSvipReceive, "field 'tvSvipReceive'", TextView.class);
    activity.tvNormalCouponAmount = Utils.findRequiredViewAsType(source, R.id.tvNormalCouponAmount, "field 'tvNormalCouponAmount'", TextView.class);
    activity.tvNormalCouponSum = Utils.findRequiredViewAsType(source, R.id.tvNormalCouponSum, "field 'tvNormalCouponSum'", TextView.class);
    activity.tvNormalReceive = Utils.findRequiredViewAsType(source, R.id.tvNormalReceive, "field 'tvNormalReceive'", TextView.class);
    //福利
    activity.fuliContainer = Utils.findRequiredView(source, R.id.fuliContainer, "field 'fuliContainer'");
    // The field and the id share the spelling fuliSrcollView, and the lookup depends on the layout
    // using that exact spelling.
    activity.fuliSrcollView = Utils.findRequiredViewAsType(source, R.id.fuliSrcollView, "field 'fuliSrcollView'", NestedScrollView.class);

    activity.layoutFuli = Utils.findRequiredView(source, R.id.layoutFuli, "field 'layoutFuli'");
    activity.tvFuliTitle = Utils.findRequiredViewAsType(source, R.id.tvFuliTitle, "field 'tvFuliTitle'", TextView.class);
    activity.tvFuliContent = Utils.findRequiredViewAsType(source, R.id.tvFuliContent, "field 'tvFuliContent'", TextView.class);

    activity.itemGoal = Utils.findRequiredView(source, R.id.itemGoal, "field 'itemGoal'");
    activity.tvGoal = Utils.findRequiredViewAsType(source, R.id.tvGoal, "field 'tvGoal'", TextView.class);
    // SimpleRatingBar comes from the cn.luhaoming widget library, not the platform RatingBar, so
    // the layout must declare that class at ratingBar or the cast throws.
    activity.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", SimpleRatingBar.class);
    activity.tvStatusTrade = Utils.findRequiredViewAsType(source, R.id.tvStatusTrade, "field 'tvStatusTrade'", TextView.class);
    activity.tvStatusSupport = Utils.findRequiredViewAsType(source, R.id.tvStatusSupport, "field 'tvStatusSupport'", TextView.class);
    activity.tvGoldPay = Utils.findRequiredViewAsType(source, R.id.tvGoldPay, "field 'tvGoldPay'", TextView.class);
    activity.tvUserCount = Utils.findRequiredViewAsType(source, R.id.tvUserCount, "field 'tvUserCount'", TextView.class);

    // The discount row is kept as a plain View container, while its two labels are cast to
    // TextView.
    activity.itemDiscount = Utils.findRequiredView(source, R.id.itemDiscount, "field 'itemDiscount'");
    activity.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    activity.tvDiscount2 = Utils.findRequiredViewAsType(source, R.id.tvDiscount2, "field 'tvDiscount2'", TextView.class);

    // Several views come as pairs with a NoPic twin, such as tvTitle and tvTitleNoPic, or
    // ivGameIcon and ivGameIconNoPic. Both members of each pair are bound from the one layout, so
    // both must be present in it.
    activity.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    activity.tvTitleNoPic = Utils.findRequiredViewAsType(source, R.id.tvTitleNoPic, "field 'tvTitleNoPic'", TextView.class);
    activity.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);

    // Of these four, only ivArrow is cast; btnService, btnComment and layoutArrow stay plain
    // Views.
    activity.btnService = Utils.findRequiredView(source, R.id.btnService, "field 'btnService'");
    activity.btnComment = Utils.findRequiredView(source, R.id.btnComment, "field 'btnComment'");
    activity.layoutArrow = Utils.findRequiredView(source, R.id.layoutArrow, "field 'layoutArrow'");
    activity.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);

    activity.titleBar = Utils.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    activity.layoutMenu = Utils.findRequiredView(source, R.id.layoutMenu, "field 'layoutMenu'");
    activity.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // DownloadBadgeView is a class from this project's download package, and it must match the
    // view declared at downloadBadgeView.
    activity.downloadBadgeView = Utils.findRequiredViewAsType(source, R.id.downloadBadgeView, "field 'downloadBadgeView'", DownloadBadgeView.class);
    activity.ivCollection = Utils.findRequiredViewAsType(source, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
    activity.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    // The three project layouts for activities, questions and open servers are bound by their own
    // classes, so the activity can call their methods directly.
    activity.gameActivityLayout = Utils.findRequiredViewAsType(source, R.id.gameActivityLayout, "field 'gameActivityLayout'", GameActivityLayout.class);
    activity.gameQuestionLayout = Utils.findRequiredViewAsType(source, R.id.gameQuestionLayout, "field 'gameQuestionLayout'", GameQuestionLayout.class);
    activity.gameOpenServerLayout = Utils.findRequiredViewAsType(source, R.id.gameOpenServerLayout, "field 'gameOpenServerLayout'", GameNewOpenServerLayout.class);
    activity.tvFeatures = Utils.findRequiredViewAsType(source, R.id.tvFeatures, "field 'tvFeatures'", TextView.class);
    activity.tvServiceDate = Utils.findRequiredViewAsType(source, R.id.tvServiceDate, "field 'tvServiceDate'", TextView.class);
    activity.ivTopMask = Utils.findRequiredViewAsType(source, R.id.ivTopMask, "field 'ivTopMask'", ImageView.class);
    activity.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    activity.tvGameFrom = Utils.findRequiredViewAsType(source, R.id.tvGameFrom, "field 'tvGameFrom'", TextView.class);
    activity.tvLabelNoPic = Utils.findRequiredViewAsType(source, R.id.tvLabelNoPic, "field 'tvLabelNoPic'", TextView.class);
    // tvSubtitle1 and tvSubtitle2 differ from tvSubTitle1 and tvSubTitle2 bound above only in
    // letter case. They use separate ids and separate fields, so each pair must be kept apart when
    // editing.
    activity.tvSubtitle1 = Utils.findRequiredViewAsType(source, R.id.tvSubtitle1, "field 'tvSubtitle1'", TextView.class);
    activity.tvSubtitle2 = Utils.findRequiredViewAsType(source, R.id.tvSubtitle2, "field 'tvSubtitle2'", TextView.class);
    // The id dt_videoPlayer maps to the field dtVideoPlayer, and the view there must be a
    // JCVideoPlayerInner.
    activity.dtVideoPlayer = Utils.findRequiredViewAsType(source, R.id.dt_videoPlayer, "field 'dtVideoPlayer'", JCVideoPlayerInner.class);

    //无图模式
    activity.ivDetailMore = Utils.findRequiredViewAsType(source, R.id.ivDetailMore, "field 'ivDetailMore'", ImageView.class);
    // The no-picture tab strip is the Material TabLayout, not a project widget.
    activity.tabLayoutNoPic = Utils.findRequiredViewAsType(source, R.id.tabLayoutNoPic, "field 'tabLayoutNoPic'", TabLayout.class);
    activity.llNopicBar = Utils.findRequiredViewAsType(source, R.id.llNopicBar, "field 'llNopicBar'", LinearLayout.class);
    activity.clGameTitleNoPicBar = Utils.findRequiredViewAsType(source, R.id.clGameTitleNoPicBar, "field 'clGameTitleNoPicBar'", ConstraintLayout.class);
    activity.ivCollectionNoPic = Utils.findRequiredViewAsType(source, R.id.ivCollectionNoPic, "field 'ivCollectionNoPic'", ImageView.class);
    activity.ivDetailMoreNoPic = Utils.findRequiredViewAsType(source, R.id.ivDetailMoreNoPic, "field 'ivDetailMoreNoPic'", ImageView.class);
    activity.ivNoPicBack = Utils.findRequiredViewAsType(source, R.id.ivNoPicBack, "field 'ivNoPicBack'", ImageView.class);
    activity.llStatusNoPic = Utils.findRequiredViewAsType(source, R.id.llStatusNoPic, "field 'llStatusNoPic'", LinearLayout.class);
    activity.tvStatusTradeNoPic = Utils.findRequiredViewAsType(source, R.id.tvStatusTradeNoPic, "field 'tvStatusTradeNoPic'", TextView.class);
    activity.tvStatusSupportNoPic = Utils.findRequiredViewAsType(source, R.id.tvStatusSupportNoPic, "field 'tvStatusSupportNoPic'", TextView.class);
    activity.tvGoldPayNoPic = Utils.findRequiredViewAsType(source, R.id.tvGoldPayNoPic, "field 'tvGoldPayNoPic'", TextView.class);

    // The context comes from source rather than from the activity; with the one-argument
    // constructor it is the decor view's context.
    Context context = source.getContext();
    // ContextCompat.getColor resolves each color to a packed ARGB int once, at bind time. The
    // activity's fields hold these copies, and nothing here refreshes them later.
    activity.colorPrimary = ContextCompat.getColor(context, R.color.orange_normal);
    activity.colorControlActivated = ContextCompat.getColor(context, R.color.orange_light);
    activity.colorPrimaryDark = ContextCompat.getColor(context, R.color.orange_pressed);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local variable so the field can be cleared while the views are still reachable
    // for the resets.
    GameDetailActivity target = this.activity;
    // A second call finds null and throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binder as spent; any later call takes the throwing
    // branch above.
    this.activity = null;

    // Each view field assigned in the constructor is set back to null here, in the same order. A
    // field added to the constructor needs a matching line below, or the activity keeps that view
    // after unbind. The three color ints are not reset.
    target.coordinatorLayout = null;
    target.llTopLayout = null;
    target.rlVideoImg = null;
    target.ivThumb = null;
    target.layoutInfo = null;
    target.ivGameIcon = null;
    target.ivGameIconNoPic = null;
    target.tvSubTitle1 = null;
    target.tvSubtitle1NoPic = null;
    target.gameTagGroup = null;
    target.gameNoPicTagGroup = null;
    target.tvSubTitle2 = null;
    target.tvSubtitle2NoPic = null;
    target.tvYxfTitle = null;
    target.scrollViewTag = null;
    target.layoutTag = null;
    target.layoutTop = null;
    target.tvCoupon = null;
    target.tvCouponSum = null;
    target.tvCouponCount = null;
    target.tvGiftMsgCount = null;
    target.tvGiftContent = null;
    target.llScoreAndHot = null;
    target.llServer = null;
    //福利
    target.llCouponAndActivities = null;
    // These gift and coupon containers are released alongside their rows, matching how they were
    // bound.
    target.clGift = null;
    target.clCoupon = null;
    target.llCoupon = null;
    target.llGift = null;
    target.itemActivities = null;
    //仅福利
    target.onlyWelfareShadow = null;
    // llOnlyWelfare was bound as a plain View; clearing it needs no cast.
    target.llOnlyWelfare = null;
    target.rvOnlyWelfare = null;

    target.ivTopBg = null;
    target.appBarLayout = null;
    target.mDetailLoadLayout = null;
    target.bottomBar = null;
    target.layoutContainer = null;
    target.content = null;
    target.sandBoxButton = null;
    target.btnGmUrl = null;
    target.btnH5Start = null;
    target.btnUcDownload = null;
    //优惠券
    target.layoutCoupon = null;
    // The SVIP and normal coupon views are released in the same sequence as they were bound, so
    // comparing the two lists quickly exposes a missing counterpart.
    target.layoutSvipCoupon = null;
    target.layoutNormalCoupon = null;
    target.tvSvipCouponAmount = null;
    target.tvSvipCouponSum = null;
    target.tvSvipReceive = null;
    target.tvNormalCouponAmount = null;
    target.tvNormalCouponSum = null;
    target.tvNormalReceive = null;
    //福利
    target.fuliContainer = null;
    // Clearing the scroll view reference does not reset its scroll position or its children; it
    // only drops the activity's pointer to it.
    target.fuliSrcollView = null;

    target.layoutFuli = null;
    target.tvFuliTitle = null;
    target.tvFuliContent = null;

    target.itemGoal = null;
    target.tvGoal = null;
    target.ratingBar = null;
    target.tvStatusTrade = null;
    target.tvStatusSupport = null;
    target.tvGoldPay = null;
    target.tvUserCount = null;

    target.itemDiscount = null;
    target.tvDiscount = null;
    target.tvDiscount2 = null;

    target.tvTopTitle = null;
    target.tvTitle = null;
    target.tvTitleNoPic = null;
    target.tvSubTitle = null;

    target.btnService = null;
    target.btnComment = null;
    target.layoutArrow = null;
    target.ivArrow = null;

    // The title bar and menu views are dropped together with the collection and share icons bound
    // in the same group.
    target.titleBar = null;
    target.layoutMenu = null;
    target.ivBack = null;
    target.downloadBadgeView = null;
    target.ivCollection = null;
    target.ivShare = null;
    target.gameActivityLayout = null;
    target.gameQuestionLayout = null;
    target.gameOpenServerLayout = null;

    target.tvFeatures = null;
    target.tvServiceDate = null;
    target.ivTopMask = null;
    target.tvLabel = null;
    target.tvGameFrom = null;
    target.tvLabelNoPic = null;
    // These are the lower-case tvSubtitle1 and tvSubtitle2 fields, separate from tvSubTitle1 and
    // tvSubTitle2 cleared earlier; both pairs need clearing.
    target.tvSubtitle1 = null;
    target.tvSubtitle2 = null;
    // Only the field is cleared. No method is called on the player, so unbind leaves its playback
    // state untouched.
    target.dtVideoPlayer = null;

    //无图模式
    target.ivDetailMore = null;
    target.tabLayoutNoPic = null;
    target.llNopicBar = null;
    target.clGameTitleNoPicBar = null;
    target.ivCollectionNoPic = null;
    target.ivDetailMoreNoPic = null;
    target.ivNoPicBack = null;
    target.llStatusNoPic = null;
    target.tvStatusTradeNoPic = null;
    target.tvStatusSupportNoPic = null;
    // After this last reset, any use of these fields in the activity yields a NullPointerException
    // until a new binder is created.
    target.tvGoldPayNoPic = null;
  }
}
