/*
 * Holds direct references to the ten id-tagged views of the comment-reply item layout and its
 * LinearLayout root, resolved once in the constructor, with static inflate and bind helpers to
 * obtain an instance. The layout has no variables or observed fields, so the rebind cycle only
 * moves a dirty flag: invalidateAll sets it and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reads it. Callers fill the views themselves through the public fields.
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

public class ItemSimulatorCommentReplyBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
    // these values run 1 to 10 and must match the indexes the private constructor reads; for
    // example, R.id.ivAvatar goes to slot 2 and becomes bindings[2].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clContent, 1);
    sViewsWithIds.put(R.id.ivAvatar, 2);
    sViewsWithIds.put(R.id.ivMore, 3);
    sViewsWithIds.put(R.id.llReplys, 4);
    sViewsWithIds.put(R.id.nineView, 5);
    sViewsWithIds.put(R.id.tvContent, 6);
    sViewsWithIds.put(R.id.tvLike, 7);
    sViewsWithIds.put(R.id.tvNickname, 8);
    sViewsWithIds.put(R.id.tvReplyNum, 9);
    sViewsWithIds.put(R.id.tvTime, 10);
  }

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llReplys;

  @NonNull
  public final NineView nineView;

  @NonNull
  public final EmojiTextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces this with 1; 0 means no
   * pass is pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemSimulatorCommentReplyBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the ten mapped slots plus slot 0 for the root, one more than the largest value in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ItemSimulatorCommentReplyBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.clContent = (ConstraintLayout) bindings[1];
    this.ivAvatar = (ImageView) bindings[2];
    this.ivMore = (ImageView) bindings[3];
    this.llReplys = (LinearLayout) bindings[4];
    this.nineView = (NineView) bindings[5];
    this.tvContent = (EmojiTextView) bindings[6];
    this.tvLike = (TextView) bindings[7];
    this.tvNickname = (TextView) bindings[8];
    this.tvReplyNum = (TextView) bindings[9];
    this.tvTime = (TextView) bindings[10];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's plain tag before setRootTag attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The same lock guards every read and write of the flag, since a plain long write need not be
    // atomic in Java.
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
    // Returns false for every id because the layout declares no variables.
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
  public static ItemSimulatorCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemSimulatorCommentReplyBinding>inflateInternal(inflater,
        R.layout.item_simulator_comment_reply, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSimulatorCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimulatorCommentReplyBinding bind(@NonNull View view) {
    return (ItemSimulatorCommentReplyBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_simulator_comment_reply);
  }
}
