/*
 * Binds item_game_detail_tool_box, a LinearLayout root holding ten id-mapped views: text views,
 * images, a FrameLayout, the llExpand LinearLayout, a plain View and a JCVideoPlayerInner. All are
 * found in one walk of the tree into an eleven-slot array and copied into public final fields,
 * after which the binding attaches itself to the root and queues a rebind. The layout binds no
 * data, so each rebind only clears mDirtyFlags. Any text, images or playback are set by the code
 * that holds these fields.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.JCVideoPlayerInner;

public class ItemGameDetailToolBoxBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 1 to 10, and each slot must match the cast with the same index in the
    // private constructor; for example, videoPlayer at 10 is cast to JCVideoPlayerInner.
    sViewsWithIds.put(R.id.expandTv, 1);
    sViewsWithIds.put(R.id.ivIcon, 2);
    sViewsWithIds.put(R.id.ivIntroArrow, 3);
    sViewsWithIds.put(R.id.layoutContainer, 4);
    sViewsWithIds.put(R.id.line, 5);
    sViewsWithIds.put(R.id.llExpand, 6);
    sViewsWithIds.put(R.id.tvDesc, 7);
    sViewsWithIds.put(R.id.tvTitle, 8);
    sViewsWithIds.put(R.id.tvToUse, 9);
    sViewsWithIds.put(R.id.videoPlayer, 10);
  }

  @NonNull
  public final TextView expandTv;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIntroArrow;

  @NonNull
  public final FrameLayout layoutContainer;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToUse;

  @NonNull
  public final JCVideoPlayerInner videoPlayer;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemGameDetailToolBoxBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots: the root at 0 plus the ten mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ItemGameDetailToolBoxBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.expandTv = (TextView) bindings[1];
    this.ivIcon = (ImageView) bindings[2];
    this.ivIntroArrow = (ImageView) bindings[3];
    this.layoutContainer = (FrameLayout) bindings[4];
    // The cast to View succeeds for any mapped view, whatever widget the layout uses for line.
    this.line = (View) bindings[5];
    this.llExpand = (LinearLayout) bindings[6];
    this.tvDesc = (TextView) bindings[7];
    this.tvTitle = (TextView) bindings[8];
    this.tvToUse = (TextView) bindings[9];
    // Fails with ClassCastException if the videoPlayer view in the layout is not a
    // JCVideoPlayerInner.
    this.videoPlayer = (JCVideoPlayerInner) bindings[10];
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
      // Any nonzero value, including the initial all-ones pattern, counts as pending.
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
  public static ItemGameDetailToolBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemGameDetailToolBoxBinding>inflateInternal(inflater,
        R.layout.item_game_detail_tool_box, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameDetailToolBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailToolBoxBinding bind(@NonNull View view) {
    // Maps an existing view of this layout; the fields of the returned binding point into that
    // view's tree.
    return (ItemGameDetailToolBoxBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_game_detail_tool_box);
  }
}
