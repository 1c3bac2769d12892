/*
 * Abstract holder for the 58 views of the fragment_common_game_detail_simple layout, which puts
 * two view sets on one page. The set from FragmentCommonGameDetailAlbumBinding appears in full,
 * with all 24 fields under the same names and types. The set from FragmentCommonGameDetail2Binding
 * appears as 27 of its 31 fields. Seven more are added: an AppBarLayout, a toolbar
 * ConstraintLayout, a MarqueTextView title, a second TabLayout with an AutoHeightViewPager, a tab
 * FrameLayout and a shadow ImageView. The constructor only stores resolved views in final fields.
 * The static inflate and bind methods supply the instance, using DataBindingUtil's default
 * component unless a deprecated overload passes one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.luhaoming.libraries.util.MarqueTextView;

import com.a3733.cwbgamebox.widget.CommonDetail648Layout;
import com.a3733.cwbgamebox.widget.DetailSvipLayout;
import com.a3733.cwbgamebox.widget.DetailUpLayout;
import com.a3733.cwbgamebox.widget.SandBoxButton;
import com.a3733.cwbgamebox.widget.vp.AutoHeightViewPager;
import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.widget.DetailLoadLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import eightbitlab.com.blurview.BlurView;

public abstract class FragmentCommonGameDetailSimpleBinding extends ViewDataBinding {
  /**
   * albumTabLayout and albumViewPager are a second tab strip and pager beside tabLayout and
   * viewPager. Only albumViewPager is declared as an AutoHeightViewPager.
   */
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

  /**
   * Declared as a ConstraintLayout here but as a LinearLayout in FragmentCommonGameDetail2Binding.
   * Code shared by both bindings can only treat it as a ViewGroup or View.
   */
  @NonNull
  public final ConstraintLayout clPicLayout;

  @NonNull
  public final FrameLayout flBottomLeft;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final ConstraintLayout gameLayout;

  @NonNull
  public final LinearLayout gameLayoutTag;

  /**
   * horizontalTagGroup and pcGameTagGroup share a type, and so do pcUpLayout and whaleUpLayout.
   * Keep their arguments apart, since a swap compiles.
   */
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
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivNoImageTop;

  @NonNull
  public final ImageView ivShadowDetailTop;

  @NonNull
  public final LinearLayout llCommonBtn;

  @NonNull
  public final LinearLayout llCommonInfo;

  @NonNull
  public final LinearLayout llPcCloudBtn;

  @NonNull
  public final LinearLayout llPcGameInfo;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llWhaleBtn;

  @NonNull
  public final LinearLayout llWhaleGameInfo;

  /**
   * The custom detail widgets keep the same names and types as in the other two detail bindings,
   * so code written against those fields carries over, apart from clPicLayout.
   */
  @NonNull
  public final CommonDetail648Layout mCommonDetail648Layout;

  @NonNull
  public final DetailLoadLayout mDetailLoadLayout;

  @NonNull
  public final DetailSvipLayout mDetailSvipLayout;

  @NonNull
  public final DownloadButton mDownloadButton;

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
  public final TabLayout tabLayout;

  /**
   * toolBarLayout is a ConstraintLayout and is distinct from mToolbar, which is a Toolbar. The two
   * are separate fields for separate views.
   */
  @NonNull
  public final ConstraintLayout toolBarLayout;

  @NonNull
  public final TextView tvBottomComment;

  @NonNull
  public final TextView tvBottomFuli;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvGameIconBottom;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameSize;

  @NonNull
  public final TextView tvGameVersion;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreCommentNum;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Unlike every other text field here, tvTitle is declared as a MarqueTextView, so it has to be
   * handled with that type.
   */
  @NonNull
  public final MarqueTextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final DetailUpLayout whaleUpLayout;

  /**
   * Takes 61 parameters: the three base arguments, then the 58 views in field order. The views
   * include 13 LinearLayouts, 12 TextViews and 8 ImageViews, so argument position alone decides
   * which field each view reaches.
   */
  protected FragmentCommonGameDetailSimpleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout albumTabLayout, AutoHeightViewPager albumViewPager,
      AppBarLayout appBarLayout, ImageView bgThumbImage, BlurView blurView,
      ConstraintLayout bottomLayout, FrameLayout btnGmUrl, TextView btnH5Start,
      TextView btnUcDownload, ConstraintLayout clPicLayout, FrameLayout flBottomLeft,
      FrameLayout flTab, ConstraintLayout gameLayout, LinearLayout gameLayoutTag,
      HorizontalScrollView horizontalTagGroup, ImageView ivBack, LinearLayout ivBackLayout,
      ImageView ivBottomFuliFlag, ImageView ivCollection, LinearLayout ivCollectionLayout,
      ImageView ivDetailMore, LinearLayout ivDetailMoreLayout, ImageView ivGameIcon,
      ImageView ivNoImageTop, ImageView ivShadowDetailTop, LinearLayout llCommonBtn,
      LinearLayout llCommonInfo, LinearLayout llPcCloudBtn, LinearLayout llPcGameInfo,
      LinearLayout llScore, LinearLayout llWhaleBtn, LinearLayout llWhaleGameInfo,
      CommonDetail648Layout mCommonDetail648Layout, DetailLoadLayout mDetailLoadLayout,
      DetailSvipLayout mDetailSvipLayout, DownloadButton mDownloadButton, FrameLayout mStatusBar,
      Toolbar mToolbar, LinearLayout pcGameLayoutTag, HorizontalScrollView pcGameTagGroup,
      DetailUpLayout pcUpLayout, LinearLayout roundWhiteLayout, SandBoxButton sandBoxButton,
      TabLayout tabLayout, ConstraintLayout toolBarLayout, TextView tvBottomComment,
      TextView tvBottomFuli, TextView tvDescribe, TextView tvGameIconBottom, TextView tvGameName,
      TextView tvGameSize, TextView tvGameVersion, TextView tvScore, TextView tvScoreCommentNum,
      TextView tvSubtitle, MarqueTextView tvTitle, ViewPager viewPager,
      DetailUpLayout whaleUpLayout) {
    // _localFieldCount is handed to ViewDataBinding as the number of observable fields the
    // concrete binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments mirror the parameter list. Adding a view needs a field, a parameter and an
    // assignment at matching positions.
    this.albumTabLayout = albumTabLayout;
    this.albumViewPager = albumViewPager;
    this.appBarLayout = appBarLayout;
    this.bgThumbImage = bgThumbImage;
    this.blurView = blurView;
    this.bottomLayout = bottomLayout;
    this.btnGmUrl = btnGmUrl;
    this.btnH5Start = btnH5Start;
    this.btnUcDownload = btnUcDownload;
    this.clPicLayout = clPicLayout;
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
    this.ivGameIcon = ivGameIcon;
    this.ivNoImageTop = ivNoImageTop;
    this.ivShadowDetailTop = ivShadowDetailTop;
    this.llCommonBtn = llCommonBtn;
    this.llCommonInfo = llCommonInfo;
    this.llPcCloudBtn = llPcCloudBtn;
    this.llPcGameInfo = llPcGameInfo;
    this.llScore = llScore;
    this.llWhaleBtn = llWhaleBtn;
    this.llWhaleGameInfo = llWhaleGameInfo;
    this.mCommonDetail648Layout = mCommonDetail648Layout;
    this.mDetailLoadLayout = mDetailLoadLayout;
    this.mDetailSvipLayout = mDetailSvipLayout;
    this.mDownloadButton = mDownloadButton;
    this.mStatusBar = mStatusBar;
    this.mToolbar = mToolbar;
    this.pcGameLayoutTag = pcGameLayoutTag;
    this.pcGameTagGroup = pcGameTagGroup;
    this.pcUpLayout = pcUpLayout;
    this.roundWhiteLayout = roundWhiteLayout;
    this.sandBoxButton = sandBoxButton;
    this.tabLayout = tabLayout;
    this.toolBarLayout = toolBarLayout;
    this.tvBottomComment = tvBottomComment;
    this.tvBottomFuli = tvBottomFuli;
    this.tvDescribe = tvDescribe;
    this.tvGameIconBottom = tvGameIconBottom;
    this.tvGameName = tvGameName;
    this.tvGameSize = tvGameSize;
    this.tvGameVersion = tvGameVersion;
    this.tvScore = tvScore;
    this.tvScoreCommentNum = tvScoreCommentNum;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.whaleUpLayout = whaleUpLayout;
  }

  @NonNull
  public static FragmentCommonGameDetailSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonGameDetailSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_common_game_detail_simple. When attachToRoot is true, the new view is also
    // added to root.
    return ViewDataBinding.<FragmentCommonGameDetailSimpleBinding>inflateInternal(inflater,
        R.layout.fragment_common_game_detail_simple, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonGameDetailSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation that uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonGameDetailSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the root detached, and the caller attaches it.
    return ViewDataBinding.<FragmentCommonGameDetailSimpleBinding>inflateInternal(inflater,
        R.layout.fragment_common_game_detail_simple, null, false, component);
  }

  public static FragmentCommonGameDetailSimpleBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonGameDetailSimpleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding by the fragment_common_game_detail_simple layout id, so the view
    // must be that layout's root for the cast to hold.
    return (FragmentCommonGameDetailSimpleBinding)bind(component, view,
        R.layout.fragment_common_game_detail_simple);
  }
}
