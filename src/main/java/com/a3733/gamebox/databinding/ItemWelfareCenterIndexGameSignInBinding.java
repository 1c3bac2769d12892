/*
 * Binds item_welfare_center_index_game_sign_in: a ConstraintLayout, a GameSignInView and four
 * TextViews found by id, plus the same top and bottom include layouts that
 * ItemUpWelfareCenterListBinding uses, all under a LinearLayout root. Construction fills a
 * nine-slot array, registers the two include bindings as children, tags the root and invalidates
 * everything. After that, each invalidation, pending check, lifecycle change and rebind is passed
 * from the outer binding to includeTop and then includeBottom, while the outer binding holds no
 * variables of its own.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.a3733.cwbgamebox.widget.GameSignInView;
import com.a3733.gamebox.R;

public class ItemWelfareCenterIndexGameSignInBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine slots: 0 for the root, 1 to 6 for the id-mapped views, and 7 and 8 for the include
    // bindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // Include names and slots are parallel arrays: the top layout goes to slot 7 and the bottom
    // one to 8.
    sIncludes.setIncludes(0,
        new String[] {"include_welfare_center_index_item_top",
            "include_welfare_center_index_item_bottom"},
        new int[] {7, 8},
        new int[] {R.layout.include_welfare_center_index_item_top,
            R.layout.include_welfare_center_index_item_bottom});
    // Ids take slots 1 to 6 in the order they are put, from clContent to tvTitle.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clContent, 1);
    sViewsWithIds.put(R.id.signInView, 2);
    sViewsWithIds.put(R.id.tvDesc, 3);
    sViewsWithIds.put(R.id.tvSign, 4);
    sViewsWithIds.put(R.id.tvTag, 5);
    sViewsWithIds.put(R.id.tvTitle, 6);
  }

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final IncludeWelfareCenterIndexItemBottomBinding includeBottom;

  @NonNull
  public final IncludeWelfareCenterIndexItemTopBinding includeTop;

  @NonNull
  public final GameSignInView signInView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemWelfareCenterIndexGameSignInBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is one more than the largest slot used, which is 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemWelfareCenterIndexGameSignInBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.clContent = (ConstraintLayout) bindings[1];
    // Include slots hold binding objects, not Views, so they are cast to the include binding
    // classes.
    this.includeBottom = (IncludeWelfareCenterIndexItemBottomBinding) bindings[8];
    this.includeTop = (IncludeWelfareCenterIndexItemTopBinding) bindings[7];
    this.signInView = (GameSignInView) bindings[2];
    this.tvDesc = (TextView) bindings[3];
    this.tvSign = (TextView) bindings[4];
    this.tvTag = (TextView) bindings[5];
    this.tvTitle = (TextView) bindings[6];
    // Registered as children only after assignment, and the overrides below rely on both fields
    // being set.
    setContainedBinding(this.includeTop);
    setContainedBinding(this.includeBottom);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, after all fields and the root tag are set, because it already calls into
    // includeTop and includeBottom.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    includeTop.invalidateAll();
    includeBottom.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked top first, then bottom; pending work in either one makes the result true.
    if (includeTop.hasPendingBindings()) {
      return true;
    }
    if (includeBottom.hasPendingBindings()) {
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
    // The base class keeps the owner for this binding, and the two calls pass it down so the
    // includes share it.
    super.setLifecycleOwner(lifecycleOwner);
    includeTop.setLifecycleOwner(lifecycleOwner);
    includeBottom.setLifecycleOwner(lifecycleOwner);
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
    // The outer flags are reset first, then each child's pending bindings run, top before bottom.
    executeBindingsOn(includeTop);
    executeBindingsOn(includeBottom);
  }

  @NonNull
  public static ItemWelfareCenterIndexGameSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemWelfareCenterIndexGameSignInBinding>inflateInternal(inflater,
        R.layout.item_welfare_center_index_game_sign_in, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWelfareCenterIndexGameSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareCenterIndexGameSignInBinding bind(@NonNull View view) {
    // The view must come from item_welfare_center_index_game_sign_in, since the result is cast to
    // this class.
    return (ItemWelfareCenterIndexGameSignInBinding) bind(DataBindingUtil.getDefaultComponent(),
        view, R.layout.item_welfare_center_index_game_sign_in);
  }
}
