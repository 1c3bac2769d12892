/*
 * Declares typed, final references to the views of the fragment_common_game_detail layout, plus
 * static factories that either inflate that layout or attach to an already inflated view. Each
 * inflate or bind overload without a component argument fills in DataBindingUtil's default
 * component and forwards to a deprecated overload. That overload calls
 * ViewDataBinding.inflateInternal or bind with the layout id and casts the result to this type. A
 * concrete subclass supplies the views through the constructor, which only stores them, so the
 * references stay fixed for the binding's lifetime.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.cwbgamebox.widget.CommonDetailAnnounceLayout;
import com.a3733.cwbgamebox.widget.CommonDetailBuildPluginsLayout;
import com.a3733.cwbgamebox.widget.DetailUpdateContentLayout;
import com.a3733.gamebox.R;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentCommonGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final CommonDetailAnnounceLayout announceLayout;

  @NonNull
  public final CommonDetailBuildPluginsLayout buildPluginsLayout;

  @NonNull
  public final ConstraintLayout clCommentLayout;

  @NonNull
  public final ConstraintLayout clDetailInfo;

  @NonNull
  public final ConstraintLayout clOnlineFuli;

  @NonNull
  public final ExpandableTextView elJieshao;

  @NonNull
  public final FrameLayout flGameAlbum;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast; lineComment below is typed the same way.
   */
  @NonNull
  public final View infoLine;

  @NonNull
  public final HorizontalScrollView introHorizontalTag;

  @NonNull
  public final LinearLayout introLayoutTag;

  @NonNull
  public final ShapeableImageView ivCommentAd;

  @NonNull
  public final ImageView ivFuli;

  @NonNull
  public final ImageView ivOnlineFuliMore;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final View lineComment;

  @NonNull
  public final LinearLayout llCharacteristic;

  @NonNull
  public final LinearLayout llDetailInfo;

  @NonNull
  public final LinearLayout llOnlyWelfare;

  @NonNull
  public final LinearLayout llRecommendGame;

  @NonNull
  public final LinearLayout llSameDevGame;

  @NonNull
  public final DetailUpdateContentLayout mUpdateContentLayout;

  @NonNull
  public final RecyclerView openServerRv;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvDetailInfo;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvOnlyWelfare;

  @NonNull
  public final RecyclerView rvRecommendGame;

  @NonNull
  public final RecyclerView rvSameDevGame;

  @NonNull
  public final TextView tvCharacteristic;

  @NonNull
  public final TextView tvCheckAllComment;

  @NonNull
  public final TextView tvCheckAllInfo;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDetailInfo;

  @NonNull
  public final TextView tvDetailInfoTip;

  @NonNull
  public final TextView tvFuliConntent;

  @NonNull
  public final TextView tvGameIntroduction;

  @NonNull
  public final TextView tvInfoFeedback;

  @NonNull
  public final TextView tvMoreGameRecd;

  @NonNull
  public final TextView tvOnlyWelfare;

  @NonNull
  public final TextView tvOpenServerDy;

  @NonNull
  public final TextView tvSameDevGame;

  @NonNull
  public final TextView tvToComment;

  /**
   * Parameters come in the alphabetical order of the field names, from announceLayout first to
   * tvToComment last, and callers must pass views in that order. Two arguments of the same type,
   * such as rvComment and rvDetailInfo, can be swapped without a compile error and would then bind
   * the wrong views.
   */
  public FragmentCommonGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonDetailAnnounceLayout announceLayout, CommonDetailBuildPluginsLayout buildPluginsLayout,
      ConstraintLayout clCommentLayout, ConstraintLayout clDetailInfo,
      ConstraintLayout clOnlineFuli, ExpandableTextView elJieshao, FrameLayout flGameAlbum,
      View infoLine, HorizontalScrollView introHorizontalTag, LinearLayout introLayoutTag,
      ShapeableImageView ivCommentAd, ImageView ivFuli, ImageView ivOnlineFuliMore,
      ImageView ivShowMore, View lineComment, LinearLayout llCharacteristic,
      LinearLayout llDetailInfo, LinearLayout llOnlyWelfare, LinearLayout llRecommendGame,
      LinearLayout llSameDevGame, DetailUpdateContentLayout mUpdateContentLayout,
      RecyclerView openServerRv, RecyclerView rvComment, RecyclerView rvDetailInfo,
      RecyclerView rvImages, RecyclerView rvOnlyWelfare, RecyclerView rvRecommendGame,
      RecyclerView rvSameDevGame, TextView tvCharacteristic, TextView tvCheckAllComment,
      TextView tvCheckAllInfo, TextView tvComment, TextView tvCommentNum, TextView tvDetailInfo,
      TextView tvDetailInfoTip, TextView tvFuliConntent, TextView tvGameIntroduction,
      TextView tvInfoFeedback, TextView tvMoreGameRecd, TextView tvOnlyWelfare,
      TextView tvOpenServerDy, TextView tvSameDevGame, TextView tvToComment) {
    // _localFieldCount sizes the superclass's table of observed fields. The view fields are stored
    // only after this call returns, so any superclass code that runs during it would see them as
    // null.
    super(_bindingComponent, _root, _localFieldCount);
    this.announceLayout = announceLayout;
    this.buildPluginsLayout = buildPluginsLayout;
    this.clCommentLayout = clCommentLayout;
    this.clDetailInfo = clDetailInfo;
    this.clOnlineFuli = clOnlineFuli;
    this.elJieshao = elJieshao;
    this.flGameAlbum = flGameAlbum;
    this.infoLine = infoLine;
    this.introHorizontalTag = introHorizontalTag;
    this.introLayoutTag = introLayoutTag;
    this.ivCommentAd = ivCommentAd;
    this.ivFuli = ivFuli;
    this.ivOnlineFuliMore = ivOnlineFuliMore;
    this.ivShowMore = ivShowMore;
    this.lineComment = lineComment;
    this.llCharacteristic = llCharacteristic;
    this.llDetailInfo = llDetailInfo;
    this.llOnlyWelfare = llOnlyWelfare;
    this.llRecommendGame = llRecommendGame;
    this.llSameDevGame = llSameDevGame;
    this.mUpdateContentLayout = mUpdateContentLayout;
    this.openServerRv = openServerRv;
    this.rvComment = rvComment;
    this.rvDetailInfo = rvDetailInfo;
    this.rvImages = rvImages;
    this.rvOnlyWelfare = rvOnlyWelfare;
    this.rvRecommendGame = rvRecommendGame;
    this.rvSameDevGame = rvSameDevGame;
    this.tvCharacteristic = tvCharacteristic;
    this.tvCheckAllComment = tvCheckAllComment;
    this.tvCheckAllInfo = tvCheckAllInfo;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvDetailInfo = tvDetailInfo;
    this.tvDetailInfoTip = tvDetailInfoTip;
    this.tvFuliConntent = tvFuliConntent;
    this.tvGameIntroduction = tvGameIntroduction;
    this.tvInfoFeedback = tvInfoFeedback;
    this.tvMoreGameRecd = tvMoreGameRecd;
    this.tvOnlyWelfare = tvOnlyWelfare;
    this.tvOpenServerDy = tvOpenServerDy;
    this.tvSameDevGame = tvSameDevGame;
    this.tvToComment = tvToComment;
  }

  /**
   * Uses the default component and no parent, so the root view comes back unattached and the
   * layout_ params on the layout's root element are not applied.
   */
  @NonNull
  public static FragmentCommonGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When a parent is given and attachToRoot is false, the parent only supplies layout params for
   * the root. When attachToRoot is true, the root is also added to the parent.
   */
  @NonNull
  public static FragmentCommonGameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component as an Object to inflateInternal together with this layout's id. The cast
   * assumes that the binding built for that id is of this type.
   */
  @Deprecated
  @NonNull
  public static FragmentCommonGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCommonGameDetailBinding)ViewDataBinding.<FragmentCommonGameDetailBinding>inflateInternal(inflater, R.layout.fragment_common_game_detail, root, attachToRoot, component);
  }

  /**
   * Behaves like the four-argument form with a null parent and attachToRoot false, so the result
   * is again detached from any parent.
   */
  @Deprecated
  @NonNull
  public static FragmentCommonGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCommonGameDetailBinding)ViewDataBinding.<FragmentCommonGameDetailBinding>inflateInternal(inflater, R.layout.fragment_common_game_detail, null, false, component);
  }

  /**
   * Wraps a view that was inflated from this layout elsewhere, using the default component. The
   * view is expected to be the root of that layout.
   */
  public static FragmentCommonGameDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the superclass's static bind with this layout id. The cast to this type relies on
   * that id resolving to a subclass of it.
   */
  @Deprecated
  public static FragmentCommonGameDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCommonGameDetailBinding)bind(component, view, R.layout.fragment_common_game_detail);
  }
}
