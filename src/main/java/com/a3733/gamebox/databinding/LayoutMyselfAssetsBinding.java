/*
 * Declares the typed view holder for layout_myself_assets: eighteen public final view references
 * that a concrete subclass passes into the protected constructor. Unlike the other bindings in
 * this package, this class is abstract and keeps no dirty flags of its own. The static inflate and
 * bind overloads go through the base ViewDataBinding and cast the result, and the non-deprecated
 * ones fill in the default component.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;
import com.a3733.lib_hmycloud.view.MyHmyCardView;

public abstract class LayoutMyselfAssetsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSqk;

  @NonNull
  public final ImageView ivSqk;

  @NonNull
  public final ImageView ivSqkBg;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final LinearLayout llPtb;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvAssets;

  @NonNull
  public final TextView tvCouponNum;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvPtb;

  @NonNull
  public final TextView tvPtbTip;

  /**
   * Declared as MyHmyCardView rather than TextView, so code that uses it must work with that type.
   */
  @NonNull
  public final MyHmyCardView tvRecharge;

  @NonNull
  public final TextView tvSqk;

  @NonNull
  public final TextView tvSqkDay;

  /**
   * Each view argument is stored as given, and _localFieldCount is handed to the base constructor
   * unchanged.
   */
  protected LayoutMyselfAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSqk, ImageView ivSqk, ImageView ivSqkBg, View line, View line1, View line2,
      LinearLayout llCoupon, LinearLayout llGold, LinearLayout llPtb, TextView tvAd,
      TextView tvAssets, TextView tvCouponNum, TextView tvGoldNum, TextView tvPtb,
      TextView tvPtbTip, MyHmyCardView tvRecharge, TextView tvSqk, TextView tvSqkDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSqk = clSqk;
    this.ivSqk = ivSqk;
    this.ivSqkBg = ivSqkBg;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.llCoupon = llCoupon;
    this.llGold = llGold;
    this.llPtb = llPtb;
    this.tvAd = tvAd;
    this.tvAssets = tvAssets;
    this.tvCouponNum = tvCouponNum;
    this.tvGoldNum = tvGoldNum;
    this.tvPtb = tvPtb;
    this.tvPtbTip = tvPtbTip;
    this.tvRecharge = tvRecharge;
    this.tvSqk = tvSqk;
    this.tvSqkDay = tvSqkDay;
  }

  @NonNull
  public static LayoutMyselfAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMyselfAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_myself_assets and returns its binding; the component is
    // typed as Object and annotated nullable.
    return ViewDataBinding.<LayoutMyselfAssetsBinding>inflateInternal(inflater,
        R.layout.layout_myself_assets, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyselfAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the deprecated overload, which uses a null parent
    // and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMyselfAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the inflated root is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<LayoutMyselfAssetsBinding>inflateInternal(inflater,
        R.layout.layout_myself_assets, null, false, component);
  }

  public static LayoutMyselfAssetsBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyselfAssetsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_myself_assets. The base bind result is cast to this abstract
    // type, so the returned object is whichever subclass the base bind created.
    return (LayoutMyselfAssetsBinding)bind(component, view, R.layout.layout_myself_assets);
  }
}
