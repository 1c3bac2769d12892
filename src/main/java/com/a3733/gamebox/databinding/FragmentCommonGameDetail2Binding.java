/*
 * Abstract holder for the 31 views of the fragment_common_game_detail2 layout: a NestedScrollView
 * page with a BlurView header image, icon, name and version texts, two horizontal tag rows, a
 * score row, an image RecyclerView and several custom detail layouts. It declares no variable
 * accessors and holds only view references, which the constructor receives already resolved and
 * assigns to final fields. Instances come from the static inflate and bind methods. Their
 * non-deprecated forms pass DataBindingUtil's default component to the deprecated forms, which
 * accept an explicit component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.cwbgamebox.widget.CommonDetail648Layout;
import com.a3733.cwbgamebox.widget.CommonDetailIndicatorLayout;
import com.a3733.cwbgamebox.widget.DetailSvipLayout;
import com.a3733.cwbgamebox.widget.DetailUpLayout;
import com.a3733.gamebox.R;

import eightbitlab.com.blurview.BlurView;

public abstract class FragmentCommonGameDetail2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView bgThumbImage;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final LinearLayout clPicLayout;

  @NonNull
  public final FrameLayout detailContainer;

  @NonNull
  public final ConstraintLayout gameLayout;

  @NonNull
  public final LinearLayout gameLayoutTag;

  /**
   * horizontalTagGroup and pcGameTagGroup share a type, as do pcUpLayout and whaleUpLayout.
   * Swapping either pair in the constructor call compiles but wires the wrong views.
   */
  @NonNull
  public final HorizontalScrollView horizontalTagGroup;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivNoImageTop;

  @NonNull
  public final LinearLayout llCommonInfo;

  @NonNull
  public final LinearLayout llPcGameInfo;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llWhaleGameInfo;

  @NonNull
  public final CommonDetail648Layout mCommonDetail648Layout;

  @NonNull
  public final DetailSvipLayout mDetailSvipLayout;

  @NonNull
  public final CommonDetailIndicatorLayout mIndicatorLayout;

  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final LinearLayout pcGameLayoutTag;

  @NonNull
  public final HorizontalScrollView pcGameTagGroup;

  @NonNull
  public final DetailUpLayout pcUpLayout;

  @NonNull
  public final LinearLayout roundWhiteLayout;

  @NonNull
  public final RecyclerView rvImages;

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

  @NonNull
  public final DetailUpLayout whaleUpLayout;

  /**
   * Parameters follow the field order one-to-one. Among the 31 views are eight LinearLayouts and
   * eight TextViews, so the position of an argument, not its type, decides which field it lands
   * in.
   */
  protected FragmentCommonGameDetail2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bgThumbImage, BlurView blurView, LinearLayout clPicLayout,
      FrameLayout detailContainer, ConstraintLayout gameLayout, LinearLayout gameLayoutTag,
      HorizontalScrollView horizontalTagGroup, ImageView ivGameIcon, ImageView ivNoImageTop,
      LinearLayout llCommonInfo, LinearLayout llPcGameInfo, LinearLayout llScore,
      LinearLayout llWhaleGameInfo, CommonDetail648Layout mCommonDetail648Layout,
      DetailSvipLayout mDetailSvipLayout, CommonDetailIndicatorLayout mIndicatorLayout,
      NestedScrollView mScrollView, LinearLayout pcGameLayoutTag,
      HorizontalScrollView pcGameTagGroup, DetailUpLayout pcUpLayout, LinearLayout roundWhiteLayout,
      RecyclerView rvImages, TextView tvDescribe, TextView tvGameIconBottom, TextView tvGameName,
      TextView tvGameSize, TextView tvGameVersion, TextView tvScore, TextView tvScoreCommentNum,
      TextView tvSubtitle, DetailUpLayout whaleUpLayout) {
    // _localFieldCount is the number of observable fields the concrete binding tracks. This class
    // adds no tracking of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgThumbImage = bgThumbImage;
    this.blurView = blurView;
    this.clPicLayout = clPicLayout;
    this.detailContainer = detailContainer;
    this.gameLayout = gameLayout;
    this.gameLayoutTag = gameLayoutTag;
    this.horizontalTagGroup = horizontalTagGroup;
    this.ivGameIcon = ivGameIcon;
    this.ivNoImageTop = ivNoImageTop;
    this.llCommonInfo = llCommonInfo;
    this.llPcGameInfo = llPcGameInfo;
    this.llScore = llScore;
    this.llWhaleGameInfo = llWhaleGameInfo;
    this.mCommonDetail648Layout = mCommonDetail648Layout;
    this.mDetailSvipLayout = mDetailSvipLayout;
    this.mIndicatorLayout = mIndicatorLayout;
    this.mScrollView = mScrollView;
    this.pcGameLayoutTag = pcGameLayoutTag;
    this.pcGameTagGroup = pcGameTagGroup;
    this.pcUpLayout = pcUpLayout;
    this.roundWhiteLayout = roundWhiteLayout;
    this.rvImages = rvImages;
    this.tvDescribe = tvDescribe;
    this.tvGameIconBottom = tvGameIconBottom;
    this.tvGameName = tvGameName;
    this.tvGameSize = tvGameSize;
    this.tvGameVersion = tvGameVersion;
    this.tvScore = tvScore;
    this.tvScoreCommentNum = tvScoreCommentNum;
    this.tvSubtitle = tvSubtitle;
    this.whaleUpLayout = whaleUpLayout;
  }

  @NonNull
  public static FragmentCommonGameDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so this overload and the deprecated one share one
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonGameDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_common_game_detail2 and returns the binding built from its
    // root. When attachToRoot is true, the view is also added to root.
    return ViewDataBinding.<FragmentCommonGameDetail2Binding>inflateInternal(inflater,
        R.layout.fragment_common_game_detail2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonGameDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonGameDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<FragmentCommonGameDetail2Binding>inflateInternal(inflater,
        R.layout.fragment_common_game_detail2, null, false, component);
  }

  public static FragmentCommonGameDetail2Binding bind(@NonNull View view) {
    // Wraps an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonGameDetail2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding by the fragment_common_game_detail2 layout id, so the view passed
    // must be that layout's root.
    return (FragmentCommonGameDetail2Binding)bind(component, view,
        R.layout.fragment_common_game_detail2);
  }
}
