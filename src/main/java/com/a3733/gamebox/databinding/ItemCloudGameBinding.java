/*
 * Holds typed references to the five text views of the item_cloud_game layout, found by id in a
 * single walk over the inflated tree when the binding is built. The layout has no data variables
 * or observables, so setVariable rejects every id and executeBindings only resets the dirty state.
 * Setting text and handling clicks are left to whoever holds the binding.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public class ItemCloudGameBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids are numbered 1 to 5 in the order the private constructor reads them; index 0 is left for
    // the root LinearLayout.
    sViewsWithIds.put(R.id.tvName, 1);
    sViewsWithIds.put(R.id.tvOnHook, 2);
    sViewsWithIds.put(R.id.tvRemove, 3);
    sViewsWithIds.put(R.id.tvSubTitle, 4);
    sViewsWithIds.put(R.id.tvType, 5);
  }

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnHook;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set; invalidateAll replaces it with 0x1 during construction, and
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemCloudGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemCloudGameBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The trailing 0 tells the base class that this binding observes no fields, which is why
    // onFieldChange can return false.
    super(bindingComponent, root, 0);
    this.tvName = (TextView) bindings[1];
    this.tvOnHook = (TextView) bindings[2];
    this.tvRemove = (TextView) bindings[3];
    this.tvSubTitle = (TextView) bindings[4];
    this.tvType = (TextView) bindings[5];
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
    // Returns false for any id, meaning the variable was not set; the layout declares no variable
    // to accept.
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
  public static ItemCloudGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemCloudGameBinding>inflateInternal(inflater, R.layout.item_cloud_game,
        root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCloudGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudGameBinding bind(@NonNull View view) {
    // The layout id lets DataBindingUtil's mapper pick the binding class for the given view before
    // the cast.
    return (ItemCloudGameBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_cloud_game);
  }
}
