/*
 * Gives direct access to the icon, the discount container and label, and the name and subtitle
 * views of item_coin_exchange_prop_game_p. Views are looked up once by mapping ids to array slots
 * 1 to 5, with the root in slot 0, and the binding then attaches itself to the root. Dirty
 * tracking uses one flag, set by invalidateAll and cleared by executeBindings. Nothing is bound
 * from data, so that cycle only keeps hasPendingBindings accurate.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public class ItemCoinExchangePropGamePBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivIcon, 1);
    // llDiscount gets slot 2 and tvDiscount slot 3, matching the casts to LinearLayout and
    // TextView in the private constructor.
    sViewsWithIds.put(R.id.llDiscount, 2);
    sViewsWithIds.put(R.id.tvDiscount, 3);
    sViewsWithIds.put(R.id.tvName, 4);
    sViewsWithIds.put(R.id.tvSubTitle, 5);
  }

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemCoinExchangePropGamePBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemCoinExchangePropGamePBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.ivIcon = (ImageView) bindings[1];
    // If the view with id llDiscount is not a LinearLayout, this cast fails with
    // ClassCastException during construction.
    this.llDiscount = (LinearLayout) bindings[2];
    this.tvDiscount = (TextView) bindings[3];
    this.tvName = (TextView) bindings[4];
    this.tvSubTitle = (TextView) bindings[5];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // After the flag is marked dirty, the rebind runs on a later frame; executePendingBindings
    // applies it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, since the base class was given 0 local fields, so change
    // callbacks are ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ItemCoinExchangePropGamePBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates through DataBindingUtil, so the returned object is the binding
    // created for this layout id.
    return ViewDataBinding.<ItemCoinExchangePropGamePBinding>inflateInternal(inflater,
        R.layout.item_coin_exchange_prop_game_p, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCoinExchangePropGamePBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinExchangePropGamePBinding bind(@NonNull View view) {
    return (ItemCoinExchangePropGamePBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_coin_exchange_prop_game_p);
  }
}
