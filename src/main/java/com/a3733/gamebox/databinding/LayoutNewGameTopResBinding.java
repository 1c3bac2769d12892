/*
 * Exposes the views of R.layout.layout_new_game_top_res as fields. There is a single block
 * (oneLayout with its title, its count and oneRecyclerView) and a paired block (twoLayout with
 * left and right ConstraintLayouts, each with its own title, count and RecyclerView). Instances
 * come from the static inflate and bind factories, which fix the layout id and use the default
 * binding component when none is given.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;

public abstract class LayoutNewGameTopResBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout oneLayout;

  @NonNull
  public final RecyclerView oneRecyclerView;

  @NonNull
  public final TextView tv2LeftCount;

  @NonNull
  public final TextView tv2LeftTitle;

  @NonNull
  public final TextView tv2RightCount;

  @NonNull
  public final TextView tv2RightTitle;

  @NonNull
  public final TextView tvOneCount;

  @NonNull
  public final TextView tvOneTitle;

  @NonNull
  public final LinearLayout twoLayout;

  @NonNull
  public final ConstraintLayout twoLeftLayout;

  @NonNull
  public final RecyclerView twoLeftRecyclerView;

  @NonNull
  public final ConstraintLayout twoRightLayout;

  @NonNull
  public final RecyclerView twoRightRecyclerView;

  /**
   * Parameter order matches field order, and many neighbouring parameters share a type: four
   * TextViews in a row, then alternating ConstraintLayout and RecyclerView pairs. Swapping two of
   * them still compiles, so keep the arguments aligned with the fields.
   */
  protected LayoutNewGameTopResBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout oneLayout, RecyclerView oneRecyclerView, TextView tv2LeftCount,
      TextView tv2LeftTitle, TextView tv2RightCount, TextView tv2RightTitle, TextView tvOneCount,
      TextView tvOneTitle, LinearLayout twoLayout, ConstraintLayout twoLeftLayout,
      RecyclerView twoLeftRecyclerView, ConstraintLayout twoRightLayout,
      RecyclerView twoRightRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.oneLayout = oneLayout;
    this.oneRecyclerView = oneRecyclerView;
    this.tv2LeftCount = tv2LeftCount;
    this.tv2LeftTitle = tv2LeftTitle;
    this.tv2RightCount = tv2RightCount;
    this.tv2RightTitle = tv2RightTitle;
    this.tvOneCount = tvOneCount;
    this.tvOneTitle = tvOneTitle;
    this.twoLayout = twoLayout;
    this.twoLeftLayout = twoLeftLayout;
    this.twoLeftRecyclerView = twoLeftRecyclerView;
    this.twoRightLayout = twoRightLayout;
    this.twoRightRecyclerView = twoRightRecyclerView;
  }

  /**
   * Delegates to the overload that takes a component, passing DataBindingUtil's default component,
   * so every inflation path ends in inflateInternal.
   */
  @NonNull
  public static LayoutNewGameTopResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewGameTopResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewGameTopResBinding>inflateInternal(inflater,
        R.layout.layout_new_game_top_res, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and does not attach the result, so the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static LayoutNewGameTopResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewGameTopResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNewGameTopResBinding>inflateInternal(inflater,
        R.layout.layout_new_game_top_res, null, false, component);
  }

  /**
   * Use this when the view tree already exists, so the layout is not inflated a second time. The
   * default component is supplied here.
   */
  public static LayoutNewGameTopResBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewGameTopResBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNewGameTopResBinding)bind(component, view, R.layout.layout_new_game_top_res);
  }
}
