/*
 * Declares the typed view references for the activity_common_game_detail layout and the static
 * ways to get a binding for it. The constructor takes every view in a fixed order and stores each
 * one in a public final field, so the set of views cannot change once a binding exists. Callers
 * get an instance through the bind or inflate overloads. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Each one ends in ViewDataBinding's bind or
 * inflateInternal with this layout id and casts the result to this type.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.luhaoming.libraries.util.MarqueTextView;
import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.cwbgamebox.widget.DetailUpLayout;
import com.a3733.cwbgamebox.widget.SandBoxButton;
import com.a3733.cwbgamebox.widget.vp.AutoHeightViewPager;
import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.DetailLoadLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import eightbitlab.com.blurview.BlurView;

/**
 * Abstract and implements none of ViewDataBinding's binding methods. A concrete subclass supplies
 * that logic and fills these fields through the constructor, and the static factories return that
 * subclass typed as this class.
 */
public abstract class ActivityCommonGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout albumTabLayout;

  @NonNull
  public final AutoHeightViewPager albumViewPager;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView bgThumbImage;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final FrameLayout btnGmUrl;

  @NonNull
  public final TextView btnH5Start;

  @NonNull
  public final TextView btnUcDownload;

  @NonNull
  public final ConstraintLayout cl648Gift;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ConstraintLayout clFanli;

  @NonNull
  public final ConstraintLayout clGift;

  @NonNull
  public final ConstraintLayout clPicLayout;

  @NonNull
  public final TagGroup coinPayTagGroup;

  @NonNull
  public final FrameLayout flBottomLeft;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final ConstraintLayout gameLayout;

  @NonNull
  public final LinearLayout gameLayoutTag;

  @NonNull
  public final HorizontalScrollView horizontalTagGroup;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ivBackLayout;

  @NonNull
  public final ImageView ivBottomFuliFlag;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final LinearLayout ivCollectionLayout;

  @NonNull
  public final ImageView ivDetailMore;

  @NonNull
  public final LinearLayout ivDetailMoreLayout;

  @NonNull
  public final ImageView ivEtc;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivNoImageTop;

  @NonNull
  public final ImageView ivShadowDetailTop;

  @NonNull
  public final ImageView ivSvipLeft;

  @NonNull
  public final ImageView ivSvipRight;

  @NonNull
  public final TextView ivSvipText;

  @NonNull
  public final LinearLayout llCoinPayTag;

  @NonNull
  public final LinearLayout llCommonInfo;

  @NonNull
  public final ConstraintLayout llCouponAndActivities;

  @NonNull
  public final LinearLayout llPcGameInfo;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llWelfareRight;

  @NonNull
  public final LinearLayout llWhaleGameInfo;

  /**
   * Typed as the app's DetailLoadLayout. A field of the same name and type is also filled from
   * viewIds slot 2 by ActivityCommonGameDetail2BindingImpl for its own base class.
   */
  @NonNull
  public final DetailLoadLayout mDetailLoadLayout;

  /**
   * A ConstraintLayout Guideline only positions constraints and draws nothing, so it is held here
   * for layout changes rather than for content.
   */
  @NonNull
  public final Guideline mGuideline1;

  @NonNull
  public final FrameLayout mStatusBar;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final LinearLayout pcGameLayoutTag;

  @NonNull
  public final HorizontalScrollView pcGameTagGroup;

  @NonNull
  public final DetailUpLayout pcUpLayout;

  @NonNull
  public final LinearLayout roundWhiteLayout;

  @NonNull
  public final SandBoxButton sandBoxButton;

  @NonNull
  public final ConstraintLayout svipLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout toolBarLayout;

  @NonNull
  public final TextView tv648;

  @NonNull
  public final TextView tv648Take;

  @NonNull
  public final TextView tv648Unit;

  @NonNull
  public final TextView tvBottomComment;

  @NonNull
  public final TextView tvBottomFuli;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponSum;

  @NonNull
  public final TextView tvCouponText;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvFanli;

  @NonNull
  public final TextView tvFanliText;

  @NonNull
  public final TextView tvGameIconBottom;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameSize;

  @NonNull
  public final TextView tvGameVersion;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGiftText;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreCommentNum;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final MarqueTextView tvTitle;

  /**
   * Both divider fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View vCouponLine;

  @NonNull
  public final View vFanliLine;

  /**
   * Declared as the plain ViewPager type, while albumViewPager uses AutoHeightViewPager, so the
   * two are not interchangeable where the subtype is needed.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final DetailUpLayout whaleUpLayout;

  /**
   * Parameters come in the same order as the fields are declared, and the caller must pass views
   * in exactly that order. Long runs of neighbours share a type (TextView, ImageView,
   * ConstraintLayout, LinearLayout), so a swapped pair still compiles but puts the wrong view
   * behind a field.
   */
  public ActivityCommonGameDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout albumTabLayout, AutoHeightViewPager albumViewPager,
      AppBarLayout appBarLayout, ImageView bgThumbImage, BlurView blurView,
      ConstraintLayout bottomLayout, FrameLayout btnGmUrl, TextView btnH5Start,
      TextView btnUcDownload, ConstraintLayout cl648Gift, ConstraintLayout clCoupon,
      ConstraintLayout clFanli, ConstraintLayout clGift, ConstraintLayout clPicLayout,
      TagGroup coinPayTagGroup, FrameLayout flBottomLeft, FrameLayout flTab,
      ConstraintLayout gameLayout, LinearLayout gameLayoutTag,
      HorizontalScrollView horizontalTagGroup, ImageView ivBack, LinearLayout ivBackLayout,
      ImageView ivBottomFuliFlag, ImageView ivCollection, LinearLayout ivCollectionLayout,
      ImageView ivDetailMore, LinearLayout ivDetailMoreLayout, ImageView ivEtc,
      ImageView ivGameIcon, ImageView ivNoImageTop, ImageView ivShadowDetailTop,
      ImageView ivSvipLeft, ImageView ivSvipRight, TextView ivSvipText, LinearLayout llCoinPayTag,
      LinearLayout llCommonInfo, ConstraintLayout llCouponAndActivities, LinearLayout llPcGameInfo,
      LinearLayout llScore, LinearLayout llWelfareRight, LinearLayout llWhaleGameInfo,
      DetailLoadLayout mDetailLoadLayout, Guideline mGuideline1, FrameLayout mStatusBar,
      Toolbar mToolbar, LinearLayout pcGameLayoutTag, HorizontalScrollView pcGameTagGroup,
      DetailUpLayout pcUpLayout, LinearLayout roundWhiteLayout, SandBoxButton sandBoxButton,
      ConstraintLayout svipLayout, TabLayout tabLayout, ConstraintLayout toolBarLayout,
      TextView tv648, TextView tv648Take, TextView tv648Unit, TextView tvBottomComment,
      TextView tvBottomFuli, TextView tvCouponPrice, TextView tvCouponSum, TextView tvCouponText,
      TextView tvDescribe, TextView tvFanli, TextView tvFanliText, TextView tvGameIconBottom,
      TextView tvGameName, TextView tvGameSize, TextView tvGameVersion, TextView tvGift,
      TextView tvGiftText, TextView tvScore, TextView tvScoreCommentNum, TextView tvSubtitle,
      MarqueTextView tvTitle, View vCouponLine, View vFanliLine, ViewPager viewPager,
      DetailUpLayout whaleUpLayout) {
    // Java requires super to run first. _localFieldCount passes through to ViewDataBinding, which
    // uses it as the number of observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned exactly once here. After construction, a view reference can be
    // changed only by building a new binding.
    this.albumTabLayout = albumTabLayout;
    this.albumViewPager = albumViewPager;
    this.appBarLayout = appBarLayout;
    this.bgThumbImage = bgThumbImage;
    this.blurView = blurView;
    this.bottomLayout = bottomLayout;
    this.btnGmUrl = btnGmUrl;
    this.btnH5Start = btnH5Start;
    this.btnUcDownload = btnUcDownload;
    this.cl648Gift = cl648Gift;
    this.clCoupon = clCoupon;
    this.clFanli = clFanli;
    this.clGift = clGift;
    this.clPicLayout = clPicLayout;
    this.coinPayTagGroup = coinPayTagGroup;
    this.flBottomLeft = flBottomLeft;
    this.flTab = flTab;
    this.gameLayout = gameLayout;
    this.gameLayoutTag = gameLayoutTag;
    this.horizontalTagGroup = horizontalTagGroup;
    this.ivBack = ivBack;
    this.ivBackLayout = ivBackLayout;
    this.ivBottomFuliFlag = ivBottomFuliFlag;
    this.ivCollection = ivCollection;
    this.ivCollectionLayout = ivCollectionLayout;
    this.ivDetailMore = ivDetailMore;
    this.ivDetailMoreLayout = ivDetailMoreLayout;
    this.ivEtc = ivEtc;
    this.ivGameIcon = ivGameIcon;
    this.ivNoImageTop = ivNoImageTop;
    this.ivShadowDetailTop = ivShadowDetailTop;
    this.ivSvipLeft = ivSvipLeft;
    this.ivSvipRight = ivSvipRight;
    this.ivSvipText = ivSvipText;
    this.llCoinPayTag = llCoinPayTag;
    this.llCommonInfo = llCommonInfo;
    this.llCouponAndActivities = llCouponAndActivities;
    this.llPcGameInfo = llPcGameInfo;
    this.llScore = llScore;
    this.llWelfareRight = llWelfareRight;
    this.llWhaleGameInfo = llWhaleGameInfo;
    this.mDetailLoadLayout = mDetailLoadLayout;
    this.mGuideline1 = mGuideline1;
    this.mStatusBar = mStatusBar;
    this.mToolbar = mToolbar;
    this.pcGameLayoutTag = pcGameLayoutTag;
    this.pcGameTagGroup = pcGameTagGroup;
    this.pcUpLayout = pcUpLayout;
    this.roundWhiteLayout = roundWhiteLayout;
    this.sandBoxButton = sandBoxButton;
    this.svipLayout = svipLayout;
    this.tabLayout = tabLayout;
    this.toolBarLayout = toolBarLayout;
    this.tv648 = tv648;
    this.tv648Take = tv648Take;
    this.tv648Unit = tv648Unit;
    this.tvBottomComment = tvBottomComment;
    this.tvBottomFuli = tvBottomFuli;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponSum = tvCouponSum;
    this.tvCouponText = tvCouponText;
    this.tvDescribe = tvDescribe;
    this.tvFanli = tvFanli;
    this.tvFanliText = tvFanliText;
    this.tvGameIconBottom = tvGameIconBottom;
    this.tvGameName = tvGameName;
    this.tvGameSize = tvGameSize;
    this.tvGameVersion = tvGameVersion;
    this.tvGift = tvGift;
    this.tvGiftText = tvGiftText;
    this.tvScore = tvScore;
    this.tvScoreCommentNum = tvScoreCommentNum;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vCouponLine = vCouponLine;
    this.vFanliLine = vFanliLine;
    this.viewPager = viewPager;
    this.whaleUpLayout = whaleUpLayout;
  }

  /**
   * For a view already inflated from this layout. It uses the app-wide default component, which is
   * null unless DataBindingUtil.setDefaultComponent was called.
   */
  public static ActivityCommonGameDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts the component as a plain Object, as ViewDataBinding's helper does.
   */
  @Deprecated
  public static ActivityCommonGameDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding that the library builds for this layout id being of this
    // type.
    return (ActivityCommonGameDetailBinding)bind(component, view, R.layout.activity_common_game_detail);
  }

  @NonNull
  public static ActivityCommonGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given, it provides the layout params for the inflated view. attachToRoot decides
   * whether the inflated view is also added to root.
   */
  @NonNull
  public static ActivityCommonGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for its root in one call.
    return (ActivityCommonGameDetailBinding)inflateInternal(inflater, R.layout.activity_common_game_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommonGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned binding's root view to
    // the screen itself, for example through setContentView.
    return (ActivityCommonGameDetailBinding)inflateInternal(inflater, R.layout.activity_common_game_detail, null, false, component);
  }
}
