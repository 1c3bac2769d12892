/*
 * Binds item_up_welfare_center_0ysc_list, exposing a ConstraintLayout and two TextViews found by
 * id inside a LinearLayout root. Construction maps the views into a four-slot array, tags the root
 * and marks the binding dirty. The layout has no variables or includes, so later rebinds only
 * reset mDirtyFlags. Callers reach the views through the public fields after inflate or bind.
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

import com.a3733.gamebox.R;

public class ItemUpWelfareCenter0yscListBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so no include slots follow the id-mapped views.
    sIncludes = null;
    // Slot numbers come from here: clContent is 1, tvBriefContent 2 and tvSubtitle 3, while slot 0
    // stays the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clContent, 1);
    sViewsWithIds.put(R.id.tvBriefContent, 2);
    sViewsWithIds.put(R.id.tvSubtitle, 3);
  }

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvBriefContent;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits stay set until the constructor's invalidateAll replaces the value with 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemUpWelfareCenter0yscListBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the root plus the three mapped ids, so the largest index is 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemUpWelfareCenter0yscListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.clContent = (ConstraintLayout) bindings[1];
    this.tvBriefContent = (TextView) bindings[2];
    this.tvSubtitle = (TextView) bindings[3];
    // The root is cast to LinearLayout, so the layout's top element must keep that type or this
    // cast throws ClassCastException at runtime.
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
    requestRebind();
  }

  /**
   * Returns true exactly while mDirtyFlags is non-zero, that is, between invalidateAll and the
   * next executeBindings.
   */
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
    // Returns false for every id, which tells callers this layout declares no variables.
    return false;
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
  }

  @NonNull
  public static ItemUpWelfareCenter0yscListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Goes through the default component; the one-argument overload passes a null parent and
    // attachToRoot false.
    return ViewDataBinding.<ItemUpWelfareCenter0yscListBinding>inflateInternal(inflater,
        R.layout.item_up_welfare_center_0ysc_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpWelfareCenter0yscListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpWelfareCenter0yscListBinding bind(@NonNull View view) {
    return (ItemUpWelfareCenter0yscListBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_up_welfare_center_0ysc_list);
  }
}
