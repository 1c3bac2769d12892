/*
 * Abstract holder for the 24 views of the fragment_common_game_detail_album layout: a Toolbar with
 * back, collection and more controls, a tab strip over a ViewPager, a DetailLoadLayout, and a
 * bottom ConstraintLayout holding the download button, sandbox button, comment text and other
 * start controls. The constructor assigns each already-resolved view to a final field, and no data
 * variables are declared. Instances come from the static inflate and bind methods. Their
 * non-deprecated forms pass DataBindingUtil's default component to the deprecated forms that take
 * an explicit one.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.a3733.cwbgamebox.widget.SandBoxButton;
import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.widget.DetailLoadLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentCommonGameDetailAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * The btn prefix does not mean Button. btnGmUrl is a FrameLayout, and btnH5Start and
   * btnUcDownload are TextViews, so code using them works with those types.
   */
  @NonNull
  public final FrameLayout btnGmUrl;

  @NonNull
  public final TextView btnH5Start;

  @NonNull
  public final TextView btnUcDownload;

  @NonNull
  public final FrameLayout flBottomLeft;

  /**
   * ivBack, ivCollection and ivDetailMore are ImageViews. Each is paired with a separate
   * LinearLayout of the same name ending in Layout, and the two views of a pair are distinct
   * fields.
   */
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
  public final LinearLayout llCommonBtn;

  @NonNull
  public final LinearLayout llPcCloudBtn;

  @NonNull
  public final LinearLayout llWhaleBtn;

  @NonNull
  public final DetailLoadLayout mDetailLoadLayout;

  /**
   * mDownloadButton and sandBoxButton are distinct custom widgets that share the bottom area with
   * the llCommonBtn, llPcCloudBtn and llWhaleBtn rows.
   */
  @NonNull
  public final DownloadButton mDownloadButton;

  @NonNull
  public final FrameLayout mStatusBar;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final SandBoxButton sandBoxButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBottomComment;

  @NonNull
  public final TextView tvBottomFuli;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments are assigned in declaration order. Six LinearLayouts, four ImageViews, four
   * TextViews and three FrameLayouts share types, so a misplaced argument of the same type
   * compiles and binds the wrong view.
   */
  protected FragmentCommonGameDetailAlbumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomLayout, FrameLayout btnGmUrl,
      TextView btnH5Start, TextView btnUcDownload, FrameLayout flBottomLeft, ImageView ivBack,
      LinearLayout ivBackLayout, ImageView ivBottomFuliFlag, ImageView ivCollection,
      LinearLayout ivCollectionLayout, ImageView ivDetailMore, LinearLayout ivDetailMoreLayout,
      LinearLayout llCommonBtn, LinearLayout llPcCloudBtn, LinearLayout llWhaleBtn,
      DetailLoadLayout mDetailLoadLayout, DownloadButton mDownloadButton, FrameLayout mStatusBar,
      Toolbar mToolbar, SandBoxButton sandBoxButton, TabLayout tabLayout, TextView tvBottomComment,
      TextView tvBottomFuli, ViewPager viewPager) {
    // The observable-field count goes to ViewDataBinding unchanged. This class tracks none itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.btnGmUrl = btnGmUrl;
    this.btnH5Start = btnH5Start;
    this.btnUcDownload = btnUcDownload;
    this.flBottomLeft = flBottomLeft;
    this.ivBack = ivBack;
    this.ivBackLayout = ivBackLayout;
    this.ivBottomFuliFlag = ivBottomFuliFlag;
    this.ivCollection = ivCollection;
    this.ivCollectionLayout = ivCollectionLayout;
    this.ivDetailMore = ivDetailMore;
    this.ivDetailMoreLayout = ivDetailMoreLayout;
    this.llCommonBtn = llCommonBtn;
    this.llPcCloudBtn = llPcCloudBtn;
    this.llWhaleBtn = llWhaleBtn;
    this.mDetailLoadLayout = mDetailLoadLayout;
    this.mDownloadButton = mDownloadButton;
    this.mStatusBar = mStatusBar;
    this.mToolbar = mToolbar;
    this.sandBoxButton = sandBoxButton;
    this.tabLayout = tabLayout;
    this.tvBottomComment = tvBottomComment;
    this.tvBottomFuli = tvBottomFuli;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentCommonGameDetailAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonGameDetailAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_common_game_detail_album. When attachToRoot is true, the view is also
    // added to root.
    return ViewDataBinding.<FragmentCommonGameDetailAlbumBinding>inflateInternal(inflater,
        R.layout.fragment_common_game_detail_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonGameDetailAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation that uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonGameDetailAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached, and its layout params
    // are not resolved against any container.
    return ViewDataBinding.<FragmentCommonGameDetailAlbumBinding>inflateInternal(inflater,
        R.layout.fragment_common_game_detail_album, null, false, component);
  }

  public static FragmentCommonGameDetailAlbumBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonGameDetailAlbumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_common_game_detail_album, because the binding is
    // resolved by that layout id before the cast.
    return (FragmentCommonGameDetailAlbumBinding)bind(component, view,
        R.layout.fragment_common_game_detail_album);
  }
}
