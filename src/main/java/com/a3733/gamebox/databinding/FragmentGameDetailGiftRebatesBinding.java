/*
 * Exposes two MyHmyCardView views, rebates and strategy, and a TextView, tvHistory, from the
 * fragment_game_detail_gift_rebates layout. Instances come only from the static inflate and bind
 * methods, because the class is abstract. Each short overload supplies the default data binding
 * component and forwards to its deprecated twin. The deprecated twin hands the layout id to the
 * superclass. The constructor sets the three fields once, and they stay fixed for the binding's
 * life.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;
import com.a3733.lib_hmycloud.view.MyHmyCardView;

public abstract class FragmentGameDetailGiftRebatesBinding extends ViewDataBinding {
  @NonNull
  public final MyHmyCardView rebates;

  @NonNull
  public final MyHmyCardView strategy;

  @NonNull
  public final TextView tvHistory;

  /**
   * Assigns the located views to the final fields; _localFieldCount goes unchanged to the
   * superclass.
   */
  protected FragmentGameDetailGiftRebatesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyHmyCardView rebates, MyHmyCardView strategy, TextView tvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rebates = rebates;
    this.strategy = strategy;
    this.tvHistory = tvHistory;
  }

  @NonNull
  public static FragmentGameDetailGiftRebatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent with attachToRoot true attaches the result to it; a null root leaves the
    // result detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameDetailGiftRebatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameDetailGiftRebatesBinding>inflateInternal(inflater,
        R.layout.fragment_game_detail_gift_rebates, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameDetailGiftRebatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameDetailGiftRebatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so layout parameters from a parent are not applied and the
    // root is returned detached.
    return ViewDataBinding.<FragmentGameDetailGiftRebatesBinding>inflateInternal(inflater,
        R.layout.fragment_game_detail_gift_rebates, null, false, component);
  }

  public static FragmentGameDetailGiftRebatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameDetailGiftRebatesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from fragment_game_detail_gift_rebates; a view from
    // another layout does not produce this type.
    return (FragmentGameDetailGiftRebatesBinding)bind(component, view,
        R.layout.fragment_game_detail_gift_rebates);
  }
}
