/*
 * Binds the activity_second_classify layout, giving typed access to seventeen views. These are two
 * RecyclerViews, a RoundLinearLayout, several LinearLayouts, ImageViews and TextViews, and two
 * plain Views. A static table assigns each id a slot from 1 to 17, and mapBindings fills an
 * 18-slot array with the root at 0. The private constructor casts each slot into its field. The
 * binding has no variables, so after the constructor marks it dirty, executeBindings merely clears
 * the flags.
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
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.cwbgamebox.widget.RoundLinearLayout;
import com.a3733.gamebox.R;

public class ActivitySecondClassifyBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots follow the ids' alphabetical order. For example, R.id.leftRecyclerView is slot 10 and
    // ends up in leftRecyclerView, while R.id.rightRecyclerView is slot 12. Adding a view means
    // giving it the next free slot, raising the count passed to mapBindings and adding a matching
    // cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.allCateLayout, 1);
    sViewsWithIds.put(R.id.cateAnimChildLayout, 2);
    sViewsWithIds.put(R.id.cateAnimLayout, 3);
    sViewsWithIds.put(R.id.filterEntrance, 4);
    sViewsWithIds.put(R.id.filterEntranceTv, 5);
    sViewsWithIds.put(R.id.ivBack, 6);
    sViewsWithIds.put(R.id.ivCateClose, 7);
    sViewsWithIds.put(R.id.ivMyGame, 8);
    sViewsWithIds.put(R.id.ivRightSearch, 9);
    sViewsWithIds.put(R.id.leftRecyclerView, 10);
    sViewsWithIds.put(R.id.mainLayout, 11);
    sViewsWithIds.put(R.id.rightRecyclerView, 12);
    sViewsWithIds.put(R.id.tvConfirm, 13);
    sViewsWithIds.put(R.id.tvReset, 14);
    sViewsWithIds.put(R.id.tvTitle, 15);
    sViewsWithIds.put(R.id.viewLeft, 16);
    sViewsWithIds.put(R.id.viewRightMask, 17);
  }

  @NonNull
  public final LinearLayout allCateLayout;

  @NonNull
  public final LinearLayout cateAnimChildLayout;

  /**
   * The view under R.id.cateAnimLayout must be a RoundLinearLayout, or the cast of slot 3 fails.
   */
  @NonNull
  public final RoundLinearLayout cateAnimLayout;

  @NonNull
  public final LinearLayout filterEntrance;

  @NonNull
  public final TextView filterEntranceTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCateClose;

  @NonNull
  public final ImageView ivMyGame;

  @NonNull
  public final ImageView ivRightSearch;

  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView rightRecyclerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so only base View methods are available without a further cast.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRightMask;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySecondClassifyBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 is the root plus seventeen table entries, matching the highest index 17 read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ActivitySecondClassifyBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.allCateLayout = (LinearLayout) bindings[1];
    this.cateAnimChildLayout = (LinearLayout) bindings[2];
    this.cateAnimLayout = (RoundLinearLayout) bindings[3];
    this.filterEntrance = (LinearLayout) bindings[4];
    this.filterEntranceTv = (TextView) bindings[5];
    this.ivBack = (ImageView) bindings[6];
    this.ivCateClose = (ImageView) bindings[7];
    this.ivMyGame = (ImageView) bindings[8];
    this.ivRightSearch = (ImageView) bindings[9];
    this.leftRecyclerView = (RecyclerView) bindings[10];
    this.mainLayout = (LinearLayout) bindings[11];
    this.rightRecyclerView = (RecyclerView) bindings[12];
    this.tvConfirm = (TextView) bindings[13];
    this.tvReset = (TextView) bindings[14];
    this.tvTitle = (TextView) bindings[15];
    // The cast to View succeeds for whatever mapBindings stored in these slots.
    this.viewLeft = (View) bindings[16];
    this.viewRightMask = (View) bindings[17];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the marker tag that mapBindings used to locate the root, so it does not remain on the
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No expressions depend on the flags, so clearing them is the whole rebind.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivitySecondClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivitySecondClassifyBinding>inflateInternal(inflater,
        R.layout.activity_second_classify, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySecondClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondClassifyBinding bind(@NonNull View view) {
    // Attaches to an already inflated view of this layout; the cast assumes the library produced
    // this binding type for R.layout.activity_second_classify.
    return (ActivitySecondClassifyBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_second_classify);
  }
}
