/*
 * Binds the dialog_game_detail_gift layout, mapping only its root LinearLayout and offering no
 * view fields or variables. The constructor takes the root from slot 0 of a one-slot array,
 * records the binding on it and calls invalidateAll. The binding pass that follows resets the
 * dirty flag and changes no views. Obtain an instance through inflate or bind, then use getRoot()
 * as the dialog content.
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

public class DialogGameDetailGiftBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No ids are mapped, so the array from mapBindings holds just the root.
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts fully set so the binding counts as pending right after construction.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogGameDetailGiftBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot: index 0 for the root LinearLayout, read by the private constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private DialogGameDetailGiftBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's layout tag is cleared, and setRootTag then attaches this binding to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // The flag is set under the lock first, then requestRebind schedules the pass.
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
    // No variable ids exist here, so false is returned for all of them.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No expressions are evaluated; the pass just marks the binding clean.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static DialogGameDetailGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogGameDetailGiftBinding>inflateInternal(inflater,
        R.layout.dialog_game_detail_gift, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGameDetailGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and no attachment, so the dialog must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameDetailGiftBinding bind(@NonNull View view) {
    // The view given must be the root of dialog_game_detail_gift for this cast to hold.
    return (DialogGameDetailGiftBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.dialog_game_detail_gift);
  }
}
