/*
 * Gives typed access to the dialog_home_index_ad layout: two ImageViews, ivClose and ivImage,
 * under a root LinearLayout. It follows the same sequence as the other dialog bindings here, with
 * a three-slot array for the root and two IDs. Nothing is bound from data, so any image or
 * listener on these views has to be set through the public fields.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public class DialogHomeIndexAdBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivClose, 1);
    // Two ID-bearing views sit at slots 1 and 2 and the root at slot 0, so the public constructor
    // asks mapBindings for 3 slots.
    sViewsWithIds.put(R.id.ivImage, 2);
  }

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits are set at construction, which reads as pending. invalidateAll reduces the value to
   * 1, and executeBindings reduces it to 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogHomeIndexAdBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogHomeIndexAdBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.ivClose = (ImageView) bindings[1];
    this.ivImage = (ImageView) bindings[2];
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
    // Reads the flags under the same instance lock that invalidateAll and executeBindings write
    // them under, so a check made from another thread sees a whole value.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
  public static DialogHomeIndexAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogHomeIndexAdBinding>inflateInternal(inflater,
        R.layout.dialog_home_index_ad, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHomeIndexAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeIndexAdBinding bind(@NonNull View view) {
    // The view passed in must be the root of dialog_home_index_ad, because bind looks the binding
    // up by that layout id before the cast.
    return (DialogHomeIndexAdBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.dialog_home_index_ad);
  }
}
