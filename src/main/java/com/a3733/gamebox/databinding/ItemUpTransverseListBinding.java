/*
 * Binds item_up_transverse_list: three LinearLayouts found by id plus a nested
 * LayoutUpIndexTopBinding for an included layout_up_index_top, all under a LinearLayout root. The
 * outer binding owns the nested one. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to layoutTop after handling their own state, so callers only deal
 * with the outer object. There are no variables, so a rebind only clears mDirtyFlags and then runs
 * the included binding's pending work.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.a3733.gamebox.R;

public class ItemUpTransverseListBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized 5 to match the bindings array; the include hangs off slot 0, the root, and its binding
    // lands in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"layout_up_index_top"},
        new int[] {4},
        new int[] {R.layout.layout_up_index_top});
    // Maps each view id to its slot (ll to 1, llBottom to 2, llContent to 3), and the constructor
    // reads them back by the same indices.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll, 1);
    sViewsWithIds.put(R.id.llBottom, 2);
    sViewsWithIds.put(R.id.llContent, 3);
  }

  @NonNull
  public final LayoutUpIndexTopBinding layoutTop;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemUpTransverseListBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemUpTransverseListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slot 4 holds a binding object rather than a View, because mapBindings stores the included
    // layout's binding there.
    this.layoutTop = (LayoutUpIndexTopBinding) bindings[4];
    this.ll = (LinearLayout) bindings[1];
    this.llBottom = (LinearLayout) bindings[2];
    this.llContent = (LinearLayout) bindings[3];
    // Makes this binding the container of layoutTop, so a rebind requested by the include is
    // routed through this outer binding.
    setContainedBinding(this.layoutTop);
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
    // The child is invalidated before requestRebind, so its flags are already dirty when
    // executeBindings reaches executeBindingsOn.
    layoutTop.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Clear outer flags are not enough on their own: the include may still have work, so its state
    // decides the answer.
    if (layoutTop.hasPendingBindings()) {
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
    // Passed down so the included binding uses the same lifecycle owner as this one.
    layoutTop.setLifecycleOwner(lifecycleOwner);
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
    // Flags are cleared first and then the child's pending bindings run, so one rebind of the
    // outer binding also updates the include.
    executeBindingsOn(layoutTop);
  }

  @NonNull
  public static ItemUpTransverseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemUpTransverseListBinding>inflateInternal(inflater,
        R.layout.item_up_transverse_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpTransverseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpTransverseListBinding bind(@NonNull View view) {
    return (ItemUpTransverseListBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_up_transverse_list);
  }
}
