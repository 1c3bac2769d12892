/*
 * Binds the item_image_text_tab_action layout into a FrameLayout, a RatioImageView and a TextView
 * found by id, plus the LinearLayout root. The static id map and the count 4 passed to mapBindings
 * together decide which array slots the constructor casts from. The dirty flag is the only mutable
 * state: invalidateAll sets it to 1 and requests a rebind, and executeBindings resets it to 0 and
 * updates nothing else.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.cwbgamebox.widget.RatioImageView;
import com.a3733.gamebox.R;

public class ItemImageTextTabActionBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots start at 1 because slot 0 holds the root; flContent is put at 1 and read back as
    // bindings[1].
    sViewsWithIds.put(R.id.flContent, 1);
    sViewsWithIds.put(R.id.ivIcon, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
  }

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RatioImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x1 before
   * the object is returned.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemImageTextTabActionBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemImageTextTabActionBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.flContent = (FrameLayout) bindings[1];
    // The cast to RatioImageView relies on the layout declaring that widget under ivIcon; any
    // other type there throws ClassCastException during construction.
    this.ivIcon = (RatioImageView) bindings[2];
    this.tvTitle = (TextView) bindings[3];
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
    // Returns false for every id, telling generic callers that this layout takes no variables.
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
  public static ItemImageTextTabActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemImageTextTabActionBinding>inflateInternal(inflater,
        R.layout.item_image_text_tab_action, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImageTextTabActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageTextTabActionBinding bind(@NonNull View view) {
    return (ItemImageTextTabActionBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_image_text_tab_action);
  }
}
