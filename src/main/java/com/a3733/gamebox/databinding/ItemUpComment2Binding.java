/*
 * Wraps the item_up_comment2 layout and exposes fourteen id-bearing views, including an avatar, a
 * more-button, a NineView, an EmojiTextView body and several TextViews for name, times, likes,
 * edit and reply count. The static id map assigns each view a slot. The constructor reads every
 * slot back with a cast to the view's type, so the layout, the map, the slot count and the casts
 * must agree. No variables are declared, so the binding only tracks a single dirty flag. Callers
 * fill the views by hand through the public fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.NineView;

public class ItemUpComment2Binding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slots run from 1 to 14 in the alphabetical order of the id names. Each constructor
    // assignment reads the same slot number, so a new view needs a map entry, a larger count and a
    // matching cast.
    sViewsWithIds.put(R.id.bottomLine, 1);
    sViewsWithIds.put(R.id.clContent, 2);
    sViewsWithIds.put(R.id.ivAvatar, 3);
    sViewsWithIds.put(R.id.ivMore, 4);
    sViewsWithIds.put(R.id.llCloud, 5);
    sViewsWithIds.put(R.id.llReplys, 6);
    sViewsWithIds.put(R.id.nineView, 7);
    sViewsWithIds.put(R.id.tvContent, 8);
    sViewsWithIds.put(R.id.tvEdit, 9);
    sViewsWithIds.put(R.id.tvLike, 10);
    sViewsWithIds.put(R.id.tvNickname, 11);
    sViewsWithIds.put(R.id.tvPlayTime, 12);
    sViewsWithIds.put(R.id.tvReplyNum, 13);
    sViewsWithIds.put(R.id.tvTime, 14);
  }

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llCloud;

  @NonNull
  public final LinearLayout llReplys;

  @NonNull
  public final NineView nineView;

  @NonNull
  public final EmojiTextView tvContent;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits start set, so the object counts as pending until invalidateAll in the constructor
   * reduces the flags to bit 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemUpComment2Binding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 15 is the root in slot 0 plus the 14 mapped ids, and it must be one more than the
    // highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ItemUpComment2Binding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each cast must match the class the layout uses for that id; a mismatch throws
    // ClassCastException while the binding is built.
    this.bottomLine = (View) bindings[1];
    this.clContent = (ConstraintLayout) bindings[2];
    this.ivAvatar = (ImageView) bindings[3];
    this.ivMore = (ImageView) bindings[4];
    this.llCloud = (LinearLayout) bindings[5];
    this.llReplys = (LinearLayout) bindings[6];
    // nineView and tvContent are typed as the app's NineView and EmojiTextView, so the layout must
    // declare those classes for these ids.
    this.nineView = (NineView) bindings[7];
    this.tvContent = (EmojiTextView) bindings[8];
    this.tvEdit = (TextView) bindings[9];
    this.tvLike = (TextView) bindings[10];
    this.tvNickname = (TextView) bindings[11];
    this.tvPlayTime = (TextView) bindings[12];
    this.tvReplyNum = (TextView) bindings[13];
    this.tvTime = (TextView) bindings[14];
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's plain tag, which mapBindings matched on, is cleared before setRootTag links this
    // binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This leaves bit 0 set and schedules the first pass, which clears it.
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
      // True means a scheduled or pending pass has not yet run executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so every variable id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the super call passed 0), so no change is ever handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With nothing to bind, clearing the flag is the whole pass.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ItemUpComment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemUpComment2Binding>inflateInternal(inflater,
        R.layout.item_up_comment2, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpComment2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToRoot false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpComment2Binding bind(@NonNull View view) {
    // The cast assumes the view is the root of item_up_comment2.
    return (ItemUpComment2Binding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_up_comment2);
  }
}
