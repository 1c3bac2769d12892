/*
 * Gives typed access to the horizontal scroll view, icon, tag container, intro and name views of
 * the item_pc_cloud_game_more_list layout. mapBindings walks the inflated tree into a six-slot
 * array, and the private constructor casts the slots to their view types. The static inflate and
 * bind methods create instances. No variables are bound, so the dirty flag only shows whether the
 * initial empty rebind has run.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public class ItemPcCloudGameMoreListBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots: hsvCenter 1, ivIcon 2, layoutTag 3, tvIntro 4, tvName 5. Slot 0 is the root
    // LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hsvCenter, 1);
    sViewsWithIds.put(R.id.ivIcon, 2);
    sViewsWithIds.put(R.id.layoutTag, 3);
    sViewsWithIds.put(R.id.tvIntro, 4);
    sViewsWithIds.put(R.id.tvName, 5);
  }

  @NonNull
  public final HorizontalScrollView hsvCenter;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * A nonzero value means a rebind is waiting. The constructor sets it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemPcCloudGameMoreListBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the root plus five ids. Raise it when an id is added to the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemPcCloudGameMoreListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.hsvCenter = (HorizontalScrollView) bindings[1];
    this.ivIcon = (ImageView) bindings[2];
    // The layoutTag field is filled only by this cast; this binding adds no children to it.
    this.layoutTag = (LinearLayout) bindings[3];
    this.tvIntro = (TextView) bindings[4];
    this.tvName = (TextView) bindings[5];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Removes the root's inflation tag so setRootTag can claim the view for this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves one rebind scheduled after construction.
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
        // Read under the lock shared with invalidateAll and executeBindings.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No layout variables exist, so the call declines every id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, since the super call passed 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only clears the pending state; there are no expressions to apply.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ItemPcCloudGameMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemPcCloudGameMoreListBinding>inflateInternal(inflater,
        R.layout.item_pc_cloud_game_more_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPcCloudGameMoreListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a tree without a parent, left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPcCloudGameMoreListBinding bind(@NonNull View view) {
    // Expects a view from item_pc_cloud_game_more_list so the lookup yields this class.
    return (ItemPcCloudGameMoreListBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_pc_cloud_game_more_list);
  }
}
