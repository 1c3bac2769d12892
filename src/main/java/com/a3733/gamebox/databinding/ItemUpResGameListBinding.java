/*
 * Wraps the item_up_res_game_list layout and exposes an avatar ImageView, a user LinearLayout and
 * two TextViews as typed fields; the root LinearLayout stays private. The id map sends the four
 * views to slots 1 to 4, the constructor reads each slot with a cast, and then it marks the
 * binding dirty. No variables or observed fields exist, so executeBindings only clears that flag,
 * and callers fill the views directly.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public class ItemUpResGameListBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is kept for the root, and the ids take slots 1 to 4 in alphabetical order, matching
    // the indexes the constructor reads.
    sViewsWithIds.put(R.id.ivAvatar, 1);
    sViewsWithIds.put(R.id.llUser, 2);
    sViewsWithIds.put(R.id.tvUp, 3);
    sViewsWithIds.put(R.id.tvVersion, 4);
  }

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits start set, so the binding reads as pending until invalidateAll leaves only bit 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemUpResGameListBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 5 is the root plus four mapped ids, one more than the highest slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemUpResGameListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each cast must match the class the layout declares for that id; a mismatch throws
    // ClassCastException while the binding is built.
    this.ivAvatar = (ImageView) bindings[1];
    this.llUser = (LinearLayout) bindings[2];
    this.tvUp = (TextView) bindings[3];
    this.tvVersion = (TextView) bindings[4];
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's plain tag is cleared because it held the marker mapBindings used, and setRootTag
    // then links this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules the pass that runs executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        // True until that pass resets the flag.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No expressions are bound, so the pass only clears the flag.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ItemUpResGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemUpResGameListBinding>inflateInternal(inflater,
        R.layout.item_up_res_game_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpResGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a root that is not yet attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpResGameListBinding bind(@NonNull View view) {
    // The cast holds only when the view is the root of item_up_res_game_list.
    return (ItemUpResGameListBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_up_res_game_list);
  }
}
