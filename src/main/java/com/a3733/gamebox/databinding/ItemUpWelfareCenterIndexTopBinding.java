/*
 * Binds item_up_welfare_center_index_top, whose nine id-mapped views (an AutoHeightBanner, a
 * RectangleIndicator, a FrameLayout, a ConstraintLayout, two ImageViews and three TextViews) sit
 * under a LinearLayout root. The static id table fixes the slot each view takes in the ten-entry
 * bindings array, and the private constructor casts those slots into the public fields. There are
 * no variables, includes or observed fields, so mDirtyFlags alone tracks pending work:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.AutoHeightBanner;
import com.youth.banner.indicator.RectangleIndicator;

public class ItemUpWelfareCenterIndexTopBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null because no layouts are included.
    sIncludes = null;
    // Slots follow these puts, from 1 for banner to 9 for tvSign. Changing an index here without
    // the matching cast in the constructor would give a field the wrong view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner, 1);
    sViewsWithIds.put(R.id.clUser, 2);
    sViewsWithIds.put(R.id.flBanner, 3);
    sViewsWithIds.put(R.id.indicator, 4);
    sViewsWithIds.put(R.id.ivAvatar, 5);
    sViewsWithIds.put(R.id.ivTopBanner, 6);
    sViewsWithIds.put(R.id.tvAccount, 7);
    sViewsWithIds.put(R.id.tvNickname, 8);
    sViewsWithIds.put(R.id.tvSign, 9);
  }

  @NonNull
  public final AutoHeightBanner banner;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivTopBanner;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSign;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * The initial all-ones value is replaced by 0x1 in the constructor, so hasPendingBindings is
   * true right after construction.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemUpWelfareCenterIndexTopBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 covers slot 0 for the root plus slots 1 to 9 from the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemUpWelfareCenterIndexTopBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    // These casts assume the layout's views have exactly these types; a mismatch throws
    // ClassCastException when the binding is created.
    this.banner = (AutoHeightBanner) bindings[1];
    this.clUser = (ConstraintLayout) bindings[2];
    this.flBanner = (FrameLayout) bindings[3];
    this.indicator = (RectangleIndicator) bindings[4];
    this.ivAvatar = (ImageView) bindings[5];
    this.ivTopBanner = (ImageView) bindings[6];
    this.tvAccount = (TextView) bindings[7];
    this.tvNickname = (TextView) bindings[8];
    this.tvSign = (TextView) bindings[9];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last so every field is assigned before a rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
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
    // No variables exist, so every id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ItemUpWelfareCenterIndexTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemUpWelfareCenterIndexTopBinding>inflateInternal(inflater,
        R.layout.item_up_welfare_center_index_top, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpWelfareCenterIndexTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpWelfareCenterIndexTopBinding bind(@NonNull View view) {
    // Casts the base bind result, so the view passed in must come from
    // item_up_welfare_center_index_top.
    return (ItemUpWelfareCenterIndexTopBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_up_welfare_center_index_top);
  }
}
