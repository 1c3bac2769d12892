/*
 * Gives typed access to the rotate icon, the change-it row, the top row, the game list and the
 * title inside the item_my_game_recommend_sp layout. The public constructor has mapBindings
 * collect those views plus the root into a six-slot array, and the private constructor casts each
 * slot into its field. The static inflate and bind factories are the ways to obtain an instance.
 * With no variables bound, the only state is a dirty flag that tracks whether the scheduled, empty
 * rebind has happened.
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

import com.a3733.gamebox.R;

public class ItemMyGameRecommendSpBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots follow this order: ivRotate 1, llChangeIt 2, llTop 3, rvGame 4, tvTitle 5. Slot 0
    // stays for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivRotate, 1);
    sViewsWithIds.put(R.id.llChangeIt, 2);
    sViewsWithIds.put(R.id.llTop, 3);
    sViewsWithIds.put(R.id.rvGame, 4);
    sViewsWithIds.put(R.id.tvTitle, 5);
  }

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final LinearLayout llChangeIt;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Set to all ones at first, then reduced to 0x1 by invalidateAll and to 0 by executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemMyGameRecommendSpBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the root plus five ids. Adding an id to the table means raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemMyGameRecommendSpBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.ivRotate = (ImageView) bindings[1];
    // Each cast must match the view type in the layout, or construction throws ClassCastException.
    this.llChangeIt = (LinearLayout) bindings[2];
    this.llTop = (LinearLayout) bindings[3];
    this.rvGame = (RecyclerView) bindings[4];
    this.tvTitle = (TextView) bindings[5];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Frees the root of its inflation marker tag so setRootTag can attach this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves a rebind pending right after construction.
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
      // Any nonzero bit means executeBindings has not yet run since the last invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so every id yields false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, because the super call passed 0 local fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Has no view updates to make. It only resets the pending state.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ItemMyGameRecommendSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemMyGameRecommendSpBinding>inflateInternal(inflater,
        R.layout.item_my_game_recommend_sp, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyGameRecommendSpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGameRecommendSpBinding bind(@NonNull View view) {
    // Needs a view whose layout is item_my_game_recommend_sp for the lookup to produce this class.
    return (ItemMyGameRecommendSpBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_my_game_recommend_sp);
  }
}
