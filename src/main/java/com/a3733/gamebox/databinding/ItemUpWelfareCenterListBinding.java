/*
 * Binds item_up_welfare_center_list: a ConstraintLayout and a RecyclerView found by id, plus two
 * included layouts wrapped as includeTop and includeBottom, all under a LinearLayout root. The
 * outer binding owns both includes and passes invalidation, pending checks, the lifecycle owner
 * and execution on to them, top before bottom. It declares no variables, so its own rebind only
 * resets mDirtyFlags before running the children's bindings.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;

public class ItemUpWelfareCenterListBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Size 5 holds the root at 0, clContent at 1, rv at 2 and the two include bindings at 3 and 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Both includes sit under slot 0. The parallel arrays pair
    // include_welfare_center_index_item_top with slot 3 and the bottom layout with slot 4, so
    // names, indices and layout ids must stay aligned.
    sIncludes.setIncludes(0,
        new String[] {"include_welfare_center_index_item_top",
            "include_welfare_center_index_item_bottom"},
        new int[] {3, 4},
        new int[] {R.layout.include_welfare_center_index_item_top,
            R.layout.include_welfare_center_index_item_bottom});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clContent, 1);
    sViewsWithIds.put(R.id.rv, 2);
  }

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final IncludeWelfareCenterIndexItemBottomBinding includeBottom;

  @NonNull
  public final IncludeWelfareCenterIndexItemTopBinding includeTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemUpWelfareCenterListBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemUpWelfareCenterListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.clContent = (ConstraintLayout) bindings[1];
    // Slot 4 is the bottom include and slot 3 the top one, matching the include table even though
    // the fields are assigned in name order.
    this.includeBottom = (IncludeWelfareCenterIndexItemBottomBinding) bindings[4];
    this.includeTop = (IncludeWelfareCenterIndexItemTopBinding) bindings[3];
    this.rv = (RecyclerView) bindings[2];
    // Registers each include as a child, so a rebind either one requests goes through this
    // binding.
    setContainedBinding(this.includeTop);
    setContainedBinding(this.includeBottom);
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
    // Both children are marked dirty before the outer rebind is requested, so the next
    // executeBindings refreshes all three.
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
    // Returns true as soon as the outer flags or one child have pending work; bottom is asked only
    // when top has none.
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
    super.setLifecycleOwner(lifecycleOwner);
    // Both includes get the same owner, so they follow this binding's lifecycle.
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
    // mDirtyFlags is cleared under the lock before either child runs, and top runs before bottom.
    executeBindingsOn(includeTop);
    executeBindingsOn(includeBottom);
  }

  @NonNull
  public static ItemUpWelfareCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemUpWelfareCenterListBinding>inflateInternal(inflater,
        R.layout.item_up_welfare_center_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpWelfareCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpWelfareCenterListBinding bind(@NonNull View view) {
    return (ItemUpWelfareCenterListBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_up_welfare_center_list);
  }
}
