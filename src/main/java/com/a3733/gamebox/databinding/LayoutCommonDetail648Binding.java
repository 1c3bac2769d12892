/*
 * Binds layout_common_detail_648, which holds nineteen id-mapped views under a LinearLayout root:
 * four ConstraintLayouts, two LinearLayouts, a HorizontalScrollView, ten TextViews and two plain
 * Views. The id table gives each view a slot from 1 to 19, the constructor reads the slots back
 * into public fields, and slot 0 is the root. There are no variables, includes or observed fields,
 * so the only state is the mDirtyFlags marker that invalidateAll sets and executeBindings clears.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public class LayoutCommonDetail648Binding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null because no layouts are included.
    sIncludes = null;
    // Slots follow the id order here; for example, cl648Gift is 1, tv648 is 8 and vFanliLine is
    // 19. The constructor's indices must match these numbers exactly.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl648Gift, 1);
    sViewsWithIds.put(R.id.clCoupon, 2);
    sViewsWithIds.put(R.id.clFanli, 3);
    sViewsWithIds.put(R.id.clGift, 4);
    sViewsWithIds.put(R.id.coinLayoutTag, 5);
    sViewsWithIds.put(R.id.coinTagGroup, 6);
    sViewsWithIds.put(R.id.llCouponAndActivities, 7);
    sViewsWithIds.put(R.id.tv648, 8);
    sViewsWithIds.put(R.id.tv648Take, 9);
    sViewsWithIds.put(R.id.tv648Unit, 10);
    sViewsWithIds.put(R.id.tvCouponPrice, 11);
    sViewsWithIds.put(R.id.tvCouponSum, 12);
    sViewsWithIds.put(R.id.tvCouponText, 13);
    sViewsWithIds.put(R.id.tvFanli, 14);
    sViewsWithIds.put(R.id.tvFanliText, 15);
    sViewsWithIds.put(R.id.tvGift, 16);
    sViewsWithIds.put(R.id.tvGiftText, 17);
    sViewsWithIds.put(R.id.vCouponLine, 18);
    sViewsWithIds.put(R.id.vFanliLine, 19);
  }

  @NonNull
  public final ConstraintLayout cl648Gift;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ConstraintLayout clFanli;

  @NonNull
  public final ConstraintLayout clGift;

  @NonNull
  public final LinearLayout coinLayoutTag;

  @NonNull
  public final HorizontalScrollView coinTagGroup;

  @NonNull
  public final LinearLayout llCouponAndActivities;

  @NonNull
  public final TextView tv648;

  @NonNull
  public final TextView tv648Take;

  @NonNull
  public final TextView tv648Unit;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponSum;

  @NonNull
  public final TextView tvCouponText;

  @NonNull
  public final TextView tvFanli;

  @NonNull
  public final TextView tvFanliText;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGiftText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vCouponLine;

  @NonNull
  public final View vFanliLine;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits stay set until the constructor's invalidateAll sets the value to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutCommonDetail648Binding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 is the root slot plus 19 id slots, so the top index is 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private LayoutCommonDetail648Binding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each cast trusts the layout's element type at that id; if the layout changes a view's type,
    // construction throws ClassCastException here.
    this.cl648Gift = (ConstraintLayout) bindings[1];
    this.clCoupon = (ConstraintLayout) bindings[2];
    this.clFanli = (ConstraintLayout) bindings[3];
    this.clGift = (ConstraintLayout) bindings[4];
    this.coinLayoutTag = (LinearLayout) bindings[5];
    this.coinTagGroup = (HorizontalScrollView) bindings[6];
    this.llCouponAndActivities = (LinearLayout) bindings[7];
    this.tv648 = (TextView) bindings[8];
    this.tv648Take = (TextView) bindings[9];
    this.tv648Unit = (TextView) bindings[10];
    this.tvCouponPrice = (TextView) bindings[11];
    this.tvCouponSum = (TextView) bindings[12];
    this.tvCouponText = (TextView) bindings[13];
    this.tvFanli = (TextView) bindings[14];
    this.tvFanliText = (TextView) bindings[15];
    this.tvGift = (TextView) bindings[16];
    this.tvGiftText = (TextView) bindings[17];
    this.vCouponLine = (View) bindings[18];
    this.vFanliLine = (View) bindings[19];
    // The root is read last but comes from slot 0, and its tag is cleared before setRootTag stores
    // this binding on it.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, which for this layout only clears the flag.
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
      // Non-zero means invalidateAll has run since the last executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, and false tells callers the id was not consumed.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There are no expressions to evaluate, so resetting the flag is the full rebind.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static LayoutCommonDetail648Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and passes root and attachToRoot to the inflater unchanged.
    return ViewDataBinding.<LayoutCommonDetail648Binding>inflateInternal(inflater,
        R.layout.layout_common_detail_648, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonDetail648Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonDetail648Binding bind(@NonNull View view) {
    return (LayoutCommonDetail648Binding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.layout_common_detail_648);
  }
}
