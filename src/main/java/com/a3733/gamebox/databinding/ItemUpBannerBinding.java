/*
 * Wraps the item_up_banner layout, whose root is a LinearLayout, in a typed holder that exposes
 * its one AutoHeightBanner child as the banner field. Callers get an instance from inflate or
 * bind. The constructor resolves views through mapBindings and then marks the binding dirty.
 * Because the layout declares no variables or observed fields, the rebind pass only clears that
 * flag and never touches a view.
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

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.AutoHeightBanner;

public class ItemUpBannerBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The value is the slot in the bindings array that mapBindings fills for the view with this
    // id. Slot 0 is reserved for the root, so the banner lands in slot 1.
    sViewsWithIds.put(R.id.banner, 1);
  }

  @NonNull
  public final AutoHeightBanner banner;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits start set, so the object counts as pending until the constructor's invalidateAll
   * narrows the flags to bit 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemUpBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 2 sizes the bindings array: slot 0 holds the root LinearLayout and slot 1 holds
    // the banner.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemUpBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.banner = (AutoHeightBanner) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the root's plain tag drops the layout marker that mapBindings matched on;
    // setRootTag then links this binding to the root view.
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
    // The layout declares no variables, so every id is rejected, and false tells the caller the
    // value was not applied.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There are no bound expressions, so executing only clears the dirty flag, and
      // hasPendingBindings returns false afterwards.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ItemUpBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemUpBannerBinding>inflateInternal(inflater, R.layout.item_up_banner,
        root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is not added to any view group,
    // and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpBannerBinding bind(@NonNull View view) {
    // The view must be the root of an item_up_banner layout for the cast to hold, since bind picks
    // the binding class by the layout id given here.
    return (ItemUpBannerBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_up_banner);
  }
}
