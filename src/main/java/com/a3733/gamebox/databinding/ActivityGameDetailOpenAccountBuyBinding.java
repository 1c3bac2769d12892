/*
 * Holds typed, final references to fifteen views of the activity_game_detail_open_account_buy
 * layout: two plain Views, one ShapeableImageView and twelve TextViews. Instances come from the
 * static inflate and bind methods. Their short overloads add DataBindingUtil's default component
 * and then delegate to the deprecated overloads that name the layout. All wiring happens in the
 * constructor, and the class adds no text, listeners or logic of its own.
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
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityGameDetailOpenAccountBuyBinding extends ViewDataBinding {
  @NonNull
  public final View gameLine;

  @NonNull
  public final ShapeableImageView ivGameIcon;

  /**
   * gameLine and titleLayout are typed only as View, so the caller must find or cast anything
   * inside titleLayout.
   */
  @NonNull
  public final View titleLayout;

  @NonNull
  public final TextView tvChargeCoin;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteTitle;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayCoin;

  @NonNull
  public final TextView tvPayMoneyTitle;

  @NonNull
  public final TextView tvRemainCoin;

  @NonNull
  public final TextView tvRemainCoinTitle;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final TextView yuanSign;

  /**
   * Twelve of these arguments are TextViews, so swapping two of them still compiles but points
   * each field at the other view. The argument order must match the field order.
   */
  protected ActivityGameDetailOpenAccountBuyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View gameLine, ShapeableImageView ivGameIcon, View titleLayout,
      TextView tvChargeCoin, TextView tvGameName, TextView tvNote, TextView tvNoteTitle,
      TextView tvOldPrice, TextView tvPay, TextView tvPayCoin, TextView tvPayMoneyTitle,
      TextView tvRemainCoin, TextView tvRemainCoinTitle, TextView tvServerName, TextView yuanSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameLine = gameLine;
    this.ivGameIcon = ivGameIcon;
    this.titleLayout = titleLayout;
    this.tvChargeCoin = tvChargeCoin;
    this.tvGameName = tvGameName;
    this.tvNote = tvNote;
    this.tvNoteTitle = tvNoteTitle;
    this.tvOldPrice = tvOldPrice;
    this.tvPay = tvPay;
    this.tvPayCoin = tvPayCoin;
    this.tvPayMoneyTitle = tvPayMoneyTitle;
    this.tvRemainCoin = tvRemainCoin;
    this.tvRemainCoinTitle = tvRemainCoinTitle;
    this.tvServerName = tvServerName;
    this.yuanSign = yuanSign;
  }

  @NonNull
  public static ActivityGameDetailOpenAccountBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. A root with attachToRoot true adds the inflated tree to root, as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameDetailOpenAccountBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_game_detail_open_account_buy and returns the binding
    // matched to that layout.
    return ViewDataBinding.<ActivityGameDetailOpenAccountBuyBinding>inflateInternal(inflater,
        R.layout.activity_game_detail_open_account_buy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameDetailOpenAccountBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameDetailOpenAccountBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false leaves the tree unattached, ready for setContentView or
    // a later addView.
    return ViewDataBinding.<ActivityGameDetailOpenAccountBuyBinding>inflateInternal(inflater,
        R.layout.activity_game_detail_open_account_buy, null, false, component);
  }

  public static ActivityGameDetailOpenAccountBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameDetailOpenAccountBuyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only when view is the root of this layout's inflated tree.
    return (ActivityGameDetailOpenAccountBuyBinding)bind(component, view,
        R.layout.activity_game_detail_open_account_buy);
  }
}
