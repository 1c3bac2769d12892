/*
 * Wraps the item_up_grid_viewpage layout and exposes a GridViewPager, a plain View named line and
 * a LinearLayout named ll as typed fields; the root LinearLayout stays private. The constructor
 * maps the three ids into slots 1 to 3 and casts each slot to its declared type. The layout
 * declares no variables, so the binding only sets a dirty flag on construction and clears it in
 * the first pass.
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

import com.a3733.cwbgamebox.widget.GridViewPager;
import com.a3733.gamebox.R;

public class ItemUpGridViewpageBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the ids' alphabetical order and must match the index read for each field
    // in the constructor.
    sViewsWithIds.put(R.id.gridViewpager, 1);
    sViewsWithIds.put(R.id.line, 2);
    sViewsWithIds.put(R.id.ll, 3);
  }

  @NonNull
  public final GridViewPager gridViewpager;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits start set, so the binding reads as pending until invalidateAll leaves only bit 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemUpGridViewpageBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 4 is the root in slot 0 plus three mapped ids, one more than the highest slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemUpGridViewpageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    // gridViewpager is cast to the app's GridViewPager, so the layout must use that class for the
    // id, or construction throws ClassCastException.
    this.gridViewpager = (GridViewPager) bindings[1];
    this.line = (View) bindings[2];
    this.ll = (LinearLayout) bindings[3];
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's plain tag is cleared before setRootTag links this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules the pass that calls executeBindings and clears bit 0.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        // Stays true from construction until that first pass runs.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so every id is refused.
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
  public static ItemUpGridViewpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemUpGridViewpageBinding>inflateInternal(inflater,
        R.layout.item_up_grid_viewpage, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpGridViewpageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpGridViewpageBinding bind(@NonNull View view) {
    // The cast holds only when the view is the root of item_up_grid_viewpage.
    return (ItemUpGridViewpageBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_up_grid_viewpage);
  }
}
