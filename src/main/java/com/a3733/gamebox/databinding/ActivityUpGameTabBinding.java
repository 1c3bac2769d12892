/*
 * Binds the activity_up_game_tab layout: a root LinearLayout, an HMEmptyLayout, a LinearLayout
 * filter entry with its TextView, three ImageViews, and a title LinearLayout with a TextView. The
 * static id table gives each of the eight ids a slot from 1 to 8, and the root takes slot 0. The
 * constructor casts and stores each slot, records the binding on the root and marks it dirty.
 * There are no variables, so a binding pass only resets the dirty flag, and callers work with the
 * public view fields directly.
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

import cn.luhaoming.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;

public class ActivityUpGameTabBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot order here must match the bindings indices the constructor reads. For example, ivMyGame
    // is slot 5 here, and the constructor reads bindings[5] as an ImageView.
    sViewsWithIds.put(R.id.emptyLayout, 1);
    sViewsWithIds.put(R.id.filterEntrance, 2);
    sViewsWithIds.put(R.id.filterEntranceTv, 3);
    sViewsWithIds.put(R.id.ivBack, 4);
    sViewsWithIds.put(R.id.ivMyGame, 5);
    sViewsWithIds.put(R.id.ivRightSearch, 6);
    sViewsWithIds.put(R.id.titleLayout, 7);
    sViewsWithIds.put(R.id.tvTitle, 8);
  }

  @NonNull
  public final HMEmptyLayout emptyLayout;

  @NonNull
  public final LinearLayout filterEntrance;

  @NonNull
  public final TextView filterEntranceTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMyGame;

  @NonNull
  public final ImageView ivRightSearch;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits set, so hasPendingBindings returns true from construction until the first pass clears
   * it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityUpGameTabBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots = the root in slot 0 + 8 ids. Adding a view id to the table means raising this
    // count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityUpGameTabBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.emptyLayout = (HMEmptyLayout) bindings[1];
    this.filterEntrance = (LinearLayout) bindings[2];
    this.filterEntranceTv = (TextView) bindings[3];
    this.ivBack = (ImageView) bindings[4];
    this.ivMyGame = (ImageView) bindings[5];
    this.ivRightSearch = (ImageView) bindings[6];
    this.titleLayout = (LinearLayout) bindings[7];
    this.tvTitle = (TextView) bindings[8];
    // The root LinearLayout is kept privately; callers reach it through getRoot().
    this.mboundView0 = (LinearLayout) bindings[0];
    // Removes the layout tag the library put on the root. setRootTag then links the root back to
    // this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and asks the library to schedule a rebind.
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
      // Checked under the same lock that executeBindings uses to reset the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every call returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Resetting to 0 is the whole pass, because no view values are computed from data.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivityUpGameTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityUpGameTabBinding>inflateInternal(inflater,
        R.layout.activity_up_game_tab, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpGameTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpGameTabBinding bind(@NonNull View view) {
    // The view must be the root of an activity_up_game_tab layout for the library to map it to
    // this binding.
    return (ActivityUpGameTabBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_up_game_tab);
  }
}
