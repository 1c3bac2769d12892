/*
 * Holds typed, final references to twenty-one views of the activity_game_detail_sign_detail
 * layout. Among them are five ImageViews, a ShapeableImageView, a RecyclerView, a DownloadButton,
 * eight TextViews and several container layouts. The static inflate and bind methods are the
 * public entry points; their short overloads supply DataBindingUtil's default component and
 * delegate to deprecated overloads that pass the layout id to ViewDataBinding. The fields are
 * final and set in one constructor pass, and the class has no behaviour beyond holding them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityGameDetailSignDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivCalendarArrow;

  @NonNull
  public final ImageView ivDateBack;

  @NonNull
  public final ImageView ivDateForward;

  @NonNull
  public final ShapeableImageView ivGameIcon;

  /**
   * llSignCalendar is a ConstraintLayout, unlike llSignIn and llWeek, so any code that casts it to
   * LinearLayout fails at run time.
   */
  @NonNull
  public final ConstraintLayout llSignCalendar;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final DownloadButton mDownloadButton;

  /**
   * signCalendarContainer is a FrameLayout and signCalendarRoot is a LinearLayout; both are
   * exposed as plain containers with no content set here.
   */
  @NonNull
  public final FrameLayout signCalendarContainer;

  @NonNull
  public final LinearLayout signCalendarRoot;

  /**
   * taskRv shows nothing until the caller gives it a LayoutManager and an adapter, and the binding
   * sets neither.
   */
  @NonNull
  public final RecyclerView taskRv;

  @NonNull
  public final TextView tvGameLabel;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvSignCalendar;

  @NonNull
  public final TextView tvSignDesc;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvSupSignDay;

  /**
   * The compiler checks these twenty-one arguments only by type. If two ImageViews or two
   * TextViews are passed in swapped order, the wrong views get bound.
   */
  protected ActivityGameDetailSignDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBg, ImageView ivCalendar, ImageView ivCalendarArrow,
      ImageView ivDateBack, ImageView ivDateForward, ShapeableImageView ivGameIcon,
      ConstraintLayout llSignCalendar, LinearLayout llSignIn, LinearLayout llWeek,
      DownloadButton mDownloadButton, FrameLayout signCalendarContainer,
      LinearLayout signCalendarRoot, RecyclerView taskRv, TextView tvGameLabel, TextView tvGameName,
      TextView tvRule, TextView tvSelectedDate, TextView tvSignCalendar, TextView tvSignDesc,
      TextView tvSignTime, TextView tvSupSignDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivCalendar = ivCalendar;
    this.ivCalendarArrow = ivCalendarArrow;
    this.ivDateBack = ivDateBack;
    this.ivDateForward = ivDateForward;
    this.ivGameIcon = ivGameIcon;
    this.llSignCalendar = llSignCalendar;
    this.llSignIn = llSignIn;
    this.llWeek = llWeek;
    this.mDownloadButton = mDownloadButton;
    this.signCalendarContainer = signCalendarContainer;
    this.signCalendarRoot = signCalendarRoot;
    this.taskRv = taskRv;
    this.tvGameLabel = tvGameLabel;
    this.tvGameName = tvGameName;
    this.tvRule = tvRule;
    this.tvSelectedDate = tvSelectedDate;
    this.tvSignCalendar = tvSignCalendar;
    this.tvSignDesc = tvSignDesc;
    this.tvSignTime = tvSignTime;
    this.tvSupSignDay = tvSupSignDay;
  }

  @NonNull
  public static ActivityGameDetailSignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null when none has been registered, and that null is passed on
    // as it is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameDetailSignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameDetailSignDetailBinding>inflateInternal(inflater,
        R.layout.activity_game_detail_sign_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameDetailSignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameDetailSignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root comes back detached, with its layout_ attributes
    // unresolved, ready for setContentView.
    return ViewDataBinding.<ActivityGameDetailSignDetailBinding>inflateInternal(inflater,
        R.layout.activity_game_detail_sign_detail, null, false, component);
  }

  public static ActivityGameDetailSignDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameDetailSignDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on the root view of an inflated activity_game_detail_sign_detail tree.
    return (ActivityGameDetailSignDetailBinding)bind(component, view,
        R.layout.activity_game_detail_sign_detail);
  }
}
