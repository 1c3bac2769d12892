/*
 * Wraps the item_up_game_rank_list layout, which includes item_up_game_list and
 * item_simulator_game_list under its root, and exposes their bindings as gameView and
 * simulatorGameView next to a ConstraintLayout, a number ImageView and a number TextView. The
 * constructor registers both child bindings as contained in this one. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to both children, so one
 * call on the parent covers the whole item. The layout has no variables of its own, and its pass
 * only clears the flag and runs the children.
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
import androidx.lifecycle.LifecycleOwner;

import com.a3733.gamebox.R;

public class ItemUpGameRankListBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The 6 matches the binding count passed to mapBindings, so every slot has an entry.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The includes sit directly under the root at index 0. Their bindings go to slots 4 and 5,
    // after the three id slots, and each name pairs with the layout id at the same array position.
    sIncludes.setIncludes(0,
        new String[] {"item_up_game_list", "item_simulator_game_list"},
        new int[] {4, 5},
        new int[] {R.layout.item_up_game_list, R.layout.item_simulator_game_list});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl, 1);
    sViewsWithIds.put(R.id.ivNumber, 2);
    sViewsWithIds.put(R.id.tvNumber, 3);
  }

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ItemUpGameListBinding gameView;

  @NonNull
  public final ImageView ivNumber;

  @NonNull
  public final ItemSimulatorGameListBinding simulatorGameView;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits start set until the constructor's invalidateAll narrows the flags to bit 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemUpGameRankListBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 6 is the root, the three mapped ids in slots 1 to 3 and the two included bindings
    // in slots 4 and 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemUpGameRankListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.cl = (ConstraintLayout) bindings[1];
    // Slots 4 and 5 hold child binding objects rather than views, because mapBindings builds a
    // binding for each included layout.
    this.gameView = (ItemUpGameListBinding) bindings[4];
    this.ivNumber = (ImageView) bindings[2];
    this.simulatorGameView = (ItemSimulatorGameListBinding) bindings[5];
    this.tvNumber = (TextView) bindings[3];
    // Registering each child makes this binding its container, so a rebind a child requests runs
    // through this parent's pass.
    setContainedBinding(this.gameView);
    setContainedBinding(this.simulatorGameView);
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
    // The children are invalidated before requestRebind, so the scheduled pass finds them dirty as
    // well.
    gameView.invalidateAll();
    simulatorGameView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The parent reports pending while either child is pending, even after its own flag is clear.
    if (gameView.hasPendingBindings()) {
      return true;
    }
    if (simulatorGameView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the same owner keeps the children on the same lifecycle as the parent.
    gameView.setLifecycleOwner(lifecycleOwner);
    simulatorGameView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // After the parent's flag is cleared, each child's pending bindings are run in turn, gameView
    // first.
    executeBindingsOn(gameView);
    executeBindingsOn(simulatorGameView);
  }

  @NonNull
  public static ItemUpGameRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemUpGameRankListBinding>inflateInternal(inflater,
        R.layout.item_up_game_rank_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpGameRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpGameRankListBinding bind(@NonNull View view) {
    // The view must be the root of item_up_game_rank_list for the cast to succeed.
    return (ItemUpGameRankListBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_up_game_rank_list);
  }
}
