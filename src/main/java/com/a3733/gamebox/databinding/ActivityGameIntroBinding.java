/*
 * Holds typed, final references to four views of the activity_game_intro layout: a LinearLayout, a
 * RecyclerView, a plain View and a TextView. Callers obtain it through the static inflate or bind
 * methods. The short overloads add DataBindingUtil's default component and forward to deprecated
 * overloads that name the layout.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;

public abstract class ActivityGameIntroBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDetailInfo;

  /**
   * rvDetailInfo needs a LayoutManager and an adapter from the caller before it can show any rows;
   * neither is set here.
   */
  @NonNull
  public final RecyclerView rvDetailInfo;

  /**
   * Typed as a plain View, so its children are out of reach of this binding.
   */
  @NonNull
  public final View titleLayout;

  @NonNull
  public final TextView tvGameIntro;

  protected ActivityGameIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDetailInfo, RecyclerView rvDetailInfo, View titleLayout,
      TextView tvGameIntro) {
    // Each argument is stored unchanged; _localFieldCount only sizes ViewDataBinding's table of
    // observed variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.llDetailInfo = llDetailInfo;
    this.rvDetailInfo = rvDetailInfo;
    this.titleLayout = titleLayout;
    this.tvGameIntro = tvGameIntro;
  }

  @NonNull
  public static ActivityGameIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameIntroBinding>inflateInternal(inflater,
        R.layout.activity_game_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree with no parent, so the caller must attach the root view.
    return ViewDataBinding.<ActivityGameIntroBinding>inflateInternal(inflater,
        R.layout.activity_game_intro, null, false, component);
  }

  public static ActivityGameIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_game_intro tree for the cast to hold.
    return (ActivityGameIntroBinding)bind(component, view, R.layout.activity_game_intro);
  }
}
