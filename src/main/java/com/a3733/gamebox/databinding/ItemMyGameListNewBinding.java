/*
 * Binds the item_my_game_list_new layout. mapBindings fills a 29-slot array, with the LinearLayout
 * root in slot 0 and 28 views found by id in slots 1 to 28. The constructor casts each slot into a
 * public final field, including the DownloadButton and GiftCodeButton widgets. No variables or
 * observable fields are declared, so the rebind cycle reduces to one dirty bit: invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.widget.GiftCodeButton;

public class ItemMyGameListNewBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots run from 1 in the alphabetical order of the id names, and each must match the index
    // the constructor reads. For example, vGiftLine is put at 28 and read from bindings[28].
    sViewsWithIds.put(R.id.cl648Gift, 1);
    sViewsWithIds.put(R.id.clCoupon, 2);
    sViewsWithIds.put(R.id.clFanli, 3);
    sViewsWithIds.put(R.id.clGift, 4);
    sViewsWithIds.put(R.id.downloadBtn, 5);
    sViewsWithIds.put(R.id.ivIcon, 6);
    sViewsWithIds.put(R.id.ivMore, 7);
    sViewsWithIds.put(R.id.llBenefits, 8);
    sViewsWithIds.put(R.id.llDynamic, 9);
    sViewsWithIds.put(R.id.llExclusive, 10);
    sViewsWithIds.put(R.id.llTab, 11);
    sViewsWithIds.put(R.id.startBtn, 12);
    sViewsWithIds.put(R.id.tv648Take, 13);
    sViewsWithIds.put(R.id.tvCouponSum, 14);
    sViewsWithIds.put(R.id.tvDProgress, 15);
    sViewsWithIds.put(R.id.tvFanli, 16);
    sViewsWithIds.put(R.id.tvGift, 17);
    sViewsWithIds.put(R.id.tvServerTime, 18);
    sViewsWithIds.put(R.id.tvSize, 19);
    sViewsWithIds.put(R.id.tvStatus, 20);
    sViewsWithIds.put(R.id.tvSubscribe, 21);
    sViewsWithIds.put(R.id.tvSubtitle, 22);
    sViewsWithIds.put(R.id.tvTime, 23);
    sViewsWithIds.put(R.id.tvTitle, 24);
    sViewsWithIds.put(R.id.tvVersion, 25);
    sViewsWithIds.put(R.id.vCouponLine, 26);
    sViewsWithIds.put(R.id.vFanliLine, 27);
    sViewsWithIds.put(R.id.vGiftLine, 28);
  }

  @NonNull
  public final ConstraintLayout cl648Gift;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ConstraintLayout clFanli;

  @NonNull
  public final ConstraintLayout clGift;

  /**
   * Typed as DownloadButton, so the view under downloadBtn in the layout must be that class or a
   * subclass, or construction throws ClassCastException.
   */
  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llBenefits;

  @NonNull
  public final LinearLayout llDynamic;

  @NonNull
  public final LinearLayout llExclusive;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView startBtn;

  /**
   * tv648Take is a GiftCodeButton rather than a TextView, so code reaching it through this field
   * gets that class's members.
   */
  @NonNull
  public final GiftCodeButton tv648Take;

  @NonNull
  public final TextView tvCouponSum;

  @NonNull
  public final TextView tvDProgress;

  @NonNull
  public final TextView tvFanli;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvServerTime;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * The three line fields are plain Views, so any widget under those ids casts without error.
   */
  @NonNull
  public final View vCouponLine;

  @NonNull
  public final View vFanliLine;

  @NonNull
  public final View vGiftLine;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemMyGameListNewBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 29 is the 28 mapped ids plus the root. Adding an id to the map means raising this count and
    // adding a matching cast.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  private ItemMyGameListNewBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passing 0 observed fields means the base class registers no field listeners, consistent with
    // onFieldChange returning false.
    super(bindingComponent, root, 0);
    this.cl648Gift = (ConstraintLayout) bindings[1];
    this.clCoupon = (ConstraintLayout) bindings[2];
    this.clFanli = (ConstraintLayout) bindings[3];
    this.clGift = (ConstraintLayout) bindings[4];
    this.downloadBtn = (DownloadButton) bindings[5];
    this.ivIcon = (ImageView) bindings[6];
    this.ivMore = (ImageView) bindings[7];
    this.llBenefits = (LinearLayout) bindings[8];
    this.llDynamic = (LinearLayout) bindings[9];
    this.llExclusive = (LinearLayout) bindings[10];
    this.llTab = (LinearLayout) bindings[11];
    this.startBtn = (TextView) bindings[12];
    this.tv648Take = (GiftCodeButton) bindings[13];
    this.tvCouponSum = (TextView) bindings[14];
    this.tvDProgress = (TextView) bindings[15];
    this.tvFanli = (TextView) bindings[16];
    this.tvGift = (TextView) bindings[17];
    this.tvServerTime = (TextView) bindings[18];
    this.tvSize = (TextView) bindings[19];
    this.tvStatus = (TextView) bindings[20];
    this.tvSubscribe = (TextView) bindings[21];
    this.tvSubtitle = (TextView) bindings[22];
    this.tvTime = (TextView) bindings[23];
    this.tvTitle = (TextView) bindings[24];
    this.tvVersion = (TextView) bindings[25];
    this.vCouponLine = (View) bindings[26];
    this.vFanliLine = (View) bindings[27];
    this.vGiftLine = (View) bindings[28];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Removes the marker tag used during mapping; setRootTag then stores this binding on the root
    // for later lookup.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit to 0x1 and queues a rebind, so hasPendingBindings returns true right
    // after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Writes one bit. Any nonzero value counts as pending, so 0x1 is enough for a layout with
      // nothing to bind.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There are no expressions to evaluate, so the rebind only resets the flag to 0.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ItemMyGameListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; with attachToRoot true, the inflated tree
    // is added to root.
    return ViewDataBinding.<ItemMyGameListNewBinding>inflateInternal(inflater,
        R.layout.item_my_game_list_new, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyGameListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGameListNewBinding bind(@NonNull View view) {
    // The view passed must be the root of item_my_game_list_new for the cast to this class to
    // hold.
    return (ItemMyGameListNewBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_my_game_list_new);
  }
}
