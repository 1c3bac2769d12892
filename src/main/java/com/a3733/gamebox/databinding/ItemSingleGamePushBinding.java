/*
 * Exposes the five id-tagged views of the single-game push item layout, among them a BlurView from
 * the blurview library and a RatioImageView, together with the LinearLayout root. Construction
 * maps the view tree once into a six-slot array and casts each slot into a public final field;
 * inflate and bind are the entry points. Because no variables or observables are declared,
 * rebinding only sets and clears mDirtyFlags.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.cwbgamebox.widget.RatioImageView;
import com.a3733.gamebox.R;

import eightbitlab.com.blurview.BlurView;

public class ItemSingleGamePushBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is the array slot the constructor reads, from blurView at 1 through vLine at 5,
    // with slot 0 left for the root.
    sViewsWithIds.put(R.id.blurView, 1);
    sViewsWithIds.put(R.id.ivThumb, 2);
    sViewsWithIds.put(R.id.layoutTag, 3);
    sViewsWithIds.put(R.id.rfl, 4);
    sViewsWithIds.put(R.id.vLine, 5);
  }

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final RatioImageView ivThumb;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final FrameLayout rfl;

  @NonNull
  public final View vLine;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All ones at first, then 1 after the constructor's invalidateAll, and 0 once a pass has run.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemSingleGamePushBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemSingleGamePushBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.blurView = (BlurView) bindings[1];
    this.ivThumb = (RatioImageView) bindings[2];
    this.layoutTag = (LinearLayout) bindings[3];
    this.rfl = (FrameLayout) bindings[4];
    // vLine is kept as a plain View, so this cast accepts whatever view type carries that id.
    this.vLine = (View) bindings[5];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass once every field is set.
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
    // The layout defines no variables, so every variableId is refused.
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
  public static ItemSingleGamePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemSingleGamePushBinding>inflateInternal(inflater,
        R.layout.item_single_game_push, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSingleGamePushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleGamePushBinding bind(@NonNull View view) {
    // The cast assumes the library maps item_single_game_push to this class, so view should come
    // from that layout.
    return (ItemSingleGamePushBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_single_game_push);
  }
}
